/*
 * Describes a paged query for one exhibitor's products and turns its response into typed Kotlin
 * objects. The query instance builds its variables from its inputs, and from those and the query
 * document it composes the request body. The response is parsed back through Data, then Products,
 * then Node and PageInfo, each reading its fields from a RESPONSE_FIELDS array in a fixed order.
 * Node and PageInfo carry no product or page fields of their own and hold them through the
 * ProductBasicInfo and PageInfoBis fragments instead. Each response class also has a marshaller
 * that writes the same fields back in the same order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.dravono.apps.android.coreapi.type.Core_ProductsFilterInput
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

/**
 * Only exhibitorId must be given. after, filters and limit default to Input.absent() and reach the
 * request only when their defined flag is set.
 */
data class ExhibitorProductsQuery(
	val exhibitorId: String,
	val after: Input<String> = Input.absent(),
	val filters: Input<List<Core_ProductsFilterInput>?> =
			Input.absent(), val limit: Input<Int> = Input.absent()
) : Query<ExhibitorProductsQuery.Data, ExhibitorProductsQuery.Data, Operation.Variables> {

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun wrapData(data: Data?): Data? = data

	/**
	 * Hands out the one Variables object held in the field below, so valueMap and the marshaller
	 * always read this instance's current inputs.
	 */
	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Parsing starts here: Data's invoke reads products, which in turn builds the nodes and page
	 * info.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
		override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
				Data(responseReader)
	}

	/**
	 * All parse overloads end here. The overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Wraps the bytes in a Buffer so that they take the same BufferedSource path as the other
	 * overloads.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(okio.Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * The two flags match skipNulls = false and withQueryDocument = true in the three-argument
	 * overload, so nulls are kept and the full query text is sent.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		skipNulls: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
			OperationRequestBodyComposer.compose(this, skipNulls, withQueryDocument, scalarTypeAdapters)


	/**
	 * Kept out of Java serialization. The object reads exhibitorId, after, filters and limit from
	 * the enclosing query whenever it is called.
	 */
	@Transient
	private val variables: Operation.Variables =
		object : Operation.Variables() {

			// Only inputs that were explicitly set are included.
			override fun valueMap(): Map<String, Any?> {
				// Example: exhibitorId "e1", limit defined as 20 and after absent give
				// {exhibitorId=e1, limit=20}. The after key is missing entirely, whereas a defined
				// null would add the key with a null value.
				val result = mutableMapOf<String, Any?>()
				result["exhibitorId"] = exhibitorId
				if (after.defined) result["after"] = after.value
				if (filters.defined) result["filters"] = filters.value
				if (limit.defined) result["limit"] = limit.value
				return result
			}


			override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
				@Throws(IOException::class)
				override fun marshal(writer: InputFieldWriter) {
					// Always written, as the ID custom scalar, because the query declares
					// $exhibitorId as ID!.
					writer.writeCustom("exhibitorId", CustomType.ID, exhibitorId)
					if (after.defined) {
						writer.writeString("after", after.value)
					}
					if (filters.defined) {
						// When filters is defined but holds null, the let yields null, so
						// writeList gets a null list writer instead of an empty list.
						writer.writeList("filters", filters.value?.let { value ->
							object : InputFieldWriter.ListWriter {
								@Throws(IOException::class)
								override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
									for (item in value) {
										// Each filter item is serialized by its own marshaller, so
										// the shape of Core_ProductsFilterInput is decided there.
										listItemWriter.writeObject(item.marshaller())
									}
								}
							}
						})
					}
					if (limit.defined) {
						// In the query document, limit is sent to the server as cursor.first, not
						// as a field named limit.
						writer.writeInt("limit", limit.value)
					}
				}
			}

		}

		companion object {
		/**
		 * Returned by operationId(). It is sent with the request alongside the query text.
		 */
		const val OPERATION_ID: String =
				"53f475e310c7cae90e9b2e1f247fc694f85eb242516c4be8dff7e84feb704640"

		/**
		 * Minified once, when the companion is initialized. The text includes both fragment
		 * definitions so the spreads in the selection can resolve. It aliases
		 * Core_exhibitorProducts as products and folds after and limit into a single cursor
		 * argument.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "ExhibitorProductsQuery"
		}
	}

/**
 * Root of the response. Its marshaller writes products under the same field that invoke reads, so
 * reading and writing are symmetric.
 */
data class Data(val products: Products) : Operation.Data {
	override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
		override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
			writer.writeObject(RESPONSE_FIELDS[0], products.marshaller())
		}
	}

	companion object {
		/**
		 * Maps the response key products onto Core_exhibitorProducts, with every argument bound to
		 * a query variable by name; false marks the field as non-optional.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("products", "Core_exhibitorProducts",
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

		/**
		 * The !! means a null or missing products object fails with a NullPointerException instead
		 * of yielding a Data.
		 */
		operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
			val products = readObject(RESPONSE_FIELDS[0]) { reader -> Products(reader) }!!
			Data(products = products)
		}

		/**
		 * Same as invoke, wrapped as a ResponseFieldMapper for callers that need a mapper object.
		 */
		fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
			override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
					Data(responseReader)
		}
	}
}

/**
 * Holds one page of results, where totalCount is a separate Int from nodes.size.
 */
data class Products(
	val __typename: String = "Core_ProductsConnection",
	val nodes: List<Node>,
	val pageInfo: PageInfo,
	val totalCount: Int
) {
	fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
		override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// Writes each node through its own marshaller in list order. The null check only
			// guards the lambda's nullable parameter.
			writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.writeObject(value.marshaller())
				}
			}
			writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
			writer.writeInt(RESPONSE_FIELDS[3], totalCount)
		}
	}

	companion object {
		/**
		 * The indices used by marshaller and invoke depend on this order: 0 is __typename, 1 is
		 * nodes, 2 is pageInfo and 3 is totalCount.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
														"__typename", null, false, null), ResponseField.forList("nodes", "nodes", null,
														false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false,
														 null), ResponseField.forInt("totalCount", "totalCount", null, false,
														 null))

		operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Products = reader.run {
			val __typename = readString(RESPONSE_FIELDS[0])!!
			// Each element is read as an object and then forced non-null. A null list, or any null
			// element, such as the second of two nodes, throws instead of being dropped.
			val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
				reader.readObject { reader -> Node(reader) }
			}!!.map { value -> value!! }
			val pageInfo = readObject(RESPONSE_FIELDS[2]) { reader -> PageInfo(reader) }!!
			val totalCount = readInt(RESPONSE_FIELDS[3])!!

			Products(
					__typename = __typename,
					nodes = nodes,
					pageInfo = pageInfo,
					totalCount = totalCount
			)

		}

		/**
		 * Wraps invoke as a mapper object, in the same way as Data.Mapper.
		 */
		fun Mapper(): ResponseFieldMapper<Products> = object : ResponseFieldMapper<Products> {
			override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Products =
					Products(responseReader)
		}
	}
}

/**
 * Keeps only __typename directly and gets every cursor and paging field through the PageInfoBis
 * fragment.
 */
data class PageInfo(
	val __typename: String = "Core_PageInfo",
	val fragments: PageInfo.Fragments
) {
	fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
		override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// The fragment is written into the same writer, so its fields sit beside __typename
			// rather than under a nested key.
			fragments.marshaller().marshal(writer)
		}
	}

	data class Fragments(val pageInfoBis: PageInfoBis) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
				writer.writeFragment(pageInfoBis.marshaller())
			}
		}

		companion object {
			/**
			 * The only entry. It is keyed on __typename and passed to readFragment.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
																"__typename", null))

			operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo.Fragments = reader.run {
				// The !! makes a null fragment result fail with a NullPointerException.
				val pageInfoBis = readFragment(RESPONSE_FIELDS[0]) { reader -> PageInfoBis(reader) }!!

				Fragments(
						pageInfoBis = pageInfoBis
				)

			}
			fun Mapper(): ResponseFieldMapper<PageInfo.Fragments> = object : ResponseFieldMapper<PageInfo.Fragments> {
				override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo.Fragments =
						PageInfo.Fragments(responseReader)
			}
		}
	}

	companion object {
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
														"__typename", null, false, null),
														ResponseField.forString("__typename",
														"__typename", null, false, null))

		operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo = reader.run {
			val __typename = readString(RESPONSE_FIELDS[0])!!
			// Reads from the same reader as __typename, so the fragment's fields come from the
			// pageInfo object itself.
			val fragments = Fragments(reader)

			PageInfo(
					__typename = __typename,
					fragments = fragments
			)

		}

		fun Mapper(): ResponseFieldMapper<PageInfo> = object : ResponseFieldMapper<PageInfo> {
			override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo =
					PageInfo(responseReader)
		}
	}
}

/**
 * Follows the same pattern as PageInfo, with the product fields held in the ProductBasicInfo
 * fragment.
 */
data class Node(
	val __typename: String = "Core_Product",
	val fragments: Fragments
) {
	fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
		override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// Flattens the fragment's fields into this node's writer, next to __typename.
			fragments.marshaller().marshal(writer)
		}
	}

	data class Fragments(val productBasicInfo: ProductBasicInfo) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
				writer.writeFragment(productBasicInfo.marshaller())
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(ResponseField.forFragment("__typename", "__typename", null))

			operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
				// The !! makes a null result fail here. ProductBasicInfo reads the id, name,
				// image, description, bookmark, exhibitor and category fields listed in
				// QUERY_DOCUMENT.
				val productBasicInfo = readFragment(RESPONSE_FIELDS[0]) { reader ->
					ProductBasicInfo(reader) }!!

				Fragments(
						productBasicInfo = productBasicInfo
				)

			}
			fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
				override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
						Fragments(responseReader)
			}
		}
	}

	companion object {
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
														"__typename", null, false, null),
														ResponseField.forString("__typename",
														"__typename", null, false, null))

		operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node = reader.run {
			val __typename = readString(RESPONSE_FIELDS[0])!!
			// Reads the fragment from this node's reader level. This matches the flat layout that
			// the marshaller writes.
			val fragments = Fragments(reader)

			Node(
					__typename = __typename,
					fragments = fragments
			)

		}

		/**
		 * Mapper form of invoke, used where a ResponseFieldMapper<Node> is expected.
		 */
		fun Mapper(): ResponseFieldMapper<Node> = object : ResponseFieldMapper<Node> {
			override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Node =
					Node(responseReader)
		}
	}
}
}
