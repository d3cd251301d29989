/*
 * Describes one GraphQL query that fetches a page of an exhibitor's products together with the
 * child categories of one event product category, and turns the JSON reply into Kotlin objects.
 * The constructor holds the six variables, which the variables object writes into the request,
 * leaving out optional ones that are absent; composeRequestBody sends them with QUERY_DOCUMENT. On
 * the way back, parse hands the bytes to the library parser, which calls responseFieldMapper, so
 * Data reads products and categories. Each nested class then reads its own fields through its
 * companion's invoke, in the order of its RESPONSE_FIELDS. Each marshaller writes the same fields
 * back in that order, so readers, writers and the query text must change together.
 */
package com.dravono.apps.android.coreapi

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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.dravono.apps.android.coreapi.type.Core_ProductsFilterInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three Input parameters default to absent, so a caller that omits them sends no after,
 * filters or limit key at all, while exhibitorId, categoryId and eventId are always sent.
 */
data class ExhibitorProductsWithCategoryQuery(
    val exhibitorId: String,
    val after: Input<String> = Input.absent(),
    val filters: Input<List<Core_ProductsFilterInput>> = Input.absent(),
    val limit: Input<Int> = Input.absent(),
    val categoryId: String,
    val eventId: String
) : Query<ExhibitorProductsWithCategoryQuery.Data, ExhibitorProductsWithCategoryQuery.Data,
    Operation.Variables> {
    /**
     * Shared by the two type-specific shapes of the categories field so either can hand back a
     * marshaller; Categories keeps them as two separate nullable properties rather than one value
     * of this type.
     */
    interface CategoryCore_ProductCategoryUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Holds the categories field, whose server type is a union: __typename names the concrete
     * type, and the reader fills at most the one branch property whose type condition matches it.
     */
    data class Categories(
        val __typename: String = "Core_ProductCategoryUnion",
        val asCore_ProductCategory: AsCore_ProductCategory?,
        val asCore_RootProductCategory: AsCore_RootProductCategory?
    ) {
        /**
         * Writes __typename first, then each branch; the ?. passes null to writeFragment for a
         * branch that was not filled.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asCore_ProductCategory?.marshaller())
                writer.writeFragment(asCore_RootProductCategory?.marshaller())
            }
        companion object {
            /**
             * Index 0 is the plain __typename; indexes 1 and 2 are fragment slots guarded by type
             * conditions, so a branch is only parsed when __typename equals Core_ProductCategory
             * or Core_RootProductCategory respectively.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("Core_ProductCategory"))
                )),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("Core_RootProductCategory"))
                ))
            )

            operator fun invoke(reader: ResponseReader): Categories = reader.run {
                    // The typename is read before the fragments because the type conditions are
                    // checked against it; !! throws a NullPointerException if the server left it
                    // out.
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                // For a reply whose __typename is Core_RootProductCategory this yields null, and
                // only the next step returns a filled object.
                val asCore_ProductCategory = readFragment<AsCore_ProductCategory>(RESPONSE_FIELDS[1]) { reader ->
                        AsCore_ProductCategory(reader) }
                val asCore_RootProductCategory =
                readFragment<AsCore_RootProductCategory>(RESPONSE_FIELDS[2]) { reader ->
                    AsCore_RootProductCategory(reader) }
                Categories(__typename, asCore_ProductCategory, asCore_RootProductCategory)
            }

            /**
             * Wraps invoke so the type can be passed wherever the library expects a
             * ResponseFieldMapper; every Mapper in this class follows the same pattern.
             */
            fun Mapper(): ResponseFieldMapper<Categories> = ResponseFieldMapper.invoke { Categories(it) }
        }
    }

    /**
     * One product in the products list: its own __typename plus the ProductBasicInfo fragment
     * fields, which are kept in Fragments.
     */
    data class Node(
        val __typename: String = "Core_Product",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields go into the same writer as __typename, so the product stays one
                // flat JSON object instead of gaining a nested level.
                fragments.marshaller().marshal(writer)
            }
        data class Fragments(
            val productBasicInfo: ProductBasicInfo
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(productBasicInfo.marshaller()) }
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment slot has no type condition, so ProductBasicInfo is always read from
                 * the node's own fields; !! makes a missing fragment fail at once instead of
                 * yielding a node without data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val productBasicInfo = readFragment<ProductBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
                        ProductBasicInfo(reader) }!!
                    Fragments(productBasicInfo)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename through its own field, then lets Fragments read the rest from the
             * same reader, so both draw on one JSON object.
             */
            operator fun invoke(reader: ResponseReader): Node = reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Node(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { Node(it) }
        }
    }

    /**
     * Pagination details for the products list, filled from the PageInfoBis fragment with the same
     * two-step read and write as Node.
     */
    data class PageInfo(
        val __typename: String = "Core_PageInfo",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        data class Fragments(
            val pageInfoBis: PageInfoBis
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(pageInfoBis.marshaller()) }
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * As with products, a reply without the PageInfoBis fields throws here through !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val pageInfoBis = readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader ->
                        PageInfoBis(reader) }!!
                    Fragments(pageInfoBis)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                PageInfo(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { PageInfo(it) }
        }
    }

    /**
     * Root of the reply: both fields are non-null in the query, so a reply lacking either fails
     * while reading instead of producing a partial Data.
     */
    data class Data(
        val products: Products,
        val categories: Categories
    ) : Operation.Data {
        /**
         * Writes products and then categories, each through the nested class's own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
                writer.writeObject(RESPONSE_FIELDS[0], products.marshaller())
                writer.writeObject(RESPONSE_FIELDS[1], categories.marshaller())
            }
        companion object {
            /**
             * The argument maps name variables instead of holding values, and the cursor argument
             * is nested, so after and limit travel inside it as after and first. For example, a
             * query built with limit 20 resolves first to 20 whenever the library needs this
             * field's arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                              "products",
                              "Core_exhibitorProducts",
                              mapOf("exhibitorId" to mapOf("kind" to "Variable", "variableName" to "exhibitorId"),
                  "cursor" to mapOf("after" to mapOf("kind" to "Variable", "variableName" to "after"),
                  "first" to mapOf("kind" to "Variable", "variableName" to "limit")),
                  "filters" to mapOf("kind" to "Variable", "variableName" to "filters")), false, null),
                ResponseField.forObject(
                              "categories",
                              "Core_eventProductCategory",
                              mapOf("id" to mapOf("kind" to "Variable", "variableName" to "categoryId"),
                  "eventId" to mapOf("kind" to "Variable", "variableName" to "eventId")), false, null)
            )

            /**
             * Reads products before categories, matching the marshaller's write order; each
             * readObject hands a reader scoped to that sub-object to the nested class.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run { val products = readObject<Products>(RESPONSE_FIELDS[0]) { reader ->
                        Products(reader)
                    }!!
                val categories = readObject<Categories>(RESPONSE_FIELDS[1]) {
                    reader ->
                    Categories(reader)
                }!!
                Data(products, categories)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }
    }

    /**
     * Child category under the Core_RootProductCategory branch; it has the same shape as
     * Subcategory, which serves the Core_ProductCategory branch, but each branch keeps its own
     * class.
     */
    data class Subcategory1(
        val __typename: String = "Core_ProductCategory",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        data class Fragments(
            val productCategory: ProductCategory
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(productCategory.marshaller()) }
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val productCategory = readFragment<ProductCategory>(RESPONSE_FIELDS[0]) { reader ->
                        ProductCategory(reader) }!!
                    Fragments(productCategory)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Subcategory1 = reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Subcategory1(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Subcategory1> = ResponseFieldMapper.invoke { Subcategory1(it) }
        }
    }

    /**
     * Branch of the categories union used when the server reports a root category; its children
     * are exposed under the alias subcategories.
     */
    data class AsCore_RootProductCategory(
        val __typename: String = "Core_RootProductCategory",
        val subcategories: List<Subcategory1>
    ) : CategoryCore_ProductCategoryUnion {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each element is written as its own object through the list item writer; the ?.
                // on value skips the loop when the list passed in is null.
                writer.writeList(RESPONSE_FIELDS[1], subcategories) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
            }
        companion object {
            /**
             * The list field has response name subcategories and server field name children,
             * matching the alias in QUERY_DOCUMENT, so the reader looks up the subcategories key
             * in the JSON.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("subcategories", "children", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsCore_RootProductCategory = reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                // The first !! rejects a missing children list, and map { it!! } rejects any null
                // element, so one null entry fails the whole read; an empty array gives an empty
                // list.
                val subcategories = readList<Subcategory1>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Subcategory1> { reader -> Subcategory1(reader) } }!!.map { it!! }
                AsCore_RootProductCategory(__typename, subcategories)
            }

            fun Mapper(): ResponseFieldMapper<AsCore_RootProductCategory> =
                ResponseFieldMapper.invoke { AsCore_RootProductCategory(it) }
        }
    }

    /**
     * One page of the exhibitor's products: the nodes on this page, the cursor details in pageInfo
     * and the count the server reports in totalCount.
     */
    data class Products(
        val __typename: String = "Core_ProductsConnection",
        val nodes: List<Node>,
        val pageInfo: PageInfo,
        val totalCount: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
                // totalCount is a non-null Int, so it is always written and there is no absent
                // case here.
                writer.writeInt(RESPONSE_FIELDS[3], totalCount)
            }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, false, null)
            )

            /**
             * Fields are read in RESPONSE_FIELDS order and every one is required: a null list, a
             * null node, a missing pageInfo or a missing totalCount throws a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Products = reader.run { val __typename = readString(RESPONSE_FIELDS[0])!!
                val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Node> { reader -> Node(reader) }
                }!!.map { it!! }
                val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
                    PageInfo(reader)
                }!!
                // readInt returns a nullable Int; !! turns a missing count into an exception
                // instead of defaulting to zero.
                val totalCount = readInt(RESPONSE_FIELDS[3])!!
                Products(__typename, nodes, pageInfo, totalCount)
            }

            fun Mapper(): ResponseFieldMapper<Products> = ResponseFieldMapper.invoke { Products(it) }
        }
    }

    /**
     * Child category under the Core_ProductCategory branch, carrying the ProductCategory fragment
     * fields.
     */
    data class Subcategory(
        val __typename: String = "Core_ProductCategory",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        data class Fragments(
            val productCategory: ProductCategory
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(productCategory.marshaller()) }
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val productCategory = readFragment<ProductCategory>(RESPONSE_FIELDS[0]) { reader ->
                        ProductCategory(reader) }!!
                    Fragments(productCategory)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Subcategory = reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Subcategory(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Subcategory> = ResponseFieldMapper.invoke { Subcategory(it) }
        }
    }

    /**
     * Branch of the categories union for a non-root category; it selects the same children fields
     * as the root branch, so both lists have identical data shapes.
     */
    data class AsCore_ProductCategory(
        val __typename: String = "Core_ProductCategory",
        val subcategories: List<Subcategory>
    ) : CategoryCore_ProductCategoryUnion {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], subcategories) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
            }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("subcategories", "children", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsCore_ProductCategory = reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                val subcategories = readList<Subcategory>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Subcategory> { reader -> Subcategory(reader) } }!!.map { it!! }
                AsCore_ProductCategory(__typename, subcategories)
            }

            fun Mapper(): ResponseFieldMapper<AsCore_ProductCategory> =
                ResponseFieldMapper.invoke { AsCore_ProductCategory(it) }
        }
    }

    /**
     * Delegates to the library composer with this operation, which draws the name, operation ID,
     * variables and query text from the overrides below; autoPersistQueries and withQueryDocument
     * are passed through unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
     * body carries the full query text; the no-argument form also uses the default scalar adapters
     * for the ID values.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Every parse overload ends in the BufferedSource form that takes adapters; this one supplies
     * ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The library parser reads the response and calls responseFieldMapper for its data part; an
     * IOException from the source reaches the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the ByteString into a fresh okio Buffer so it can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Builds Data from the root reader, the entry point into the chain of nested invoke functions.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the raw and the exposed result type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the variables in the order QUERY_DOCUMENT declares them; the three ID values go
        // through writeCustom with CustomType.ID, so the scalar adapters decide their JSON form.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("exhibitorId", CustomType.ID, this@ExhibitorProductsWithCategoryQuery.exhibitorId)
            // Only a defined Input is written: an absent one leaves the key out, while a defined
            // Input holding null writes an explicit null.
            if (this@ExhibitorProductsWithCategoryQuery.after.defined) {
                writer.writeString("after", this@ExhibitorProductsWithCategoryQuery.after.value)
            }
            if (this@ExhibitorProductsWithCategoryQuery.filters.defined) {
                // If filters is defined but null, the let yields null and writeList gets null
                // instead of a list writer; otherwise each filter input object writes itself
                // through its own marshaller.
                writer.writeList("filters", this@ExhibitorProductsWithCategoryQuery.filters.value?.let { value ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        value.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                    }
                })
            }
            if (this@ExhibitorProductsWithCategoryQuery.limit.defined) {
                writer.writeInt("limit", this@ExhibitorProductsWithCategoryQuery.limit.value)
            }
            writer.writeCustom("categoryId", CustomType.ID, this@ExhibitorProductsWithCategoryQuery.categoryId)
            writer.writeCustom("eventId", CustomType.ID, this@ExhibitorProductsWithCategoryQuery.eventId)
        }

        // Gives the same variables as a plain map and follows the same absent-versus-defined rule
        // as the marshaller; filters stays the raw list of input objects instead of being
        // converted.
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so iterating the map follows the same variable
            // order as the marshaller.
            val map = LinkedHashMap<String, Any?>()
            map["exhibitorId"] = this@ExhibitorProductsWithCategoryQuery.exhibitorId
            if (this@ExhibitorProductsWithCategoryQuery.after.defined) {
                map["after"] = this@ExhibitorProductsWithCategoryQuery.after.value
            }
            if (this@ExhibitorProductsWithCategoryQuery.filters.defined) {
                map["filters"] = this@ExhibitorProductsWithCategoryQuery.filters.value
            }
            if (this@ExhibitorProductsWithCategoryQuery.limit.defined) {
                map["limit"] = this@ExhibitorProductsWithCategoryQuery.limit.value
            }
            map["categoryId"] = this@ExhibitorProductsWithCategoryQuery.categoryId
            map["eventId"] = this@ExhibitorProductsWithCategoryQuery.eventId
            return map
        }
    }

    companion object {
        /**
         * Returned by operationId(); the composer can send it together with the query text or in
         * its place, so it stays paired with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "cd2fd35970978183c0fda7cc903b6f7a1a6bb75a2ffaae5cff0e45b4838d7b10"

        /**
         * trimMargin strips the leading | from each line, and ${'$'} yields a literal dollar sign
         * inside the raw string, so ${'$'}exhibitorId becomes $exhibitorId. minify then compresses
         * the whitespace. The fragment definitions at the end must carry the fields that
         * ProductBasicInfo, PageInfoBis and ProductCategory read, because the selections above
         * spread them.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ExhibitorProductsWithCategoryQuery(${'$'}exhibitorId: ID!, ${'$'}after: String, ${'$'}filters: [Core_ProductsFilterInput!], ${'$'}limit: Int, ${'$'}categoryId: ID!, ${'$'}eventId: ID!) {
        |  products: Core_exhibitorProducts(exhibitorId: ${'$'}exhibitorId, cursor: {after: ${'$'}after, first: ${'$'}limit}, filters: ${'$'}filters) {
        |    __typename
        |    nodes {
        |      __typename
        |      ...ProductBasicInfo
        |    }
        |    pageInfo {
        |      __typename
        |      ...PageInfoBis
        |    }
        |    totalCount
        |  }
        |  categories: Core_eventProductCategory(id: ${'$'}categoryId, eventId: ${'$'}eventId) {
        |    __typename
        |    ... on Core_ProductCategory {
        |      subcategories: children {
        |        __typename
        |        ...ProductCategory
        |      }
        |    }
        |    ... on Core_RootProductCategory {
        |      subcategories: children {
        |        __typename
        |        ...ProductCategory
        |      }
        |    }
        |  }
        |}
        |fragment ProductBasicInfo on Core_Product {
        |  __typename
        |  id
        |  name
        |  imageUrl
        |  description
        |  isBookmarked
        |  exhibitors {
        |    __typename
        |    name
        |  }
        |  category {
        |    __typename
        |    name
        |  }
        |}
        |fragment PageInfoBis on Core_PageInfo {
        |  __typename
        |  startCursor
        |  endCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        |fragment ProductCategory on Core_ProductCategory {
        |  __typename
        |  id
        |  name
        |  color
        |  imageUrl
        |}
        """.trimMargin())

        /**
         * Name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String =
            "ExhibitorProductsWithCategoryQuery" }
    }
}
