/*
 * Describes one GraphQL query for the people list of an event view and converts it to and from its
 * wire form. The constructor's viewId and optional cursor become request variables,
 * composeRequestBody serializes them with the minified document, and parse turns response bytes
 * into a Data tree. Parsing runs top-down: Data reads Core_eventPeopleListView, which reads
 * OnlinePeople, which reads PageInfo and each Node, and those two hand the same reader to their
 * Fragments to fill the shared fragment classes. Each marshaller walks the tree in the same field
 * order to write it back, and every read goes through !!, so a missing required value makes invoke
 * throw.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.CustomType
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
 * Online people
 */
data class OnlinePeopleQuery(
        val viewId: String,
        val cursor: Input<Core_CursorPaginationInput> = Input.absent()
) : Query<OnlinePeopleQuery.Data, OnlinePeopleQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the variables into the request body through the scalar adapters. viewId goes out as
    // the ID custom scalar, so its encoding follows the adapter for CustomType.ID in the
    // ScalarTypeAdapters passed to composeRequestBody.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("viewId", CustomType.ID, this@OnlinePeopleQuery.viewId)
        // This check must stay in step with the one in valueMap(). When cursor.defined is false, neither
        // method writes a "cursor" entry, so the key is missing rather than present with a null
        // value.
        if (this@OnlinePeopleQuery.cursor.defined) {
          // A cursor that is defined but holds null reaches this call with a null marshaller, so
          // the key is still handed to the writer instead of being skipped.
          writer.writeObject("cursor", this@OnlinePeopleQuery.cursor.value?.marshaller())
        }
      }
    }

    // Plain map of the same variables, with the cursor kept as its input object rather than a
    // marshaller. The key names here must match the variableName entries in the ResponseField
    // arguments below, since those arguments refer to variables by name.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["viewId"] = this@OnlinePeopleQuery.viewId
      // the cursor is only sent when it was set
      if (this@OnlinePeopleQuery.cursor.defined) {
        // Input.absent(), the constructor default, leaves the key out entirely, while a defined
        // Input holding null stores a null value under "cursor".
        this["cursor"] = this@OnlinePeopleQuery.cursor.value
      }
    }
  }

  /**
   * Returns the companion constant unchanged; nothing in this class computes it from
   * QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands out the same Variables instance on every call, so its marshaller and valueMap always
   * reflect this instance's constructor values.
   */
  override fun variables(): Operation.Variables = this@OnlinePeopleQuery.variables

  /**
   * Data is both the parsed type and the wrapped type here, so the value passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The mapper the parsers use to build Data from the response's data object. It delegates to
   * Data.invoke, the same path as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
        Data.invoke(responseReader)
  }

  /**
   * Leaves the body layout to the library composer and passes this query so it can read the
   * variables and document. The two flags choose whether the body asks for persisting and whether
   * the document text is included.
   */
  override fun composeRequestBody(
          autoPersist: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Fixes the flags at no auto-persist and the full document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Traced: composeRequestBody() calls composeRequestBody(DEFAULT), which calls compose(this,
   * false, true, DEFAULT).
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * All four parse overloads end in the SimpleOperationResponseParser call below, with default
   * adapters when none are given.
   */
  override fun parse(source: okio.BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
          = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this@OnlinePeopleQuery,
          scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is written into a fresh okio Buffer so it can be read as a BufferedSource, then
   * takes the source path above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
          = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Root of the parsed tree, holding the single top-level field the query selects, which is marked
   * non-nullable.
   */
  data class Data(
          val core_eventPeopleListView: Core_eventPeopleListView
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // Writes under the same ResponseField used for reading, so the key and arguments match on
        // both sides.
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.core_eventPeopleListView.marshaller())
      }
    }

    companion object {
      /**
       * The viewId argument is stored as a reference to the operation variable named viewId, not
       * as a literal, so it takes its value from the variables of whichever query is being read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "Core_eventPeopleListView", "Core_eventPeopleListView", mapOf(
              "viewId" to mapOf(
              "kind" to "Variable", "variableName" to "viewId"
          )
          ), false, null
          )
      )

      /**
       * Throws if the response lacks the Core_eventPeopleListView object, because of the !! on the
       * read.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        return Data(
                core_eventPeopleListView = reader.readObject<Core_eventPeopleListView>(RESPONSE_FIELDS[0]) { reader ->
                  Core_eventPeopleListView.invoke(reader)
                }!!
        )
      }

      /**
       * Same result as invoke, wrapped as a ResponseFieldMapper for callers that need a mapper
       * object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
            Data.invoke(responseReader)
      }
    }
  }

  /**
   * The default __typename applies only when the object is built by hand; invoke always takes it
   * from the response.
   */
  data class Core_eventPeopleListView(
      val __typename: String = "Core_EventPeopleListView",
      val onlinePeople: OnlinePeople
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // Write order follows RESPONSE_FIELDS index order: typename first, then the connection
        // object.
        writer.writeString(RESPONSE_FIELDS[0], this@Core_eventPeopleListView.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Core_eventPeopleListView.onlinePeople.marshaller())
      }
    }

    companion object {
      /**
       * onlinePeople carries a reference to the cursor variable, the same name under which the
       * variables object stores the cursor.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "onlinePeople", "onlinePeople", mapOf(
              "cursor" to mapOf(
              "kind" to "Variable", "variableName" to "cursor"
          )
          ), false, null
          )
      )

      /**
       * Both reads go through !!, so a missing typename or connection object fails the whole parse
       * instead of yielding a partial result.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_eventPeopleListView {
        return Core_eventPeopleListView(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                onlinePeople = reader.readObject<OnlinePeople>(RESPONSE_FIELDS[1]) { reader ->
                  OnlinePeople.invoke(reader)
                }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Core_eventPeopleListView> = object : ResponseFieldMapper<Core_eventPeopleListView> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Core_eventPeopleListView =
            Core_eventPeopleListView.invoke(responseReader)
      }
    }
  }

  /**
   * Holds the connection fields in the order the query selects them: typename, page info, count
   * and this page's nodes.
   */
  data class OnlinePeople(
      val __typename: String = "Core_EventPeopleConnection",
      val pageInfo: PageInfo,
      val totalCount: Int,
      val nodes: List<Node>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@OnlinePeople.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@OnlinePeople.pageInfo.marshaller())
        writer.writeInt(RESPONSE_FIELDS[2], this@OnlinePeople.totalCount)
        // writeList hands the list back to the lambda, which writes each node as an object through
        // its own marshaller, keeping list order.
        writer.writeList(RESPONSE_FIELDS[3], this@OnlinePeople.nodes) { value, listItemWriter ->
          value?.forEach { node ->
            listItemWriter.writeObject(node.marshaller())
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

      /**
       * A null list, or any null element in it, throws: the list goes through !! and then each
       * item through it!!. For example, nodes [a, null] fails on the second element rather than
       * being filtered down to [a].
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OnlinePeople {
        return OnlinePeople(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
                  PageInfo.invoke(reader)
                }!!,

                totalCount = reader.readInt(RESPONSE_FIELDS[2])!!,

                nodes = reader.readList<Node>(RESPONSE_FIELDS[3]) { reader ->
                  reader.readObject<Node> { reader -> Node.invoke(reader) }
                }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<OnlinePeople> = object : ResponseFieldMapper<OnlinePeople> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OnlinePeople =
            OnlinePeople.invoke(responseReader)
      }
    }
  }

  /**
   * Keeps only the typename directly; the pagination fields themselves live in the shared
   * PageInfoBis fragment held by Fragments.
   */
  data class PageInfo(
      val __typename: String = "Core_PageInfo",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
        // The fragment writes into the same writer, so its fields land beside __typename in this
        // object rather than under a nested key.
        this@PageInfo.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeFragment(this@Fragments.pageInfoBis.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads PageInfoBis from the current object through readFragment; the !! turns a null
         * fragment result into a failed parse.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          return Fragments(
                  pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader ->
                    PageInfoBis.invoke(reader)
                  }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
              Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke gets the same reader once __typename is read, which is how the fragment's
       * fields are read from this object itself.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
        return PageInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = object : ResponseFieldMapper<PageInfo> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo =
            PageInfo.invoke(responseReader)
      }
    }
  }

  /**
   * One person entry, with the same typename-plus-Fragments shape as PageInfo but
   * BasicEventPersonInfo as the fragment.
   */
  data class Node(
      val __typename: String = "Core_EventPerson",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
        // As in PageInfo, the fragment's fields are written flat into this node's object after
        // __typename.
        this@Node.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds BasicEventPersonInfo from the node's own object; a null result fails through !!,
         * so every node must satisfy the fragment.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          return Fragments(
                  basicEventPersonInfo = reader.readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
                    BasicEventPersonInfo.invoke(reader)
                  }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
              Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader on so the fragment fields come from
       * this node's object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
        return Node(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = object : ResponseFieldMapper<Node> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Node =
            Node.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "ef4e7b50f8342636e4a04b941c5f0bedb84b72662d820c87e502de64d29543b4"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign because a bare $ would start a Kotlin
     * template, and trimMargin strips everything up to each | before minify shortens the text. The
     * document carries every fragment it uses, nested ones included. $viewId is required and
     * $cursor optional, matching the non-null viewId and the absent-by-default cursor.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query OnlinePeopleQuery(${'$'}viewId: ID!, ${'$'}cursor: Core_CursorPaginationInput) {
      |  Core_eventPeopleListView(viewId: ${'$'}viewId) {
      |    __typename
      |    onlinePeople(cursor: ${'$'}cursor) {
      |      __typename
      |      pageInfo {
      |        __typename
      |        ...PageInfoBis
      |      }
      |      totalCount
      |      nodes {
      |        __typename
      |        ...BasicEventPersonInfo
      |      }
      |    }
      |  }
      |}
      |fragment PageInfoBis on Core_PageInfo {
      |  __typename
      |  startCursor
      |  endCursor
      |  hasNextPage
      |  hasPreviousPage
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
      """.trimMargin()
    )

    /**
     * Returns the same name the query declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OnlinePeopleQuery"
    }
  }
}
