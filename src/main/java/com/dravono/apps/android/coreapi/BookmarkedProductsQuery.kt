package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.l
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.em.i

/**
 * Fetches the bookmarked products of event eventId, sorted by CATEGORY_PATH, one bookmarks page
 * per call starting from the cursor given in after.
 */
data class BookmarkedProductsQuery(
    val eventId: String,
    val after: l<String> = l.c.a()
) : q<BookmarkedProductsQuery.Data, BookmarkedProductsQuery.Data, o.c> {
    @Transient
    private val variables = object : o.c {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["eventId"] = eventId
            // after is added only when after.b is true. Otherwise the key is left out of the map
            // entirely rather than set to null. The marshaller below checks the same flag, so both
            // must change together.
            if (after.b) {
                result["after"] = after.a
            }
            return result
        }

        override fun marshaller(): f {
            return f { writer ->
                writer.f("eventId", CustomType.ID, eventId)
                if (after.b) {
                    writer.g("after", after.a)
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): p = OPERATION_NAME

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): o.c = variables

    override fun responseFieldMapper(): m<Data> = m { Data.invoke(it) }

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
        net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> {
        // The byte string is loaded into a new em.f and parsed through the source overload.
        return parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
    }

    fun composeRequestBody(): i = composeRequestBody(u.d_3)

    /**
     * The shorter overloads always pass optimizePayload = false and withQueryDocument = true.
     */
    fun composeRequestBody(scalarTypeAdapters: u): i = composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        optimizePayload: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u
    ): i = h.a(this, optimizePayload, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val products: Products
    ) : o.b {
        override fun marshaller(): n {
            return n { writer ->
                writer.h(RESPONSE_FIELDS[0], products.marshaller())
            }
        }

        companion object {
            /**
             * These arguments must mirror the Core_eventProducts call in QUERY_DOCUMENT: eventId
             * is bound to the variable, and the sort on CATEGORY_PATH is fixed. Results are keyed
             * by the alias "products".
             */
            private val RESPONSE_FIELDS = arrayOf(
                s.g.h(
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

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                return Data(
                    products = reader.d<Products>(RESPONSE_FIELDS[0]) { Products.invoke(it) }!!
                )
            }

            fun Mapper(): m<Data> = m { invoke(it) }
        }
    }

    data class Products(
        val __typename: String = "Core_EventProducts",
        val bookmarks: Bookmarks
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.d(RESPONSE_FIELDS[0], __typename)
                writer.h(RESPONSE_FIELDS[1], bookmarks.marshaller())
            }
        }

        companion object {
            /**
             * bookmarks takes its cursor from the after variable, matching bookmarks(cursor:
             * {after: $after}) in the document.
             */
            private val RESPONSE_FIELDS = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.h(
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

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Products {
                return Products(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!,
                    bookmarks = reader.d<Bookmarks>(RESPONSE_FIELDS[1]) { Bookmarks.invoke(it) }!!
                )
            }

            fun Mapper(): m<Products> = m { invoke(it) }
        }
    }

    data class Bookmarks(
        val __typename: String = "Core_ProductsConnection",
        val nodes: List<Node>,
        val pageInfo: PageInfo,
        val totalCount: Int
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.d(RESPONSE_FIELDS[0], __typename)
                writer.i(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.c(it.marshaller())
                    }
                }
                writer.h(RESPONSE_FIELDS[2], pageInfo.marshaller())
                writer.g(RESPONSE_FIELDS[3], totalCount)
            }
        }

        companion object {
            /**
             * marshaller and invoke address these entries by index, so reordering them breaks
             * both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.g("nodes", "nodes", null, false, null),
                s.g.h("pageInfo", "pageInfo", null, false, null),
                s.g.f("totalCount", "totalCount", null, false, null)
            )

            /**
             * Every field here is non-null in the document. A missing value, or a null element
             * inside nodes, throws through !! and fails the whole parse rather than dropping that
             * item.
             */
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Bookmarks {
                return Bookmarks(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!,
                    nodes = reader.c<Node>(RESPONSE_FIELDS[1]) { listReader ->
                        listReader.d<Node> { Node.invoke(it) }
                    }!!.map { it!! },
                    pageInfo = reader.d<PageInfo>(RESPONSE_FIELDS[2]) { PageInfo.invoke(it) }!!,
                    totalCount = reader.b(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): m<Bookmarks> = m { invoke(it) }
        }
    }

    data class Node(
        val __typename: String = "Core_Product",
        val fragments: Fragments
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.d(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into this same writer, not into a nested object.
                // This matches the inline ...ProductBasicInfo spread in the query document.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.i("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from this node's own reader, so the fragment's fields come from the
             * same level of the response as __typename.
             */
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node {
                return Node(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): m<Node> = m { invoke(it) }
        }

        data class Fragments(
            val productBasicInfo: ProductBasicInfo
        ) {
            fun marshaller(): n {
                return n { writer ->
                    writer.c(productBasicInfo.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    s.g.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    return Fragments(
                        productBasicInfo = reader.g<ProductBasicInfo>(RESPONSE_FIELDS[0]) {
                            ProductBasicInfo.invoke(it)
                        }!!
                    )
                }

                fun Mapper(): m<Fragments> = m { invoke(it) }
            }
        }
    }

    data class PageInfo(
        val __typename: String = "Core_PageInfo",
        val fragments: Fragments
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.d(RESPONSE_FIELDS[0], __typename)
                // As in Node, the PageInfoBis fields are written flat into this writer.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo {
                return PageInfo(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): m<PageInfo> = m { invoke(it) }
        }

        data class Fragments(
            val pageInfoBis: PageInfoBis
        ) {
            fun marshaller(): n {
                return n { writer ->
                    writer.c(pageInfoBis.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    s.g.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    return Fragments(
                        pageInfoBis = reader.g<PageInfoBis>(RESPONSE_FIELDS[0]) {
                            PageInfoBis.Companion.invoke(it)
                        }!!
                    )
                }

                fun Mapper(): m<Fragments> = m { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "18b11c6db3f5956db518558271fc536bfca6a851826001fbd26c7e0aa725ee32"

        /**
         * ${'$'} puts a literal $ into the raw string, where a bare $ would start a template.
         * trimMargin then strips each line up to and including its leading |.
         */
        val QUERY_DOCUMENT: String = k.a(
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

        val OPERATION_NAME: p = object : p {
            override fun name(): String = "BookmarkedProductsQuery"
        }
    }
}
