/*
 * Defines one GraphQL query that fetches, in a single request, a page of pending connection
 * requests and a separate count of unseen connection requests. A caller builds it with an optional
 * cursor, and the variables object turns that cursor into request variables. composeRequestBody
 * then sends those variables along with QUERY_DOCUMENT. On the way back, parse hands the bytes to
 * the library parser, which calls responseFieldMapper, which calls Data.invoke, and each nested
 * type's invoke reads its own object from the same reader. Every nested type keeps a private
 * RESPONSE_FIELDS array whose indexes are shared by its invoke and its marshaller. The marshallers
 * write a model back out in that same field order.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.ConnectionRequest
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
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

/**
 * The cursor defaults to Input.absent(), so a query built with no arguments produces an empty
 * variables map. Equality of this data class depends only on cursor, because variables is declared
 * in the body, not in the constructor.
 */
data class ConnectionRequestsQuery(
        val cursor: Input<Core_CursorPaginationInput> = Input.absent()
    ) : Query<ConnectionRequestsQuery.Data, ConnectionRequestsQuery.Data, Operation.Variables> {

  /**
   * Returns the same literal as the OPERATION_ID constant in the companion; changing one without
   * the other makes them disagree.
   */
  override fun operationId(): String {
    return "2006d936cec5b5b4e4a9618b0b40d8a0f0e0e690f486912e7e452cdeaa0ef793"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The raw and wrapped data types are both Data, so no conversion is needed and the value passes
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Builds a new mapper on each call; it only forwards the reader to Data.invoke, the same path as
   * Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        return Data(responseReader)
      }
    }
  }

  /**
   * Both fields are non-null. Data.invoke applies !! to each read, so a response missing either
   * object fails with a NullPointerException during parsing instead of yielding a partial Data.
   */
  data class Data(
    val connectionRequests: ConnectionRequests,
    val unseenCount: UnseenCount
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // The write order and indexes must match RESPONSE_FIELDS, where index 0 is
          // connectionRequests and index 1 is unseenCount.
          writer.writeObject(RESPONSE_FIELDS[0], connectionRequests.marshaller())
          writer.writeObject(RESPONSE_FIELDS[1], unseenCount.marshaller())
        }
      }
    }

    companion object {
      /**
       * Two aliases of the same Core_requests field, told apart only by their response names. The
       * first passes the cursor as a variable reference and fixes the filters to pending
       * connection requests; the second has no cursor and filters connection requests by isSeen.
       * These argument maps have to stay in step with the arguments written in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("connectionRequests", "Core_requests", mapOf(
            "cursor" to mapOf(
              "kind" to "Variable",
              "variableName" to "cursor"
            ),
            "filters" to listOf(mapOf(
            "shouldRequestStatusIn" to listOf("PENDING"),
            "shouldRequestTypeIn" to listOf("CONNECTION_REQUEST")))), false, null),
        ResponseField.forObject("unseenCount", "Core_requests", mapOf(
            "filters" to listOf(mapOf(
            "shouldRequestTypeIn" to listOf("CONNECTION_REQUEST"),
            "isSeen" to "false"))), false, null)
      )

      /**
       * Reads the two aliased objects in field order, each through its own nested invoke.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        val connectionRequests = reader.readObject<ConnectionRequests>(RESPONSE_FIELDS[0]) { reader ->
          ConnectionRequests(reader)
        }!!
        val unseenCount = reader.readObject<UnseenCount>(RESPONSE_FIELDS[1]) { reader ->
          UnseenCount(reader)
        }!!
        return Data(
          connectionRequests = connectionRequests,
          unseenCount = unseenCount
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
            return Data(responseReader)
          }
        }
      }
    }
  }

  /**
   * The __typename default applies only when an instance is built by hand, because invoke always
   * passes the value read from the response.
   */
  data class ConnectionRequests(
    val __typename: String = "Core_RequestsConnection",
    val pageInfo: PageInfo,
    val totalCount: Int,
    val nodes: List<Node>
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
          writer.writeInt(RESPONSE_FIELDS[2], totalCount)
          // Writes each node through its own marshaller, which also writes the node's fragment
          // fields into the same item.
          writer.writeList(RESPONSE_FIELDS[3], nodes) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null),
        ResponseField.forList("nodes", "nodes", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ConnectionRequests {
        val f__typename = reader.readString(RESPONSE_FIELDS[0])!!
        val f_pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo(reader)
        }!!
        val f_totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // Each list item is read as an object and built by Node.invoke. The final !!.map { it!! }
        // makes both a null list and any null element throw, so for nodes [a, null] parsing fails
        // rather than dropping the null.
        val f_nodes = reader.readList<Node>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }!!.map { it!! }
        return ConnectionRequests(
          __typename = f__typename,
          pageInfo = f_pageInfo,
          totalCount = f_totalCount,
          nodes = f_nodes
        )
      }

      fun Mapper(): ResponseFieldMapper<ConnectionRequests> {
        return object : ResponseFieldMapper<ConnectionRequests> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ConnectionRequests {
            return ConnectionRequests(responseReader)
          }
        }
      }
    }
  }

  /**
   * Both boolean flags are required, while startCursor and endCursor are declared optional in
   * RESPONSE_FIELDS and may be null.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
          writer.writeBoolean(RESPONSE_FIELDS[2], hasPreviousPage)
          writer.writeString(RESPONSE_FIELDS[3], startCursor)
          writer.writeString(RESPONSE_FIELDS[4], endCursor)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, null),
        ResponseField.forString("startCursor", "startCursor", null, true, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
        val f__typename = reader.readString(RESPONSE_FIELDS[0])!!
        val f_hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val f_hasPreviousPage = reader.readBoolean(RESPONSE_FIELDS[2])!!
        // There is no !! here, because index 3 and index 4 are the optional fields, so a missing
        // cursor becomes null instead of an error.
        val f_startCursor = reader.readString(RESPONSE_FIELDS[3])
        val f_endCursor = reader.readString(RESPONSE_FIELDS[4])
        return PageInfo(
          __typename = f__typename,
          hasNextPage = f_hasNextPage,
          hasPreviousPage = f_hasPreviousPage,
          startCursor = f_startCursor,
          endCursor = f_endCursor
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> {
        return object : ResponseFieldMapper<PageInfo> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
            return PageInfo(responseReader)
          }
        }
      }
    }
  }

  /**
   * Only __typename is read directly. Everything else about the request comes through the
   * ConnectionRequest fragment held in fragments.
   */
  data class Node(
    val __typename: String = "Core_Request",
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The fragment marshaller writes into this same writer, so the fragment's fields sit
          // alongside __typename in one object rather than under a nested key.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
        val f__typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the reader already positioned on this node, since fragment fields
        // are part of the node's own object.
        val f_fragments = Fragments(reader)
        return Node(
          __typename = f__typename,
          fragments = f_fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> {
        return object : ResponseFieldMapper<Node> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Node {
            return Node(responseReader)
          }
        }
      }
    }

    data class Fragments(
      val connectionRequest: ConnectionRequest?
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
            writer.writeFragment(connectionRequest?.marshaller())
          }
        }
      }

      companion object {
        /**
         * The type condition names the same type as "fragment ConnectionRequest on
         * Core_ConnectionRequestReceived" in QUERY_DOCUMENT; if one changes, the other must change
         * with it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived"))))
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Only read when the node is a Core_ConnectionRequestReceived.
          val f_connectionRequest = reader.readFragment<ConnectionRequest>(RESPONSE_FIELDS[0]) { reader ->
            ConnectionRequest(reader)
          }
          return Fragments(
            connectionRequest = f_connectionRequest
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
              return Fragments(responseReader)
            }
          }
        }
      }
    }
  }

  /**
   * Holds only the count from the second alias. No page info or nodes are requested for it, so it
   * cannot be paged.
   */
  data class UnseenCount(
    val __typename: String = "Core_RequestsConnection",
    val totalCount: Int
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], totalCount)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UnseenCount {
        val f__typename = reader.readString(RESPONSE_FIELDS[0])!!
        val f_totalCount = reader.readInt(RESPONSE_FIELDS[1])!!
        return UnseenCount(
          __typename = f__typename,
          totalCount = f_totalCount
        )
      }

      fun Mapper(): ResponseFieldMapper<UnseenCount> {
        return object : ResponseFieldMapper<UnseenCount> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): UnseenCount {
            return UnseenCount(responseReader)
          }
        }
      }
    }
  }

  // Only a defined cursor is sent with the request.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A defined cursor is written through its own input marshaller. If it is defined with a null
    // value, the key is still sent, as an explicit null, while an absent cursor leaves the key out
    // entirely.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (cursor.defined) {
          writer.writeObject("cursor", cursor.value?.marshaller())
        }
      }
    }

    // Applies the same defined check as the marshaller, so the map view and the written variables
    // always contain the same keys.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (cursor.defined) {
        result["cursor"] = cursor.value
      }
      return result
    }
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> {
    // This is the same as calling the two-argument form with ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The library parser receives this operation and builds Data through responseFieldMapper; the
   * scalar adapters only matter for custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // Copies the bytes into a new okio Buffer so that the stream-based parser can be reused.
    return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // In OperationRequestBodyComposer.compose the arguments are autoPersistQueries = false and withQueryDocument = true, in the
    // order named by the override below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    // This is the same as composeRequestBody(ScalarTypeAdapters.DEFAULT).
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Only this overload lets the caller choose persisted-query and document flags; the other two
   * always pass false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters)
  }

  companion object {
    const val OPERATION_ID: String =
        "2006d936cec5b5b4e4a9618b0b40d8a0f0e0e690f486912e7e452cdeaa0ef793"

    /**
     * Minified once when the companion is initialised. trimMargin strips the leading | markers,
     * and ${'$'} yields a literal dollar sign so that $cursor is not taken as a Kotlin template.
     * Every fragment spread in the document, down through ConnectionRequest, BasicUserInfo,
     * BasicPersonInfo, UserInfo, BasicEventPersonInfo, EventBasicInfo and MyVisitEventView, must
     * be defined here, because GraphQL rejects a document that uses an undefined fragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ConnectionRequestsQuery(${'$'}cursor: Core_CursorPaginationInput) {
        |  connectionRequests: Core_requests(cursor: ${'$'}cursor, filters: [{
        |                shouldRequestStatusIn: [PENDING],
        |                shouldRequestTypeIn: [CONNECTION_REQUEST]
        |            }]) {
        |      __typename
        |      pageInfo {
        |        __typename
        |        hasNextPage
        |        hasPreviousPage
        |        startCursor
        |        endCursor
        |      }
        |      totalCount
        |      nodes {
        |        __typename
        |        ...ConnectionRequest
        |      }
        |    }
        |    unseenCount: Core_requests(filters: [{ shouldRequestTypeIn: [CONNECTION_REQUEST], isSeen: false }]) {
        |      __typename
        |      totalCount
        |    }
        |  }
        |fragment ConnectionRequest on Core_ConnectionRequestReceived {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    ...BasicUserInfo
        |  }
        |  eventPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  message
        |  date: sentAt(format: ISO8601)
        |  seen
        |  status
        |}
        |fragment BasicUserInfo on Core_PublicUserInterface {
        |  __typename
        |  id: _id
        |  ...BasicPersonInfo
        |}
        |fragment BasicPersonInfo on Core_PublicPersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  photoUrl(size: ORIGINAL)
        |  photoThumbnail: photoUrl(size: SMALL)
        |  userStatus
        |  userInfo {
        |    __typename
        |    ...UserInfo
        |  }
        |}
        |fragment UserInfo on Core_UserInfo {
        |  __typename
        |  hasReceivedRequest
        |  hasSentRequest
        |  isConnected
        |  isSelf
        |  isUser
        |  presenceStatus
        |}
        |fragment BasicEventPersonInfo on Core_EventPerson {
        |  __typename
        |  id
        |  userId
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  event {
        |    __typename
        |    ...EventBasicInfo
        |  }
        |  photoUrl
        |  userInfo {
        |    __typename
        |    ...UserInfo
        |  }
        |  type {
        |    __typename
        |    value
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
        """.trimMargin())

    /**
     * The returned name matches the operation name written after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ConnectionRequestsQuery"
      }
    }
  }
}
