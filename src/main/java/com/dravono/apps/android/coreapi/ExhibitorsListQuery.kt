/*
 * Describes one GraphQL query that fetches an exhibitor list view (one page of exhibitors,
 * optional filters, sort and view mode) together with an event's id and title, and maps the JSON
 * reply onto nested Kotlin data classes. The constructor values become request variables through
 * the variables object, which can produce a plain map or write typed fields, and
 * composeRequestBody combines them with QUERY_DOCUMENT. Parsing enters at responseFieldMapper,
 * which builds Data; each nested companion invoke reads its fields in RESPONSE_FIELDS order and
 * builds its children. Each marshaller writes the same fields back in that order, and Node,
 * PageInfo and Filter hand their content to shared fragment classes.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.EventFilter
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewModeEnum
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewSort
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import kotlin.jvm.Transient

/**
 * viewId, eventId and includeFilters must always be given; search, cursor and filters default to
 * Input.absent() and are then left out of the request. For example, ExhibitorsListQuery(viewId =
 * "v1", eventId = "e1", includeFilters = false) sends three variables, and the filters field of
 * the reply comes back null.
 */
data class ExhibitorsListQuery(
  val viewId: String,
  val search: Input<String> = Input.absent(),
  val eventId: String,
  val cursor: Input<Core_CursorPaginationInput> = Input.absent(),
  val filters: Input<kotlin.collections.List<Core_EventExhibitorListViewFilterInput>> = Input.absent(),
  val includeFilters: Boolean
) : Query<ExhibitorsListQuery.Data, ExhibitorsListQuery.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization of the query. It is built once
   * per query instance and reads the constructor properties each time valueMap or marshaller runs.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on every call, so changes a caller makes to one result never reach the
      // next.
      val result = mutableMapOf<String, Any?>()
      result["viewId"] = viewId

      // search, cursor and filters are added only when their defined flag is set, so an unset variable
      // is left out of the map, not sent as null. valueMap and marshaller must apply the same
      // conditions to the same keys, or the two ways of building the request would disagree.
      if (search.defined) {
        // An Input that is defined but holds null puts an explicit null under the key. This
        // differs from an absent Input, which adds no key at all.
        result["search"] = search.value
      }

      result["eventId"] = eventId

      if (cursor.defined) {
        result["cursor"] = cursor.value
      }

      if (filters.defined) {
        result["filters"] = filters.value
      }

      result["includeFilters"] = includeFilters

      return result
    }

    // Writes the same six variables with their GraphQL types. viewId and eventId go through
    // writeCustom as CustomType.ID, so the ID adapter in the active ScalarTypeAdapters decides how
    // they are encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("viewId", CustomType.ID, viewId)

      if (search.defined) {
        writer.writeString("search", search.value)
      }

      writer.writeCustom("eventId", CustomType.ID, eventId)

      if (cursor.defined) {
        // The cursor input writes its own fields through its marshaller. A defined cursor holding
        // null is written as a null object.
        writer.writeObject("cursor", cursor.value?.marshaller())
      }

      if (filters.defined) {
        // Each filter item writes itself as an object through its own marshaller, in list order. A
        // defined filters value holding null passes null to writeList instead of a writer.
        writer.writeList("filters", filters.value?.let { list -> com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter { listItemWriter -> list.forEach { listItem ->
          if (listItem != null) {
            listItemWriter.writeObject(listItem.marshaller())} } } })
      }

      writer.writeBoolean("includeFilters", includeFilters)
    }
  }

  /**
   * Returns the shared OPERATION_NAME, so every instance reports the same name whatever its
   * variables.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Operation identifier.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The raw GraphQL document, as String.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Builds the body with autoPersistQueries off, the query document included, and the default
   * ScalarTypeAdapters.DEFAULT adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the no-argument overload, but takes the caller's adapters, which matters when the ID
   * scalar needs a non-default encoding.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data serves as both the parsed data type and the wrapped type, so no conversion is needed and
   * null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single object built at construction, so repeated calls see the same instance.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Reading or JSON errors surface as IOException. Both the data and any GraphQL errors arrive in
   * the returned Response.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Same as the two-argument overload, using the default ScalarTypeAdapters.DEFAULT adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a new Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Entry point for parsing: the reader is positioned on the root "data" object, and Data(reader)
   * resolves to the companion invoke below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  /**
   * Holds the two root fields under their aliases: list for the exhibitor list view and
   * eventConfig for the event.
   */
  data class Data(
    val list: List,
    val eventConfig: EventConfig
  ) : Operation.Data {
    /**
     * Writes the fields in RESPONSE_FIELDS order, each child object through its own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], list.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], eventConfig.marshaller()) }

    companion object {
      /**
       * Argument maps with kind "Variable" name the query variable to use, so the recorded
       * arguments follow the request values. viewId, search and filters go to the list field, and
       * eventId is passed as _id to eventConfig. cursor is not listed here because it belongs to
       * the nested exhibitors field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("list", "Core_eventExhibitorListView", mapOf<String, Any?>("viewId" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "viewId"), "search" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "search"), "filters" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "filters")), false, null),
          ResponseField.forObject("eventConfig", "Core_event", mapOf<String, Any?>("_id" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "eventId")), false, null)
      )

      /**
       * Both root fields are declared non-null, so a reply missing either one makes the !! throw a
       * NullPointerException instead of yielding partial data.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.Data {
        val list = reader.readObject<List>(RESPONSE_FIELDS[0]) { reader -> List(reader) }!!
        val eventConfig =
            reader.readObject<EventConfig>(RESPONSE_FIELDS[1]) { reader -> EventConfig(reader) }!!
        return ExhibitorsListQuery.Data(
          list = list,
          eventConfig = eventConfig)
      }

      /**
       * Returns a mapper that delegates to invoke, for callers that need a ResponseFieldMapper
       * instead of the operator call.
       */
      fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class List(
    val __typename: String = "Core_EventExhibitorListView",
    val exhibitors: Exhibitors,
    val filters: kotlin.collections.List<Filter>?,
    val exhibitorListSort: Core_EventExhibitorListViewSort,
    val viewMode: Core_EventExhibitorListViewModeEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], exhibitors.marshaller())
      // A null filters value goes to writeList as null. Otherwise each Filter writes itself as one
      // list item.
      writer.writeList(RESPONSE_FIELDS[2], filters) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      // Enums go out as their rawValue strings, the same form that invoke turns back into enums
      // through safeValueOf.
      writer.writeString(RESPONSE_FIELDS[3], exhibitorListSort.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], viewMode.rawValue) }

    companion object {
      /**
       * The filters field carries a boolean condition on includeFilters with inverted false, so it
       * is expected only when that variable is true. Its nullable flag is true, while every other
       * field here is non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("exhibitors", "exhibitors", mapOf<String, Any?>("cursor" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "cursor")), false, null),
          ResponseField.forList("filters", "filters", null, true,
              listOf(ResponseField.Condition.booleanCondition("includeFilters", false))),
          ResponseField.forEnum("exhibitorListSort", "exhibitorListSort", null, false, null),
          ResponseField.forEnum("viewMode", "viewMode", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.List {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val exhibitors = reader.readObject<Exhibitors>(RESPONSE_FIELDS[1]) { reader -> Exhibitors(reader) }!!
        // readList may return null when filters is skipped or null, and ?.map keeps that null. A
        // null item inside a present list makes the !! throw.
        val filters = reader.readList<Filter>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Filter> { reader -> Filter(reader) } }?.map { it!! }
        val exhibitorListSort =
            reader.readString(RESPONSE_FIELDS[3])!!.let({ Core_EventExhibitorListViewSort.safeValueOf(it) })
        val viewMode = reader.readString(RESPONSE_FIELDS[4])!!.let({
            Core_EventExhibitorListViewModeEnum.safeValueOf(it) })
        return ExhibitorsListQuery.List(__typename, exhibitors, filters, exhibitorListSort, viewMode)
      }

      fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.List> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One page of the exhibitor connection: paging data, a total count and the exhibitor nodes.
   * Which page it is depends on the cursor variable.
   */
  data class Exhibitors(
    val __typename: String = "Core_ExhibitorsConnection",
    val pageInfo: PageInfo,
    val totalCount: Int,
    val nodes: kotlin.collections.List<Node>
  ) {
    /**
     * The order here matches RESPONSE_FIELDS: __typename, pageInfo, totalCount, nodes. Each node
     * writes itself as one list item.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], totalCount)
      writer.writeList(RESPONSE_FIELDS[3], nodes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      } }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.Exhibitors {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader -> PageInfo(reader) }!!
        val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // The list and every item in it must be non-null or the !! throws. An empty JSON array
        // gives an empty list.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Node> { reader -> Node(reader) } }!!.map { it!! }
        return ExhibitorsListQuery.Exhibitors(__typename, pageInfo, totalCount, nodes)
      }

      fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.Exhibitors> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Carries only __typename plus the PageInfoBis fragment, which holds the paging fields.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so its fields sit at the same object
      // level as __typename and not in a nested object.
      fragments.marshaller().marshal(writer) }

    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(pageInfoBis.marshaller()) }

      companion object {
        /**
         * Only entry index 0 is used. It tells the reader where the fragment sits, and the
         * fragment is then read from the current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.PageInfo.Fragments {
          // The fragment object must be produced or the !! throws. Its fields are parsed by
          // PageInfoBis itself.
          val pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoBis(reader) }!!
          return ExhibitorsListQuery.PageInfo.Fragments(pageInfoBis)
        }

        fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.PageInfo.Fragments> =
            ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader instead of through readObject, because the fragment
        // fields live in the PageInfo JSON object itself.
        val fragments = Fragments(reader)
        return ExhibitorsListQuery.PageInfo(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.PageInfo> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One exhibitor in the page. All exhibitor fields come from the BasicExhibitorInfo fragment.
   */
  data class Node(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes __typename first, then the fragment's fields into the same object through the
      // shared writer.
      fragments.marshaller().marshal(writer) }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(basicExhibitorInfo.marshaller()) }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds the fragment with BasicExhibitorInfo(reader) on the node's own reader. The !!
         * rejects a missing fragment result.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.Node.Fragments {
          val basicExhibitorInfo = reader.readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicExhibitorInfo(reader)
          }!!
          return ExhibitorsListQuery.Node.Fragments(basicExhibitorInfo)
        }

        fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.Node.Fragments> =
            ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename must be present. The fragment is then read from the same JSON object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ExhibitorsListQuery.Node(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.Node> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One entry of the filters list. It exists only when includeFilters was true, and its content
   * comes from the EventFilter fragment.
   */
  data class Filter(
    val __typename: String = "Core_EventFilter",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer) }

    data class Fragments(
      val eventFilter: EventFilter
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventFilter.marshaller()) }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the EventFilter fragment from the filter's own object. A missing result makes the
         * !! throw.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.Filter.Fragments {
          val eventFilter = reader.readFragment<EventFilter>(RESPONSE_FIELDS[0]) { reader ->
            EventFilter(reader) }!!
          return ExhibitorsListQuery.Filter.Fragments(eventFilter)
        }

        fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.Filter.Fragments> =
            ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then builds the fragment from the same reader, the same two steps used
       * by Node and PageInfo.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.Filter {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ExhibitorsListQuery.Filter(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.Filter> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The event named by eventId. Its _id is read under the alias id, as the document requests it.
   */
  data class EventConfig(
    val __typename: String = "Core_Event",
    val id: String,
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField while the array is typed as
      // plain ResponseField. The ID adapter encodes the value.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title) }

    companion object {
      /**
       * The response name "id" differs from the field name "_id" because the document aliases it,
       * and the reader looks values up by response name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ExhibitorsListQuery.EventConfig {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the raw value through the adapter registered for CustomType.ID.
        // All three fields are non-null, so any missing one throws.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = reader.readString(RESPONSE_FIELDS[2])!!
        return ExhibitorsListQuery.EventConfig(__typename, id, title)
      }

      fun Mapper(): ResponseFieldMapper<ExhibitorsListQuery.EventConfig> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Shared by every instance. QUERY_DOCUMENT is minified once when the companion loads and already
   * contains every fragment the query uses (EventFilter, PageInfoBis, BasicExhibitorInfo,
   * EventBasicInfo, MyVisitEventView), so the document is complete on its own. Its aliases list,
   * eventConfig and id must keep matching the response names in the RESPONSE_FIELDS arrays above,
   * or parsing will not find the values.
   */
  companion object {
    /**
     * Operation identifier.
     */
    const val OPERATION_ID: String =
        "39ee76fff92d7fb03aa4fa589ef92b47685dd959fabeacec9ded2ac022834bb8"

    /**
     * The raw GraphQL document, as String.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ExhibitorsListQuery(\$viewId: ID!, \$search: String, \$eventId: ID!, \$cursor: Core_CursorPaginationInput, \$filters: [Core_EventExhibitorListViewFilterInput!], \$includeFilters: Boolean!) {\n  list: Core_eventExhibitorListView(viewId: \$viewId, search: \$search, filters: \$filters) {\n    __typename\n    exhibitors(cursor: \$cursor) {\n      __typename\n      pageInfo {\n        __typename\n        ...PageInfoBis\n      }\n      totalCount\n      nodes {\n        __typename\n        ...BasicExhibitorInfo\n      }\n    }\n    filters @include(if: \$includeFilters) {\n      __typename\n      ...EventFilter\n    }\n    exhibitorListSort\n    viewMode\n  }\n  eventConfig: Core_event(_id: \$eventId) {\n    __typename\n    id: _id\n    title\n  }\n}\nfragment EventFilter on Core_EventFilter {\n  __typename\n  id\n  name\n  displayName\n  display\n  values {\n    __typename\n    id: _id\n    value\n    name\n    color\n    path {\n      __typename\n      value\n      text\n    }\n  }\n}\nfragment PageInfoBis on Core_PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}")

    /**
     * The GraphQL operation name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "ExhibitorsListQuery"
    }
  }
}
