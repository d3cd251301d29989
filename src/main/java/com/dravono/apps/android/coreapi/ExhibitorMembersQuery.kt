/*
 * Defines one GraphQL query that fetches a page of the people in an event who are members of a
 * given exhibitor, and turns the JSON reply into typed objects. The caller supplies two ids, a
 * page size and an optional cursor. The variables object turns these into request variables,
 * composeRequestBody packs them with QUERY_DOCUMENT, and parse runs the reply through
 * responseFieldMapper into Data. Data holds TeamMembers, which holds the Node list, PageInfo and
 * totalCount, and Node and PageInfo each read their details through a Fragments type built from
 * the same reader. In every type, marshaller writes fields in the order of its RESPONSE_FIELDS,
 * and invoke reads them from that array by index.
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
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Equality and hashCode come from the four constructor values, so two queries with the same ids,
 * limit and cursor are equal. The after value defaults to Input.absent(), which leaves the after
 * variable out of the request entirely.
 */
data class ExhibitorMembersQuery(
  val eventId: String,
  val exhibitorId: String,
  val limit: Int,
  val after: Input<String> = Input.absent()
) : Query<ExhibitorMembersQuery.Data, ExhibitorMembersQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. The after key is added only when after is defined. With
    // Input.absent() the map has three keys, while an Input holding null adds a fourth key,
    // "after", whose value is null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["eventId"] = this@ExhibitorMembersQuery.eventId
      this["exhibitorId"] = this@ExhibitorMembersQuery.exhibitorId
      this["limit"] = this@ExhibitorMembersQuery.limit
      if (this@ExhibitorMembersQuery.after.defined) {
        this["after"] = this@ExhibitorMembersQuery.after.value
      }
    }

    // Writes the same variables into the request body. Both ids go through the custom ID scalar,
    // so the ScalarTypeAdapters given to composeRequestBody decide how they are encoded, and limit
    // is written as an Int. As in valueMap, an absent after writes nothing, while a defined null
    // writes after as an explicit null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("eventId", CustomType.ID, this@ExhibitorMembersQuery.eventId)
      writer.writeCustom("exhibitorId", CustomType.ID, this@ExhibitorMembersQuery.exhibitorId)
      writer.writeInt("limit", this@ExhibitorMembersQuery.limit)
      if (this@ExhibitorMembersQuery.after.defined) {
        writer.writeString("after", this@ExhibitorMembersQuery.after.value)
      }
    }
  }

  /**
   * Returns the fixed id held in the companion object; the request composer puts it in the body
   * only when autoPersistQueries is true.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the operation's data type and its wrapped type, so the value, null
   * included, is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is where parsing of the reply begins: the response parser hands in a reader on the
   * top-level data object, and Data's invoke builds the tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every other parse overload ends here. This one reads the reply with this query's field mapper
   * and the given scalar adapters, and the resulting Response may carry errors alongside or in
   * place of data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a new okio Buffer so that the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the DEFAULT scalar adapters; a caller that maps custom scalars its own way needs the
   * two-argument overload.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * Both shorter overloads send the full query text and no persisted-query id. Only the
   * three-argument overload lets a caller change either flag.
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
   * Passes both flags straight to the composer. If withQueryDocument is false, the body carries no
   * query text, so the server must recognise the query by its id.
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
   * The connection object under the aliased teamMembers field. The default for __typename only
   * applies when the object is built by hand; invoke always passes in whatever type name the
   * server sent.
   */
  data class TeamMembers(
    val __typename: String = "Core_EventPeopleConnection",
    val nodes: List<Node>,
    val pageInfo: PageInfo,
    val totalCount: Int
  ) {
    // Writes the four fields in RESPONSE_FIELDS order. Each node is written as a nested object
    // through its own marshaller, and an empty nodes list writes an empty list.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@TeamMembers.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@TeamMembers.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@TeamMembers.pageInfo.marshaller())
      writer.writeInt(RESPONSE_FIELDS[3], this@TeamMembers.totalCount)
    }

    companion object {
      /**
       * All four entries are marked non-optional. Because invoke and marshaller both use fixed
       * indices, moving an entry here means changing those indices as well.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null)
          )

      /**
       * Reads each field and asserts that it is non-null. A null or missing __typename, nodes
       * list, list element, pageInfo or totalCount therefore throws a NullPointerException, and no
       * partial object is built.
       */
      operator fun invoke(reader: ResponseReader): TeamMembers = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object and built by Node's invoke. The map then removes
        // the nullable element type and fails on the first null element.
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }!!.map { it!! }
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo(reader)
        }!!
        val totalCount = readInt(RESPONSE_FIELDS[3])!!
        TeamMembers(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo,
          totalCount = totalCount
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<TeamMembers> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One person in the list. Only __typename is stored directly; the person's details are in
   * fragments.basicEventPersonInfo.
   */
  data class Node(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write its own fields through the same writer.
     * This puts the fragment's fields flat in the node's object instead of nesting them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      this@Node.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename and then passes the same reader to Fragments, so BasicEventPersonInfo is
       * read from the node's own JSON object.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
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
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * readFragment builds the fragment from the current object, and the result is asserted
         * non-null, so if the reader returns null this throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicEventPersonInfo = readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicEventPersonInfo(reader)
          }!!
          Fragments(
            basicEventPersonInfo = basicEventPersonInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Cursor and paging flags for TeamMembers. They are held in fragments.pageInfoBis and read from
   * the same object, the same way Node reads its fragment.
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

  /**
   * Root of the reply. Its only field, teamMembers, is required, so a reply with data but no
   * teamMembers fails inside invoke.
   */
  data class Data(
    val teamMembers: TeamMembers
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.teamMembers.marshaller())
    }

    companion object {
      /**
       * The response name, teamMembers, is the alias, and Core_listEventPeople is the field
       * actually queried. Each argument names a variable instead of holding a value, and the
       * nesting follows the call in QUERY_DOCUMENT: cursor.first is limit, cursor.after is after,
       * and filters is a one-item list whose shouldBeMemberOnExhibitors is a one-item list holding
       * exhibitorId. Any change to that call in the document has to be made here as well.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("teamMembers", "Core_listEventPeople", mapOf<String, Any>(
            "eventId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "eventId"),
            "cursor" to mapOf<String, Any>(
              "first" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "limit"),
              "after" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "after")),
            "filters" to listOf(mapOf<String, Any>(
              "shouldBeMemberOnExhibitors" to listOf(mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "exhibitorId"))))), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val teamMembers = readObject<TeamMembers>(RESPONSE_FIELDS[0]) { reader ->
          TeamMembers(reader)
        }!!
        Data(
          teamMembers = teamMembers
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is sent only in request bodies composed with
     * autoPersistQueries set to true.
     */
    const val OPERATION_ID: String =
        "d7bd016696db9b2655f6e926efa956f891069ef72b7672558f15c2e0b8c03b7e"

    /**
     * Built once, when the companion object loads. ${'$'} puts a literal dollar sign into the raw
     * string, trimMargin strips each line up to and including its |, and the minifier collapses
     * the whitespace. The document has to define every fragment it spreads, including
     * EventBasicInfo, MyVisitEventView and UserInfo, which are reached only through
     * BasicEventPersonInfo; otherwise the server rejects the query.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ExhibitorMembersQuery(${'$'}eventId: ID!, ${'$'}exhibitorId: ID!, ${'$'}limit: Int!, ${'$'}after: String) {
          |  teamMembers: Core_listEventPeople(eventId: ${'$'}eventId, cursor: {first: ${'$'}limit, after: ${'$'}after}, filters: [{shouldBeMemberOnExhibitors: [${'$'}exhibitorId]}]) {
          |    __typename
          |    nodes {
          |      __typename
          |      ...BasicEventPersonInfo
          |    }
          |    pageInfo {
          |      __typename
          |      ...PageInfoBis
          |    }
          |    totalCount
          |  }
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
          |fragment UserInfo on Core_UserInfo {
          |  __typename
          |  hasReceivedRequest
          |  hasSentRequest
          |  isConnected
          |  isSelf
          |  isUser
          |  presenceStatus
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
     * Returns the same name the query declares in QUERY_DOCUMENT; the composer sends this value as
     * operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExhibitorMembersQuery"
    }
  }
}
