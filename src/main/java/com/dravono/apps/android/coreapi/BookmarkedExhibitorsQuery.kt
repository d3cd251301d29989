/*
 * Defines a GraphQL query that takes an event id and an optional cursor, and fetches that event's
 * bookmarked exhibitors along with the event's id and title. The query object gives Apollo's
 * request composer its variables, the minified query document and an operation id. Responses go
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data's
 * companion reader then descends into Exhibitors, Node, PageInfo and EventConfig in field order.
 * Each model's marshaller writes fields back using the same RESPONSE_FIELDS arrays, so reading and
 * writing stay aligned by index.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * eventId is always sent, but after is an Input, so it can be absent, defined with a value, or
 * defined as null. The cursor declared as $after is a String, and the PageInfo fragment selects
 * nextCursor, a value that can be passed here to fetch another page.
 */
data class BookmarkedExhibitorsQuery(val eventId: kotlin.String, val after: Input<String> = Input.absent()) : Query<BookmarkedExhibitorsQuery.Data, BookmarkedExhibitorsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. With Input.absent() the map holds only eventId. A
        // defined Input with a null value adds an explicit after entry that maps to null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["eventId"] = eventId
            if (after.defined) {
                result["after"] = after.value
            }
            return result
        }
        // Writes the same variables into the request JSON. eventId goes through writeCustom with
        // CustomType.ID, so any scalar adapter registered for ID is applied. after is written as a
        // plain string, and only when it is defined.
        override fun marshaller() = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeCustom("eventId", CustomType.ID, eventId)
                if (after.defined) {
                    writer.writeString("after", after.value)
                }
            }
        }
    }

    /**
     * The no-argument overload falls through to composeRequestBody(DEFAULT), then to compose(this,
     * false, true, DEFAULT). The default body therefore carries the full query text and no
     * operation id.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
            = composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(withOperationId: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString
            = OperationRequestBodyComposer.compose(this@BookmarkedExhibitorsQuery, withOperationId, withQueryDocument, scalarTypeAdapters)

    /**
     * Every parse overload ends in SimpleOperationResponseParser with this operation, which builds
     * Data through responseFieldMapper.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
            = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is written into a fresh okio Buffer, so it follows the same BufferedSource
     * path as streamed input.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
            = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The id is only put in the request body when withOperationId is true, which the default
     * composeRequestBody path does not request.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Identity, because the query's Data and wrapped-data type parameters are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point of the reading tree; it does the same as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
    }

    /**
     * exhibitors may be null and eventConfig may not, which matches the optional flags true and
     * false in RESPONSE_FIELDS.
     */
    data class Data(val exhibitors: Exhibitors?, val eventConfig: EventConfig) : Operation.Data {
        /**
         * Writes fields in RESPONSE_FIELDS order. A null exhibitors is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], exhibitors?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], eventConfig.marshaller())
        }

        companion object {
            /**
             * Each entry holds the response name, the field name, the arguments and the optional
             * flag. Arguments of kind Variable refer by name to the valueMap entries, and both
             * fields use eventId. filters is a literal list whose isBookmarked value is the string
             * "true". The index order must match invoke and marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("exhibitors", "Core_exhibitors", mapOf<String, Any?>("_eventId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "eventId"),
                            "after" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "after"),
                            "filters" to listOf(mapOf<String, Any?>("isBookmarked" to "true")))
                        as Map<String, Any?>, true, null),
                ResponseField.forObject("eventConfig", "Core_event", mapOf<String, Any?>("_id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "eventId"))
                        as Map<String, Any?>, false, null)
            )

            /**
             * A missing exhibitors becomes null. A missing eventConfig makes the !! throw
             * NullPointerException, so no Data is produced.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    exhibitors = reader.readObject<Exhibitors>(RESPONSE_FIELDS[0]) { reader ->
                        Exhibitors(reader)
                    },
                    eventConfig = reader.readObject<EventConfig>(RESPONSE_FIELDS[1]) { reader ->
                        EventConfig(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
                Data(responseReader)
            }
        }
    }

    /**
     * Both the nodes list and each element in it may be null.
     */
    data class Exhibitors(val __typename: kotlin.String = "Core_EdgeListExhibitor",
            val nodes: List<Node?>?, val pageInfo: PageInfo?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // If nodes is null, value is null and forEach is skipped. A null element is written as
            // a null object, so list positions are kept.
            writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, true, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            /**
             * The __typename read uses !!, so a response without it throws instead of falling back
             * to the constructor default.
             */
            operator fun invoke(reader: ResponseReader): Exhibitors {
                return Exhibitors(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Node>() { reader ->
                            Node(reader)
                        }
                    },
                    pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
                        PageInfo(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Exhibitors> = ResponseFieldMapper.invoke { responseReader ->
                Exhibitors(responseReader)
            }
        }
    }

    /**
     * Node keeps only its __typename and the BasicExhibitorInfo fragment. The fragment's fields
     * are not copied onto Node itself.
     */
    data class Node(val __typename: kotlin.String = "Core_Exhibitor", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment marshaller writes into the same writer, so its fields land beside
            // __typename in one object rather than nested under a key.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(val basicExhibitorInfo: BasicExhibitorInfo) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(basicExhibitorInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * If readFragment yields null, the !! throws, so every Node must carry a complete
                 * BasicExhibitorInfo.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        basicExhibitorInfo = reader.readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
                            BasicExhibitorInfo(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
                    Fragments(responseReader)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is passed to Fragments, so the fragment's fields are read from the
             * very object that supplied __typename.
             */
            operator fun invoke(reader: ResponseReader): Node {
                return Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { responseReader ->
                Node(responseReader)
            }
        }
    }

    /**
     * Follows the Node pattern, with the shared PageInfo fragment in place of BasicExhibitorInfo.
     */
    data class PageInfo(val __typename: kotlin.String = "Core_PageInfoType", val fragments: PageInfo.Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * The fully qualified name is needed because inside this class, PageInfo resolves to
         * BookmarkedExhibitorsQuery.PageInfo.
         */
        data class Fragments(val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(pageInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * As with Node, a null fragment result makes the !! throw.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        pageInfo = reader.readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]) { reader ->
                            com.dravono.apps.android.coreapi.fragment.PageInfo(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
                    Fragments(responseReader)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { responseReader ->
                PageInfo(responseReader)
            }
        }
    }

    /**
     * id comes from the response key "id", which the query document aliases from _id. It is typed
     * as the ID custom scalar and held as a String.
     */
    data class EventConfig(val __typename: kotlin.String = "Core_Event", val id: kotlin.String, val title: kotlin.String) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField, while the array's
            // element type is ResponseField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], title)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
                ResponseField.forString("title", "title", null, false, null)
            )

            /**
             * All three reads use !!, so a missing __typename, id or title throws.
             */
            operator fun invoke(reader: ResponseReader): EventConfig {
                return EventConfig(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    title = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<EventConfig> = ResponseFieldMapper.invoke { responseReader ->
                EventConfig(responseReader)
            }
        }
    }

    /**
     * Prints only the two constructor values, and after appears through Input's own toString.
     */
    override fun toString(): String = "BookmarkedExhibitorsQuery(eventId=${eventId}, after=${after})"

    companion object {
        /**
         * Fixed identifier string, sent only when a caller composes the body with withOperationId
         * set to true.
         */
        const val OPERATION_ID: String = "c66eb3a775bc64e80f653ff15938dcc118858c25311c00a1753bac4edd94ae78"

        /**
         * The escaped dollar signs stop Kotlin string interpolation. The document defines every
         * fragment it spreads, directly or nested: BasicExhibitorInfo, EventBasicInfo,
         * MyVisitEventView and PageInfo. Adding or removing a selection here without matching
         * RESPONSE_FIELDS and the readers leaves parsing out of step with the request.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query BookmarkedExhibitorsQuery(\$eventId: ID!, \$after: String) {\n  exhibitors: Core_exhibitors(_eventId: \$eventId, after: \$after, filters: [{isBookmarked: true}]) {\n    __typename\n    nodes {\n      __typename\n      ...BasicExhibitorInfo\n    }\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n  }\n  eventConfig: Core_event(_id: \$eventId) {\n    __typename\n    id: _id\n    title\n  }\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment PageInfo on Core_PageInfoType {\n  __typename\n  totalEdges\n  nextCursor\n  hasNextPage\n  hasPreviousPage\n}")

        /**
         * Returned by name() as the operation's name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BookmarkedExhibitorsQuery"
        }
    }
}
