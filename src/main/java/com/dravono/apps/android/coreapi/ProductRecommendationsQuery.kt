/*
 * Defines a GraphQL query that fetches an event product list view by viewId, with an optional
 * cursor and filter, and turns the JSON reply into a tree of immutable data classes. Request
 * variables come from the constructor properties through the variables object. composeRequestBody
 * hands the operation to OperationRequestBodyComposer together with QUERY_DOCUMENT or
 * OPERATION_ID. Parsing runs through SimpleOperationResponseParser, which calls
 * responseFieldMapper and then Data.invoke. That call descends through List, EventProducts,
 * Recommended and Filter down to Node and PageInfo, each reading its RESPONSE_FIELDS by index, and
 * each marshaller writes the same fields back in the same order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventFilter
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Core_EventProductsQueryFilterInput
import com.dravono.apps.android.coreapi.type.Core_ViewModeEnum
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
 * viewId is required. cursor and filter default to Input.absent(), which only matters where their defined flag
 * is checked while building variables.
 */
data class ProductRecommendationsQuery(
	val viewId: String,
	val cursor: Input<Core_CursorPaginationInput?> = Input.absent(),
	val filter: Input<Core_EventProductsQueryFilterInput?> = Input.absent()
) : Query<ProductRecommendationsQuery.Data, ProductRecommendationsQuery.Data, Operation.Variables> {
	/**
	 * Built once per instance and captures the constructor properties; copy() yields a new
	 * instance with its own variables object, and the JVM field is marked transient so Java
	 * serialization skips it.
	 */
	@Transient
	private val variables: Operation.Variables =
		object : Operation.Variables() {
			// Keys are added in the order viewId, cursor, filter; for example
			// ProductRecommendationsQuery("v1") yields {viewId=v1}, while a filter present with a
			// null value yields {viewId=v1, filter=null}.
			override fun valueMap(): Map<String, Any?> {
				val result = mutableMapOf<String, Any?>()
				result["viewId"] = viewId
				// The cursor key is added only when cursor.defined is true, so an absent cursor differs
				// from one present with a null value.
				if (cursor.defined) {
					result["cursor"] = cursor.value
				}
				// Same defined rule as cursor: an absent filter adds no key at all.
				if (filter.defined) {
					result["filter"] = filter.value
				}
				return result
			}

			// Writes viewId through the ID custom scalar adapter, then each defined input object;
			// a defined input holding null passes a null marshaller to writeObject rather than
			// skipping the key.
			override fun marshaller(): InputFieldMarshaller =
				InputFieldMarshaller { writer ->
					writer.writeCustom("viewId", CustomType.ID, viewId)
					// Skipping undefined inputs here keeps the written JSON consistent with the
					// keys in valueMap.
					if (cursor.defined) {
						writer.writeObject("cursor", (cursor.value)?.marshaller())
					}
					if (filter.defined) {
						writer.writeObject("filter", (filter.value)?.marshaller())
					}
				}
		}

	/**
	 * Composes a request body for this `operation`.
	 */
	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
		this,
		false,
		true,
		ScalarTypeAdapters.DEFAULT
	)

	/**
	 * Composes a request body for this `operation`.
	 *
	 * @param scalarTypeAdapters The custom scalar type adapters to use to marshal custom scalars.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(
		this,
		false,
		true,
		scalarTypeAdapters
	)

	/**
	 * Both shorter overloads call this with autoPersistQueries false and withQueryDocument true;
	 * the two flags decide whether the body carries OPERATION_ID for a persisted-query lookup and
	 * whether the QUERY_DOCUMENT text is included.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(
		this,
		autoPersistQueries,
		withQueryDocument,
		scalarTypeAdapters
	)

	/**
	 * Returns the shared companion constant, so every instance reports the same operation name.
	 */
	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Returns the fixed identifier string from the companion; it does not depend on the variables.
	 */
	override fun operationId(): String = OPERATION_ID

	/**
	 * Parses the response of this operation from the given [source] using the given
	 * [scalarTypeAdapters].
	 */
	@Throws(IOException::class)
	override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
	/**
	 * Every parse overload ends here; the parser reads the JSON, uses responseFieldMapper for the
	 * data object, and applies scalarTypeAdapters to custom scalars such as ID.
	 */
	override fun parse(source: okio.BufferedSource,
			  scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(
		source,
		this,
		scalarTypeAdapters
	)

	/**
	 * Parses the response of this operation from the given [byteString] using the given
	 * [scalarTypeAdapters].
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
	/**
	 * Wraps the bytes in a fresh okio Buffer so byte input follows the same path as a
	 * BufferedSource.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString),
			scalarTypeAdapters)

/**
 * The variable names declared in this document ($viewId, $cursor, $filter) must match the keys
 * written by valueMap and marshaller.
 */
override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Entry point for reading the data object: the reader is handed straight to Data.invoke, which
	 * builds the whole tree top-down.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> =
			ResponseFieldMapper<Data> { responseReader ->
		Data.invoke(responseReader)
	}

	/**
	 * Returns the same cached object each time instead of rebuilding it.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * Data serves as both the raw and the wrapped type, so the value is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * One recommended product: its __typename plus the ProductBasicInfo fragment fields read from
	 * the same JSON object.
	 */
	data class Node(
	    val __typename: String = "Core_Product",
	    val fragments: Fragments
	) {
	    /**
	     * Writes __typename first and then lets the fragment add its fields to the same object,
	     * mirroring the read order in invoke.
	     */
	    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	        writer.writeString(RESPONSE_FIELDS[0], __typename)
	        fragments.marshaller().marshal(writer)
	    }
	
	    companion object {
	        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	            ResponseField.forString("__typename", "__typename", null, false, null),
	            ResponseField.forString("__typename", "__typename", null, false, null)
	        )
	
	        /**
	         * Adapts invoke to the ResponseFieldMapper interface for callers that need a mapper
	         * object.
	         */
	        fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper<Node> { responseReader ->
	            Node.invoke(responseReader)
	        }
	
	        /**
	         * The !! throws NullPointerException when __typename is missing or null;
	         * Fragments.invoke then reuses the same reader, so the fragment's fields come from
	         * this object level, not from a nested one.
	         */
	        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
	            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
	            val fragments = Fragments.invoke(reader)
	
	            return Node(
	                __typename = __typename,
	                fragments = fragments
	            )
	        }
	    }
	
	    /**
	     * Holds the fragment data spread into Node; it has no JSON object of its own.
	     */
	    data class Fragments(
	        val productBasicInfo: ProductBasicInfo
	    ) {
	        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	            writer.writeFragment(productBasicInfo.marshaller())
	        }
	
	        companion object {
	            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	                ResponseField.forFragment("__typename", "__typename", null)
	            )
	
	            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { responseReader ->
	                Fragments.invoke(responseReader)
	            }
	
	            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
	                // The fragment field has no type conditions, so it is read for every node, and
	                // the !! requires the fragment result to be non-null.
	                val productBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
	                    ProductBasicInfo.invoke(reader)
	                }!!
	
	                return Fragments(
	                    productBasicInfo = productBasicInfo
	                )
	            }
	        }
	    }
	}

	/**
	 * Page cursors and flags for the recommendations, held in the PageInfoBis fragment and read
	 * the same way as Node.
	 */
	data class PageInfo(
	    val __typename: String = "Core_PageInfo",
	    val fragments: Fragments
	) {
	    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	        writer.writeString(RESPONSE_FIELDS[0], __typename)
	        fragments.marshaller().marshal(writer)
	    }
	
	    companion object {
	        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	            ResponseField.forString("__typename", "__typename", null, false, null),
	            ResponseField.forString("__typename", "__typename", null, false, null)
	        )
	
	        fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper<PageInfo> { responseReader ->
	            PageInfo.invoke(responseReader)
	        }
	
	        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
	            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
	            // Same reader again, so the PageInfoBis fields sit directly in the pageInfo
	            // object.
	            val fragments = Fragments.invoke(reader)
	
	            return PageInfo(
	                __typename = __typename,
	                fragments = fragments
	            )
	        }
	    }
	
	    data class Fragments(
	        val pageInfoBis: PageInfoBis
	    ) {
	        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	            writer.writeFragment(pageInfoBis.marshaller())
	        }
	
	        companion object {
	            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	                ResponseField.forFragment("__typename", "__typename", null)
	            )
	
	            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { responseReader ->
	                Fragments.invoke(responseReader)
	            }
	
	            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
	                // The !! makes a null fragment result fail immediately instead of producing a
	                // PageInfo with missing data.
	                val pageInfoBis = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
	                    PageInfoBis.invoke(reader)
	                }!!
	
	                return Fragments(
	                    pageInfoBis = pageInfoBis
	                )
	            }
	        }
	    }
	}

	/**
	 * One page of recommended products: the nodes list, totalCount and pageInfo, all required.
	 */
	data class Recommended(
	    val __typename: String = "Core_ProductsConnection",
	    val nodes: kotlin.collections.List<Node>,
	    val totalCount: Int,
	    val pageInfo: PageInfo
	) {
	    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	        writer.writeString(RESPONSE_FIELDS[0], __typename)
	        // Each node is written as a nested object through its own marshaller, keeping the list
	        // order.
	        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
	            value?.forEach { value ->
	                listItemWriter.writeObject(value.marshaller())
	            }
	        }
	        // totalCount and pageInfo follow nodes, using indices 2 and 3, in the order of
	        // RESPONSE_FIELDS.
	        writer.writeInt(RESPONSE_FIELDS[2], totalCount)
	        writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
	    }
	
	    companion object {
	        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	            ResponseField.forString("__typename", "__typename", null, false, null),
	            ResponseField.forList("nodes", "nodes", null, false, null),
	            ResponseField.forInt("totalCount", "totalCount", null, false, null),
	            ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
	        )
	
	        fun Mapper(): ResponseFieldMapper<Recommended> = ResponseFieldMapper<Recommended> { responseReader ->
	            Recommended.invoke(responseReader)
	        }
	
	        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Recommended {
	            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
	            // An empty list gives empty nodes, but a null list or a null element throws
	            // NullPointerException through the !! and it!! calls.
	            val nodes = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
	                listItemReader.readObject<Node> { reader ->
	                    Node.invoke(reader)
	                }
	            }!!.map { it!! }
	            // readInt returns a nullable value; a missing count fails here rather than
	            // defaulting to zero.
	            val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
	            // pageInfo is required, so a null object throws before Recommended is built.
	            val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
	                PageInfo.invoke(reader)
	            }!!
	
	            return Recommended(
	                __typename = __typename,
	                nodes = nodes,
	                totalCount = totalCount,
	                pageInfo = pageInfo
	            )
	        }
	    }
	}

	/**
	 * One filter offered for the product list, holding the EventFilter fragment fields from the
	 * same JSON object.
	 */
	data class Filter(
	    val __typename: String = "Core_EventFilter",
	    val fragments: Fragments
	) {
	    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	        writer.writeString(RESPONSE_FIELDS[0], __typename)
	        fragments.marshaller().marshal(writer)
	    }
	
	    companion object {
	        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	            ResponseField.forString("__typename", "__typename", null, false, null),
	            ResponseField.forString("__typename", "__typename", null, false, null)
	        )
	
	        fun Mapper(): ResponseFieldMapper<Filter> = ResponseFieldMapper<Filter> { responseReader ->
	            Filter.invoke(responseReader)
	        }
	
	        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Filter {
	            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
	            // Reads the fragment from the current reader, as in Node and PageInfo.
	            val fragments = Fragments.invoke(reader)
	
	            return Filter(
	                __typename = __typename,
	                fragments = fragments
	            )
	        }
	    }
	
	    data class Fragments(
	        val eventFilter: EventFilter
	    ) {
	        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	            writer.writeFragment(eventFilter.marshaller())
	        }
	
	        companion object {
	            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	                ResponseField.forFragment("__typename", "__typename", null)
	            )
	
	            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { responseReader ->
	                Fragments.invoke(responseReader)
	            }
	
	            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
	                // The !! requires every filter entry to carry the EventFilter fragment data.
	                val eventFilter = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
	                    EventFilter.invoke(reader)
	                }!!
	
	                return Fragments(
	                    eventFilter = eventFilter
	                )
	            }
	        }
	    }
	}

	/**
	 * Groups the recommended page and the filters list under the eventProducts object.
	 */
	data class EventProducts(
	    val __typename: String = "Core_EventProducts",
	    val recommended: Recommended,
	    val filters: kotlin.collections.List<Filter>
	) {
	    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	        writer.writeString(RESPONSE_FIELDS[0], __typename)
	        // recommended is written before filters, matching index order 1 then 2 in
	        // RESPONSE_FIELDS.
	        writer.writeObject(RESPONSE_FIELDS[1], recommended.marshaller())
	        writer.writeList(RESPONSE_FIELDS[2], filters) { value, listItemWriter ->
	            value?.forEach { value ->
	                listItemWriter.writeObject(value.marshaller())
	            }
	        }
	    }
	
	    companion object {
	        /**
	         * The argument map binds recommended to the cursor variable, matching
	         * recommended(cursor: $cursor) in QUERY_DOCUMENT, so this field's arguments resolve
	         * from this operation's variables.
	         */
	        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	            ResponseField.forString("__typename", "__typename", null, false, null),
	            ResponseField.forObject("recommended", "recommended",
	                mapOf<String, Any?>(
	                  "cursor" to mapOf<String, Any?>(
	                      "kind" to "Variable",
	                      "variableName" to "cursor"
	                      )
	                  ),
	
	            false, null),
	            ResponseField.forList("filters", "filters", null, false, null)
	        )
	
	        fun Mapper(): ResponseFieldMapper<EventProducts> = ResponseFieldMapper<EventProducts> { responseReader ->
	            EventProducts.invoke(responseReader)
	        }
	
	        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EventProducts {
	            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
	            val recommended = reader.readObject<Recommended>(RESPONSE_FIELDS[1]) { reader ->
	                Recommended.invoke(reader)
	            }!!
	            // Same rule as nodes: an empty filters list is accepted, but any null entry
	            // throws.
	            val filters = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
	                listItemReader.readObject<Filter> { reader ->
	                    Filter.invoke(reader)
	                }
	            }!!.map { it!! }
	
	            return EventProducts(
	                __typename = __typename,
	                recommended = recommended,
	                filters = filters
	            )
	        }
	    }
	}

	/**
	 * Root view object; its name shadows Kotlin's List inside this class, which is why list
	 * properties elsewhere spell out kotlin.collections.List.
	 */
	data class List(
	    val __typename: String = "Core_EventProductListViewV2",
	    val eventProducts: EventProducts,
	    val viewMode: Core_ViewModeEnum
	) {
	    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	        writer.writeString(RESPONSE_FIELDS[0], __typename)
	        writer.writeObject(RESPONSE_FIELDS[1], eventProducts.marshaller())
	        // The enum is written as its raw string, the same form in which invoke reads it.
	        writer.writeString(RESPONSE_FIELDS[2], viewMode.rawValue)
	    }
	
	    companion object {
	        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	            ResponseField.forString("__typename", "__typename", null, false, null),
	            ResponseField.forObject("eventProducts", "eventProducts", null, false, null),
	            ResponseField.forEnum("viewMode", "viewMode", null, false, null)
	        )
	
	        fun Mapper(): ResponseFieldMapper<List> = ResponseFieldMapper<List> { responseReader ->
	            List.invoke(responseReader)
	        }
	
	        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): List {
	            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
	            val eventProducts = reader.readObject<EventProducts>(RESPONSE_FIELDS[1]) { reader ->
	                EventProducts.invoke(reader)
	            }!!
	            // The enum arrives as a string, and the !! fails on a missing value before
	            // Core_ViewModeEnum.safeValueOf converts it.
	            val viewMode = reader.readString(RESPONSE_FIELDS[2])!!.let { safeEnumValue ->
	                Core_ViewModeEnum.safeValueOf(safeEnumValue)
	            }
	
	            return List(
	                __typename = __typename,
	                eventProducts = eventProducts,
	                viewMode = viewMode
	            )
	        }
	    }
	}

	/**
	 * Top-level response data; the single list property is the aliased root field.
	 */
	data class Data(
	    val list: List
	) : Operation.Data {
	    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	        writer.writeObject(RESPONSE_FIELDS[0], list.marshaller())
	    }
	
	    companion object {
	        /**
	         * The response key is the alias list, while Core_eventProductListViewV2 is the schema
	         * field; viewId and filter are bound here, and cursor is bound further down on
	         * recommended.
	         */
	        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	            ResponseField.forObject("list", "Core_eventProductListViewV2",
	                      mapOf<String, Any?>(
	                  "viewId" to mapOf<String, Any?>(
	                      "kind" to "Variable",
	                      "variableName" to "viewId"
	                      ),
	                  "filter" to mapOf<String, Any?>(
	                      "kind" to "Variable",
	                      "variableName" to "filter"
	                      )
	                  ),
	           false, null)
	        )
	
	        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
	            Data.invoke(responseReader)
	        }
	
	        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
	            // The root object is required, so a null list field throws NullPointerException
	            // instead of returning empty Data.
	            val list = reader.readObject<List>(RESPONSE_FIELDS[0]) { reader ->
	                List.invoke(reader)
	            }!!
	
	            return Data(
	                list = list
	            )
	        }
	    }
	}

	/**
	 * Constants shared by all instances: the operation name, the operation identifier and the
	 * query text.
	 */
	companion object {
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "ProductRecommendationsQuery"
		}

		/**
		 * Returned by operationId() and used only when the request is built with
		 * autoPersistQueries.
		 */
		const val OPERATION_ID: String =
		        "1e7ba0f9e5b862ddd4f95a7a8f12dd75af7caadd6926350521defbde65e0a4a1"

		/**
		 * Minified once when the companion is initialized; \$ stops Kotlin string templating, and
		 * the three fragment definitions supply the fields that ProductBasicInfo, PageInfoBis and
		 * EventFilter read.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
		            "query ProductRecommendationsQuery(\$viewId: ID!, \$cursor: Core_CursorPaginationInput, \$filter: Core_EventProductsQueryFilterInput) {\n  list: Core_eventProductListViewV2(viewId: \$viewId, filter: \$filter) {\n    __typename\n    eventProducts {\n      __typename\n      recommended(cursor: \$cursor) {\n        __typename\n        nodes {\n          __typename\n          ...ProductBasicInfo\n        }\n        totalCount\n        pageInfo {\n          __typename\n          ...PageInfoBis\n        }\n      }\n      filters {\n        __typename\n        ...EventFilter\n      }\n    }\n    viewMode\n  }\n}\nfragment EventFilter on Core_EventFilter {\n  __typename\n  id\n  name\n  displayName\n  display\n  values {\n    __typename\n    id: _id\n    value\n    name\n    color\n    path {\n      __typename\n      value\n      text\n    }\n  }\n}\nfragment ProductBasicInfo on Core_Product {\n  __typename\n  id\n  name\n  imageUrl\n  description\n  isBookmarked\n  exhibitors {\n    __typename\n    name\n  }\n  category {\n    __typename\n    name\n  }\n}\nfragment PageInfoBis on Core_PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}"
		        )
	}
}
