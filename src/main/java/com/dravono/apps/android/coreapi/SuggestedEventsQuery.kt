/*
 * Defines a GraphQL query for suggested events, optionally continuing from a cursor, and turns its
 * JSON response into typed Kotlin objects. Request bodies are built by
 * OperationRequestBodyComposer from this object, taking variables from the private `variables`
 * object. SimpleOperationResponseParser drives parsing through responseFieldMapper. Data reads the
 * root field, Core_suggestedEvents reads the node list and page info, and Node and PageInfo pass
 * the same reader on to their Fragments classes, which read EventBasicInfo and PageInfoBis. Each
 * marshaller walks the same tree back out, writing fields in the order of its RESPONSE_FIELDS
 * array.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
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
 * `after` defaults to Input.absent(), so a bare SuggestedEventsQuery() sends no cursor, while
 * passing a defined Input sends its value, which may be null.
 */
data class SuggestedEventsQuery(
        val after: Input<String> = Input.absent()
) : Query<SuggestedEventsQuery.Data, SuggestedEventsQuery.Data, Operation.Variables> {
    /**
     * Returns the same literal as OPERATION_ID, so the two must be kept equal whenever the query
     * document changes.
     */
    override fun operationId(): String = "b1dfd1cc652304a6a14fffeb33829741a4a8a8b36c6f8ac73426771b324940bc"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * The default body passes withQueryDocument false and autoPersistQueries true with the default
     * scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    /**
     * Uses the same two flags as the no-argument overload; only the scalar adapters are swapped.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody(withQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Wraps the bytes in an okio Buffer so that both parse paths end in the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Data serves as both the raw and the wrapped data type, so it is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this to build Data from the root reader of each response.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // "after" is only sent when the input has been set
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (after.defined) {
                put("after", after.value)
            }
        }

        // Writes the same key under the same condition as valueMap, so the two branches must be
        // changed together.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (after.defined) {
                writer.writeString("after", after.value)
            }
        }
    }

    /**
     * The root field is declared nullable, so a null in the JSON gives Data(null) rather than an
     * error.
     */
    data class Data(val core_suggestedEvents: Core_suggestedEvents?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], core_suggestedEvents?.marshaller())
        }

        companion object {
            /**
             * Describes the argument `cursor: {after: $after}` from the document; kind "Variable"
             * means the value comes from the operation variables named "after".
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("Core_suggestedEvents", "Core_suggestedEvents", mapOf<String, Any?>(
                            "cursor" to mapOf<String, Any?>("after" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "after"
                            ))
                    ), true, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                // The lambda runs only when the field holds an object; otherwise
                // core_suggestedEvents stays null.
                val core_suggestedEvents = reader.readObject<Core_suggestedEvents>(RESPONSE_FIELDS[0]) {
                    Core_suggestedEvents(it)
                }
                return Data(core_suggestedEvents)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    /**
     * All three fields are non-null. The __typename default matches the GraphQL type name used in
     * the document.
     */
    data class Core_suggestedEvents(
            val __typename: String = "Core_EventsConnection",
            val nodes: List<Node>,
            val pageInfo: PageInfo
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each node is written through its own marshaller. The `list?.` guard covers the
            // nullable list that the callback receives.
            writer.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
        }

        companion object {
            /**
             * The indices 0, 1 and 2 are shared by invoke and marshaller, so reordering this array
             * changes which field each index names in both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("nodes", "nodes", null, false, null),
                    ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_suggestedEvents {
                // The `!!` throws a NullPointerException when __typename is missing, which matches
                // the field being flagged non-optional.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Both a null list and a null element throw, so nodes holds only Node values. An
                // empty JSON array gives an empty list.
                val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Node> { reader ->
                        Node(reader)
                    }
                }!!.map { it!! }
                // pageInfo is required in the same way, and a missing object throws here.
                val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) {
                    PageInfo(it)
                }!!
                return Core_suggestedEvents(__typename, nodes, pageInfo)
            }

            fun Mapper(): ResponseFieldMapper<Core_suggestedEvents> = ResponseFieldMapper { Core_suggestedEvents(it) }
        }
    }

    data class Node(
            val __typename: String = "Core_Event",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes onto the same writer, so its fields sit beside __typename in one
            // JSON object rather than nesting under a key.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then hands the same reader to Fragments, so the fragment's
             * fields come from the same node object.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return Node(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { Node(it) }
        }

        /**
         * Holds the EventBasicInfo fragment data read from a single node.
         */
        data class Fragments(val eventBasicInfo: EventBasicInfo) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this.eventBasicInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // The double bang throws if reader.readFragment gives no EventBasicInfo for this node.
                    return Fragments(eventBasicInfo = reader.readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) {
                        EventBasicInfo(it)
                    }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
            }
        }
    }

    /**
     * Follows the same layout as Node, with the PageInfoBis fragment in place of EventBasicInfo.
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

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads the cursor and page flags from the same pageInfo object that
                // __typename came from.
                val fragments = Fragments(reader)
                return PageInfo(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { PageInfo(it) }
        }

        data class Fragments(val pageInfoBis: PageInfoBis) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this.pageInfoBis.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // Like the node fragment, a missing PageInfoBis result throws through `!!`.
                    return Fragments(pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) {
                        PageInfoBis(it)
                    }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
            }
        }
    }

    companion object {
        /**
         * Matches operationId() above.
         */
        const val OPERATION_ID: String = "b1dfd1cc652304a6a14fffeb33829741a4a8a8b36c6f8ac73426771b324940bc"
        /**
         * Minified once, when the companion is initialised. The text must contain every fragment
         * it spreads, including MyVisitEventView, which is reached only through EventBasicInfo, or
         * the document is incomplete.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SuggestedEventsQuery(\$after: String) {\n  Core_suggestedEvents(cursor: {after: \$after}) {\n    __typename\n    nodes {\n      __typename\n      ...EventBasicInfo\n    }\n    pageInfo {\n      __typename\n      ...PageInfoBis\n    }\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment PageInfoBis on Core_PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}")
        /**
         * Reports the same name that the document text gives to the query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SuggestedEventsQuery"
        }
    }
}
