/*
 * Defines a GraphQL query that fetches one page of pending meeting requests, together with a
 * separate count of unseen meeting requests, using the Apollo runtime. A caller builds the query
 * with an optional cursor. The composeRequestBody overloads then serialize QUERY_DOCUMENT and the
 * variables, and the parse overloads pass a response through SimpleOperationResponseParser. The
 * parser uses responseFieldMapper to build Data, and each nested type's invoke reads its own
 * fields into immutable data classes. For each nested type, the marshaller writes the same fields
 * back in the same order. Each type keeps a private RESPONSE_FIELDS array, and its invoke and
 * marshaller index into that array, so the positions must stay aligned.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.MeetingRequest
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The cursor defaults to Input.absent(), which leaves the cursor variable out of the request
 * entirely. In that case the server gets no cursor argument value, so the first page is requested.
 * A caller asks for another page by passing a defined Input that wraps a
 * Core_CursorPaginationInput.
 */
data class MeetingRequestsQuery(
    val cursor: Input<Core_CursorPaginationInput> = Input.absent()
) : Query<MeetingRequestsQuery.Data, MeetingRequestsQuery.Data, Operation.Variables>{
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Forwards the caller's persisted-query and document flags unchanged, so the transport decides
     * whether the request carries the full document or only the operation id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }
    /**
     * Uses the default scalar adapters, which is enough here because the variables hold no custom
     * scalars.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the
     * full minified document plus the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Used by the parser to turn the response's data object into Data. It delegates to
     * Data.invoke, so the field order there defines how the response is read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
            Data.invoke(reader)
        }
    }

    /**
     * Returns its input unchanged, because the query declares Data as both its data type and its
     * wrapped result type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    // Only a defined cursor is sent as a variable.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Puts a cursor that is defined but holds null into the map as a null entry, while an
        // absent cursor adds nothing. For example, Input.absent() yields an empty map.
        override fun valueMap(): Map<String, Any?> = buildMap {
            if (cursor.defined) put("cursor", cursor.value)
        }


        // Applies the same defined check as valueMap, so the variables map and the serialized JSON
        // stay consistent. A defined null cursor is written as a null object.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (cursor.defined) {
                writer.writeObject(
                    "cursor",
                    cursor.value?.let { it.marshaller() }
                )
            }
        }
    }
    override fun variables(): Operation.Variables {
        return variables
    }
    /**
     * Parses with the default scalar adapters by delegating to the two-argument overload.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
        // parsing, giving one parsing path for both kinds of input.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Parses with the default scalar adapters by delegating to the two-argument BufferedSource
     * overload.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Reads the response's data and errors, handing the data object to responseFieldMapper.
        // Malformed JSON surfaces as an IOException.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }
    /**
     * Holds the root of the response, which is two results of the same Core_requests field under
     * the aliases meetingRequests and unseenCount, each with its own filters.
     */
    data class Data(
        val meetingRequests: MeetingRequests,
        val unseenCount: UnseenCount,
    ) : Operation.Data {
        /**
         * Writes the two objects at indices 0 and 1, matching the order in which invoke reads
         * them.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0],
                meetingRequests.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1],
                unseenCount.marshaller())
        }

        companion object {
            /**
             * Both entries point at Core_requests but carry different argument maps. For
             * meetingRequests, the cursor argument is a variable reference resolved from the
             * operation's variables. The filters are constant values that mirror those written
             * into QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "meetingRequests", "Core_requests", mapOf<String, Any>(
                        "cursor" to mapOf(
                            "kind"
                                    to "Variable",
                            "variableName"
                                    to "cursor"
                        ),
                        "filters"
                                to listOf(mapOf(
                            "shouldRequestStatusIn"
                                    to listOf("PENDING"
                            ),
                            "shouldRequestTypeIn"
                                    to listOf("MEETING_REQUEST"
                            )
                        ))
                    ), false, null
                ),
                ResponseField.forObject(
                    "unseenCount",
                    "Core_requests", mapOf<String, Any>(
                        "filters"
                                to listOf(mapOf(
                            "shouldRequestTypeIn"
                                    to listOf("MEETING_REQUEST"
                            ),
                            "isSeen"
                                    to "false"
                        ))
                    ), false, null
                )
            )

            /**
             * Both fields are declared non-optional, so the !! operators throw a
             * NullPointerException if the response leaves either object null, instead of producing
             * a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val meetingRequests =
                    readObject<MeetingRequests>(RESPONSE_FIELDS[0]) { reader ->
                        MeetingRequests.invoke(reader)
                    }!!
                val unseenCount =
                    readObject<UnseenCount>(RESPONSE_FIELDS[1]) { reader ->
                        UnseenCount.invoke(reader)
                    }!!
                Data(meetingRequests, unseenCount)
            }

            /**
             * Provides a standalone mapper with the same behavior as invoke, for callers that need
             * a ResponseFieldMapper rather than a direct call.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data.invoke(reader)
            }
        }
    }

    /**
     * Holds one page of the filtered requests, with its paging state, the total across all pages,
     * and the nodes on this page.
     */
    data class MeetingRequests(
        val __typename: String = "Core_RequestsConnection",
        val pageInfo: PageInfo,
        val totalCount: Int,
        val nodes: List<Node>,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1],
                pageInfo.marshaller())
            writer.writeInt(RESPONSE_FIELDS[2], totalCount)
            // The lambda receives the list as nullable and writes each node as an object through
            // that node's own marshaller.
            writer.writeList(RESPONSE_FIELDS[3], nodes) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }

        companion object {
            /**
             * Only pageInfo and nodes are nested; totalCount is a plain Int field. Every entry is
             * marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, false, null),
                ResponseField.forList("nodes", "nodes", null, false, null)
            )

            /**
             * Reads the fields in array order, and each !! rejects a missing non-optional field by
             * throwing a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): MeetingRequests = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val pageInfo =
                    readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
                        PageInfo.invoke(reader)
                    }!!
                val totalCount = readInt(RESPONSE_FIELDS[2])!!
                // Reads every list item as an object through Node.invoke. The first !! rejects a
                // null list, and map { it!! } rejects any null element, turning the List<Node?>
                // into List<Node>.
                val nodes = readList<Node>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Node> { reader ->
                        Node.invoke(reader)
                    }
                }!!.map { it!! }
                MeetingRequests(__typename, pageInfo, totalCount, nodes)
            }

            fun Mapper(): ResponseFieldMapper<MeetingRequests> = ResponseFieldMapper { reader ->
                MeetingRequests.invoke(reader)
            }
        }
    }

    /**
     * Holds the paging state of the meetingRequests page. Only the two cursors may be null, for
     * example when the page holds no nodes to point at.
     */
    data class PageInfo(
        val __typename: String = "Core_PageInfo",
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
            writer.writeBoolean(RESPONSE_FIELDS[2], hasPreviousPage)
            writer.writeString(RESPONSE_FIELDS[3], startCursor)
            writer.writeString(RESPONSE_FIELDS[4], endCursor)
        }

        companion object {
            /**
             * The true flag on the two cursor entries marks them optional, which is why invoke
             * reads them without !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, null),
                ResponseField.forString("startCursor", "startCursor", null, true, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null)
            )

            /**
             * Only __typename and the two Boolean flags are forced non-null; startCursor and
             * endCursor pass through as read, including null.
             */
            operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val hasNextPage = readBoolean(RESPONSE_FIELDS[1])!!
                val hasPreviousPage = readBoolean(RESPONSE_FIELDS[2])!!
                val startCursor = readString(RESPONSE_FIELDS[3])
                val endCursor = readString(RESPONSE_FIELDS[4])
                PageInfo(__typename, hasNextPage, hasPreviousPage, startCursor, endCursor)
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
                PageInfo.invoke(reader)
            }
        }
    }

    /**
     * Wraps one request node. Its concrete fields come only through the MeetingRequest fragment,
     * not as direct properties.
     */
    data class Node(
        val __typename: String = "Core_Request",
        val fragments: Fragments,
    ) {
        /**
         * Writes __typename and then lets the fragments write into the same writer, so the
         * fragment's fields end up flattened into this node's object and not nested under a
         * separate key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                )
            )

            /**
             * Reads __typename and then passes the same reader to Fragments.invoke, so the
             * fragment is read from this same JSON object.
             */
            operator fun invoke(reader: ResponseReader): Node = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                Node(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
                Node.invoke(reader)
            }
        }

        /**
         * Holds the MeetingRequest fragment, which is present only when the node's type matches
         * the fragment's type condition.
         */
        data class Fragments(
            val meetingRequest: MeetingRequest?,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
                writer.writeFragment(meetingRequest?.marshaller())
            }

            companion object {
                /**
                 * The type condition limits the fragment to Core_MeetingRequestReceived. For a
                 * node with any other __typename, readFragment skips the block and meetingRequest
                 * stays null.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("Core_MeetingRequestReceived")))
                    )
                )

                /**
                 * No !! here: a non-matching node produces Fragments(null) rather than an
                 * exception, so callers must handle a null meetingRequest.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val meetingRequest = readFragment<MeetingRequest>(RESPONSE_FIELDS[0]) { reader ->
                        MeetingRequest.invoke(reader)
                    }
                    Fragments(meetingRequest)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                    Fragments.invoke(reader)
                }
            }
        }
    }

    /**
     * Holds only the count of unseen meeting requests. Whether a request is unseen is decided by
     * the server-side filter, not by any paging.
     */
    data class UnseenCount(
        val __typename: String = "Core_RequestsConnection",
        val totalCount: Int,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], totalCount)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forInt("totalCount", "totalCount", null, false, null)
            )

            /**
             * Both fields are non-optional, so the !! operators throw a NullPointerException if
             * either is null.
             */
            operator fun invoke(reader: ResponseReader): UnseenCount = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val totalCount = readInt(RESPONSE_FIELDS[1])!!
                UnseenCount(__typename, totalCount)
            }

            fun Mapper(): ResponseFieldMapper<UnseenCount> = ResponseFieldMapper { reader ->
                UnseenCount.invoke(reader)
            }
        }
    }
    /**
     * Holds the values that identify the operation to the server and to Apollo, shared by every
     * instance of the query.
     */
    companion object {
        /**
         * Returned by operationId() and sent in place of the document when the caller enables
         * persisted queries.
         */
        const val OPERATION_ID: String =
            "720cb6923cb4b3eec1a3780c420f56a4274f94562b0572741efb6066fc6a6f1f"

        /**
         * Minified once, when the companion is initialized, so every request reuses the same
         * string. It contains every fragment definition that the MeetingRequest fragment pulls in,
         * because the server needs them all alongside the query.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query MeetingRequestsQuery(\$cursor: Core_CursorPaginationInput) {\n  meetingRequests: Core_requests(cursor: \$cursor, filters: [{\n                shouldRequestStatusIn: [PENDING],\n                shouldRequestTypeIn: [MEETING_REQUEST]\n            }]) {\n      __typename\n      pageInfo {\n        __typename\n        hasNextPage\n        hasPreviousPage\n        startCursor\n        endCursor\n      }\n      totalCount\n      nodes {\n        __typename\n        ...MeetingRequest\n      }\n    }\n    unseenCount: Core_requests(filters: [{ shouldRequestTypeIn: [MEETING_REQUEST], isSeen: false }]) {\n      __typename\n      totalCount\n    }\n  }\nfragment MeetingRequest on Core_MeetingRequestReceived {\n  __typename\n  id\n  user {\n    __typename\n    ...BasicUserInfo\n  }\n  eventPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n  message\n  date: sentAt(format: ISO8601)\n  seen\n  status\n  meeting {\n    __typename\n    id\n    beginsAt(format: ISO8601)\n    endsAt(format: ISO8601)\n    status\n    place {\n      __typename\n      id\n      name\n      group\n    }\n    event {\n      __typename\n      ...EventBasicInfo\n    }\n    exhibitor {\n      __typename\n      name\n    }\n  }\n}\nfragment BasicUserInfo on Core_PublicUserInterface {\n  __typename\n  id: _id\n  ...BasicPersonInfo\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}"
        )

        /**
         * Returned by name(). The string matches the operation name declared inside
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MeetingRequestsQuery"
            }
        }
    }
}
