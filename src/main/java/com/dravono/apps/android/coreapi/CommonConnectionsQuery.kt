/*
 * Requests one page of the Core_commonConnections user list for a given user id, with an optional
 * after cursor. userId and after feed the variables object and are bound by name to the field's
 * arguments. Parsing builds Data, which holds a nullable connection. The connection has a nullable
 * list of nullable nodes, each carrying a BasicUserInfo fragment, plus a PageInfo wrapper around
 * the fragment of the same name.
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
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class CommonConnectionsQuery(
  val userId: String,
  val after: Input<String> = Input.absent()
) : Query<CommonConnectionsQuery.Data, CommonConnectionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // after goes into the map only when it is defined: absent leaves no key, while a defined null
    // gives an after entry whose value is null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["userId"] = this@CommonConnectionsQuery.userId
      if (this@CommonConnectionsQuery.after.defined) {
        this["after"] = this@CommonConnectionsQuery.after.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("userId", CustomType.ID, this@CommonConnectionsQuery.userId)
      if (this@CommonConnectionsQuery.after.defined) {
        // Uses the same defined check as valueMap, so the map and the JSON body contain the same
        // keys.
        writer.writeString("after", this@CommonConnectionsQuery.after.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parsed Data is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single variables object built when the query was constructed.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and parses them through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * This overload and the next one send the full document with automatic persisted queries off;
   * only the three-argument form changes that.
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

  /**
   * Leaving out the document text works only if the server can identify the query by operationId,
   * which is what autoPersistQueries true relies on.
   */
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
   * The connection object. Both nodes and pageInfo may be null, and so may individual entries in
   * nodes.
   */
  data class Core_commonConnections(
    val __typename: String = "Core_UserConnection",
    val nodes: List<Node?>?,
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Core_commonConnections.__typename)
      // Writes the list even when nodes is null, in which case the lambda visits nothing. Each
      // null node inside the list is written as a null object.
      writer.writeList(RESPONSE_FIELDS[1], this@Core_commonConnections.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())}
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@Core_commonConnections.pageInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Core_commonConnections = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list item is read with a nested reader. A null item stays null in the list, and a
        // null list leaves nodes null.
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }
        // A null pageInfo in the response leaves the property null instead of failing.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo(reader)
        }
        Core_commonConnections(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Core_commonConnections> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One user in the list. __typename defaults to Core_PublicUserInterface, and the user's fields
   * come from BasicUserInfo, which spreads BasicPersonInfo and UserInfo in the document.
   */
  data class Node(
    val __typename: String = "Core_PublicUserInterface",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      // The fragment writes into the same object as __typename, so the node stays a single flat
      // JSON object.
      this@Node.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        // !! makes a node without __typename stop the parse with a NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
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
      val basicUserInfo: BasicUserInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicUserInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The descriptor has no type condition, so the fragment is always read, and a null
          // result throws through !!.
          val basicUserInfo = readFragment<BasicUserInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicUserInfo(reader)
          }!!
          Fragments(
            basicUserInfo = basicUserInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The query's pageInfo object. The class shares its name with the fragment type, so the fragment
   * is referred to by its full package name in Fragments.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfoType",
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
      val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.pageInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The type argument and constructor are fully qualified for the same reason. A null
          // fragment throws through !!.
          val pageInfo = readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.PageInfo(reader)
          }!!
          Fragments(
            pageInfo = pageInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Data(
    val core_commonConnections: Core_commonConnections?
  ) : Operation.Data {
    /**
     * A null connection is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.core_commonConnections?.marshaller())
    }

    companion object {
      /**
       * Both arguments are bound to variables by name. Apollo resolves them from the variables
       * when it keys this field in its cache, so queries with different userId or after values are
       * kept apart.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_commonConnections", "Core_commonConnections", mapOf<String, Any>(
            "userId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userId"),
            "after" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "after")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null connection in the response leaves Data.core_commonConnections null while Data
        // itself is still built.
        val core_commonConnections = readObject<Core_commonConnections>(RESPONSE_FIELDS[0]) { reader ->
          Core_commonConnections(reader)
        }
        Data(
          core_commonConnections = core_commonConnections
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8406f67e3131b2130e83b832307178489dba668020f98bb105b13297be9d6908"

    /**
     * trimMargin and minify turn the indented text into the request string, and ${'$'} writes a
     * literal dollar sign in the raw string. photoUrl is selected twice, under two aliases with
     * different size arguments, so a single object carries both the original photo URL and the
     * small one. Every spread fragment is defined in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CommonConnectionsQuery(${'$'}userId: ID!, ${'$'}after: String) {
          |  Core_commonConnections(userId: ${'$'}userId, after: ${'$'}after) {
          |    __typename
          |    nodes {
          |      __typename
          |      ...BasicUserInfo
          |    }
          |    pageInfo {
          |      __typename
          |      ...PageInfo
          |    }
          |  }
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
     * Matches the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CommonConnectionsQuery"
    }
  }
}
