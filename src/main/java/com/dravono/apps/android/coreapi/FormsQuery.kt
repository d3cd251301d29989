/*
 * Defines one GraphQL query that loads the forms attached to a Core_planning object, one cursor
 * page at a time, and maps the reply into typed objects. sessionId becomes the _id argument of
 * Core_planning, and the optional cursor input is passed to its forms field. Both travel through
 * the variables object and composeRequestBody. When the reply comes back, parse runs Data's
 * invoke, which reads Core_planning, then Forms with its Node list, PageInfo and totalCount, and
 * each Node and PageInfo reads its fragment from the same reader. Every non-optional field is
 * asserted non-null as it is read, so one null in any of them fails the whole parse.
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
import com.dravono.apps.android.coreapi.fragment.FormFragment
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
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
 * cursor defaults to Input.absent(), which leaves the cursor variable out of the request
 * altogether.
 */
data class FormsQuery(
  val sessionId: String,
  val cursor: Input<Core_CursorPaginationInput> = Input.absent()
) : Query<FormsQuery.Data, FormsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // sessionId is always added. cursor is added only when defined, and it is stored as the input
    // object itself.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["sessionId"] = this@FormsQuery.sessionId
      if (this@FormsQuery.cursor.defined) {
        this["cursor"] = this@FormsQuery.cursor.value
      }
    }

    // sessionId goes through the custom ID scalar. A defined cursor is written as a nested object
    // by its own marshaller, and a cursor defined with a null value is written as null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("sessionId", CustomType.ID, this@FormsQuery.sessionId)
      if (this@FormsQuery.cursor.defined) {
        writer.writeObject("cursor", this@FormsQuery.cursor.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser passes in a reader on the top-level data object, and Data's invoke then builds
   * Core_planning and everything beneath it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every other parse overload ends here. This one reads the reply with this query's field mapper
   * and the given scalar adapters.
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

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * Both shorter overloads send the query text and no persisted-query id; the three-argument
   * overload can change either flag.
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
   * The planning object selected by sessionId. Its forms field is required, so a null forms fails
   * the parse.
   */
  data class Core_planning(
    val __typename: String = "Core_Planning",
    val forms: Forms
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Core_planning.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Core_planning.forms.marshaller())
    }

    companion object {
      /**
       * The forms entry has a cursor argument that names the cursor variable, matching
       * forms(cursor: $cursor) in QUERY_DOCUMENT; a change to one has to be made in the other.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("forms", "forms", mapOf<String, Any>(
            "cursor" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "cursor")), false, null)
          )

      /**
       * Reads __typename and forms by index and asserts both non-null; a null value in either one
       * throws a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Core_planning = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val forms = readObject<Forms>(RESPONSE_FIELDS[1]) { reader ->
          Forms(reader)
        }!!
        Core_planning(
          __typename = __typename,
          forms = forms
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Core_planning> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One page of forms. nodes holds the forms on this page, while totalCount is a separate number
   * that the server sends.
   */
  data class Forms(
    val __typename: String = "Core_FormsConnection",
    val nodes: List<Node>,
    val pageInfo: PageInfo,
    val totalCount: Int
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. Each node is written as a nested object by its
     * own marshaller, and an empty page writes an empty list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Forms.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Forms.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@Forms.pageInfo.marshaller())
      writer.writeInt(RESPONSE_FIELDS[3], this@Forms.totalCount)
    }

    companion object {
      /**
       * All four entries are non-optional, and invoke and marshaller address them by fixed index,
       * so reordering them means changing both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null)
          )

      /**
       * Asserts each field non-null as it is read, so a null __typename, nodes list, list element,
       * pageInfo or totalCount throws and no partial Forms is built.
       */
      operator fun invoke(reader: ResponseReader): Forms = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each element is read as an object and built by Node's invoke. The following map removes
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
        Forms(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo,
          totalCount = totalCount
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Forms> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One form. Only __typename is stored here; the form's fields are held in
   * fragments.formFragment.
   */
  data class Node(
    val __typename: String = "Core_Form",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets FormFragment write into the same writer, so its fields sit
     * flat in the node's object.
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
       * Passes the same reader to Fragments after reading __typename, so FormFragment is read from
       * this node's own JSON object.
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
      val formFragment: FormFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.formFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The fragment is built from the current object and asserted non-null, so if the reader
         * returns null this throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val formFragment = readFragment<FormFragment>(RESPONSE_FIELDS[0]) { reader ->
            FormFragment(reader)
          }!!
          Fragments(
            formFragment = formFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Paging data for Forms. Its cursors and flags are held in fragments.pageInfoBis and read from
   * the same object.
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

      /**
       * Reads __typename and then hands the same reader to Fragments, so the PageInfoBis fields
       * are read from the pageInfo object.
       */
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
   * Root of the reply. The property core_planning is filled from the response key Core_planning,
   * which is the field name itself with no alias.
   */
  data class Data(
    val core_planning: Core_planning
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.core_planning.marshaller())
    }

    companion object {
      /**
       * The _id argument takes the sessionId variable, so whatever the caller passes as sessionId
       * is the id of the Core_planning object that gets fetched.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_planning", "Core_planning", mapOf<String, Any>(
            "_id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sessionId")), false, null)
          )

      /**
       * Core_planning is required, so a reply whose data holds no planning object throws here.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val core_planning = readObject<Core_planning>(RESPONSE_FIELDS[0]) { reader ->
          Core_planning(reader)
        }!!
        Data(
          core_planning = core_planning
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() and put in the body only when it is composed with
     * autoPersistQueries set to true.
     */
    const val OPERATION_ID: String =
        "bb6ed7ec4de7811b99e969e0135cebbc95ea118e77567bd1dfcc2f1d0fb30545"

    /**
     * FormFragment spreads SelectFieldDefinition and MultipleSelectFieldDefinition, which both
     * spread SelectOptionsValue. Together with PageInfoBis, that makes five fragments, and all of
     * them must stay in the document. Inline "... on" blocks pick out fields only when the object
     * has that type. Aliases such as replies and isMyOwnReply give fields a different name in the
     * reply, so the fragment's reader has to look for the alias.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query FormsQuery(${'$'}sessionId: ID!, ${'$'}cursor: Core_CursorPaginationInput) {
          |  Core_planning(_id: ${'$'}sessionId) {
          |    __typename
          |    forms(cursor: ${'$'}cursor) {
          |      __typename
          |      nodes {
          |        __typename
          |        ...FormFragment
          |      }
          |      pageInfo {
          |        __typename
          |        ...PageInfoBis
          |      }
          |      totalCount
          |    }
          |  }
          |}
          |fragment FormFragment on Core_Form {
          |  __typename
          |  id
          |  name
          |  type
          |  createdAt
          |  isAllowedToManage
          |  creator {
          |    __typename
          |    ... on Core_SelfUser {
          |      _id
          |    }
          |  }
          |  replies: uniqueRepliesByDefinition {
          |    __typename
          |    definition {
          |      __typename
          |      ...SelectFieldDefinition
          |      ...MultipleSelectFieldDefinition
          |    }
          |    uniqueUserReplyCount
          |    replies {
          |      __typename
          |      totalCount
          |      isCorrectAnswer
          |      value {
          |        __typename
          |        ... on Core_SelectFieldValue {
          |          text
          |        }
          |      }
          |      isMyOwnReply: ownReply
          |    }
          |  }
          |  availableFrom
          |  availableUntil
          |  uniqueUserRepliesCount
          |  formFields {
          |    __typename
          |    ... on Core_FormField {
          |      fieldDefinition {
          |        __typename
          |        ...SelectFieldDefinition
          |        ...MultipleSelectFieldDefinition
          |      }
          |    }
          |  }
          |}
          |fragment SelectFieldDefinition on Core_SelectFieldDefinition {
          |  __typename
          |  id
          |  name
          |  selectOptions {
          |    __typename
          |    ...SelectOptionsValue
          |  }
          |}
          |fragment SelectOptionsValue on Core_SelectOptionsValue {
          |  __typename
          |  text
          |  value
          |}
          |fragment MultipleSelectFieldDefinition on Core_MultipleSelectFieldDefinition {
          |  __typename
          |  id
          |  name
          |  maxChoices
          |  selectOptions {
          |    __typename
          |    ...SelectOptionsValue
          |  }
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
     * Matches the query name in QUERY_DOCUMENT; the composer sends it as operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FormsQuery"
    }
  }
}
