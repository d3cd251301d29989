/*
 * Builds and reads one Apollo GraphQL query that asks for an event's products, sorted by category
 * path, and for a cursor-paged bookmarks connection under them. The constructor values feed a
 * variables object. The runtime uses that object together with QUERY_DOCUMENT, OPERATION_ID and
 * OPERATION_NAME to compose the request body. A response is parsed top-down through the nested
 * companion invoke functions: Data, then Products, then Bookmarks, then each Node and PageInfo,
 * and finally their fragments. Each type's marshaller walks the same RESPONSE_FIELDS array in the
 * same order to write the data back out, so field positions in the arrays must stay in step with
 * both directions.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

/**
 * eventId is always sent. after defaults to Input.absent(), so a query built without it requests
 * bookmarks with no cursor value. Because this is a data class, equality and copy() consider only
 * these two constructor values.
 */
data class BookmarkedProductsQuery(
    val eventId: String,
    val after: Input<String> = Input.absent()
) : Query<BookmarkedProductsQuery.Data, BookmarkedProductsQuery.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        // A fresh map is built on each call from the current constructor values. For example,
        // eventId "e1" with after absent gives {"eventId": "e1"}. With after set to
        // Input.fromNullable(null), after counts as defined, so the map gets an "after" key whose
        // value is null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["eventId"] = eventId
            // after is added only when after.defined is true. Otherwise the key is left out of the map
            // entirely rather than set to null. The marshaller below checks the same flag, so both
            // must change together.
            if (after.defined) {
                result["after"] = after.value
            }
            return result
        }

        // eventId is written through the CustomType.ID custom scalar, so the ID adapter in the
        // active ScalarTypeAdapters is applied. after is written as a plain string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("eventId", CustomType.ID, eventId)
                if (after.defined) {
                    writer.writeString("after", after.value)
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parsed and wrapped data types are the same Data class, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables = variables

    /**
     * This is the entry point the parsers use to turn a response reader into Data. Data.invoke
     * then recurses into each nested type's invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload does the actual parsing. The other three parse overloads all end up here,
     * filling in ScalarTypeAdapters.DEFAULT where none is given.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The byte string is loaded into a new Buffer and parsed through the source overload.
        return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Here the defaults are chosen. optimizePayload is false and withQueryDocument is true, so the
     * full QUERY_DOCUMENT text goes into the body. The call chain is composeRequestBody(), then
     * composeRequestBody(DEFAULT), then compose(this, false, true, DEFAULT).
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        optimizePayload: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, optimizePayload, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is the root of the response. It holds the single aliased products object.
     */
    data class Data(
        val products: Products
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], products.marshaller())
            }
        }

        companion object {
            /**
             * The alias "products" maps to the server field Core_eventProducts. The argument map
             * mirrors the document: eventId is bound to the eventId variable, and the sort list is
             * fixed at CATEGORY_PATH. The false flag marks the field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "products", "Core_eventProducts",
                    mapOf(
                        "eventId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "eventId"
                        ),
                        "sort" to listOf(
                            mapOf(
                                "field" to "CATEGORY_PATH"
                            )
                        )
                    ),
                    false, null
                )
            )

            /**
             * The !! makes a missing or null products object throw instead of producing Data. The
             * same holds for every non-null field read in the nested invoke functions below.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(
                    products = reader.readObject<Products>(RESPONSE_FIELDS[0]) { Products.invoke(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The __typename default only applies when a Products is built directly in Kotlin. invoke
     * always takes the value from the response.
     */
    data class Products(
        val __typename: String = "Core_EventProducts",
        val bookmarks: Bookmarks
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], bookmarks.marshaller())
            }
        }

        companion object {
            /**
             * The bookmarks field passes the after variable inside a cursor object, matching
             * bookmarks(cursor: {after: $after}) in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "bookmarks", "bookmarks",
                    mapOf(
                        "cursor" to mapOf(
                            "after" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "after"
                            )
                        )
                    ),
                    false, null
                )
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Products {
                return Products(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    bookmarks = reader.readObject<Bookmarks>(RESPONSE_FIELDS[1]) { Bookmarks.invoke(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Products> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * This is one page of the bookmarks connection: its nodes, the page info and the total count
     * reported by the server.
     */
    data class Bookmarks(
        val __typename: String = "Core_ProductsConnection",
        val nodes: List<Node>,
        val pageInfo: PageInfo,
        val totalCount: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The nodes are written as an object list, in list order. Each Node supplies its
                // own marshaller.
                writer.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
                writer.writeInt(RESPONSE_FIELDS[3], totalCount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, false, null)
            )

            /**
             * The field order read here (__typename, nodes, pageInfo, totalCount) matches the
             * RESPONSE_FIELDS indices used by marshaller.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Bookmarks {
                return Bookmarks(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { listReader ->
                        listReader.readObject<Node> { Node.invoke(it) }
                    }!!.map { it!! },
                    pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { PageInfo.invoke(it) }!!,
                    totalCount = reader.readInt(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Bookmarks> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * A Node pairs the product's __typename with the fields selected by the ProductBasicInfo
     * fragment.
     */
    data class Node(
        val __typename: String = "Core_Product",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes into the same writer rather than into a nested object. Its
                // fields therefore land flat in the node's own object, just as the
                // ...ProductBasicInfo spread does in the query.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Only index 0 of RESPONSE_FIELDS is read here. The fragment fields are then read from
             * the same reader, which means the same JSON object.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
                return Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * This holds the ProductBasicInfo fragment parsed from a node's own fields.
         */
        data class Fragments(
            val productBasicInfo: ProductBasicInfo
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(productBasicInfo.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment field has no type conditions, so the fragment is read for every
                 * node. A null result throws because of the !!.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return Fragments(
                        productBasicInfo = reader.readFragment<ProductBasicInfo>(RESPONSE_FIELDS[0]) {
                            ProductBasicInfo.invoke(it)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * PageInfo follows the same layout as Node. It holds the __typename plus the PageInfoBis
     * fragment, which the document defines with startCursor, endCursor, hasNextPage and
     * hasPreviousPage.
     */
    data class PageInfo(
        val __typename: String = "Core_PageInfo",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // As with Node, the fragment's fields are written flat into the pageInfo object,
                // not nested under a key of their own.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The typename is read first. PageInfoBis is then read from the same reader positioned
             * on the pageInfo object.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
                return PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * This holds the PageInfoBis fragment parsed from the pageInfo object's own fields.
         */
        data class Fragments(
            val pageInfoBis: PageInfoBis
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(pageInfoBis.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment is read unconditionally, and a null result throws because of the
                 * !!.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return Fragments(
                        pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) {
                            PageInfoBis.Companion.invoke(it)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "18b11c6db3f5956db518558271fc536bfca6a851826001fbd26c7e0aa725ee32"

        /**
         * The document is built once, when the companion object is initialized. trimMargin strips
         * the leading bars and indentation, ${'$'} yields a literal dollar sign so Kotlin does not
         * interpolate the variables, and minify then compacts the text. Both fragment definitions
         * are included because the query spreads them. Field names, aliases and arguments here
         * must match the RESPONSE_FIELDS arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query BookmarkedProductsQuery(${'$'}eventId: ID!, ${'$'}after: String) {
            |  products: Core_eventProducts(eventId: ${'$'}eventId, sort: [{field: CATEGORY_PATH}]) {
            |    __typename
            |    bookmarks(cursor: {after: ${'$'}after}) {
            |      __typename
            |      nodes {
            |        __typename
            |        ...ProductBasicInfo
            |      }
            |      pageInfo {
            |        __typename
            |        ...PageInfoBis
            |      }
            |      totalCount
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
            """.trimMargin()
        )

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BookmarkedProductsQuery"
        }
    }
}
