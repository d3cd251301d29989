/*
 * Defines one GraphQL query that fetches a single planning entry and its speakers by id, and turns
 * the JSON reply into typed Kotlin objects. On the request side, a body is composed from the
 * operation name, the operation id, the programId variable and, optionally, the minified query
 * text. On the reply side, the library parser hands a ResponseReader to Data, which reads program
 * and speakers and descends through each nested type's companion invoke. Every nested type pairs a
 * private RESPONSE_FIELDS table with an invoke that reads by those entries and a marshaller that
 * writes the same entries back. Fragment-backed types read their fragment from the same JSON
 * object as their own __typename.
 */
package com.dravono.apps.android.coreapi

import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.dravono.apps.android.coreapi.fragment.EventView
import com.dravono.apps.android.coreapi.type.CustomType
import com.dravono.apps.android.coreapi.fragment.RedirectEventView
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.FieldUnion
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.fragment.LiveStreamComponent
import com.dravono.apps.android.coreapi.fragment.RoundtableComponent
import com.dravono.apps.android.coreapi.fragment.OnDemandComponent
import com.dravono.apps.android.coreapi.fragment.PreRecordedComponent
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum
import com.apollographql.apollo.api.internal.ResponseWriter
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis

/**
 * An immutable request for one planning id. Equality and hashCode of this data class cover only
 * programId, because variables is a body property and not a constructor one, so two queries for
 * the same id compare equal. The class is its own Query descriptor: the raw data type and the
 * wrapped type are both Data, which is why wrapData can pass values through unchanged.
 */
data class ProgramQuery(
  val programId: String
) : Query<ProgramQuery.Data, ProgramQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call with exactly one entry, keyed programId. That key has to
    // equal the variableName inside the argument maps of Data's RESPONSE_FIELDS, because those
    // Variable-kind arguments are looked up by that name; renaming the key on one side only leaves
    // the arguments without a value.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["programId"] = this@ProgramQuery.programId
      return result
    }

    // Writes the query's only input variable
    override fun marshaller(): InputFieldMarshaller {
      // The value goes out as a JSON string under the key programId, although QUERY_DOCUMENT
      // declares the variable as ID!; GraphQL accepts a string for an ID input, so no custom
      // scalar adapter is involved for this variable.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("programId", this@ProgramQuery.programId)
      }
    }
  }

  /**
   * Default body: withQueryDocument is false and autoPersistQuery is true, with the default scalar
   * adapters. The composed JSON therefore carries the operation name, the variables and a
   * persisted-query extension built from operationId(), but not the query text itself; sending the
   * text requires the three-argument overload with withQueryDocument set to true.
   */
  override fun composeRequestBody(): ByteString =
      composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Same flags as the no-argument version, but the caller supplies the scalar adapters used while
   * encoding the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(
      false,
      true, scalarTypeAdapters)

  /**
   * Returns the shared OPERATION_NAME object, whose name() is ProgramQuery, the same name the
   * operation carries in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the constant from the companion; the request composer reaches it through this method
   * when automatic persisted queries are requested.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Every other composeRequestBody overload ends here. The library composer receives this query
   * instance and pulls name(), variables(), operationId() and, when withQueryDocument is true,
   * queryDocument() back through the methods of this class, so changing any of them changes the
   * request body.
   */
  override fun composeRequestBody(
    withQueryDocument: Boolean,
    autoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQuery, scalarTypeAdapters)

  /**
   * Convenience overload that fixes the adapters to ScalarTypeAdapters.DEFAULT and forwards to the
   * two-argument BufferedSource version.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Hands the source, this query and the adapters to the library parser, which reads the JSON,
   * builds Data through responseFieldMapper() and returns it inside a Response together with any
   * GraphQL errors. Stream or JSON syntax problems surface as IOException; a required field that
   * is null in the reply makes one of the !! reads in the nested invoke functions throw.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Default-adapter variant for callers holding the whole reply as bytes.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer, so byte input and stream input share one parsing
   * path; the ByteString itself is immutable and stays unchanged.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The text returned is the minified QUERY_DOCUMENT, computed once when the companion object is
   * initialised, not on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object created with this query instance; no new object is built
   * per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for parsing a reply: the parser calls this mapper with a reader positioned on the
   * JSON data object, and Data.invoke then reads program and speakers from it, descending into
   * every nested type below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Identity mapping, because the operation's data type and the caller-facing type are the same
   * Data class; a null input stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Planning-level settings read from program.configuration. hideAttendees is required, while
   * maxSeats may be null, and the reader keeps a null maxSeats as null instead of substituting a
   * number such as zero.
   */
  data class Configuration(
    val __typename: String = "Core_PlanningConfiguration",
    val hideAttendees: Boolean,
    val maxSeats: Int?
  ) {
    /**
     * Writes the three entries in table order; a null maxSeats is passed on as null, which its
     * entry permits because it is declared optional.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Configuration.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Configuration.hideAttendees)
      writer.writeInt(RESPONSE_FIELDS[2], this@Configuration.maxSeats)
    }

    companion object {
      /**
       * Entry order pins every index used by invoke and marshaller: 0 is __typename, 1 is
       * hideAttendees, 2 is maxSeats. The fourth factory argument is the optional flag, so only
       * maxSeats accepts null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hideAttendees", "hideAttendees", null, false, null),
          ResponseField.forInt("maxSeats", "maxSeats", null, true, null)
      )

      /**
       * Reads from the object the parser is positioned on. The !! on __typename and hideAttendees
       * throws if the reply carries null for either, while a null maxSeats passes through to the
       * constructor.
       */
      operator fun invoke(reader: ResponseReader): Configuration = reader.run {
       Configuration(
           readString(RESPONSE_FIELDS[0])!!,
           readBoolean(RESPONSE_FIELDS[1])!!,
           readInt(RESPONSE_FIELDS[2])
       )
      }

      /**
       * Wraps invoke in the ResponseFieldMapper interface for callers that need a mapper object
       * instead of the operator; the other Mapper functions in this file follow the same pattern
       * of delegating to their invoke.
       */
      fun Mapper(): ResponseFieldMapper<Configuration> = ResponseFieldMapper.invoke {
        Configuration(it)
      }
    }
  }

	/**
	 * One label from the planning's categories list. name is required and color may be null; the
	 * default __typename is only used when an instance is built by hand, since invoke always
	 * passes the value it read.
	 */
	data class Category (
		val __typename: String = "Core_LabelString",
		val color: String?,
		val name: String
	) {
		/**
		 * Writes __typename, color and name in table order; a null color is written as null.
		 */
		fun  marshaller( ): ResponseFieldMarshaller  {
			return ResponseFieldMarshaller.invoke  { writer ->
				writer!!.writeString(RESPONSE_FIELDS[0], this@Category.__typename)
				writer!!.writeString(RESPONSE_FIELDS[1], this@Category.color)
				writer!!.writeString(RESPONSE_FIELDS[2], this@Category.name)
			}
		}
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("color", "color", null, true, null),
				ResponseField.forString("name", "name", null, false, null)
			)
			/**
			 * Builds the label with named arguments, so the table index, not the argument
			 * position, pairs each value with its field. A null name throws at the !!, a null
			 * color is kept.
			 */
			operator fun invoke(reader: ResponseReader): Category {
				return com.dravono.apps.android.coreapi.ProgramQuery.Category(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					color = reader.readString (RESPONSE_FIELDS[1]),
					name = reader.readString (RESPONSE_FIELDS[2])!!
				)
			}
			fun Mapper( ): ResponseFieldMapper<Category>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.Category.invoke(reader)
				}
			}
		}
	}

	/**
	 * Grade and optional comment for the planning. The whole object is optional on Program, so a
	 * reply without an evaluation leaves Program.evaluation null and never reaches this class.
	 */
	data class Evaluation (
		val __typename: String = "Core_Evaluation",
		val grade: Double,
		val comment: String?
	) {
		/**
		 * grade goes out through writeDouble and comment through writeString, mirroring the read
		 * types in invoke.
		 */
		fun  marshaller( ): ResponseFieldMarshaller  {
			return ResponseFieldMarshaller.invoke  { writer ->
				writer!!.writeString(RESPONSE_FIELDS[0], this@Evaluation.__typename)
				writer!!.writeDouble(RESPONSE_FIELDS[1], this@Evaluation.grade)
				writer!!.writeString(RESPONSE_FIELDS[2], this@Evaluation.comment)
			}
		}
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forDouble("grade", "grade", null, false, null),
				ResponseField.forString("comment", "comment", null, true, null)
			)
			/**
			 * grade is read with !!, so an evaluation object that exists but carries a null grade
			 * throws instead of producing a default value such as 0.0.
			 */
			operator fun invoke(reader: ResponseReader): Evaluation {
				return com.dravono.apps.android.coreapi.ProgramQuery.Evaluation(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					grade = reader.readDouble (RESPONSE_FIELDS[1])!!,
					comment = reader.readString (RESPONSE_FIELDS[2])
				)
			}
			fun Mapper( ): ResponseFieldMapper<Evaluation>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.Evaluation.invoke(reader)
				}
			}
		}
	}

	/**
	 * Event-level settings nested under program.event, separate from Configuration, which belongs
	 * to the planning itself. It holds one required flag, allowPlanningChange.
	 */
	data class Configuration1 (
		val __typename: String = "Core_EventConfiguration",
		val allowPlanningChange: Boolean
	) {
		fun  marshaller( ): ResponseFieldMarshaller  {
			return ResponseFieldMarshaller.invoke  { writer ->
				writer!!.writeString(RESPONSE_FIELDS[0], this@Configuration1.__typename)
				writer!!.writeBoolean(RESPONSE_FIELDS[1], this@Configuration1.allowPlanningChange)
			}
		}
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("allowPlanningChange", "allowPlanningChange", null, false, null)
			)
			/**
			 * Both fields are required; the !! reads throw on null.
			 */
			operator fun invoke(reader: ResponseReader): Configuration1 {
				return com.dravono.apps.android.coreapi.ProgramQuery.Configuration1(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					allowPlanningChange = reader.readBoolean (RESPONSE_FIELDS[1])!!
				)
			}
			fun Mapper( ): ResponseFieldMapper<Configuration1>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.Configuration1.invoke(reader)
				}
			}
		}
	}

	/**
	 * The event that owns the planning, reduced to its id and its configuration. The id is stored
	 * under the response key id while the server field is _id, matching the alias id: _id in
	 * QUERY_DOCUMENT.
	 */
	data class Event (
		val __typename: String = "Core_Event",
		val id: String,
		val configuration: Configuration1
	) {
		/**
		 * The id goes through writeCustom, so the scalar adapters encode it according to
		 * CustomType.ID, and configuration is written as a nested object by its own marshaller.
		 */
		fun  marshaller( ): ResponseFieldMarshaller  {
			return ResponseFieldMarshaller.invoke  { writer ->
				writer!!.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
				writer!!.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Event.id)
				writer!!.writeObject(RESPONSE_FIELDS[2], this@Event.configuration.marshaller( ))
			}
		}
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
				ResponseField.forObject("configuration", "configuration", null, false, null)
			)
			/**
			 * configuration is read as a nested object and is required: an event in the reply
			 * without a configuration throws at the trailing !!.
			 */
			operator fun invoke(reader: ResponseReader): Event {
				return com.dravono.apps.android.coreapi.ProgramQuery.Event(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					id = reader.readCustomType<String> (RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
					configuration = reader.readObject<Configuration1> (RESPONSE_FIELDS[2])   { reader ->
						com.dravono.apps.android.coreapi.ProgramQuery.Configuration1.invoke(reader)

					}!!
				)
			}
			fun Mapper( ): ResponseFieldMapper<Event>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.Event.invoke(reader)
				}
			}
		}
	}

	/**
	 * Common marshaller contract for the type-specific shapes of a planning view; in this file
	 * only AsCore_EventChatroomView implements it.
	 */
	interface ViewCore_PlanningView{
		fun  marshaller( ): ResponseFieldMarshaller
	}

	/**
	 * Shape of a view whose __typename is Core_EventChatroomView. It is read from the same JSON
	 * object as its parent View, so its __typename and its fragment fields all come from that one
	 * object.
	 */
	data class AsCore_EventChatroomView (
		val __typename: String = "Core_EventChatroomView",
		val fragments: Fragments
	): ViewCore_PlanningView {
		/**
		 * Writes __typename, then lets Fragments write the EventView fields into the same object
		 * instead of a nested one, mirroring how invoke reads them.
		 */
		override fun  marshaller( ): ResponseFieldMarshaller  {
			return (
				ResponseFieldMarshaller.invoke  { writer ->
					writer!!.writeString(RESPONSE_FIELDS[0], this@AsCore_EventChatroomView.__typename)
					this@AsCore_EventChatroomView.fragments.marshaller( ).marshal(writer)
				}
			)        }
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)
			/**
			 * Reads __typename, then passes the same reader to Fragments.invoke, because fragment
			 * fields are siblings of __typename in the JSON rather than a child object.
			 */
			operator fun invoke(reader: ResponseReader): AsCore_EventChatroomView {
				return com.dravono.apps.android.coreapi.ProgramQuery.AsCore_EventChatroomView(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
				)
			}
			fun Mapper( ): ResponseFieldMapper<AsCore_EventChatroomView>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.AsCore_EventChatroomView.invoke(reader)
				}
			}
		}
		/**
		 * Holds the EventView fragment when it applies; eventView is nullable because the fragment
		 * is guarded by a type condition.
		 */
		data class Fragments (
			val eventView: EventView?
		) {
			fun  marshaller( ): ResponseFieldMarshaller  {
				// When eventView is null, writeFragment receives a null marshaller.
				return ResponseFieldMarshaller.invoke  { writer -> writer!!.writeFragment(this@Fragments.eventView?.marshaller( )) }
			}
			companion object {
				/**
				 * The condition lists the ten view types that this read of EventView accepts. The
				 * reader compares the object's __typename with the list and yields null for any
				 * other type; for example Core_EventChatroomView is listed, so a chatroom view
				 * gets a filled eventView.
				 */
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", listOf(
						ResponseField.Condition.typeCondition(arrayOf("Core_EventBadgeView", "Core_EventChatroomView", "Core_EventExhibitorListView", "Core_EventPellatroView", "Core_EventMyVisitView", "Core_EventPeopleListView", "Core_EventPlanningListView", "Core_EventProductListViewV2", "Core_EventProductListView", "Core_EventRedirectUrlView"))
					))
				)
				/**
				 * No !! here, unlike the unguarded fragments elsewhere in this file, because a
				 * type mismatch legitimately yields null.
				 */
				operator fun invoke(reader: ResponseReader): Fragments {
					return com.dravono.apps.android.coreapi.ProgramQuery.AsCore_EventChatroomView.Fragments(
						eventView = reader.readFragment (RESPONSE_FIELDS[0])            { reader ->
							com.dravono.apps.android.coreapi.fragment.EventView.invoke(reader)
						}
					)
				}
				fun Mapper( ): ResponseFieldMapper<Fragments>   {
					return ResponseFieldMapper.invoke { reader ->
						com.dravono.apps.android.coreapi.ProgramQuery.AsCore_EventChatroomView.Fragments.invoke(reader)
					}
				}
			}
		}
	}

  /**
   * One entry of contents.views. Every view keeps its __typename plus two optional shapes, each
   * filled only when the type matches: fragments.redirectEventView for Core_EventRedirectUrlView
   * and asCore_EventChatroomView for Core_EventChatroomView. A view of any other type, for example
   * Core_EventBadgeView, keeps both null.
   */
  data class View(
    val __typename: String = "Core_PlanningView",
    val fragments: Fragments,
    val asCore_EventChatroomView: AsCore_EventChatroomView?,
  ) {
    /**
     * All three parts write into one JSON object: __typename first, then the redirect fields, then
     * the chatroom fields. A null shape is passed to writeFragment as a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@View.__typename)
      this@View.fragments.marshaller().marshal(writer)
      writer.writeFragment(this@View.asCore_EventChatroomView?.marshaller())
    }

    companion object {
      /**
       * invoke reads index 0 for __typename and index 2 for the chatroom shape. The condition at
       * index 2 names only Core_EventChatroomView, mirroring the inline fragment on that type in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_EventChatroomView"))))
      )

      fun Mapper(): ResponseFieldMapper<View> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Reads the three parts from one reader. Worked case: a view with __typename
       * Core_EventChatroomView fails the redirect condition, so redirectEventView is null, and
       * passes the chatroom condition, so asCore_EventChatroomView is built; because that type is
       * also in its own ten-type list, its eventView is filled as well.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): View {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        val asCore_EventChatroomView = reader.readFragment<AsCore_EventChatroomView>(RESPONSE_FIELDS[2]) { reader ->
          AsCore_EventChatroomView.invoke(reader)
        }
        return View(__typename, fragments, asCore_EventChatroomView)
      }
    }

    /**
     * Holds the RedirectEventView fragment when the view is a redirect view and null for every
     * other type.
     */
    data class Fragments(
      val redirectEventView: RedirectEventView?,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.redirectEventView?.marshaller())
      }

      companion object {
        /**
         * Guarded by Core_EventRedirectUrlView alone, the type on which QUERY_DOCUMENT declares
         * the RedirectEventView fragment; that fragment itself spreads EventView, so a redirect
         * view's common fields arrive through it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_EventRedirectUrlView"))))
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }

        /**
         * No !! on the result, because the type guard can yield null for non-redirect views.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val redirectEventView = reader.readFragment<RedirectEventView>(RESPONSE_FIELDS[0],
              { reader ->
              RedirectEventView.invoke(reader)
            })
          return Fragments(redirectEventView)
        }
      }
    }
  }

  /**
   * Wrapper around the planning's views list; both the list and each of its entries are required.
   */
  data class Contents(
    val __typename: String = "Core_PlanningContents",
    val views: List<View>,
  ) {
    /**
     * Each View is written as a nested object inside the views list, in list order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contents.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Contents.views) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("views", "views", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Contents> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Reads __typename, then the views list. An empty views array gives an empty list; a null
       * list or a null entry throws.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Contents {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Every list entry is required to be present
        val views = reader.readList(RESPONSE_FIELDS[1], { reader ->
            reader.readObject<View> { reader ->
              View.invoke(reader)
            }
        })!!.map { it!! }
        return Contents(__typename, views)
      }
    }
  }

  /**
   * A document attached to the planning. Its fields are held by the shared Document fragment
   * class, referenced by its full package name because this nested class has the same simple name.
   */
  data class Document(
    val __typename: String = "Core_Document",
    val fragments: Fragments,
  ) {
    /**
     * The fragment's fields are written beside __typename in the same object, not nested under a
     * key of their own.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Document.__typename)
      this@Document.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Document> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Reads __typename, then the fragment, from the same reader and the same JSON object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Document {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Document(__typename, fragments)
      }
    }

    /**
     * The fully qualified fragment type keeps the name from resolving to the enclosing
     * ProgramQuery.Document.
     */
    data class Fragments(
      val document: com.dravono.apps.android.coreapi.fragment.Document,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.document.marshaller())
      }

      companion object {
        /**
         * No condition list, so the fragment is read for every object; in QUERY_DOCUMENT the
         * Document fragment is declared on Core_Document, the type this object has.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }

        /**
         * The !! turns a missing fragment into an exception, so Fragments.document is never null
         * once built.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val document = reader.readFragment<com.dravono.apps.android.coreapi.fragment.Document>(RESPONSE_FIELDS[0], { reader ->
              com.dravono.apps.android.coreapi.fragment.Document.invoke(reader)
            })!!
          return Fragments(document)
        }
      }
    }
  }

  /**
   * One entry of Program.exhibitorList, of type Core_Exhibitor, whose data lives in the
   * BasicExhibitorInfo fragment. According to QUERY_DOCUMENT that fragment includes the
   * exhibitor's name, booth, logo, its event and a bookmark flag.
   */
  public data class ExhibitorList(
    public val __typename: String = "Core_Exhibitor",
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the fragment fields into the same object.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorList.__typename)
      this@ExhibitorList.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      /**
       * Passes the BasicExhibitorInfo marshaller to writeFragment, so its fields join the parent
       * object.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.basicExhibitorInfo.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        // The fragment is read from the same response object as its parent.
        public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // The fragment has no type condition, so BasicExhibitorInfo is built from the same
          // object, and the !! makes it required.
          val basicExhibitorInfo: BasicExhibitorInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              BasicExhibitorInfo(reader) }!!
          return Fragments(
            basicExhibitorInfo = basicExhibitorInfo
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> Fragments.invoke(reader) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the fragment from the same reader; the list entry itself may be
       * null in Program, but once an object is present both parts are required.
       */
      public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorList {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments.invoke(reader)
        return ExhibitorList(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<ExhibitorList> = ResponseFieldMapper { reader -> ExhibitorList.invoke(reader) }
    }
  }

  /**
   * One custom field value of the planning. The FieldUnion fragment carries the actual shape; in
   * QUERY_DOCUMENT it spreads one fragment per field kind, such as NumberField, DateField or
   * TreeField, each with its value and definition.
   */
  public data class Field(
    public val __typename: String = "Core_FieldUnion",
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the FieldUnion fields into the same object.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Field.__typename)
      this@Field.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val fieldUnion: FieldUnion
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.fieldUnion.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Unguarded fragment read, required through !!; the choice among field kinds happens
          // inside FieldUnion, not here.
          val fieldUnion: FieldUnion = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              FieldUnion(reader) }!!
          return Fragments(
            fieldUnion = fieldUnion
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> Fragments.invoke(reader) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the fragment from the same reader.
       */
      public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Field {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments.invoke(reader)
        return Field(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Field> = ResponseFieldMapper { reader -> Field.invoke(reader) }
    }
  }

  /**
   * A related planning from Program.similarPlannings, summarised by the ProgramBasicInfo fragment.
   * The query passes size: 5 for this list, which also appears as the argument map on Program's
   * table entry 19.
   */
  public data class SimilarPlanning(
    public val __typename: String = "Core_Planning",
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the ProgramBasicInfo fields into the same object.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SimilarPlanning.__typename)
      this@SimilarPlanning.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val programBasicInfo: ProgramBasicInfo
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.programBasicInfo.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Unguarded fragment read; the !! makes the summary required for every similar planning.
          val programBasicInfo: ProgramBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              ProgramBasicInfo(reader) }!!
          return Fragments(
            programBasicInfo = programBasicInfo
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> Fragments.invoke(reader) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the fragment from the same reader.
       */
      public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): SimilarPlanning {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments.invoke(reader)
        return SimilarPlanning(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<SimilarPlanning> = ResponseFieldMapper { reader -> SimilarPlanning.invoke(reader) }
    }
  }

    /**
     * Same structure as SimilarPlanning and backed by the same ProgramBasicInfo fragment, but
     * filled from linkedPlannings, which takes no arguments.
     */
    data class LinkedPlanning(
            val __typename: String = "Core_Planning",
            val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<LinkedPlanning> {
                return ResponseFieldMapper { reader -> LinkedPlanning.invoke(reader) }
            }

            /**
             * Inside reader.run the reads are receiver calls on the same reader; __typename is
             * read as nullable and asserted only when the result is built, so a null value still
             * throws before any LinkedPlanning exists.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): LinkedPlanning {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])
                    val fragments = LinkedPlanning.Fragments.invoke(reader)
                    LinkedPlanning(__typename!!,
                            fragments)
                }
            }
        }

        data class Fragments(
                val programBasicInfo: ProgramBasicInfo
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader -> Fragments.invoke(reader) }
                }

                /**
                 * The fragment read has no condition; its nullable result is asserted with !! when
                 * Fragments is constructed.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return reader.run {
                        val programBasicInfo = readFragment<ProgramBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
                            ProgramBasicInfo.invoke(reader)
                        }
                        Fragments(programBasicInfo!!)
                    }
                }
            }

            /**
             * Writes the ProgramBasicInfo fields directly into the parent's object.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(programBasicInfo.marshaller())
                }
            }
        }

        /**
         * Uses the companion's RESPONSE_FIELDS[0]; instance code of a class can use its
         * companion's private members without a qualifier.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }
    }

    /**
     * The planning's roundtable component, built only when Program.roundtable is non-null. Its
     * data sits in the RoundtableComponent fragment, whose fields in QUERY_DOCUMENT include
     * availability times, join and moderation flags and a video background image URL.
     */
    data class Roundtable(
            val __typename: String = "Core_RoundtableComponent",
            val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Roundtable> {
                return ResponseFieldMapper { reader -> Roundtable.invoke(reader) }
            }

            /**
             * Reads __typename and then the fragment from the same reader, asserting __typename
             * non-null at construction.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Roundtable {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])
                    val fragments = Roundtable.Fragments.invoke(reader)
                    Roundtable(__typename!!,
                            fragments)
                }
            }
        }

        data class Fragments(
                val roundtableComponent: RoundtableComponent
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader -> Fragments.invoke(reader) }
                }

                /**
                 * Unguarded fragment, so a present roundtable object always yields a
                 * RoundtableComponent or throws at the !!.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return reader.run {
                        val roundtableComponent = readFragment<RoundtableComponent>(RESPONSE_FIELDS[0]) { reader ->
                            RoundtableComponent.invoke(reader)
                        }
                        Fragments(roundtableComponent!!)
                    }
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(roundtableComponent.marshaller())
                }
            }
        }

        /**
         * Writes __typename and then the component fields into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }
    }

    /**
     * The planning's live stream component, built only when Program.liveStream is non-null. The
     * LiveStreamComponent fragment holds availability times, isPublic and an embedded stream union
     * that may be a YouTube, iframe or Vimeo video.
     */
    data class LiveStream(
            val __typename: String = "Core_LiveStreamComponent",
            val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<LiveStream> {
                return ResponseFieldMapper { reader -> LiveStream.invoke(reader) }
            }

            /**
             * Same read order as the other component wrappers: __typename first, then the fragment
             * from the same reader.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): LiveStream {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])
                    val fragments = LiveStream.Fragments.invoke(reader)
                    LiveStream(__typename!!,
                            fragments)
                }
            }
        }

        data class Fragments(
                val liveStreamComponent: LiveStreamComponent
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader -> Fragments.invoke(reader) }
                }

                /**
                 * Unguarded fragment read; the !! makes the component data required once the
                 * object is present.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return reader.run {
                        val liveStreamComponent = readFragment<LiveStreamComponent>(RESPONSE_FIELDS[0]) { reader ->
                            LiveStreamComponent.invoke(reader)
                        }
                        Fragments(liveStreamComponent!!)
                    }
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(liveStreamComponent.marshaller())
                }
            }
        }

        /**
         * Writes __typename and then the live stream fields into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }
    }

  /**
   * The planning itself, the main result of the query. Its 27 properties line up one to one with
   * the 27 entries of RESPONSE_FIELDS, in the same order. Nullable properties match entries whose
   * optional flag is true. documents and exhibitorList keep nullable entries, while categories,
   * fields, similarPlannings and linkedPlannings reject null entries.
   */
  data class Program(
    val __typename: String,
    val id: String,
    val title: String,
    val bannerUrl: String?,
    val isBookmarked: Boolean,
    val configuration: Configuration,
    val totalAttendees: Int,
    val beginsAt: String,
    val endsAt: String,
    val placeName: String?,
    val type: String?,
    val categories: List<Category>,
    val evaluation: Evaluation?,
    val event: Event?,
    val contents: Contents,
    val htmlDescription: String?,
    val documents: List<Document?>,
    val exhibitorList: List<ExhibitorList?>,
    val fields: List<Field>,
    val similarPlannings: List<SimilarPlanning>,
    val linkedPlannings: List<LinkedPlanning>,
    val canBookmark: Boolean,
    val format: Core_PlanningFormatEnum,
    val roundtable: Roundtable?,
    val liveStream: LiveStream?,
    val onDemand: OnDemand?,
    val preRecorded: PreRecorded?
  ) {
    /**
     * Writes every property with the same index that invoke reads it from. Adding a field needs a
     * property, a table entry, a read and a write that share one index; an entry inserted in the
     * middle of the table shifts every later index in both methods.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id, beginsAt and endsAt are the entries built with ResponseField.forCustomType. The cast to ResponseField.CustomTypeField fails at runtime
      // if the entry kind at that index changes.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], bannerUrl)
      writer.writeBoolean(RESPONSE_FIELDS[4], isBookmarked)
      writer.writeObject(RESPONSE_FIELDS[5], configuration.marshaller())
      writer.writeInt(RESPONSE_FIELDS[6], totalAttendees)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, beginsAt)
      writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, endsAt)
      writer.writeString(RESPONSE_FIELDS[9], placeName)
      writer.writeString(RESPONSE_FIELDS[10], type)
      // Lists are written item by item, each entry as a nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[11], categories) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[12], evaluation?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], event?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], contents.marshaller())
      writer.writeString(RESPONSE_FIELDS[15], htmlDescription)
      // documents and exhibitorList may contain null entries, so each item is marshalled through
      // ?. and a null entry passes a null marshaller to writeObject.
      writer.writeList(RESPONSE_FIELDS[16], documents) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[17], exhibitorList) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[18], fields) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[19], similarPlannings) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[20], linkedPlannings) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeBoolean(RESPONSE_FIELDS[21], canBookmark)
      // The enum goes back out as its rawValue string; invoke reads the same field as a string and
      // converts it through safeValueOf.
      writer.writeString(RESPONSE_FIELDS[22], format.rawValue)
      // The four component objects are optional, so a missing component is written as a null
      // object.
      writer.writeObject(RESPONSE_FIELDS[23], roundtable?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[24], liveStream?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[25], onDemand?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[26], preRecorded?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Program> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * Reads each property through the table index of its entry. Required scalars and objects end
       * in !!, so the first null required value throws and no Program is built; optional ones such
       * as bannerUrl, evaluation or roundtable stay null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Program {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // readCustomType applies the scalar adapter for CustomType.ID; the following cast to
          // String throws ClassCastException if the adapters in use map that scalar to another
          // type.
          val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String
          val title = reader.readString(RESPONSE_FIELDS[2])!!
          val bannerUrl = reader.readString(RESPONSE_FIELDS[3])
          val isBookmarked = reader.readBoolean(RESPONSE_FIELDS[4])!!
          // This is the planning's Configuration, not the event's Configuration1, and it is
          // required.
          val configuration = reader.readObject(RESPONSE_FIELDS[5]) { reader ->
            Configuration(reader)
          }!!
          val totalAttendees = reader.readInt(RESPONSE_FIELDS[6])!!
          // beginsAt and endsAt are requested with format ISO8601, the argument map on their table
          // entries; this class keeps them as strings and does not parse them into dates.
          val beginsAt = reader.readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!! as String
          val endsAt = reader.readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)!! as String
          // Read under the response key placeName, which the query aliases from the server field
          // place.
          val placeName = reader.readString(RESPONSE_FIELDS[9])
          val type = reader.readString(RESPONSE_FIELDS[10])
          // An empty categories array gives an empty list; a null entry throws at it!!.
          val categories = reader.readList(RESPONSE_FIELDS[11]) { listItemReader ->
            listItemReader.readObject { reader ->
              Category(reader)
            }
          }!!.map { it!! }
          // Optional objects: a null value in the reply leaves evaluation, and likewise event, as
          // null.
          val evaluation = reader.readObject(RESPONSE_FIELDS[12]) { reader ->
            Evaluation(reader)
          }
          val event = reader.readObject(RESPONSE_FIELDS[13]) { reader ->
            Event(reader)
          }
          // contents is required; a null value throws at the !!.
          val contents = reader.readObject(RESPONSE_FIELDS[14]) { reader ->
            Contents(reader)
          }!!
          val htmlDescription = reader.readString(RESPONSE_FIELDS[15])
          // documents keeps the List<Document?> that readList returns: the list must be present,
          // but individual entries may be null.
          val documents = reader.readList(RESPONSE_FIELDS[16]) { listItemReader ->
            listItemReader.readObject { reader ->
              Document(reader)
            }
          }!!
          // exhibitorList is handled like documents, with a required list and nullable entries.
          val exhibitorList = reader.readList(RESPONSE_FIELDS[17]) { listItemReader ->
            listItemReader.readObject { reader ->
              ExhibitorList(reader)
            }
          }!!
          val fields = reader.readList(RESPONSE_FIELDS[18]) { listItemReader ->
            listItemReader.readObject { reader ->
              Field(reader)
            }
          }!!.map { it!! }
          // The size: 5 argument sits both on table entry 19 and in QUERY_DOCUMENT, and the
          // request carries the document text or its id, not the table; a change to the number has
          // to be made in both places to keep them in agreement.
          val similarPlannings = reader.readList(RESPONSE_FIELDS[19]) { listItemReader ->
            listItemReader.readObject { reader ->
              SimilarPlanning(reader)
            }
          }!!.map { it!! }
          val linkedPlannings = reader.readList(RESPONSE_FIELDS[20]) { listItemReader ->
            listItemReader.readObject { reader ->
              LinkedPlanning(reader)
            }
          }!!.map { it!! }
          val canBookmark = reader.readBoolean(RESPONSE_FIELDS[21])!!
          // format is required: the raw string is asserted non-null, then converted by
          // Core_PlanningFormatEnum.safeValueOf.
          val format = Core_PlanningFormatEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[22])!!)
          // The four component objects are optional; each wrapper is built only when its JSON
          // object is present.
          val roundtable = reader.readObject(RESPONSE_FIELDS[23]) { reader ->
            Roundtable(reader)
          }
          val liveStream = reader.readObject(RESPONSE_FIELDS[24]) { reader ->
            LiveStream(reader)
          }
          val onDemand = reader.readObject(RESPONSE_FIELDS[25]) { reader ->
            OnDemand(reader)
          }
          val preRecorded = reader.readObject(RESPONSE_FIELDS[26]) { reader ->
            PreRecorded(reader)
          }
          // Named arguments make this call independent of the property order; only the table
          // indices above tie each value to its field.
          return Program(
            __typename = __typename,
            id = id,
            title = title,
            bannerUrl = bannerUrl,
            isBookmarked = isBookmarked,
            configuration = configuration,
            totalAttendees = totalAttendees,
            beginsAt = beginsAt,
            endsAt = endsAt,
            placeName = placeName,
            type = type,
            categories = categories,
            evaluation = evaluation,
            event = event,
            contents = contents,
            htmlDescription = htmlDescription,
            documents = documents,
            exhibitorList = exhibitorList,
            fields = fields,
            similarPlannings = similarPlannings,
            linkedPlannings = linkedPlannings,
            canBookmark = canBookmark,
            format = format,
            roundtable = roundtable,
            liveStream = liveStream,
            onDemand = onDemand,
            preRecorded = preRecorded
          )
        }

    /**
     * Declared after invoke but initialised when the companion object loads, before any call to
     * invoke, so invoke always sees the filled array. In each factory the first argument is the
     * response key and the second the server field; they differ for id, read from _id, and
     * placeName, read from place.
     */
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null,
            false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("bannerUrl", "bannerUrl", null, true, null),
          ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, null),
          ResponseField.forObject("configuration", "configuration", null, false, null),
          ResponseField.forInt("totalAttendees", "totalAttendees", null, false, null),
          ResponseField.forCustomType("beginsAt", "beginsAt", mapOf("format" to
                "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forCustomType("endsAt", "endsAt", mapOf("format" to
                "ISO8601"), false, CustomType.CORE_DATETIME, null), ResponseField.forString("placeName",
            "place", null, true, null),
          ResponseField.forString("type", "type", null, true, null), ResponseField.forList("categories",
            "categories", null, false, null), ResponseField.forObject("evaluation", "evaluation", null,
            true, null),
          ResponseField.forObject("event", "event", null, true, null),
          ResponseField.forObject("contents", "contents", null, false, null),
          ResponseField.forString("htmlDescription", "htmlDescription", null, true, null),
          ResponseField.forList("documents", "documents", null, false, null),
          ResponseField.forList("exhibitorList", "exhibitorList", null, false, null),
          ResponseField.forList("fields", "fields", null, false, null),
          ResponseField.forList("similarPlannings", "similarPlannings",
            mapOf("size" to "5"), false, null),
          ResponseField.forList("linkedPlannings", "linkedPlannings", null, false, null),
          ResponseField.forBoolean("canBookmark", "canBookmark", null, false, null),
          ResponseField.forEnum("format", "format", null, false, null),
          ResponseField.forObject("roundtable", "roundtable", null, true, null),
          ResponseField.forObject("liveStream", "liveStream", null, true, null),
          ResponseField.forObject("onDemand", "onDemand", null, true, null),
          ResponseField.forObject("preRecorded", "preRecorded", null, true, null))
    }
  }

    /**
     * The planning's on-demand video component, built only when Program.onDemand is non-null. The
     * OnDemandComponent fragment holds availability times, isPublic and a video union.
     */
    data class OnDemand(public val __typename: String = "Core_OnDemandComponent", public val
        fragments: Fragments)  {

   public companion object {
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null,
            false, null),
            ResponseField.forString("__typename", "__typename", null, false, null))

            public fun Mapper(): ResponseFieldMapper<OnDemand> {
      return ResponseFieldMapper.invoke { invoke(it) }
}

            /**
             * Fragments(reader) calls Fragments.invoke through the companion operator, reading
             * from the same object as __typename.
             */
            public operator fun invoke(reader: ResponseReader): OnDemand {
     return OnDemand(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
      )
   }
  }

   /**
    * The anonymous ResponseFieldMarshaller behaves like the lambda form used by the earlier
    * classes: __typename first, then the fragment fields into the same object.
    */
   public fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
     public override fun marshal(writer: ResponseWriter): Unit {
     writer.writeString(RESPONSE_FIELDS[0], __typename)
    fragments.marshaller().marshal(writer)
     }
    }
   }

    data class Fragments(public val onDemandComponent: OnDemandComponent)  {

   public companion object {
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename",
              null))

            public fun Mapper(): ResponseFieldMapper<Fragments> {
      return ResponseFieldMapper.invoke { invoke(it) }
}

            /**
             * Unguarded fragment read, made required by the !!.
             */
            public operator fun invoke(reader: ResponseReader): Fragments {
     return Fragments(
            onDemandComponent = reader.readFragment(RESPONSE_FIELDS[0]) { OnDemandComponent(it) }!!
      )
   }
  }

   public fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
     public override fun marshal(writer: ResponseWriter): Unit {
     writer.writeFragment(onDemandComponent.marshaller())
     }
    }
   }
  }
  }

    /**
     * The planning's pre-recorded video component, built only when Program.preRecorded is
     * non-null; the PreRecordedComponent fragment holds availability times, isPublic and a video
     * union.
     */
    data class PreRecorded(public val __typename: String = "Core_PreRecordedComponent", public
        val fragments: Fragments)  {

   public companion object {
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null,
            false, null),
            ResponseField.forString("__typename", "__typename", null, false, null))

            public fun Mapper(): ResponseFieldMapper<PreRecorded> {
      return ResponseFieldMapper.invoke { invoke(it) }
}

            /**
             * Same read order as OnDemand: __typename first, then the fragment from the same
             * reader.
             */
            public operator fun invoke(reader: ResponseReader): PreRecorded {
     return PreRecorded(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
      )
   }
  }

   public fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
     public override fun marshal(writer: ResponseWriter): Unit {
     writer.writeString(RESPONSE_FIELDS[0], __typename)
    fragments.marshaller().marshal(writer)
     }
    }
   }

    data class Fragments(public val preRecordedComponent: PreRecordedComponent)  {

   public companion object {
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename",
              null))

            public fun Mapper(): ResponseFieldMapper<Fragments> {
      return ResponseFieldMapper.invoke { invoke(it) }
}

            /**
             * Unguarded fragment read, made required by the !!.
             */
            public operator fun invoke(reader: ResponseReader): Fragments {
     return Fragments(
            preRecordedComponent = reader.readFragment(RESPONSE_FIELDS[0]) { PreRecordedComponent(it) }!!
      )
   }
  }

   /**
    * Writes the component fields into the parent object without a nested key.
    */
   public fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
     public override fun marshal(writer: ResponseWriter): Unit {
     writer.writeFragment(preRecordedComponent.marshaller())
     }
    }
   }
  }
  }

  /**
   * One speaker entry in Speakers.nodes, of type Core_EventPerson. Its data lives in the
   * BasicEventPersonInfo fragment, which according to QUERY_DOCUMENT includes names, job title,
   * organization, photo URL, the event and connection flags in userInfo.
   */
  data class Node(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {

    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Unguarded fragment read; the !! makes the person data required for every node.
          val basicEventPersonInfo = reader.readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { fragmentReader ->
            BasicEventPersonInfo(fragmentReader)
          }!!
          return Fragments(basicEventPersonInfo)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
            writer.writeFragment(basicEventPersonInfo.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      /**
       * Reads __typename and then the fragment from the same reader.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Node(__typename, fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }
  }

  /**
   * Paging state of the speakers connection, read through the PageInfoBis fragment, which carries
   * start and end cursors and the next and previous page flags. It is a different fragment from
   * the PageInfo fragment on Core_PageInfoType that ProgramBasicInfo uses.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {

    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Unguarded fragment read, made required by the !!.
          val pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { fragmentReader ->
            PageInfoBis(fragmentReader)
          }!!
          return Fragments(pageInfoBis)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
            writer.writeFragment(pageInfoBis.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      /**
       * Reads __typename and then the fragment from the same reader.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo(__typename, fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }
  }

  /**
   *  List speakers given a planning
   */
  data class Speakers(
    val __typename: String = "Core_EventPeopleConnection",
    val nodes: List<Node>,
    val pageInfo: PageInfo,
    val totalCount: Int
  ) {

    /**
     * Four entries, all required: __typename, nodes, pageInfo and totalCount, at indices 0 to 3.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Speakers> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      /**
       * totalCount comes from the server and is not derived from nodes.size; nothing here checks
       * that they agree, so a page holding 3 nodes can still report a totalCount of 12. nodes
       * rejects null entries, and pageInfo is required.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Speakers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { itemReader ->
          itemReader.readObject<Node> { nodeReader -> Node(nodeReader) }
        }!!.map { it!! }
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { pageInfoReader ->
          PageInfo(pageInfoReader)
        }!!
        val totalCount = reader.readInt(RESPONSE_FIELDS[3])!!
        return Speakers(__typename, nodes, pageInfo, totalCount)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Each node is written as a nested object inside the nodes list, in list order.
          writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
              }
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
          writer.writeInt(RESPONSE_FIELDS[3], totalCount)
        }
      }
    }
  }

  /**
   * Root of the reply. Both top-level fields are required, so a reply missing either one throws
   * during parsing rather than producing partial data.
   */
  data class Data(
    val program: Program,
    val speakers: Speakers
  ) : Operation.Data {

    companion object {
      /**
       * The response keys program and speakers alias the server fields Core_planning and
       * Core_listSpeakersByPlanning. The argument maps bind _id and planningId to the variable
       * programId, so one id drives both fields; they use the library's Variable form, which is
       * resolved by name against variables().valueMap().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("program", "Core_planning", mapOf("_id" to mapOf("kind" to "Variable", "variableName" to "programId")), false, null),
          ResponseField.forObject("speakers", "Core_listSpeakersByPlanning", mapOf("planningId" to mapOf("kind" to
              "Variable", "variableName" to "programId")), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

      /**
       * Reads program first, then speakers, each from its own nested object, and asserts both
       * non-null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        val program = reader.readObject<Program>(RESPONSE_FIELDS[0]) { programReader ->
          Program(programReader)
        }!!
        val speakers = reader.readObject<Speakers>(RESPONSE_FIELDS[1]) { speakersReader ->
          Speakers(speakersReader)
        }!!
        return Data(program, speakers)
      }
    }

    /**
     * Writes both fields as nested objects, in the same order as invoke reads them.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], program.marshaller())
          writer.writeObject(RESPONSE_FIELDS[1], speakers.marshaller())
        }
      }
    }
  }

  /**
   * Constants shared by every ProgramQuery instance.
   */
  companion object {
    /**
     * Returned by operationId(); the request composer uses it when autoPersistQuery is true.
     */
    const val OPERATION_ID: String = "b4c1288c73065e6808cac315e77711de0430257e33ee4b8604e6300953b2dbfb"

    /**
     * The full query text, including every fragment definition it spreads, minified once when the
     * companion object is initialised. Its selections have to stay in step with the
     * RESPONSE_FIELDS tables: a field added to a table but not to this text is absent from the
     * reply, and a required read of it would then throw. The dollar signs are escaped so that
     * Kotlin does not treat $programId as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ProgramQuery(\$programId: ID!) {\n  program: Core_planning(_id: \$programId) {\n    __typename\n    id: _id\n    title\n    bannerUrl\n    isBookmarked\n    configuration {\n      __typename\n      hideAttendees\n      maxSeats\n    }\n    totalAttendees\n    beginsAt(format: ISO8601)\n    endsAt(format: ISO8601)\n    placeName: place\n    type\n    categories {\n      __typename\n      color\n      name\n    }\n    evaluation {\n      __typename\n      grade\n      comment\n    }\n    event {\n      __typename\n      id: _id\n      configuration {\n        __typename\n        allowPlanningChange\n      }\n    }\n    contents {\n      __typename\n      views {\n        __typename\n        ...RedirectEventView\n        ... on Core_EventChatroomView {\n          ...EventView\n        }\n      }\n    }\n    htmlDescription\n    documents {\n      __typename\n      ...Document\n    }\n    exhibitorList {\n      __typename\n      ...BasicExhibitorInfo\n    }\n    fields {\n      __typename\n      ...FieldUnion\n    }\n    similarPlannings(size: 5) {\n      __typename\n      ...ProgramBasicInfo\n    }\n    linkedPlannings {\n      __typename\n      ...ProgramBasicInfo\n    }\n    canBookmark\n    format\n    roundtable {\n      __typename\n      ...RoundtableComponent\n    }\n    liveStream {\n      __typename\n      ...LiveStreamComponent\n    }\n    onDemand {\n      __typename\n      ...OnDemandComponent\n    }\n    preRecorded {\n      __typename\n      ...PreRecordedComponent\n    }\n  }\n  speakers: Core_listSpeakersByPlanning(planningId: \$programId) {\n    __typename\n    nodes {\n      __typename\n      ...BasicEventPersonInfo\n    }\n    pageInfo {\n      __typename\n      ...PageInfoBis\n    }\n    totalCount\n  }\n}\nfragment Document on Core_Document {\n  __typename\n  id\n  name\n  url\n  description\n  type\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment FieldUnion on Core_FieldUnion {\n  __typename\n  ...FieldInterface\n  ...NumberField\n  ...DateField\n  ...UrlField\n  ...TextField\n  ...LongTextField\n  ...SelectField\n  ...MultipleSelectField\n  ...MultipleTextField\n  ...MediaField\n  ...TreeField\n}\nfragment FieldInterface on Core_FieldInterface {\n  __typename\n  id\n  name\n  isEditable\n  section {\n    __typename\n    name\n  }\n}\nfragment NumberField on Core_NumberField {\n  __typename\n  value {\n    __typename\n    number\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n  }\n}\nfragment DateField on Core_DateField {\n  __typename\n  id\n  name\n  value {\n    __typename\n    date\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n  }\n}\nfragment UrlField on Core_UrlField {\n  __typename\n  value {\n    __typename\n    url\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n  }\n}\nfragment TextField on Core_TextField {\n  __typename\n  value {\n    __typename\n    text\n  }\n  definition {\n    __typename\n    placeholder\n    maxCharacters\n    ...FieldDefinition\n  }\n}\nfragment LongTextField on Core_LongTextField {\n  __typename\n  value {\n    __typename\n    longText\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    placeholder\n    maxCharacters\n  }\n}\nfragment SelectField on Core_SelectField {\n  __typename\n  value {\n    __typename\n    text\n    value\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    selectOptions {\n      __typename\n      text\n      value\n      translations {\n        __typename\n        value\n        language\n      }\n    }\n  }\n}\nfragment MultipleSelectField on Core_MultipleSelectField {\n  __typename\n  values {\n    __typename\n    id\n    text\n    value\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    maxChoices\n    selectOptions {\n      __typename\n      text\n      value\n      translations {\n        __typename\n        language\n        value\n      }\n    }\n  }\n}\nfragment MultipleTextField on Core_MultipleTextField {\n  __typename\n  values {\n    __typename\n    text\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    maxCharacters\n    maxChoices\n  }\n}\nfragment MediaField on Core_MediaField {\n  __typename\n  value {\n    __typename\n    url\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n  }\n}\nfragment TreeField on Core_TreeField {\n  __typename\n  values {\n    __typename\n    id\n    path {\n      __typename\n      value\n      text\n    }\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    maxChoices\n  }\n}\nfragment FieldDefinition on Core_FieldDefinitionInterface {\n  __typename\n  id\n  name\n  nameTranslations {\n    __typename\n    value\n    language\n  }\n  placeholder\n  placeholderTranslations {\n    __typename\n    value\n    language\n  }\n  section {\n    __typename\n    description\n    id\n    name\n  }\n}\nfragment ProgramBasicInfo on Core_Planning {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  endsAt(format: ISO8601)\n  isBookmarked\n  htmlDescription\n  categories {\n    __typename\n    value\n    color\n  }\n  configuration {\n    __typename\n    maxSeats\n  }\n  attendees {\n    __typename\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n  }\n  placeName: place\n  type\n  speakerList {\n    __typename\n    ... on Core_PublicPersonInterface {\n      firstName\n      lastName\n      organization\n    }\n  }\n  evaluation {\n    __typename\n    grade\n    comment\n  }\n  exhibitorList {\n    __typename\n    _id\n    name\n    logoUrl\n    event {\n      __typename\n      id: _id\n    }\n  }\n  event {\n    __typename\n    id: _id\n    configuration {\n      __typename\n      allowPlanningChange\n    }\n  }\n  groupBy {\n    __typename\n    name\n  }\n  canBookmark\n  bannerUrl\n  aggregation {\n    __typename\n    ... Aggregation\n  }\n  roundtable {\n    __typename\n    ...RoundtableComponent\n  }\n  liveStream {\n    __typename\n    isPublic\n  }\n  onDemand {\n    __typename\n    isPublic\n  }\n  preRecorded {\n    __typename\n    isPublic\n  }\n  format\n}\nfragment Aggregation on Core_Aggregation {\n  __typename\n  aggregationId\n  size\n  value {\n    __typename\n    ... on Core_AggregationDateValue {\n      date\n    }\n    ... on Core_AggregationTextValue {\n      text\n    }\n  }\n}\nfragment RoundtableComponent on Core_RoundtableComponent {\n  __typename\n  availableAt\n  availableUntil\n  canJoin\n  audioOnly\n  canModerate\n  moderatedStage\n  videoBackgroundImageUrl\n}\nfragment PageInfo on Core_PageInfoType {\n  __typename\n  totalEdges\n  nextCursor\n  hasNextPage\n  hasPreviousPage\n}\nfragment LiveStreamComponent on Core_LiveStreamComponent {\n  __typename\n  availableAt\n  availableUntil\n  isPublic\n  stream {\n    __typename\n    ...EmbeddedVideoUnion\n  }\n}\nfragment EmbeddedVideoUnion on Core_EmbeddedVideoUnion {\n  __typename\n  ... on Core_YoutubeEmbeddedVideo {\n    videoId\n  }\n  ... on Core_IframeEmbeddedVideo {\n    iframeSource\n  }\n  ... on Core_VimeoEmbeddedVideo {\n    videoId\n  }\n}\nfragment OnDemandComponent on Core_OnDemandComponent {\n  __typename\n  availableAt\n  availableUntil\n  isPublic\n  video {\n    __typename\n    ...EmbeddedVideoUnion\n  }\n}\nfragment PreRecordedComponent on Core_PreRecordedComponent {\n  __typename\n  availableAt\n  availableUntil\n  isPublic\n  video {\n    __typename\n    ...EmbeddedVideoUnion\n  }\n}\nfragment RedirectEventView on Core_EventRedirectUrlView {\n  __typename\n  redirectUrl\n  redirectUrlOpenAs\n  ...EventView\n}\nfragment EventView on Core_EventViewInterface {\n  __typename\n  id\n  name\n  color\n  iconUrl\n  backgroundImageUrl\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment PageInfoBis on Core_PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}")

    /**
     * Name object returned by name(); the string it gives matches the operation name written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProgramQuery"
    }
  }
}
