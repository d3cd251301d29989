package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.dravono.apps.android.coreapi.type.Core_ProductsFilterInput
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
import net.pelvevik.androidcolocator.c4.g
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.em.i

/**
 * Only exhibitorId must be given. after, filters and limit default to l.c.a() and reach the
 * request only when their b flag is set.
 */
data class ExhibitorProductsQuery(
	val exhibitorId: String,
	val after: l<String> = l.c.a(),
	val filters: l<List<Core_ProductsFilterInput>?> =
			l.c.a(), val limit: l<Int> = l.c.a()
) : q<ExhibitorProductsQuery.Data, ExhibitorProductsQuery.Data, o.c> {

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun wrapData(data: Data?): Data? = data

	override fun variables(): o.c = variables

	override fun name(): p = OPERATION_NAME

	override fun responseFieldMapper(): m<Data> = object : m<Data> {
		override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data =
				Data(responseReader)
	}

	/**
	 * All parse overloads end here. The overloads without an adapter argument fall back to u.d_3.
	 */
	@Throws(IOException::class)
	fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
			net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
			parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

	@Throws(IOException::class)
	fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

	/**
	 * Passes false for skipNulls and true for withQueryDocument, so the full query text goes with
	 * the variables.
	 */
	fun composeRequestBody(scalarTypeAdapters: u): i =
			h.a(this, false, true, scalarTypeAdapters)

	fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

	override fun composeRequestBody(
		skipNulls: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: u
	): i =
			h.a(this, skipNulls, withQueryDocument, scalarTypeAdapters)


	@Transient
	private val variables: o.c =
		object : o.c() {

			// Only inputs that were explicitly set are included.
			override fun valueMap(): Map<String, Any?> {
				val result = mutableMapOf<String, Any?>()
				// exhibitorId is declared ID! in QUERY_DOCUMENT, so it goes in unconditionally,
				// unlike the three optional inputs.
				result["exhibitorId"] = exhibitorId
				if (after.b) result["after"] = after.a
				if (filters.b) result["filters"] = filters.a
				if (limit.b) result["limit"] = limit.a
				return result
			}


			override fun marshaller(): f = object : f {
				@Throws(IOException::class)
				override fun marshal(writer: g) {
					// Written with CustomType.ID so the scalar adapters for ID handle it, matching
					// the ID! declaration.
					writer.f("exhibitorId", CustomType.ID, exhibitorId)
					if (after.b) {
						writer.g("after", after.a)
					}
					if (filters.b) {
						// filters can be set yet hold null. The let then hands null instead of a
						// list writer, so an explicit null is sent rather than the key being
						// omitted.
						writer.b("filters", filters.a?.let { value ->
							object : g.c {
								@Throws(IOException::class)
								override fun write(listItemWriter: g.b) {
									// Each filter serializes itself through its own marshaller, in
									// list order.
									for (item in value) {
										listItemWriter.c(item.marshaller())
									}
								}
							}
						})
					}
					if (limit.b) {
						writer.a("limit", limit.a)
					}
				}
			}

		}

		companion object {
		const val OPERATION_ID: String =
				"53f475e310c7cae90e9b2e1f247fc694f85eb242516c4be8dff7e84feb704640"

		/**
		 * Variable names here must match the keys in valueMap(), the marshaller and the
		 * variableName entries in Data.RESPONSE_FIELDS. For example, $limit feeds cursor.first and
		 * $after feeds cursor.after.
		 */
		val QUERY_DOCUMENT: String = k.a(
				"query ExhibitorProductsQuery(\$exhibitorId: ID!, \$after: String, \$filters: [Core_ProductsFilterInput!], \$limit: Int) {\n" +
				"  products: Core_exhibitorProducts(exhibitorId: \$exhibitorId, cursor: {after: \$after, first: \$limit}, filters: \$filters) {\n" +
				"    __typename\n" +
				"    nodes {\n" +
				"      __typename\n" +
				"      ...ProductBasicInfo\n" +
				"    }\n" +
				"    pageInfo {\n" +
				"      __typename\n" +
				"      ...PageInfoBis\n" +
				"    }\n" +
				"    totalCount\n" +
				"  }\n" +
				"}\n" +
				"fragment ProductBasicInfo on Core_Product {\n" +
				"  __typename\n" +
				"  id\n" +
				"  name\n" +
				"  imageUrl\n" +
				"  description\n" +
				"  isBookmarked\n" +
				"  exhibitors {\n" +
				"    __typename\n" +
				"    name\n" +
				"  }\n" +
				"  category {\n" +
				"    __typename\n" +
				"    name\n" +
				"  }\n" +
				"}\n" +
				"fragment PageInfoBis on Core_PageInfo {\n" +
				"  __typename\n" +
				"  startCursor\n" +
				"  endCursor\n" +
				"  hasNextPage\n" +
				"  hasPreviousPage\n" +
				"}"
		)

		val OPERATION_NAME: p = object : p {
			override fun name(): String = "ExhibitorProductsQuery"
		}
	}

data class Data(val products: Products) : o.b {
	override fun marshaller(): n = object : n {
		override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
			writer.h(RESPONSE_FIELDS[0], products.marshaller())
		}
	}

	companion object {
		/**
		 * Mirrors the argument map in QUERY_DOCUMENT. Renaming a variable in one place without the
		 * others breaks the lookup.
		 */
		private val RESPONSE_FIELDS: Array<s> = arrayOf(
				s.g.h("products", "Core_exhibitorProducts",
						mapOf("exhibitorId" to mapOf("kind" to "Variable", "variableName" to
																	   "exhibitorId"), "cursor" to
																	   mapOf("after" to mapOf("kind"
																			 to "Variable",
																			 "variableName" to
																	  "after"), "first" to mapOf("kind"
															   to "Variable", "variableName" to
																	  "limit")), "filters" to
															   mapOf("kind" to "Variable",
																	  "variableName" to "filters")), false, null)
		)

		operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = reader.run {
			// A null or missing products field throws here instead of yielding a Data.
			val products = d(RESPONSE_FIELDS[0]) { reader -> Products(reader) }!!
			Data(products = products)
		}

		fun Mapper(): m<Data> = object : m<Data> {
			override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data =
					Data(responseReader)
		}
	}
}

data class Products(
	val __typename: String = "Core_ProductsConnection",
	val nodes: List<Node>,
	val pageInfo: PageInfo,
	val totalCount: Int
) {
	fun marshaller(): n = object : n {
		override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
			writer.d(RESPONSE_FIELDS[0], __typename)
			// Indices 0–3 are __typename, nodes, pageInfo and totalCount. invoke reads the same
			// indices, so reordering RESPONSE_FIELDS means updating both.
			writer.i(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.c(value.marshaller())
				}
			}
			writer.h(RESPONSE_FIELDS[2], pageInfo.marshaller())
			writer.g(RESPONSE_FIELDS[3], totalCount)
		}
	}

	companion object {
		private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename",
														"__typename", null, false, null), s.g.g("nodes", "nodes", null,
														false, null), s.g.h("pageInfo", "pageInfo", null, false,
														 null), s.g.f("totalCount", "totalCount", null, false,
														 null))

		operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Products = reader.run {
			val __typename = k(RESPONSE_FIELDS[0])!!
			// Every node is forced non-null, so a single null entry in nodes fails the whole
			// parse.
			val nodes = c<Node>(RESPONSE_FIELDS[1]) { reader ->
				reader.d { reader -> Node(reader) }
			}!!.map { value -> value!! }
			val pageInfo = d(RESPONSE_FIELDS[2]) { reader -> PageInfo(reader) }!!
			val totalCount = b(RESPONSE_FIELDS[3])!!

			Products(
					__typename = __typename,
					nodes = nodes,
					pageInfo = pageInfo,
					totalCount = totalCount
			)

		}

		fun Mapper(): m<Products> = object : m<Products> {
			override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Products =
					Products(responseReader)
		}
	}
}

data class PageInfo(
	val __typename: String = "Core_PageInfo",
	val fragments: PageInfo.Fragments
) {
	fun marshaller(): n = object : n {
		override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
			writer.d(RESPONSE_FIELDS[0], __typename)
			// Fragment fields are written into the same writer as __typename, not under a nested
			// key.
			fragments.marshaller().marshal(writer)
		}
	}

	data class Fragments(val pageInfoBis: PageInfoBis) {
		fun marshaller(): n = object : n {
			override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
				writer.c(pageInfoBis.marshaller())
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.e("__typename",
																"__typename", null))

			operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo.Fragments = reader.run {
				// The reader is passed to PageInfoBis as is, so the fragment reads its fields from
				// the same object as __typename.
				val pageInfoBis = g(RESPONSE_FIELDS[0]) { reader -> PageInfoBis(reader) }!!

				Fragments(
						pageInfoBis = pageInfoBis
				)

			}
			fun Mapper(): m<PageInfo.Fragments> = object : m<PageInfo.Fragments> {
				override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): PageInfo.Fragments =
						PageInfo.Fragments(responseReader)
			}
		}
	}

	companion object {
		private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename",
														"__typename", null, false, null),
														s.g.i("__typename",
														"__typename", null, false, null))

		operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo = reader.run {
			val __typename = k(RESPONSE_FIELDS[0])!!
			// Fragments reads from this same reader rather than a child field, since fragment
			// fields sit at the same level as __typename.
			val fragments = Fragments(reader)

			PageInfo(
					__typename = __typename,
					fragments = fragments
			)

		}

		fun Mapper(): m<PageInfo> = object : m<PageInfo> {
			override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): PageInfo =
					PageInfo(responseReader)
		}
	}
}

data class Node(
	val __typename: String = "Core_Product",
	val fragments: Fragments
) {
	fun marshaller(): n = object : n {
		override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
			writer.d(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(writer)
		}
	}

	data class Fragments(val productBasicInfo: ProductBasicInfo) {
		fun marshaller(): n = object : n {
			override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
				writer.c(productBasicInfo.marshaller())
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<s> =
					arrayOf(s.g.e("__typename", "__typename", null))

			operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = reader.run {
				val productBasicInfo = g(RESPONSE_FIELDS[0]) { reader ->
					ProductBasicInfo(reader) }!!

				Fragments(
						productBasicInfo = productBasicInfo
				)

			}
			fun Mapper(): m<Fragments> = object : m<Fragments> {
				override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Fragments =
						Fragments(responseReader)
			}
		}
	}

	companion object {
		private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename",
														"__typename", null, false, null),
														s.g.i("__typename",
														"__typename", null, false, null))

		operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node = reader.run {
			val __typename = k(RESPONSE_FIELDS[0])!!
			// As in PageInfo, ProductBasicInfo fields are read from the node's own level.
			val fragments = Fragments(reader)

			Node(
					__typename = __typename,
					fragments = fragments
			)

		}

		fun Mapper(): m<Node> = object : m<Node> {
			override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Node =
					Node(responseReader)
		}
	}
}
}
