/*
 * Builds and parses a GraphQL query that fetches one event by an optional id or slug, and defines
 * the model classes its response is read into and written back from. An EventQuery instance
 * supplies its variables, the minified query text, an operation id and a name, and composes
 * request bodies. parse turns response bytes into Response<Data>: Data reads Core_event, which
 * reads its nested objects, lists, unions and named fragments through each class's companion
 * invoke. Every model class keeps a private RESPONSE_FIELDS array that invoke reads by index and,
 * for plain fields, marshaller writes by the same index, so the array, invoke and marshaller must
 * change together. The top-level objects wrap some of these readers, mappers and list writers as
 * function values.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BadgeEventView
import com.dravono.apps.android.coreapi.fragment.ChatroomEventView
import com.dravono.apps.android.coreapi.fragment.EventView
import com.dravono.apps.android.coreapi.fragment.ExhibitorsEventView
import com.dravono.apps.android.coreapi.fragment.PellatroEventView
import com.dravono.apps.android.coreapi.fragment.MyVisitEventView
import com.dravono.apps.android.coreapi.fragment.PeopleListEventView
import com.dravono.apps.android.coreapi.fragment.ProductsEventView
import com.dravono.apps.android.coreapi.fragment.ProgramEventView
import com.dravono.apps.android.coreapi.fragment.RedirectEventView
import com.dravono.apps.android.coreapi.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.ExhibitorSponsor
import com.dravono.apps.android.coreapi.fragment.UrlSponsor
import com.dravono.apps.android.coreapi.type.Core_EventTypeEnum
import com.dravono.apps.android.coreapi.type.Core_EventViewsLayout
import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

/**
 * Adapts UserStatus's companion invoke to the ResponseFieldMapper interface. It gives the same
 * result as UserStatus.Mapper(), but as a named class that can be instantiated on its own.
 */
class UserStatusMapper : ResponseFieldMapper<EventQuery.UserStatus> {
    override fun map(responseReader: ResponseReader): EventQuery.UserStatus = EventQuery.UserStatus.invoke(responseReader)

}

/**
 * Same adapter as UserStatusMapper, but for View.Fragments. map reads all ten view fragments from
 * a reader positioned on one view object, so the reader must already be inside that view.
 */
class FragmentsMapper : ResponseFieldMapper<EventQuery.View.Fragments> {
    override fun map(responseReader: ResponseReader): EventQuery.View.Fragments = EventQuery.View.Fragments.invoke(responseReader)

}

/**
 * A singleton function object, so it can be passed wherever a (ResponseReader) -> Sponsor block is
 * expected, such as the block given to readObject. It builds the Sponsor by reading __typename and
 * then both sponsor fragments.
 */
object SponsorReader : Function1<ResponseReader, EventQuery.Sponsor> {
    override operator fun invoke(reader: ResponseReader): EventQuery.Sponsor {
        return EventQuery.Sponsor.invoke(reader)
    }

}

/**
 * Reads one element of a sponsors list by opening it as an object with SponsorReader. The result
 * type allows null, so a caller that needs non-null sponsors must check each item, as
 * SponsorsByCategory.invoke does with map { it!! }.
 */
object SponsorsListItemReader : Function1<ResponseReader.ListItemReader, EventQuery.Sponsor?> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): EventQuery.Sponsor? {
        return reader.readObject(SponsorReader)
    }

}

/**
 * Writes a sponsor list item by item. A null list writes no items. A null element is not skipped:
 * writeObject receives a null marshaller for it.
 */
object SponsorsListItemWriter : Function2<List<EventQuery.Sponsor?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(value: List<EventQuery.Sponsor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        if (value != null) {
            for (item in value) {
                listItemWriter.writeObject(item?.marshaller())
            }
        }
    }

}

/**
 * Each of these singleton readers passes the reader unchanged to the invoke of the matching
 * fragment class and is shaped as a Function1 value. None of them checks the response typename, so
 * they do not apply the type conditions that View.Fragments uses.
 */
object BadgeEventViewReader : Function1<ResponseReader, BadgeEventView?> {
    override operator fun invoke(reader: ResponseReader): BadgeEventView? {
        return BadgeEventView.invoke(reader)
    }

}

object ChatroomEventViewReader : Function1<ResponseReader, ChatroomEventView?> {
    override operator fun invoke(reader: ResponseReader): ChatroomEventView? {
        return ChatroomEventView.invoke(reader)
    }

}

/**
 * EventView is the fragment that View.Fragments reads under its widest type condition, the
 * ten-type list at index 0. Code using this reader directly gets no such filtering.
 */
object EventViewReader : Function1<ResponseReader, EventView?> {
    override operator fun invoke(reader: ResponseReader): EventView? {
        return EventView.invoke(reader)
    }

}

object ExhibitorsEventViewReader : Function1<ResponseReader, ExhibitorsEventView?> {
    override operator fun invoke(reader: ResponseReader): ExhibitorsEventView? {
        return ExhibitorsEventView.invoke(reader)
    }

}

object PellatroEventViewReader : Function1<ResponseReader, PellatroEventView?> {
    override operator fun invoke(reader: ResponseReader): PellatroEventView? {
        return PellatroEventView.invoke(reader)
    }

}

object MyVisitEventViewReader : Function1<ResponseReader, MyVisitEventView?> {
    override operator fun invoke(reader: ResponseReader): MyVisitEventView? {
        return MyVisitEventView.invoke(reader)
    }

}

object PeopleListEventViewReader : Function1<ResponseReader, PeopleListEventView?> {
    override operator fun invoke(reader: ResponseReader): PeopleListEventView? {
        return PeopleListEventView.invoke(reader)
    }

}

/**
 * In View.Fragments, ProductsEventView's type condition is Core_EventProductListView only.
 * Core_EventProductListViewV2 appears only in the EventView condition.
 */
object ProductsEventViewReader : Function1<ResponseReader, ProductsEventView?> {
    override operator fun invoke(reader: ResponseReader): ProductsEventView? {
        return ProductsEventView.invoke(reader)
    }

}

/**
 * In View.Fragments this fragment is tied to the Core_EventPlanningListView type, matching its
 * declaration on that type in QUERY_DOCUMENT.
 */
object ProgramEventViewReader : Function1<ResponseReader, ProgramEventView?> {
    override operator fun invoke(reader: ResponseReader): ProgramEventView? {
        return ProgramEventView.invoke(reader)
    }

}

/**
 * The query object itself: id and slug are its two GraphQL variables, and both are absent by
 * default. NAME_SHADOWING is suppressed because the nested read lambdas below reuse the name
 * reader for inner readers.
 */
@Suppress("NAME_SHADOWING")
data class EventQuery(
  val id: Input<String> = Input.absent(),
  val slug: Input<String> = Input.absent()
) : Query<EventQuery.Data, EventQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs become keys. For example, with id left as Input.absent() and slug
    // defined as "expo", the map is {"slug": "expo"} and has no id key at all, which is different
    // from sending id as null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (id.defined) {
        result["id"] = id.value
      }
      if (slug.defined) {
        result["slug"] = slug.value
      }
      return result
    }

    // Follows the same defined-only rule as valueMap. The two must stay in step, or the map and
    // the serialized variables would disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (id.defined) {
        // id is written through the CustomType.ID custom type, so whatever adapter is registered
        // for that type formats it. slug is written as a plain string.
        writer.writeCustom("id", CustomType.ID, id.value)
      }
      if (slug.defined) {
        writer.writeString("slug", slug.value)
      }
    }
  }

  /**
   * Returns the companion constant, so every EventQuery instance reports the same id whatever its
   * variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the text built once in the companion. Variable values are not put into it; they travel
   * separately through variables().
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped data type in this Query, so no conversion is
   * needed and null passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Always returns the single Variables object created with this instance. That object reads id
   * and slug when it is asked, not when it is built.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for reading a response. The root reader is handed to Data, which reads Core_event
   * and from there every nested type. A new mapper is created on each call, but it holds no state.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * The defaults pass false for autoPersistQueries and true for withQueryDocument, in the
   * parameter order of the three-argument overload below, and use ScalarTypeAdapters.DEFAULT for scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Keeps the default flags of the no-argument overload but lets the caller supply scalar
   * adapters. Those adapters matter for the ID and CORE_DATETIME custom types this query reads and
   * writes.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Passes both flags through unchanged. For example, autoPersistQueries = true with
   * withQueryDocument = false asks the composer to leave the query text out of the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Uses the default adapters ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here. The source and adapters go, together with this query, to the
   * library's SimpleOperationResponseParser, which maps the JSON into Data using this operation.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT and then follows the byte path of the next overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The byte form is written into a new Buffer through write and parsed as a source, so every overload
   * goes through the same parse path with the same adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * One entry of Contents.views. Its only own field is __typename; everything else comes from the
   * named fragments in Fragments, which are read from and written to the same object level as the
   * typename.
   */
  data class View(
    val __typename: String = "Core_EventView",
    val fragments: Fragments
  ) {
    // Writes __typename first and then lets Fragments write into the same writer. The fragment
    // fields are therefore merged into this view object rather than nested under a key.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required. A missing or null value throws NullPointerException at the !!
       * before any fragment is read.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): View = View(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      /**
       * Wraps invoke as a ResponseFieldMapper. Each call creates a new mapper, and all of them
       * behave the same; the other Mapper functions below follow this pattern.
       */
      fun Mapper(): ResponseFieldMapper<View> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    // Holds every view fragment the query selects on a view. Several can be set at once when a
    // typename satisfies more than one type condition.
    data class Fragments(
      val eventView: EventView?,
      val badgeEventView: BadgeEventView?,
      val chatroomEventView: ChatroomEventView?,
      val exhibitorsEventView: ExhibitorsEventView?,
      val pellatroEventView: PellatroEventView?,
      val myVisitEventView: MyVisitEventView?,
      val peopleListEventView: PeopleListEventView?,
      val programEventView: ProgramEventView?,
      val redirectEventView: RedirectEventView?,
      val productsEventView: ProductsEventView?
    ) {
      /**
       * Fragments are written in the same order they are read. A null fragment is passed to
       * writer.writeFragment as null.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventView?.marshaller())
        writer.writeFragment(badgeEventView?.marshaller())
        writer.writeFragment(chatroomEventView?.marshaller())
        writer.writeFragment(exhibitorsEventView?.marshaller())
        writer.writeFragment(pellatroEventView?.marshaller())
        writer.writeFragment(myVisitEventView?.marshaller())
        writer.writeFragment(peopleListEventView?.marshaller())
        writer.writeFragment(programEventView?.marshaller())
        writer.writeFragment(redirectEventView?.marshaller())
        writer.writeFragment(productsEventView?.marshaller())
      }

      companion object {
        /**
         * Worked case: a view whose typename is Core_EventBadgeView matches index 0 and index 1,
         * so both eventView and badgeEventView are read and the other eight stay null. A typename
         * of Core_EventProductListViewV2 matches only index 0, so only eventView is set.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventBadgeView",
                "Core_EventChatroomView", "Core_EventExhibitorListView", "Core_EventPellatroView",
                "Core_EventMyVisitView", "Core_EventPeopleListView", "Core_EventPlanningListView",
                "Core_EventProductListViewV2", "Core_EventProductListView", "Core_EventRedirectUrlView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventBadgeView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventChatroomView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventExhibitorListView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventPellatroView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventMyVisitView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventPeopleListView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventPlanningListView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventRedirectUrlView")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_EventProductListView"))))
        )

        /**
         * Each index passed to reader.readFragment must match the position of its type list in
         * RESPONSE_FIELDS above. Swapping two entries would hand one fragment's reader the wrong
         * type condition. A fragment whose type does not match comes back null, which is why every
         * field of Fragments is nullable.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
            eventView = reader.readFragment<EventView>(RESPONSE_FIELDS[0]) { reader ->
              EventView(reader)
            },
            badgeEventView = reader.readFragment<BadgeEventView>(RESPONSE_FIELDS[1]) { reader ->
              BadgeEventView(reader)
            },
            chatroomEventView = reader.readFragment<ChatroomEventView>(RESPONSE_FIELDS[2]) { reader ->
              ChatroomEventView(reader)
            },
            exhibitorsEventView = reader.readFragment<ExhibitorsEventView>(RESPONSE_FIELDS[3]) { reader ->
              ExhibitorsEventView(reader)
            },
            pellatroEventView = reader.readFragment<PellatroEventView>(RESPONSE_FIELDS[4]) { reader ->
              PellatroEventView(reader)
            },
            myVisitEventView = reader.readFragment<MyVisitEventView>(RESPONSE_FIELDS[5]) { reader ->
              MyVisitEventView(reader)
            },
            peopleListEventView = reader.readFragment<PeopleListEventView>(RESPONSE_FIELDS[6]) { reader ->
              PeopleListEventView(reader)
            },
            programEventView = reader.readFragment<ProgramEventView>(RESPONSE_FIELDS[7]) { reader ->
              ProgramEventView(reader)
            },
            redirectEventView = reader.readFragment<RedirectEventView>(RESPONSE_FIELDS[8]) { reader ->
              RedirectEventView(reader)
            },
            productsEventView = reader.readFragment<ProductsEventView>(RESPONSE_FIELDS[9]) { reader ->
              ProductsEventView(reader)
            }
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Holds the event's view layout and its ordered list of views. Both are required, following the
   * optional = false flags below.
   */
  data class Contents(
    val __typename: String = "Core_EventContents",
    val viewsLayout: Core_EventViewsLayout,
    val views: List<View>
  ) {
    /**
     * Writes viewsLayout as its rawValue string, the same form Core_EventViewsLayout.safeValueOf
     * reads back in invoke. Each view is written as a nested object through its own marshaller, in
     * list order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], viewsLayout.rawValue)
      writer.writeList(RESPONSE_FIELDS[2], views) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index order is the contract shared by invoke and marshaller: 0 is __typename, 1 is
       * viewsLayout and 2 is views.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("viewsLayout", "viewsLayout", null, false, null),
          ResponseField.forList("views", "views", null, false, null)
      )

      /**
       * The views list and each of its elements are required. A null list fails at the first !!,
       * and a null element fails inside map { it!! }. An empty list is accepted and gives an empty
       * views list.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Contents = Contents(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          viewsLayout = Core_EventViewsLayout.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          views = reader.readList<View>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<View> { reader ->
              View(reader)
            }
          }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Contents> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * A sponsor from Core_SponsorUnion. Its data is carried by two optional fragments, one for each
   * concrete sponsor type.
   */
  data class Sponsor(
    val __typename: String = "Core_SponsorUnion",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the required __typename first and then both sponsor fragments from the same object
       * level.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Sponsor = Sponsor(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Sponsor> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    /**
     * exhibitorSponsor is filled when the typename matches Core_SponsorExhibitor, and urlSponsor
     * when it matches Core_Sponsor. A typename matching neither leaves both null, and the Sponsor
     * is still built.
     */
    data class Fragments(
      val exhibitorSponsor: ExhibitorSponsor?,
      val urlSponsor: UrlSponsor?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(exhibitorSponsor?.marshaller())
        writer.writeFragment(urlSponsor?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_SponsorExhibitor")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_Sponsor"))))
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
            exhibitorSponsor = reader.readFragment<ExhibitorSponsor>(RESPONSE_FIELDS[0]) { reader ->
              ExhibitorSponsor(reader)
            },
            urlSponsor = reader.readFragment<UrlSponsor>(RESPONSE_FIELDS[1]) { reader ->
              UrlSponsor(reader)
            }
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * A named sponsor category with its sponsors. Both name and the list are required and are read
   * in RESPONSE_FIELDS order.
   */
  data class SponsorsByCategory(
    val __typename: String = "Core_SponsorCategory",
    val name: String,
    val sponsors: List<Sponsor>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], sponsors) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("sponsors", "sponsors", null, false, null)
      )

      /**
       * The sponsors list follows the same rule as Contents.views: a null list or a null element
       * throws, and an empty list is allowed. Each element is read as a nested object by
       * Sponsor.invoke.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): SponsorsByCategory =
          SponsorsByCategory(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              name = reader.readString(RESPONSE_FIELDS[1])!!,
              sponsors = reader.readList<Sponsor>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<Sponsor> { reader ->
                  Sponsor(reader)
                }
              }!!.map { it!! }
          )

      fun Mapper(): ResponseFieldMapper<SponsorsByCategory> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The user's admin and attendance flags for this event. Core_event.userStatus itself is
   * optional, but once the object is present both booleans are required.
   */
  data class UserStatus(
    val __typename: String = "Core_UserStatus",
    val isAdmin: Boolean,
    val isAttending: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isAdmin)
      writer.writeBoolean(RESPONSE_FIELDS[2], isAttending)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isAdmin", "isAdmin", null, false, null),
          ResponseField.forBoolean("isAttending", "isAttending", null, false, null)
      )

      /**
       * A null isAdmin or isAttending throws NullPointerException at the !!. A partial status
       * object is therefore rejected rather than defaulting to false.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserStatus = UserStatus(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isAdmin = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          isAttending = reader.readBoolean(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<UserStatus> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The event address. All of its data comes from the Address fragment in the fragment package;
   * this class has the same simple name, so Fragments names that fragment by its full package
   * path.
   */
  data class Address(
    val __typename: String = "Core_Address",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Address = Address(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    /**
     * Unlike the view and sponsor fragment holders, the single fragment here is non-null.
     */
    data class Fragments(
      val address: com.dravono.apps.android.coreapi.fragment.Address
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(address.marshaller())
      }

      companion object {
        /**
         * The fragment entry has no type conditions, so nothing restricts it by typename. invoke
         * then insists on a result with !!.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
            address = reader.readFragment<com.dravono.apps.android.coreapi.fragment.Address>(RESPONSE_FIELDS[0]) { reader ->
              com.dravono.apps.android.coreapi.fragment.Address(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * The event's three colour settings, all required strings. Their values are passed through as
   * sent; nothing here parses or checks a colour format.
   */
  data class Configuration(
    val __typename: String = "Core_EventConfiguration",
    val primaryColor: String,
    val buttonsColor: String,
    val textColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], primaryColor)
      writer.writeString(RESPONSE_FIELDS[2], buttonsColor)
      writer.writeString(RESPONSE_FIELDS[3], textColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("primaryColor", "primaryColor", null, false, null),
          ResponseField.forString("buttonsColor", "buttonsColor", null, false, null),
          ResponseField.forString("textColor", "textColor", null, false, null)
      )

      /**
       * Each colour read fails at its !! if the value is missing. Indexes 0 to 3 must match the
       * order the marshaller writes.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Configuration = Configuration(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          primaryColor = reader.readString(RESPONSE_FIELDS[1])!!,
          buttonsColor = reader.readString(RESPONSE_FIELDS[2])!!,
          textColor = reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Configuration> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Common type of the two advertisement inline-fragment classes, giving them a shared
   * marshaller() contract.
   */
  interface AdvertisementCore_AdvertisementUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The exhibitor of an exhibitor advertisement. Like Address, it carries all its data in one
   * required fragment, BasicExhibitorInfo.
   */
  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Exhibitor = Exhibitor(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Exhibitor> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(basicExhibitorInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Like Address.Fragments, the fragment is required. A null result from reader.readFragment throws
         * NullPointerException.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
            basicExhibitorInfo = reader.readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
              BasicExhibitorInfo(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Fields selected by the inline fragment on Core_ExhibitorAdvertisement in QUERY_DOCUMENT.
   * Advertisement reads this class only when its type condition matches.
   */
  data class AsCore_ExhibitorAdvertisement(
    val __typename: String = "Core_ExhibitorAdvertisement",
    val id: String,
    val imageUrl: String,
    val exhibitor: Exhibitor
  ) : AdvertisementCore_AdvertisementUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Written through the same ResponseField.CustomTypeField entry as in invoke, so the ID adapter applies in both
      // directions.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], imageUrl)
      // The nested exhibitor is written as an object under its own exhibitor key, unlike
      // fragments, which merge into their parent.
      writer.writeObject(RESPONSE_FIELDS[3], exhibitor.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("imageUrl", "imageUrl", null, false, null),
          ResponseField.forObject("exhibitor", "exhibitor", null, false, null)
      )

      /**
       * The id is read through the entry built by ResponseField.forCustomType with CustomType.ID, which is why it is
       * cast to ResponseField.CustomTypeField. Index 1 must keep pointing at that entry.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AsCore_ExhibitorAdvertisement =
          AsCore_ExhibitorAdvertisement(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              imageUrl = reader.readString(RESPONSE_FIELDS[2])!!,
              exhibitor = reader.readObject<Exhibitor>(RESPONSE_FIELDS[3]) { reader ->
                Exhibitor(reader)
              }!!
          )

      fun Mapper(): ResponseFieldMapper<AsCore_ExhibitorAdvertisement> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Inline-fragment fields for Core_RedirectUrlAdvertisement: an id, an image URL and the URL to
   * redirect to, all required.
   */
  data class AsCore_RedirectUrlAdvertisement(
    val __typename: String = "Core_RedirectUrlAdvertisement",
    val id: String,
    val imageUrl: String,
    val redirectUrl: String
  ) : AdvertisementCore_AdvertisementUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], imageUrl)
      writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("imageUrl", "imageUrl", null, false, null),
          ResponseField.forString("redirectUrl", "redirectUrl", null, false, null)
      )

      /**
       * Same pattern as the exhibitor advertisement: id goes through the ID custom type entry at
       * index 1, and every field is forced with !!.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AsCore_RedirectUrlAdvertisement =
          AsCore_RedirectUrlAdvertisement(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              imageUrl = reader.readString(RESPONSE_FIELDS[2])!!,
              redirectUrl = reader.readString(RESPONSE_FIELDS[3])!!
          )

      fun Mapper(): ResponseFieldMapper<AsCore_RedirectUrlAdvertisement> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One element of Core_event.advertisements. The two inline fragments are read by type condition,
   * so for a typename of Core_RedirectUrlAdvertisement only asCore_RedirectUrlAdvertisement is
   * read and asCore_ExhibitorAdvertisement stays null.
   */
  data class Advertisement(
    val __typename: String = "Core_AdvertisementUnion",
    val asCore_ExhibitorAdvertisement: AsCore_ExhibitorAdvertisement?,
    val asCore_RedirectUrlAdvertisement: AsCore_RedirectUrlAdvertisement?
  ) {
    /**
     * Writes __typename and then each inline fragment at the same object level. An absent fragment
     * passes null to writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asCore_ExhibitorAdvertisement?.marshaller())
      writer.writeFragment(asCore_RedirectUrlAdvertisement?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ExhibitorAdvertisement")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_RedirectUrlAdvertisement"))))
      )

      /**
       * __typename at index 0 is read first. Indexes 1 and 2 hold the two type conditions, and
       * their order must stay aligned with the two fragment fields.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Advertisement = Advertisement(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asCore_ExhibitorAdvertisement =
          reader.readFragment<AsCore_ExhibitorAdvertisement>(RESPONSE_FIELDS[1]) { reader ->
            AsCore_ExhibitorAdvertisement(reader)
          },
          asCore_RedirectUrlAdvertisement =
          reader.readFragment<AsCore_RedirectUrlAdvertisement>(RESPONSE_FIELDS[2]) { reader ->
            AsCore_RedirectUrlAdvertisement(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Advertisement> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Common type of the three embedded-video inline-fragment classes.
   */
  interface EmbeddedVideoCore_EmbeddedVideoUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The Vimeo and YouTube variants each carry only an ID-typed videoId, read and written through
   * the CustomType.ID entry. The iframe variant instead carries a plain-string source.
   */
  data class AsCore_VimeoEmbeddedVideo(
    val __typename: String = "Core_VimeoEmbeddedVideo",
    val videoId: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // videoId is an ID scalar, not a plain string, so it goes through the cast ResponseField.CustomTypeField entry.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, videoId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("videoId", "videoId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AsCore_VimeoEmbeddedVideo =
          AsCore_VimeoEmbeddedVideo(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              videoId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          )

      fun Mapper(): ResponseFieldMapper<AsCore_VimeoEmbeddedVideo> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class AsCore_YoutubeEmbeddedVideo(
    val __typename: String = "Core_YoutubeEmbeddedVideo",
    val videoId: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, videoId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("videoId", "videoId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AsCore_YoutubeEmbeddedVideo =
          AsCore_YoutubeEmbeddedVideo(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              videoId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          )

      fun Mapper(): ResponseFieldMapper<AsCore_YoutubeEmbeddedVideo> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The iframe variant reads iframeSource as an ordinary string, so no custom adapter is involved.
   */
  data class AsCore_IframeEmbeddedVideo(
    val __typename: String = "Core_IframeEmbeddedVideo",
    val iframeSource: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], iframeSource)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("iframeSource", "iframeSource", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AsCore_IframeEmbeddedVideo =
          AsCore_IframeEmbeddedVideo(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              iframeSource = reader.readString(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<AsCore_IframeEmbeddedVideo> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The banner's video union. Each of the three conditions names one distinct type, so at most one
   * holder is non-null, and all three are null for an unlisted typename.
   */
  data class EmbeddedVideo(
    val __typename: String = "Core_EmbeddedVideoUnion",
    val asCore_VimeoEmbeddedVideo: AsCore_VimeoEmbeddedVideo?,
    val asCore_YoutubeEmbeddedVideo: AsCore_YoutubeEmbeddedVideo?,
    val asCore_IframeEmbeddedVideo: AsCore_IframeEmbeddedVideo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asCore_VimeoEmbeddedVideo?.marshaller())
      writer.writeFragment(asCore_YoutubeEmbeddedVideo?.marshaller())
      writer.writeFragment(asCore_IframeEmbeddedVideo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_VimeoEmbeddedVideo")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_YoutubeEmbeddedVideo")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_IframeEmbeddedVideo"))))
      )

      /**
       * Worked case: a typename of Core_YoutubeEmbeddedVideo passes only the condition at index 2.
       * Only asCore_YoutubeEmbeddedVideo is built, and the Vimeo and iframe holders stay null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EmbeddedVideo = EmbeddedVideo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asCore_VimeoEmbeddedVideo =
          reader.readFragment<AsCore_VimeoEmbeddedVideo>(RESPONSE_FIELDS[1]) { reader ->
            AsCore_VimeoEmbeddedVideo(reader)
          },
          asCore_YoutubeEmbeddedVideo =
          reader.readFragment<AsCore_YoutubeEmbeddedVideo>(RESPONSE_FIELDS[2]) { reader ->
            AsCore_YoutubeEmbeddedVideo(reader)
          },
          asCore_IframeEmbeddedVideo =
          reader.readFragment<AsCore_IframeEmbeddedVideo>(RESPONSE_FIELDS[3]) { reader ->
            AsCore_IframeEmbeddedVideo(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<EmbeddedVideo> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The event banner: an optional image URL and an optional embedded video. Both may be null,
   * following their optional = true flags.
   */
  data class Banner(
    val __typename: String = "Core_Banner",
    val imageUrl: String?,
    val embeddedVideo: EmbeddedVideo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], imageUrl)
      // A missing video passes a null marshaller, so embeddedVideo is written as null.
      writer.writeObject(RESPONSE_FIELDS[2], embeddedVideo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("imageUrl", "imageUrl", null, true, null),
          ResponseField.forObject("embeddedVideo", "embeddedVideo", null, true, null)
      )

      /**
       * Only __typename is forced with !!. A banner with no image and no video is read as
       * Banner(imageUrl = null, embeddedVideo = null).
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Banner = Banner(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          imageUrl = reader.readString(RESPONSE_FIELDS[1]),
          embeddedVideo = reader.readObject<EmbeddedVideo>(RESPONSE_FIELDS[2]) { reader ->
            EmbeddedVideo(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Banner> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * A person tied to the event, carried by the EventPerson fragment from the fragment package. As
   * QUERY_DOCUMENT shows, that fragment itself selects an Address fragment.
   */
  data class EventPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EventPerson = EventPerson(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<EventPerson> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val eventPerson: com.dravono.apps.android.coreapi.fragment.EventPerson
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventPerson.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
            eventPerson = reader.readFragment<com.dravono.apps.android.coreapi.fragment.EventPerson>(RESPONSE_FIELDS[0]) { reader ->
              com.dravono.apps.android.coreapi.fragment.EventPerson(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * The event object the query returns. The nullability of each property follows the optional flag
   * of its RESPONSE_FIELDS entry: for example, title, contents and configuration are non-null and
   * their entries have optional = false.
   */
  data class Core_event(
    val __typename: String = "Core_Event",
    val id: String,
    val slug: String?,
    val title: String,
    val timezone: String?,
    val type: Core_EventTypeEnum,
    val bannerUrl: String?,
    val contents: Contents,
    val sponsorsByCategory: List<SponsorsByCategory>,
    val canRegister: Boolean,
    val ticketUrl: String?,
    val userStatus: UserStatus?,
    val htmlDescription: String?,
    val twitterHashtag: String?,
    val beginsAt: String,
    val endsAt: String,
    val address: Address?,
    val longitude: Double?,
    val latitude: Double?,
    val configuration: Configuration,
    val translationLanguages: List<Core_LanguageEnum>?,
    val advertisements: List<Advertisement>?,
    val banner: Banner?,
    val eventPerson: EventPerson?
  ) {
    /**
     * Writes every field in the same index order that invoke reads. Enums become rawValue strings,
     * custom types go through their cast CustomTypeField entries, and nested objects use their own
     * marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is written under the response name id through the CustomType.ID entry, so an adapter
      // for that type applies.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], slug)
      writer.writeString(RESPONSE_FIELDS[3], title)
      writer.writeString(RESPONSE_FIELDS[4], timezone)
      // type is written as its rawValue string, the same form that Core_EventTypeEnum.safeValueOf
      // reads back.
      writer.writeString(RESPONSE_FIELDS[5], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[6], bannerUrl)
      writer.writeObject(RESPONSE_FIELDS[7], contents.marshaller())
      // Each category is written as a nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[8], sponsorsByCategory) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeBoolean(RESPONSE_FIELDS[9], canRegister)
      writer.writeString(RESPONSE_FIELDS[10], ticketUrl)
      writer.writeObject(RESPONSE_FIELDS[11], userStatus?.marshaller())
      writer.writeString(RESPONSE_FIELDS[12], htmlDescription)
      writer.writeString(RESPONSE_FIELDS[13], twitterHashtag)
      // beginsAt and endsAt are written through the CORE_DATETIME entries, which also carry the
      // format = ISO8601 argument.
      writer.writeCustom(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField, beginsAt)
      writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, endsAt)
      writer.writeObject(RESPONSE_FIELDS[16], address?.marshaller())
      // longitude and latitude may be null and are written as null when absent.
      writer.writeDouble(RESPONSE_FIELDS[17], longitude)
      writer.writeDouble(RESPONSE_FIELDS[18], latitude)
      writer.writeObject(RESPONSE_FIELDS[19], configuration.marshaller())
      // Language enums are written as their rawValue strings. When translationLanguages is null
      // the block receives null and writes no items.
      writer.writeList(RESPONSE_FIELDS[20], translationLanguages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value.rawValue)
        }
      }
      writer.writeList(RESPONSE_FIELDS[21], advertisements) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[22], banner?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[23], eventPerson?.marshaller())
    }

    companion object {
      /**
       * Entries pair a response name with a schema field name. Index 1 reads the response key id
       * for the schema field _id, matching the alias id: _id in QUERY_DOCUMENT; for example, a
       * response holding "id": "abc" fills the id property with "abc".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("slug", "slug", null, true, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("timezone", "timezone", null, true, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forString("bannerUrl", "bannerUrl", null, true, null),
          ResponseField.forObject("contents", "contents", null, false, null),
          ResponseField.forList("sponsorsByCategory", "sponsorsByCategory", null, false, null),
          ResponseField.forBoolean("canRegister", "canRegister", null, false, null),
          ResponseField.forString("ticketUrl", "ticketUrl", null, true, null),
          ResponseField.forObject("userStatus", "userStatus", null, true, null),
          ResponseField.forString("htmlDescription", "htmlDescription", null, true, null),
          ResponseField.forString("twitterHashtag", "twitterHashtag", null, true, null),
          ResponseField.forCustomType("beginsAt", "beginsAt", mapOf("format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forCustomType("endsAt", "endsAt", mapOf("format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forObject("address", "address", null, true, null),
          ResponseField.forDouble("longitude", "longitude", null, true, null),
          ResponseField.forDouble("latitude", "latitude", null, true, null),
          ResponseField.forObject("configuration", "configuration", null, false, null),
          ResponseField.forList("translationLanguages", "translationLanguages", null, true, null),
          ResponseField.forList("advertisements", "advertisements", null, true, null),
          ResponseField.forObject("banner", "banner", null, true, null),
          ResponseField.forObject("eventPerson", "eventPerson", null, true, null)
      )

      /**
       * Required fields are forced with !!, and any missing one throws NullPointerException. The
       * optional lists translationLanguages and advertisements use ?.map, so a null list stays
       * null, but a null element inside either still throws.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_event = Core_event(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          slug = reader.readString(RESPONSE_FIELDS[2]),
          title = reader.readString(RESPONSE_FIELDS[3])!!,
          timezone = reader.readString(RESPONSE_FIELDS[4]),
          type = Core_EventTypeEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
          bannerUrl = reader.readString(RESPONSE_FIELDS[6]),
          contents = reader.readObject<Contents>(RESPONSE_FIELDS[7]) { reader ->
            Contents(reader)
          }!!,
          sponsorsByCategory = reader.readList<SponsorsByCategory>(RESPONSE_FIELDS[8]) { reader ->
            reader.readObject<SponsorsByCategory> { reader ->
              SponsorsByCategory(reader)
            }
          }!!.map { it!! },
          canRegister = reader.readBoolean(RESPONSE_FIELDS[9])!!,
          ticketUrl = reader.readString(RESPONSE_FIELDS[10]),
          userStatus = reader.readObject<UserStatus>(RESPONSE_FIELDS[11]) { reader ->
            UserStatus(reader)
          },
          htmlDescription = reader.readString(RESPONSE_FIELDS[12]),
          twitterHashtag = reader.readString(RESPONSE_FIELDS[13]),
          beginsAt = reader.readCustomType<String>(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField)!!,
          endsAt = reader.readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField)!!,
          address = reader.readObject<Address>(RESPONSE_FIELDS[16]) { reader ->
            Address(reader)
          },
          longitude = reader.readDouble(RESPONSE_FIELDS[17]),
          latitude = reader.readDouble(RESPONSE_FIELDS[18]),
          configuration = reader.readObject<Configuration>(RESPONSE_FIELDS[19]) { reader ->
            Configuration(reader)
          }!!,
          translationLanguages = reader.readList<Core_LanguageEnum>(RESPONSE_FIELDS[20]) { reader ->
            Core_LanguageEnum.safeValueOf(reader.readString()!!)
          }?.map { it!! },
          advertisements = reader.readList<Advertisement>(RESPONSE_FIELDS[21]) { reader ->
            reader.readObject<Advertisement> { reader ->
              Advertisement(reader)
            }
          }?.map { it!! },
          banner = reader.readObject<Banner>(RESPONSE_FIELDS[22]) { reader ->
            Banner(reader)
          },
          eventPerson = reader.readObject<EventPerson>(RESPONSE_FIELDS[23]) { reader ->
            EventPerson(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Core_event> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Root of the response data. core_event is required, so a response whose Core_event is null
   * fails at the !! in invoke.
   */
  data class Data(
    val core_event: Core_event
  ) : Operation.Data {
    /**
     * Writes the event under the same field entry, arguments included, that invoke reads it from.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], core_event.marshaller())
    }

    companion object {
      /**
       * The argument map binds the _id argument to the variable id and the slug argument to the
       * variable slug, as in Core_event(_id: $id, slug: $slug) in QUERY_DOCUMENT. With id absent
       * and slug defined as "expo", valueMap() supplies only slug.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_event", "Core_event", mapOf(
              "_id" to mapOf("kind" to "Variable", "variableName" to "id"),
              "slug" to mapOf("kind" to "Variable", "variableName" to "slug")), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
          core_event = reader.readObject<Core_event>(RESPONSE_FIELDS[0]) { reader ->
            Core_event(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Constants shared by all EventQuery instances and returned by operationId, queryDocument and
   * name.
   */
  companion object {
    const val OPERATION_ID: String =
        "06fae137a09bd29c496e7e2de2c98d39dc34658d03487b95339480b4f446740f"

    /**
     * In Kotlin, ${'$'} yields a literal dollar sign, so $id and $slug stay GraphQL variables
     * instead of string templates. The fragment definitions appended after the query must keep the
     * field names and aliases that the RESPONSE_FIELDS arrays above read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query EventQuery(${'$'}id: ID, ${'$'}slug: String) {\n  Core_event(_id: ${'$'}id, slug: ${'$'}slug) {\n    __typename\n    id: _id\n    slug\n    title\n    timezone\n    type\n    bannerUrl\n    contents {\n      __typename\n      viewsLayout\n      views {\n        __typename\n        ...EventView\n        ...BadgeEventView\n        ...ChatroomEventView\n        ...ExhibitorsEventView\n        ...PellatroEventView\n        ...MyVisitEventView\n        ...PeopleListEventView\n        ...ProgramEventView\n        ...RedirectEventView\n        ...ProductsEventView\n      }\n    }\n    sponsorsByCategory {\n      __typename\n      name\n      sponsors {\n        __typename\n        ...ExhibitorSponsor\n        ...UrlSponsor\n      }\n    }\n    canRegister\n    ticketUrl\n    userStatus {\n      __typename\n      isAdmin\n      isAttending\n    }\n    htmlDescription\n    twitterHashtag\n    beginsAt(format: ISO8601)\n    endsAt(format: ISO8601)\n    address {\n      __typename\n      ...Address\n    }\n    longitude\n    latitude\n    configuration {\n      __typename\n      primaryColor\n      buttonsColor\n      textColor\n    }\n    translationLanguages\n    advertisements {\n      __typename\n      ... on Core_ExhibitorAdvertisement {\n        id\n        imageUrl\n        exhibitor {\n          __typename\n          ...BasicExhibitorInfo\n        }\n      }\n      ... on Core_RedirectUrlAdvertisement {\n        id\n        imageUrl\n        redirectUrl\n      }\n    }\n    banner {\n      __typename\n      imageUrl\n      embeddedVideo {\n        __typename\n        ... on Core_VimeoEmbeddedVideo {\n          videoId\n        }\n        ... on Core_YoutubeEmbeddedVideo {\n          videoId\n        }\n        ... on Core_IframeEmbeddedVideo {\n          iframeSource\n        }\n      }\n    }\n    eventPerson {\n      __typename\n      ...EventPerson\n    }\n  }\n}\nfragment Address on Core_Address {\n  __typename\n  street\n  city\n  type\n  zipCode\n  state\n  country\n  place\n}\nfragment EventPerson on Core_EventPerson {\n  __typename\n  address {\n    __typename\n    ...Address\n  }\n  biography\n  email\n  firstName\n  jobTitle\n  lastName\n  organization\n  mobilePhone {\n    __typename\n    formattedNumber\n  }\n  landlinePhone {\n    __typename\n    formattedNumber\n  }\n  photoUrl\n  websiteUrl\n  hasPendingChanges\n}\nfragment EventView on Core_EventViewInterface {\n  __typename\n  id\n  name\n  color\n  iconUrl\n  backgroundImageUrl\n}\nfragment BadgeEventView on Core_EventBadgeView {\n  __typename\n  badgeUrl\n  badgeType\n}\nfragment ChatroomEventView on Core_EventChatroomView {\n  __typename\n  channels\n}\nfragment ExhibitorsEventView on Core_EventExhibitorListView {\n  __typename\n}\nfragment PellatroEventView on Core_EventPellatroView {\n  __typename\n  venueId\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment PeopleListEventView on Core_EventPeopleListView {\n  __typename\n}\nfragment ProgramEventView on Core_EventPlanningListView {\n  __typename\n  displayMode\n}\nfragment RedirectEventView on Core_EventRedirectUrlView {\n  __typename\n  redirectUrl\n  redirectUrlOpenAs\n  ...EventView\n}\nfragment ProductsEventView on Core_EventProductListView {\n  __typename\n  category {\n    __typename\n    ... on Core_ProductCategory {\n      ...ProductCategory\n    }\n  }\n  viewMode\n}\nfragment ProductCategory on Core_ProductCategory {\n  __typename\n  id\n  name\n  color\n  imageUrl\n}\nfragment ExhibitorSponsor on Core_SponsorExhibitor {\n  __typename\n  ...Sponsor\n  redirect {\n    __typename\n    resourceId\n  }\n}\nfragment UrlSponsor on Core_Sponsor {\n  __typename\n  ...Sponsor\n  externalUrl\n}\nfragment Sponsor on Core_SponsorInterface {\n  __typename\n  id: _id\n  name\n  logoUrl\n  mode\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}"
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT, query EventQuery.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "EventQuery"
    }
  }
}
