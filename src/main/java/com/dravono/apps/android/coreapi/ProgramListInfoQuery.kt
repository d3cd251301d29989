/*
 * Describes one GraphQL query for the Apollo client. The constructor holds a view ID, an event ID
 * and three optional inputs; the variables object turns them into request variables, and
 * composeRequestBody sends them with the full QUERY_DOCUMENT text. A reply is parsed by
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, which builds Data from two
 * aliased root objects, data and eventConfig. Each nested model class reads its fields by index
 * from its own RESPONSE_FIELDS array and writes them back in the same order through marshaller(),
 * so array order, read order and write order must stay in step. Filter and Navigation carry their
 * payload as the EventFilter and Aggregation fragments.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.Aggregation
import com.dravono.apps.android.coreapi.fragment.EventFilter
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewFilterInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

/**
 * The five constructor values are the only state. Because variables is not a constructor property,
 * equals and hashCode compare only viewId, eventId and the three Input wrappers. viewId and
 * eventId are required. The other three default to Input.absent(), which keeps them out of both
 * the written variables and valueMap.
 */
data class ProgramListInfoQuery(
  val viewId: String,
  val eventId: String,
  val search: Input<String> = Input.absent(),
  val filters: Input<List<Core_EventPlanningListViewFilterInput>> = Input.absent(),
  val timezone: Input<String> = Input.absent()
) : Query<ProgramListInfoQuery.Data, ProgramListInfoQuery.Data, Operation.Variables> {
  // Optional inputs are only sent when they were explicitly defined.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the request variables. viewId and eventId go through the ID custom scalar adapter
    // rather than being written as plain strings. A defined Input whose value is null is still
    // written, as an explicit null, which is not the same as leaving the key out.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("viewId", CustomType.ID, this@ProgramListInfoQuery.viewId)
      writer.writeCustom("eventId", CustomType.ID, this@ProgramListInfoQuery.eventId)
      if (this@ProgramListInfoQuery.search.defined) {
        writer.writeString("search", this@ProgramListInfoQuery.search.value)
      }
      if (this@ProgramListInfoQuery.filters.defined) {
        // Each filter marshals itself as an input object. If filters is defined but holds null,
        // the let yields null and the key is written with a null value; an empty list is written
        // as an empty array.
        writer.writeList("filters", this@ProgramListInfoQuery.filters.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { filter ->
              listItemWriter.writeObject(filter.marshaller())
            }
          }
        })
      }
      if (this@ProgramListInfoQuery.timezone.defined) {
        writer.writeString("timezone", this@ProgramListInfoQuery.timezone.value)
      }
    }

    // Mirrors the key set of marshaller() but holds raw values, leaving the filter input objects
    // unconverted. For example, with search absent, filters absent and timezone defined as "UTC",
    // the map holds exactly viewId, eventId and timezone.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["viewId"] = this@ProgramListInfoQuery.viewId
      result["eventId"] = this@ProgramListInfoQuery.eventId
      if (this@ProgramListInfoQuery.search.defined) {
        result["search"] = this@ProgramListInfoQuery.search.value
      }
      if (this@ProgramListInfoQuery.filters.defined) {
        result["filters"] = this@ProgramListInfoQuery.filters.value
      }
      if (this@ProgramListInfoQuery.timezone.defined) {
        result["timezone"] = this@ProgramListInfoQuery.timezone.value
      }
      return result
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the parsed payload is passed through unchanged.
   */
  @Suppress("UNCHECKED_CAST")
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * SimpleOperationResponseParser calls this mapper with a reader on the response's data object;
   * Data.invoke does the actual field reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun variables(): Operation.Variables = variables

  /**
   * Both shorter overloads pass autoPersistQueries = false and withQueryDocument = true, so the
   * body carries the complete QUERY_DOCUMENT together with the variables.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a fresh okio Buffer, so every parse overload ends in the BufferedSource
   * version below.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Required fields that come back null fail at the !! checks in the invoke functions below rather
   * than being returned as null.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * One item of the view's filters list. Its __typename and the EventFilter fragment are read from
   * the same response object, so the fragment sees the fields the query selected under filters.
   */
  data class Filter(
    val __typename: String = "Core_EventFilter",
    val fragments: Fragments
  ) {
    // Writes __typename first and then lets the fragment write its own fields into the same
    // object, matching the read order in invoke.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Filter.__typename)
      this@Filter.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val eventFilter: EventFilter
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.eventFilter.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field has no type conditions, so it is read for every Filter; the !! turns
         * a null fragment into a NullPointerException.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val eventFilter: EventFilter = reader.readFragment(RESPONSE_FIELDS[0]) { EventFilter(it)
              }!!
          return Fragments(
            eventFilter = eventFilter
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then hands the same reader to Fragments, which reads the
       * EventFilter fields from this object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Filter {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)
        return Filter(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Filter> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One navigation entry, read through the Aggregation fragment in the same way that Filter reads
   * EventFilter.
   */
  data class Navigation(
    val __typename: String = "Core_Aggregation",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Navigation.__typename)
      this@Navigation.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val aggregation: Aggregation
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.aggregation.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Same rule as for Filter: a null Aggregation fragment fails at the !!.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val aggregation: Aggregation = reader.readFragment(RESPONSE_FIELDS[0]) { Aggregation(it)
              }!!
          return Fragments(
            aggregation = aggregation
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Navigation {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)
        return Navigation(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Navigation> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The Core_eventPlanningListView result, exposed under the alias data. filters is required,
   * while navigation may be null as a whole.
   */
  data class Data1(
    val __typename: String = "Core_EventPlanningListView",
    val filters: List<Filter>,
    val navigation: List<Navigation>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Data1.__typename)
      // writeList receives the whole list, and value?.forEach writes no items when the list is
      // null.
      writer.writeList(RESPONSE_FIELDS[1], this@Data1.filters) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[2], this@Data1.navigation) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The navigation entry carries a timezone argument bound to the timezone variable. It is
       * marked optional, unlike filters, which matches the nullable navigation property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("filters", "filters", null, false, null),
        ResponseField.forList("navigation", "navigation", mapOf(
          "timezone" to mapOf(
            "kind" to "Variable",
            "variableName" to "timezone"
          )
        ), true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data1 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // A null filters list, or a null item in it, fails at !! with a NullPointerException; an
        // empty list is accepted.
        val filters: List<Filter> = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject { Filter(it)
              }
        }!!.map { it!! }
        // A missing navigation list stays null, but any null entry inside a present list still
        // fails at it!!.
        val navigation: List<Navigation>? = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject { Navigation(it)
              }
        }?.map { it!! }
        return Data1(
          __typename = __typename,
          filters = filters,
          navigation = navigation
        )
      }

      fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The Core_event result under the alias eventConfig; all four fields are required and read with
   * !!.
   */
  data class EventConfig(
    val __typename: String = "Core_Event",
    val id: String,
    val title: String,
    val isVisibleAsAttendee: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EventConfig.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@EventConfig.id)
      writer.writeString(RESPONSE_FIELDS[2], this@EventConfig.title)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@EventConfig.isVisibleAsAttendee)
    }

    companion object {
      /**
       * Index 1 maps the server field _id to the response key id and reads it through the ID
       * scalar adapter. Both invoke and marshaller cast this entry to CustomTypeField, so it must
       * remain a forCustomType entry at that index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forBoolean("isVisibleAsAttendee", "isVisibleAsAttendee", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EventConfig {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType<String> relies on the ID adapter producing a String for this value.
        val id: String = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title: String = reader.readString(RESPONSE_FIELDS[2])!!
        val isVisibleAsAttendee: Boolean = reader.readBoolean(RESPONSE_FIELDS[3])!!
        return EventConfig(
          __typename = __typename,
          id = id,
          title = title,
          isVisibleAsAttendee = isVisibleAsAttendee
        )
      }

      fun Mapper(): ResponseFieldMapper<EventConfig> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Root of the response. Both objects are required, so a reply missing either one fails at the !!
   * in invoke.
   */
  data class Data(
    val data: Data1,
    val eventConfig: EventConfig
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.data.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], this@Data.eventConfig.marshaller())
    }

    companion object {
      /**
       * Each arguments map binds a field argument to a query variable by name. These names have to
       * match the keys in valueMap and the variable names declared in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("data", "Core_eventPlanningListView", mapOf(
          "viewId" to mapOf(
            "kind" to "Variable",
            "variableName" to "viewId"
          ),
          "search" to mapOf(
            "kind" to "Variable",
            "variableName" to "search"
          ),
          "filters" to mapOf("kind" to "Variable", "variableName" to "filters")
        ), false, null),
        ResponseField.forObject("eventConfig", "Core_event", mapOf("_id" to mapOf(
          "kind" to "Variable",
          "variableName" to "eventId"
        )), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        val data: Data1 = reader.readObject(RESPONSE_FIELDS[0]) { Data1(it)
            }!!
        val eventConfig: EventConfig = reader.readObject(RESPONSE_FIELDS[1]) { EventConfig(it)
            }!!
        return Data(
          data = data,
          eventConfig = eventConfig
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a021fd9a80c573fb808d2c1cff3283e7e783749ad4f9c20361aa3df2c7f72083"

    /**
     * Minified once, when the companion object is initialised. Variable names here must match the
     * keys written by the variables marshaller. The two fragment definitions at the end supply the
     * fields read by Filter.Fragments and Navigation.Fragments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query ProgramListInfoQuery(\$viewId: ID!, \$eventId: ID!, \$search: String, \$filters: [Core_EventPlanningListViewFilterInput!], \$timezone: String) {\n"
              +
              "  data: Core_eventPlanningListView(viewId: \$viewId, search: \$search, filters: \$filters) {\n"
              +
              "    __typename\n"
              +
              "    filters {\n"
              +
              "      __typename\n"
              +
              "      ...EventFilter\n"
              +
              "    }\n"
              +
              "    navigation(timezone: \$timezone) {\n"
              +
              "      __typename\n"
              +
              "      ... Aggregation\n"
              +
              "    }\n"
              +
              "  }\n"
              +
              "  eventConfig: Core_event(_id: \$eventId) {\n"
              +
              "    __typename\n"
              +
              "    id: _id\n"
              +
              "    title\n"
              +
              "    isVisibleAsAttendee\n"
              +
              "  }\n"
              +
              "}\n"
              +
              "fragment EventFilter on Core_EventFilter {\n"
              +
              "  __typename\n"
              +
              "  id\n"
              +
              "  name\n"
              +
              "  displayName\n"
              +
              "  display\n"
              +
              "  values {\n"
              +
              "    __typename\n"
              +
              "    id: _id\n"
              +
              "    value\n"
              +
              "    name\n"
              +
              "    color\n"
              +
              "    path {\n"
              +
              "      __typename\n"
              +
              "      value\n"
              +
              "      text\n"
              +
              "    }\n"
              +
              "  }\n"
              +
              "}\n"
              +
              "fragment Aggregation on Core_Aggregation {\n"
              +
              "  __typename\n"
              +
              "  aggregationId\n"
              +
              "  size\n"
              +
              "  value {\n"
              +
              "    __typename\n"
              +
              "    ... on Core_AggregationDateValue {\n"
              +
              "      date\n"
              +
              "    }\n"
              +
              "    ... on Core_AggregationTextValue {\n"
              +
              "      text\n"
              +
              "    }\n"
              +
              "  }\n"
              +
              "}"
        )

    /**
     * Returns the same name as the query header in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProgramListInfoQuery"
    }
  }
}
