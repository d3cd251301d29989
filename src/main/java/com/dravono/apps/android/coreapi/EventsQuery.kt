/*
 * Builds a paginated GraphQL events request and parses its response using Apollo's runtime.
 * EventsQuery holds the variables, and its private variables object turns them into request input
 * or a plain map. Absent optional inputs are left out, and first is always included.
 * composeRequestBody passes the query, its document and its variables to
 * OperationRequestBodyComposer. parse passes the response to SimpleOperationResponseParser, which
 * builds Data through responseFieldMapper; Data reads Core_events, which reads each Node and
 * PageInfo, and these read __typename and then delegate to the EventBasicInfo and PageInfo
 * fragment classes. Each marshaller writes the same tree back out, in the same field order as it
 * was read.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.type.Core_EventFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventSortInput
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
 * An Input left absent is not sent at all, while a defined Input whose value is null is sent as an
 * explicit null; first has no Input wrapper because the document declares it as Int!.
 */
data class EventsQuery(
  val search: Input<String> = Input.absent(),
  val first: Int,
  val after: Input<String> = Input.absent(),
  val sort: Input<List<Core_EventSortInput>> = Input.absent(),
  val filters: Input<List<Core_EventFilterInput>> = Input.absent()
) : Query<EventsQuery.Data, EventsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Fields are written in declaration order, and each optional one only when defined; with only
    // first = 20 set, the input holds the single entry first = 20.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (search.defined) {
        writer.writeString("search", search.value)
      }
      // first is written unconditionally because the document declares it as a required Int!.
      writer.writeInt("first", first)
      if (after.defined) {
        writer.writeString("after", after.value)
      }
      if (sort.defined) {
        // If sort.defined is set but sort.value is null, let yields null and an explicit null is written for
        // sort.
        writer.writeList("sort", sort.value?.let {
          // Each element is written as a nested object through its own marshaller, so the
          // element's shape comes from Core_EventSortInput, not from this class.
          InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        })
      }
      if (filters.defined) {
        // Same pattern as sort, with each element shaped by Core_EventFilterInput's marshaller.
        writer.writeList("filters", filters.value?.let {
          InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        })
      }
    }

    // Holds the same keys as the marshaller, but the values are stored raw: with search set to
    // "jazz", first 10 and the rest absent, the map is {search=jazz, first=10}, and lists go in as
    // the original objects.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        if (search.defined) {
          put("search", search.value)
        }
        put("first", first)
        if (after.defined) {
          put("after", after.value)
        }
        if (sort.defined) {
          put("sort", sort.value)
        }
        if (filters.defined) {
          put("filters", filters.value)
        }
      }
    }
  }

  /**
   * Uses autoPersist false and includeDocument true, so the body carries the full query text.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
      scalarTypeAdapters)

  /**
   * Both flags go to the composer, which controls whether the body relies on the operation ID, the
   * document text, or both.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    includeDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, includeDocument, scalarTypeAdapters)

  /**
   * The whole response is read from source and turned into Data by the mapper from
   * responseFieldMapper; read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are written into a fresh Buffer so that this overload reuses the BufferedSource
   * path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query's data and wrapped types are both Data, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }

  /**
   * One page of events: nodes may be null, and may also contain null entries, and pageInfo may be
   * null.
   */
  data class Core_events(
    val __typename: String = "Core_EdgeListEvent",
    val nodes: List<Node?>?,
    val pageInfo: PageInfo?
  ) {
    /**
     * Writes by index into RESPONSE_FIELDS in the read order; a null nodes list runs no item
     * writes because of value?.forEach.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], nodes) { `value`, listItemWriter ->
        `value`?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
    }
    companion object {
      /**
       * Only __typename is flagged non-nullable (false); nodes and pageInfo are optional (true),
       * matching their nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forList("nodes", "nodes", null, true, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null))

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_events =
          reader.run {
        // The !! throws NullPointerException if the reader returns no __typename, which the field
        // declares non-null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object, and a null element stays a null entry in nodes.
        val nodes =
            readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader -> Node(reader) } }

        val pageInfo =
            readObject(RESPONSE_FIELDS[2]) { reader -> PageInfo(reader) }

        Core_events(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<Core_events> = ResponseFieldMapper { responseReader ->
        Core_events(responseReader)
      }
    }
  }

  /**
   * One event; every field besides __typename is reached through the EventBasicInfo fragment.
   */
  data class Node(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields sit beside __typename instead of
      // under a nested key.
      fragments.marshaller().marshal(writer)
    }
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventBasicInfo.marshaller())
      }
      companion object {
        /**
         * The fragment entry is keyed on __typename with no type conditions passed.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
            reader.run {
          // The !! makes parsing fail with NullPointerException if the reader yields no
          // EventBasicInfo for this object.
          val eventBasicInfo = readFragment(RESPONSE_FIELDS[0]) { reader -> EventBasicInfo(reader) }!!
          Fragments(eventBasicInfo =
              eventBasicInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }
    companion object {
      /**
       * Only index 0 is read by invoke; the fragment fields are read by Fragments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so the fragment reads fields from the same response object
        // as this Node.
        val fragments = Fragments(this)
        Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { responseReader ->
        Node(responseReader)
      }
    }
  }

  /**
   * This nested PageInfo shadows the fragment class of the same name inside EventsQuery, so the
   * fragment must be referenced by its full package name.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfoType",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    /**
     * Fully qualified so the type refers to the fragment class, not EventsQuery.PageInfo.
     */
    data class Fragments(
      val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(pageInfo.marshaller())
      }
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
            reader.run {
          // The full package name again selects the fragment class; the !! fails parsing if the
          // fragment comes back null.
          val pageInfo = readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.PageInfo(reader) }!!
          Fragments(pageInfo = pageInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Same read order as Node: __typename first, then the fragment from the same reader.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(this)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { responseReader ->
        PageInfo(responseReader)
      }
    }
  }

  /**
   * Root of the response; core_events is nullable, so a null or missing field gives Data(null).
   */
  data class Data(
    val core_events: Core_events?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], core_events?.marshaller())
    }
    companion object {
      /**
       * Each argument is recorded as a reference to the variable of the same name, so the field's
       * arguments can be resolved from the query's variables when it is read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("Core_events",
          "Core_events", mapOf<String, Any>("search" to mapOf<String, Any>("kind" to
          "Variable", "variableName" to "search"), "first" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "first"), "after" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "after"), "sort" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "sort"), "filters" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "filters")), true, null))

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
        val core_events = readObject(RESPONSE_FIELDS[0]) { reader -> Core_events(reader) }
        Data(core_events = core_events)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() and carried in the request body when the composer
     * uses the operation ID.
     */
    const val OPERATION_ID: String =
        "675aafc12a2f92f0f5defe46db8e49b99342bf57303b1c6746b39d4d5b406bab"

    /**
     * The ${'$'} form writes a literal dollar sign, because a bare $ would start a Kotlin string
     * template. trimMargin strips everything up to each leading pipe, and the minifier then
     * compacts the whitespace. All three fragments are included because GraphQL requires every
     * fragment spread in a document to be defined in that same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query EventsQuery(${'$'}search: String, ${'$'}first: Int!, ${'$'}after: String, ${'$'}sort: [Core_EventSortInput!], ${'$'}filters: [Core_EventFilterInput!]) {
        |  Core_events(search: ${'$'}search, first: ${'$'}first, after: ${'$'}after, sort: ${'$'}sort, filters: ${'$'}filters) {
        |    __typename
        |    nodes {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |    pageInfo {
        |      __typename
        |      ...PageInfo
        |    }
        |  }
        |}
        |fragment EventBasicInfo on Core_Event {
        |  __typename
        |  id: _id
        |  title
        |  beginsAt(format: ISO8601)
        |  bannerUrl
        |  endsAt(format: ISO8601)
        |  type
        |  timezone
        |  contents {
        |    __typename
        |    views {
        |      __typename
        |      ...MyVisitEventView
        |    }
        |  }
        |  userStatus {
        |    __typename
        |    isAdmin
        |    isAttending
        |  }
        |  canRegister
        |  ticketUrl
        |}
        |fragment MyVisitEventView on Core_EventMyVisitView {
        |  __typename
        |  tabs
        |}
        |fragment PageInfo on Core_PageInfoType {
        |  __typename
        |  totalEdges
        |  nextCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        """.trimMargin()
    )

    /**
     * Returned by name() as the operation name reported with the request.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "EventsQuery"
    }
  }
}
