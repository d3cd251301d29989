/*
 * Defines a GraphQL query that looks up one planning list view by viewId and fetches its display
 * mode and the first planning (cursor first: 1) with page info and a total count, optionally
 * filtered by date range and aggregation ids. The variables are exposed in two parallel forms: a
 * marshaller for the request body and a plain value map, and both must agree on which keys are
 * present. Parsing goes from Data to Core_eventPlanningListView to FirstCursor, which reads a list
 * of Node and one PageInfo, and each of those reads its fragment from the same reader. Each nested
 * class keeps a RESPONSE_FIELDS array whose indexes its reader and its marshaller share, so field
 * order matters in both. Request bodies come from OperationRequestBodyComposer using OPERATION_ID,
 * OPERATION_NAME and QUERY_DOCUMENT.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.Core_DateRangeInput
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewDisplayMode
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
 * viewId is required, while range and aggregationIds default to Input.absent(), so they are left
 * out of the sent variables unless the caller passes a defined Input.
 */
data class ProgramListCursorQuery(
  val viewId: String,
  val range: Input<Core_DateRangeInput> = Input.absent(),
  val aggregationIds: Input<List<String>> = Input.absent()
) : Query<ProgramListCursorQuery.Data, ProgramListCursorQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only written when they were defined.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("viewId", CustomType.ID, viewId)
      // range is written only when range.defined is true. If defined is true and range.value is null, an explicit
      // null is written. If defined is false, the key is left out.
      if(range.defined) {
        writer.writeObject("range", range.value?.marshaller())
      }
      if(aggregationIds.defined) {
        // A defined but null list writes an explicit null. Otherwise, each id is written as a
        // CustomType.ID item in list order.
        writer.writeList("aggregationIds", aggregationIds.value?.let { aggregationIds ->
          InputFieldWriter.ListWriter { listItemWriter ->
              aggregationIds.forEach { aggregationIds ->
                listItemWriter.writeCustom(CustomType.ID, aggregationIds)
              }
            }
          })
      }
    }


    // This map must follow the same range.defined and aggregationIds.defined checks as marshaller(), so both
    // views of the variables carry the same keys.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("viewId", viewId)
      if (range.defined) {
        // The map stores the Core_DateRangeInput object itself, not its marshalled fields.
        put("range", range.value)
      }
      if (aggregationIds.defined) {
        put("aggregationIds", aggregationIds.value)
      }
    }

  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Each response is turned into Data through Data.invoke, which starts the nested read chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The parsed data and the wrapped result are the same type, so the data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Uses the default scalar adapters, so custom scalars such as CustomType.ID are handled by the
   * library defaults.
   */
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer and parsed through the source-based overload, so
   * both input kinds share one parser.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  /**
   * Passing false and true sends the full query document without automatic persisted-query mode.
   * These are the autoPersistQueries and withQueryDocument positions of the three-argument
   * overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response tree. It holds the single view object selected by viewId.
   */
  data class Data(
    val core_eventPlanningListView: Core_eventPlanningListView
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], core_eventPlanningListView.marshaller())
    }


    companion object {
      /**
       * The field is declared non-optional, and its viewId argument is bound to the viewId
       * variable rather than to a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "Core_eventPlanningListView",
          "Core_eventPlanningListView",
          mapOf(
            "viewId" to mapOf(
            "kind" to "Variable",
            "variableName" to "viewId"
          )
          ),
          false,
          null
        )
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The !! throws when the server returns null for the view, so a missing view fails the
        // whole parse instead of producing a Data with a null field.
        val core_eventPlanningListView = reader.readObject<Core_eventPlanningListView>(RESPONSE_FIELDS[0])
          { Core_eventPlanningListView(it) }!!
        return Data(core_eventPlanningListView)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the view's typename, its display mode and the first page of plannings, read in the order
   * of RESPONSE_FIELDS.
   */
  data class Core_eventPlanningListView(
    val __typename: String = "Core_EventPlanningListView",
    val displayMode: Core_EventPlanningListViewDisplayMode,
    val firstCursor: FirstCursor
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is sent back as its raw string, which is the same form that safeValueOf reads in
      // invoke.
      writer.writeString(RESPONSE_FIELDS[1], displayMode.rawValue)
      writer.writeObject(RESPONSE_FIELDS[2], firstCursor.marshaller())
    }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("displayMode", "displayMode", null, false, null),
        ResponseField.forObject(
          "firstCursor",
          "plannings",
          mapOf(
            "cursor" to mapOf("first" to "1"),
            "aggregationsIds" to mapOf(
            "kind" to "Variable",
            "variableName" to "aggregationIds"
          ),
            "range" to mapOf(
            "kind" to "Variable",
            "variableName" to "range"
          )
          ),
          false,
          null
        )
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_eventPlanningListView {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Every field read here is non-null: a missing __typename, displayMode or firstCursor
        // throws at its !!.
        val displayMode = reader.readString(RESPONSE_FIELDS[1])!!.let {
          // The raw string is converted with safeValueOf rather than a direct lookup.
          Core_EventPlanningListViewDisplayMode.safeValueOf(it) }
        val firstCursor = reader.readObject<FirstCursor>(RESPONSE_FIELDS[2]) { FirstCursor(it) }!!
        return Core_eventPlanningListView(__typename, displayMode, firstCursor)
      }

      fun Mapper(): ResponseFieldMapper<Core_eventPlanningListView> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A connection page holding the planning nodes, a page-info block and the server's total count
   * of matching plannings.
   */
  data class FirstCursor(
    val __typename: String = "Core_PlanningsConnection",
    val nodes: List<Node>,
    val pageInfo: PageInfo,
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each node writes its own object through its marshaller. The items go out in the same order
      // they were parsed.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): FirstCursor {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null list throws at the first !!, and any null element throws in the map, so the
        // result is a list with no null entries.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { it.readObject<Node> {
            Node(it) } }!!.map { it!! }
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { PageInfo(it) }!!
        // totalCount is a count from the server, not the size of nodes. With first 1, nodes holds
        // at most one item while totalCount can be larger.
        val totalCount = reader.readInt(RESPONSE_FIELDS[3])!!
        return FirstCursor(__typename, nodes, pageInfo, totalCount)
      }

      fun Mapper(): ResponseFieldMapper<FirstCursor> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A planning entry whose data comes entirely from the ProgramBasicInfo fragment, plus its own
   * __typename.
   */
  data class Node(
    val __typename: String = "Core_Planning",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshals into the same writer as the node, so its fields sit beside
      // __typename in one object instead of in a nested one.
      fragments.marshaller().marshal(writer)
    }


    data class Fragments(
      val programBasicInfo: ProgramBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(programBasicInfo.marshaller())
      }


      companion object {
        /**
         * The fragment field has no type conditions, so ProgramBasicInfo is read for every node.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // The fragment is read from the node's own reader, because its fields are spread inline
          // in the node's JSON.
          val programBasicInfo = reader.readFragment<ProgramBasicInfo>(RESPONSE_FIELDS[0]) {
              ProgramBasicInfo(it) }!!
          return Fragments(programBasicInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments is built from the same reader right after __typename, and this order mirrors
        // the marshaller above.
        val fragments = Fragments(reader)
        return Node(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Page info for the plannings connection, with its data supplied by the PageInfoBis fragment.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As with Node, the fragment fields are written into the page-info object itself.
      fragments.marshaller().marshal(writer)
    }


    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(pageInfoBis.marshaller())
      }


      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // A null result from readFragment throws at !!, so PageInfo never holds a missing
          // fragment.
          val pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { PageInfoBis(it) }!!
          return Fragments(pageInfoBis)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the page-info reader itself rather than from a child object.
        val fragments = Fragments(reader)
        return PageInfo(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The same fixed id is returned by operationId() for every instance of this query.
     */
    const val OPERATION_ID: String =
        "4294c90c00e2e0d109b746fce2bb6ee802de60e3458f1e05cd84620a3eb042d4"

    /**
     * In the raw string, ${'$'} produces a literal $ without interpolation, and trimMargin drops
     * everything up to each | before minify compacts the text. The document also carries every
     * fragment it references, including the nested Aggregation, RoundtableComponent and PageInfo
     * that ProgramBasicInfo uses. Field names and aliases here must match the RESPONSE_FIELDS
     * arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ProgramListCursorQuery(${'$'}viewId: ID!, ${'$'}range: Core_DateRangeInput, ${'$'}aggregationIds: [ID!]) {
        |  Core_eventPlanningListView(viewId: ${'$'}viewId) {
        |    __typename
        |    displayMode
        |    firstCursor: plannings(cursor: {first: 1}, aggregationsIds: ${'$'}aggregationIds, range: ${'$'}range) {
        |      __typename
        |      nodes {
        |        __typename
        |        ...ProgramBasicInfo
        |      }
        |      pageInfo {
        |        __typename
        |        ...PageInfoBis
        |      }
        |      totalCount
        |    }
        |  }
        |}
        |fragment ProgramBasicInfo on Core_Planning {
        |  __typename
        |  id: _id
        |  title
        |  beginsAt(format: ISO8601)
        |  endsAt(format: ISO8601)
        |  isBookmarked
        |  htmlDescription
        |  categories {
        |    __typename
        |    value
        |    color
        |  }
        |  configuration {
        |    __typename
        |    maxSeats
        |  }
        |  attendees {
        |    __typename
        |    pageInfo {
        |      __typename
        |      ...PageInfo
        |    }
        |  }
        |  placeName: place
        |  type
        |  speakerList {
        |    __typename
        |    ... on Core_PublicPersonInterface {
        |      firstName
        |      lastName
        |      organization
        |    }
        |  }
        |  evaluation {
        |    __typename
        |    grade
        |    comment
        |  }
        |  exhibitorList {
        |    __typename
        |    _id
        |    name
        |    logoUrl
        |    event {
        |      __typename
        |      id: _id
        |    }
        |  }
        |  event {
        |    __typename
        |    id: _id
        |    configuration {
        |      __typename
        |      allowPlanningChange
        |    }
        |  }
        |  groupBy {
        |    __typename
        |    name
        |  }
        |  canBookmark
        |  bannerUrl
        |  aggregation {
        |    __typename
        |    ... Aggregation
        |  }
        |  roundtable {
        |    __typename
        |    ...RoundtableComponent
        |  }
        |  liveStream {
        |    __typename
        |    isPublic
        |  }
        |  onDemand {
        |    __typename
        |    isPublic
        |  }
        |  preRecorded {
        |    __typename
        |    isPublic
        |  }
        |  format
        |}
        |fragment Aggregation on Core_Aggregation {
        |  __typename
        |  aggregationId
        |  size
        |  value {
        |    __typename
        |    ... on Core_AggregationDateValue {
        |      date
        |    }
        |    ... on Core_AggregationTextValue {
        |      text
        |    }
        |  }
        |}
        |fragment RoundtableComponent on Core_RoundtableComponent {
        |  __typename
        |  availableAt
        |  availableUntil
        |  canJoin
        |  audioOnly
        |  canModerate
        |  moderatedStage
        |  videoBackgroundImageUrl
        |}
        |fragment PageInfo on Core_PageInfoType {
        |  __typename
        |  totalEdges
        |  nextCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        |fragment PageInfoBis on Core_PageInfo {
        |  __typename
        |  startCursor
        |  endCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        """.trimMargin())

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProgramListCursorQuery"
    }
  }
}
