/*
 * Defines the GraphQL query that lists the exhibitors linked to one exhibitor, and handles both
 * sending it and reading the reply. The constructor values feed the variables object, and
 * composeRequestBody packs those variables with QUERY_DOCUMENT. On the way back, parse hands the
 * JSON to Apollo's parser, which calls responseFieldMapper. That builds Data, then Exhibitors,
 * then each Node and the PageInfo, and each one reads its fields by index from its own
 * RESPONSE_FIELDS array.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only exhibitorId is required. search and cursor default to Input.absent(), which leaves them out
 * of the request entirely rather than sending null. Because this is a data class, equality and
 * hashing cover just these three constructor values.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ListExhibitorsLinkedToExhibitorQuery(
  val exhibitorId: String,
  val search: Input<String> = Input.absent(),
  val cursor: Input<Core_CursorPaginationInput> = Input.absent()
) : Query<ListExhibitorsLinkedToExhibitorQuery.Data, ListExhibitorsLinkedToExhibitorQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. exhibitorId always gets a key. search and cursor get a key
    // only when defined, so an absent input adds nothing, while a defined input holding null adds
    // a key mapped to null. Example: ListExhibitorsLinkedToExhibitorQuery("42", search =
    // Input.absent()) yields {exhibitorId=42}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["exhibitorId"] = this@ListExhibitorsLinkedToExhibitorQuery.exhibitorId
      if (this@ListExhibitorsLinkedToExhibitorQuery.search.defined) {
        this["search"] = this@ListExhibitorsLinkedToExhibitorQuery.search.value
      }
      if (this@ListExhibitorsLinkedToExhibitorQuery.cursor.defined) {
        this["cursor"] = this@ListExhibitorsLinkedToExhibitorQuery.cursor.value
      }
    }

    // Mirrors valueMap's conditions and order, but writes to the request. exhibitorId goes through
    // the CustomType.ID scalar so the adapter for ID applies. The cursor object is written by its
    // own marshaller, and the safe call passes null when a defined cursor holds no value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("exhibitorId", CustomType.ID, this@ListExhibitorsLinkedToExhibitorQuery.exhibitorId)
      if (this@ListExhibitorsLinkedToExhibitorQuery.search.defined) {
        writer.writeString("search", this@ListExhibitorsLinkedToExhibitorQuery.search.value)
      }
      if (this@ListExhibitorsLinkedToExhibitorQuery.cursor.defined) {
        writer.writeObject("cursor", this@ListExhibitorsLinkedToExhibitorQuery.cursor.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Called by the parser on the top-level response object. Data(it) is the companion invoke
   * operator, which starts the chain of nested readers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The other three parse overloads all end here, after wrapping a ByteString in an okio Buffer or
   * filling in DEFAULT adapters. An IOException from reading the source reaches the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * This overload and the no-argument one fix autoPersistQueries to false and withQueryDocument to
   * true, so the body always carries the full query text. Only the three-argument overload lets
   * the caller change them.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Holds the connection object returned under the exhibitors alias. __typename defaults to the
   * schema type name so instances can be built without it.
   */
  data class Exhibitors(
    val __typename: String = "Core_ExhibitorsConnection",
    val nodes: List<Node>,
    val totalCount: Int,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Exhibitors.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Exhibitors.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeInt(RESPONSE_FIELDS[2], this@Exhibitors.totalCount)
      writer.writeObject(RESPONSE_FIELDS[3], this@Exhibitors.pageInfo.marshaller())
    }

    companion object {
      /**
       * Entries are positional: invoke and marshaller refer to them by index, so reordering this
       * array without updating both breaks reading and writing. The false argument marks every
       * entry as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Exhibitors = reader.run {
        // Each !! turns a missing or null field into a NullPointerException, so a reply lacking
        // any required part fails the whole parse instead of giving partial data.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object and built into a Node. map { it!! } then rejects
        // null items, so nodes never contains nulls.
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }!!.map { it!! }
        val totalCount = readInt(RESPONSE_FIELDS[2])!!
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
          PageInfo(reader)
        }!!
        Exhibitors(
          __typename = __typename,
          nodes = nodes,
          totalCount = totalCount,
          pageInfo = pageInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Exhibitors> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one exhibitor. Only __typename is read directly, and the rest comes from the
   * BasicExhibitorInfo fragment held in fragments.
   */
  data class Node(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      // The fragment writes into the same writer, so its fields land in this node's object rather
      // than a nested one, matching the inline spread in the query.
      this@Node.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments receives the same reader, so the fragment's fields are read from the same JSON
        // object that supplied __typename.
        val fragments = Fragments(reader)
        Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicExhibitorInfo.marshaller())
      }

      companion object {
        /**
         * This single entry is a fragment field keyed on __typename with no type conditions. The
         * !! in invoke then makes the fragment required for every node.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicExhibitorInfo = readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicExhibitorInfo(reader)
          }!!
          Fragments(
            basicExhibitorInfo = basicExhibitorInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds the pagination details for the list. Its cursors and page flags come from the
   * PageInfoBis fragment, which is read and written the same way Node handles its fragment.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      this@PageInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.pageInfoBis.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val pageInfoBis = readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoBis(reader)
          }!!
          Fragments(
            pageInfoBis = pageInfoBis
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Data(
    val exhibitors: Exhibitors
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.exhibitors.marshaller())
    }

    companion object {
      /**
       * exhibitors is the alias used as the response key, and Core_listExhibitorsLinkedToExhibitor
       * is the schema field. Each argument refers to a variable by name, so these names must match
       * the keys from valueMap and the variables declared in QUERY_DOCUMENT. Renaming one means
       * renaming all three.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("exhibitors", "Core_listExhibitorsLinkedToExhibitor", mapOf<String, Any>(
            "exhibitorId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "exhibitorId"),
            "search" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "search"),
            "cursor" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "cursor")), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val exhibitors = readObject<Exhibitors>(RESPONSE_FIELDS[0]) { reader ->
          Exhibitors(reader)
        }!!
        Data(
          exhibitors = exhibitors
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "efd675407a61e66880b130bb31995eea1283d772e399a4db408e74293328460d"

    /**
     * ${'$'} emits a literal dollar sign inside the raw string, and trimMargin strips each line up
     * to its | margin. The text is minified once, when the companion is initialised. Every
     * fragment the selections reach must be defined here, such as EventBasicInfo through
     * BasicExhibitorInfo.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ListExhibitorsLinkedToExhibitorQuery(${'$'}exhibitorId: ID!, ${'$'}search: String, ${'$'}cursor: Core_CursorPaginationInput) {
          |  exhibitors: Core_listExhibitorsLinkedToExhibitor(exhibitorId: ${'$'}exhibitorId, search: ${'$'}search, cursor: ${'$'}cursor) {
          |    __typename
          |    nodes {
          |      __typename
          |      ...BasicExhibitorInfo
          |    }
          |    totalCount
          |    pageInfo {
          |      __typename
          |      ...PageInfoBis
          |    }
          |  }
          |}
          |fragment BasicExhibitorInfo on Core_Exhibitor {
          |  __typename
          |  id: _id
          |  name
          |  description
          |  logoUrl
          |  booth
          |  type
          |  event {
          |    __typename
          |    ...EventBasicInfo
          |  }
          |  isBookmarked
          |  groupBy {
          |    __typename
          |    name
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
          |fragment PageInfoBis on Core_PageInfo {
          |  __typename
          |  startCursor
          |  endCursor
          |  hasNextPage
          |  hasPreviousPage
          |}
          """.trimMargin()
        )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ListExhibitorsLinkedToExhibitorQuery"
    }
  }
}
