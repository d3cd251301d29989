/*
 * Runs one GraphQL query against Core_companies: it takes an optional search text and an optional
 * after cursor and reads back a page of company nodes with page info. The query object gives the
 * Apollo runtime its variables, document, name and id. parse hands the response to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then Companies,
 * Node and PageInfo from one ResponseReader. Each nested type reads its fields in RESPONSE_FIELDS
 * order and writes them back in the same order in marshaller. The Fragments classes read from
 * their parent's reader, so fragment fields come from the same JSON object as the parent.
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
import com.dravono.apps.android.coreapi.fragment.Company
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Both arguments default to absent, so SearchCompanyQuery() sends no variables at all. Equality
 * compares only search and after.
 */
data class SearchCompanyQuery(
  val search: Input<String> = Input.absent(),
  val after: Input<String> = Input.absent()
) : Query<SearchCompanyQuery.Data, SearchCompanyQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // With only search defined as "acme", the map is {search="acme"}. A defined null value adds
    // its key with null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (this@SearchCompanyQuery.search.defined) {
        this["search"] = this@SearchCompanyQuery.search.value
      }
      if (this@SearchCompanyQuery.after.defined) {
        this["after"] = this@SearchCompanyQuery.after.value
      }
    }

    // Mirrors valueMap: a key reaches the request body only when its Input is defined, and
    // writeString receives null for a defined null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@SearchCompanyQuery.search.defined) {
        writer.writeString("search", this@SearchCompanyQuery.search.value)
      }
      if (this@SearchCompanyQuery.after.defined) {
        writer.writeString("after", this@SearchCompanyQuery.after.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser invokes this with the root reader to build Data from the companies field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh Buffer and delegates to the BufferedSource overload. The
   * no-adapter overloads pass DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * This overload and the no-argument one always include the document text and never use automatic
   * persisted queries.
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
   * Only this overload lets the caller choose persisted-query mode or leave out the document text.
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
   * Holds only nodes and pageInfo, with no count field, and both are required.
   */
  data class Companies(
    val __typename: String = "Core_CompaniesConnection",
    val nodes: List<Node>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Companies.__typename)
      // Writes each node with its own marshaller, keeping the list order.
      writer.writeList(RESPONSE_FIELDS[1], this@Companies.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@Companies.pageInfo.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller use indexes 0..2 into this array, so the field order here must match
       * both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Companies = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null list or a null element throws through !!. An empty list is accepted and gives
        // nodes = [].
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }!!.map { it!! }
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo(reader)
        }!!
        Companies(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Companies> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The Core_Company default applies only to instances built in code. Parsed instances take
   * __typename from the response.
   */
  data class Node(
    val __typename: String = "Core_Company",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      // Company's fields are written into the node's own object, not nested under a key.
      this@Node.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Passes the same reader to Fragments after reading __typename, so Company's fields are read
       * from this node's object.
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
      val company: Company
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.company.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null Company result throws, so every node must be readable as the Company fragment.
          val company = readFragment<Company>(RESPONSE_FIELDS[0]) { reader ->
            Company(reader)
          }!!
          Fragments(
            company = company
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds __typename plus the PageInfoBis fields, read from the same JSON object.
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
          // Throws when PageInfoBis yields null, so page info is mandatory.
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
   * Root response data. Its single companies field must be present and non-null.
   */
  data class Data(
    val companies: Companies
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.companies.marshaller())
    }

    companion object {
      /**
       * companies is an alias for Core_companies. search binds to the search variable. cursor is
       * an object literal whose after field binds to the after variable, matching cursor: {after:
       * $after} in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("companies", "Core_companies", mapOf<String, Any>(
            "search" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "search"),
            "cursor" to mapOf<String, Any>(
              "after" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "after"))), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null companies value throws NullPointerException here.
        val companies = readObject<Companies>(RESPONSE_FIELDS[0]) { reader ->
          Companies(reader)
        }!!
        Data(
          companies = companies
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() for every instance, whatever the variables hold.
     */
    const val OPERATION_ID: String =
        "2bbbf3ea4b821b433abf258fee360c5b748ffc616a5f99e7ba48cd24d190ba28"

    /**
     * Includes the Company and PageInfoBis fragments that the selection spreads. ${'$'} yields a
     * literal dollar sign, trimMargin removes the | margins, and minify compacts the text once
     * when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query SearchCompanyQuery(${'$'}search: String, ${'$'}after: String) {
          |  companies: Core_companies(search: ${'$'}search, cursor: {after: ${'$'}after}) {
          |    __typename
          |    nodes {
          |      __typename
          |      ...Company
          |    }
          |    pageInfo {
          |      __typename
          |      ...PageInfoBis
          |    }
          |  }
          |}
          |fragment Company on Core_Company {
          |  __typename
          |  id
          |  name
          |  description
          |  industry
          |  websiteUrl
          |  logoUrl
          |  size
          |  tags
          |  userStatus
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
     * Returns a name that matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SearchCompanyQuery"
    }
  }
}
