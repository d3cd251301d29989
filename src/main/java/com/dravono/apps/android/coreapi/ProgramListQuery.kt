/*
 * Defines a GraphQL query that fetches one event planning list view by viewId, together with its
 * paged list of plannings and a nullable short list of recommended plannings. Callers build a
 * ProgramListQuery with the view id and optional Input arguments. The private variables object
 * turns those arguments into a value map and an input marshaller, and both include an optional
 * argument only when it is defined. Requests are built from QUERY_DOCUMENT and OPERATION_ID.
 * Replies go through responseFieldMapper into the nested Data, Data1, Program, Recommended, Node
 * and PageInfo classes, and each class reads its own RESPONSE_FIELDS in order. Each nested class
 * also has a marshaller that writes the same fields back in the same shape.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Core_DateRangeInput
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewDisplayMode
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewFilterInput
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
 * viewId is always sent. Each other argument is an Apollo Input, where Input.absent() leaves the
 * argument out of the request and a defined Input (even one holding null) sends it. The filters
 * and aggregationIds Inputs hold nullable lists, so a defined Input can explicitly send null for
 * them.
 */
data class ProgramListQuery(
        val viewId: String,
        val search: Input<String> = Input.absent(),
        val cursor: Input<Core_CursorPaginationInput> = Input.absent(),
        val filters: Input<List<Core_EventPlanningListViewFilterInput>?> = Input.absent(),
        val range: Input<Core_DateRangeInput> = Input.absent(),
        val aggregationIds: Input<List<String>?> = Input.absent()
) : Query<ProgramListQuery.Data, ProgramListQuery.Data, Operation.Variables> {
    /**
     * Uses the default scalar adapters, does not ask for an automatically persisted query, and
     * sends the full query document text.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Same defaults as the no-argument overload, except that the caller supplies the adapters used
     * to serialize custom scalars such as the ID variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * All three request-body choices come from the caller here. With autoPersistQueries true and
     * withQueryDocument false, only the operation id and variables would identify the query.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Delegates to the two-argument overload with ScalarTypeAdapters.DEFAULT, so custom scalars
     * are decoded with the default adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Every parse overload ends here: SimpleOperationResponseParser reads the JSON reply and
     * builds Data through responseFieldMapper, and it can throw IOException on a malformed stream.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio Buffer so the ByteString input takes the same
     * BufferedSource path as the stream overloads.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * A new mapper object is created on each call. It starts reading at the root of the reply and
     * hands the reader to Data.invoke, which walks down through the nested classes.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(responseReader)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * The query uses Data both for its raw data type and for its wrapped data type, so the parsed
     * value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map is rebuilt on every call from the current constructor values. Keys exist only
        // for defined Inputs. For example, ProgramListQuery("v1", search =
        // Input.fromNullable(null)) yields a map with viewId "v1" and search null, and no keys for
        // cursor, filters, range or aggregationIds.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // viewId is a required ID! in the query document, so it is added with no defined
            // check.
            result["viewId"] = viewId
            if (search.defined) {
                result["search"] = search.value
            }
            if (cursor.defined) {
                result["cursor"] = cursor.value
            }
            if (filters.defined) {
                result["filters"] = filters.value
            }
            if (range.defined) {
                result["range"] = range.value
            }
            if (aggregationIds.defined) {
                result["aggregationIds"] = aggregationIds.value
            }
            return result
        }

        // Writes the same arguments as valueMap, but as typed JSON. viewId and aggregationIds go
        // through the ID custom scalar adapter, while cursor, range and each filter write
        // themselves through their own marshallers.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeCustom("viewId", com.dravono.apps.android.coreapi.type.CustomType.ID, viewId)
            if (search.defined) {
                writer.writeString("search", search.value)
            }
            if (cursor.defined) {
                // A defined Input holding null passes a null marshaller, so the writer emits an
                // explicit null for the cursor instead of leaving the field out.
                writer.writeObject("cursor", cursor.value?.marshaller())
            }
            if (filters.defined) {
                // When the list itself is null, let returns null and the writer is given no
                // ListWriter, which sends filters as null. Otherwise each filter object is written
                // in list order.
                writer.writeList("filters", filters.value?.let { _filters ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        _filters.forEach {
                            listItemWriter.writeObject(it.marshaller())
                        }
                    }
                })
            }
            if (range.defined) {
                writer.writeObject("range", range.value?.marshaller())
            }
            if (aggregationIds.defined) {
                // Each aggregation id is written as an ID custom scalar in list order, and an
                // empty list is sent as an empty array rather than being left out.
                writer.writeList("aggregationIds", aggregationIds.value?.let { _aggregationIds ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        _aggregationIds.forEach {
                            listItemWriter.writeCustom(com.dravono.apps.android.coreapi.type.CustomType.ID, it)
                        }
                    }
                })
            }
        }
    }

    /**
     * Holds the root of the reply. The query aliases Core_eventPlanningListView as data, so the
     * single field is read under the response name "data".
     */
    data class Data(
            val data: Data1
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], data.marshaller())
        }

        companion object {
            /**
             * The argument map records which query variables feed each argument of the root field:
             * viewId, search and filters. The false flag marks the field as non-nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("data", "Core_eventPlanningListView", mapOf<String, Any>(
                            "viewId" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "viewId"
                            ), 
                            "search" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "search"
                            ), 
                            "filters" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "filters"
                            )
                    ), false, null)
            )

            /**
             * A null or missing data object makes the !! throw, so a reply without the list view
             * cannot produce a Data.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
                    data = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Data1.invoke(reader) }!!
                    )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Holds the list view: its display mode, the plannings page aliased as program, and the
     * optional recommended list.
     */
    data class Data1(
            val __typename: String = "Core_EventPlanningListView",
            val displayMode: Core_EventPlanningListViewDisplayMode,
            val program: Program,
            val recommended: Recommended?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The enum is written back as its raw string, which is the same form that safeValueOf
            // reads in invoke.
            writer.writeString(RESPONSE_FIELDS[1], displayMode.rawValue)
            writer.writeObject(RESPONSE_FIELDS[2], program.marshaller())
            // recommended is nullable, so a null value writes a null object here.
            writer.writeObject(RESPONSE_FIELDS[3], recommended?.marshaller())
        }

        companion object {
            /**
             * program is the response name and plannings is the server field name. Its
             * aggregationsIds argument is fed from the aggregationIds variable, and the two
             * spellings differ. recommended shares the range variable with program and passes a
             * fixed cursor object with first 5, as written in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forEnum("displayMode", "displayMode", null, false, null), 
                    ResponseField.forObject("program", "plannings", mapOf<String, Any>(
                            "cursor" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "cursor"
                            ), 
                            "range" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "range"
                            ), 
                            "aggregationsIds" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "aggregationIds"
                            )
                    ), false, null), 
                    ResponseField.forObject("recommended", "recommended", mapOf<String, Any>(
                            "range" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "range"
                            ), 
                            "cursor" to mapOf<String, Any>(
                                    "first" to "5"
                            )
                    ), true, null)
            )

            /**
             * Fields are read in RESPONSE_FIELDS order. __typename, displayMode and program are
             * force-unwrapped and throw when absent, while recommended stays null when the server
             * returns null.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data1 = Data1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    displayMode = Core_EventPlanningListViewDisplayMode.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!), 
                    program = reader.readObject(RESPONSE_FIELDS[2]) { reader -> Program.invoke(reader) }!!, 
                    recommended = reader.readObject(RESPONSE_FIELDS[3]) { reader -> Recommended.invoke(reader) }
                    )

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * One page of plannings: the nodes on this page, totalCount for the whole connection, and the
     * page cursors kept in pageInfo.
     */
    data class Program(
            val __typename: String = "Core_PlanningsConnection",
            val nodes: List<Node>,
            val totalCount: Int,
            val pageInfo: PageInfo
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The writer's callback receives the nodes list, and each node writes its own object
            // into the list.
            writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                if (value != null) {
                    value.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
            writer.writeInt(RESPONSE_FIELDS[2], totalCount)
            writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forList("nodes", "nodes", null, false, null), 
                    ResponseField.forInt("totalCount", "totalCount", null, false, null), 
                    ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            /**
             * The list must be present, and every element must be non-null: the map with !! throws
             * on the first null node. An empty nodes array yields an empty list.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Program = Program(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    nodes = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader -> Node.invoke(reader) } }!!.map { it!! }, 
                    totalCount = reader.readInt(RESPONSE_FIELDS[2])!!, 
                    pageInfo = reader.readObject(RESPONSE_FIELDS[3]) { reader -> PageInfo.invoke(reader) }!!
                    )

            fun Mapper(): ResponseFieldMapper<Program> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * A single planning. Its own fields are only __typename, and all of its content is read
     * through the ProgramBasicInfo fragment in Fragments.
     */
    data class Node(
            val __typename: String = "Core_Planning",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment marshaller writes into this same writer rather than a nested object, so
            // the fragment's fields sit beside __typename in the node's JSON object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * invoke reads only the first entry. The fragment fields are read in Fragments.invoke
             * from the same reader.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node = Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    fragments = Fragments.invoke(reader)
                    )

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Wraps the ProgramBasicInfo fragment that the query spreads into each program node.
         */
        data class Fragments(
                val programBasicInfo: ProgramBasicInfo
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller(
                    {
                        writer ->
                        writer.writeFragment(programBasicInfo.marshaller())
                    }
            )

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // readFragment passes the node's own reader to ProgramBasicInfo.invoke, so the
                    // fragment fields are read from the node's JSON object and not from a child
                    // object. A null result throws through the !!.
                    val programBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                        ProgramBasicInfo.invoke(reader)
                    }!!

                    return Fragments(
                            programBasicInfo = programBasicInfo
                            )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Holds the page cursors for the program connection. Its content comes from the PageInfoBis
     * fragment on Core_PageInfo, not from the PageInfo fragment on Core_PageInfoType, which
     * ProgramBasicInfo uses for attendees.
     */
    data class PageInfo(
            val __typename: String = "Core_PageInfo",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // As in Node, the fragment's fields are written flat into the pageInfo object next to
            // __typename.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo = PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    fragments = Fragments.invoke(reader)
                    )

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Wraps the PageInfoBis fragment, which holds start and end cursors and has-next and
         * has-previous flags.
         */
        data class Fragments(
                val pageInfoBis: PageInfoBis
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller(
                    {
                        writer ->
                        writer.writeFragment(pageInfoBis.marshaller())
                    }
            )

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // Reads the fragment from the pageInfo object's own reader. A null result
                    // throws through the !!, so pageInfo can never lack its fragment.
                    val pageInfoBis = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                        PageInfoBis.invoke(reader)
                    }!!

                    return Fragments(
                            pageInfoBis = pageInfoBis
                            )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The recommended plannings. Unlike Program, this class has no totalCount or pageInfo, because
     * the query asks only for __typename and nodes.
     */
    data class Recommended(
            val __typename: String = "Core_PlanningsConnection",
            val nodes: List<Node1>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                if (value != null) {
                    value.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forList("nodes", "nodes", null, false, null)
            )

            /**
             * The same rules as Program.invoke apply: the nodes list must be present, and a null
             * element throws.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Recommended = Recommended(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    nodes = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader -> Node1.invoke(reader) } }!!.map { it!! }
                    )

            fun Mapper(): ResponseFieldMapper<Recommended> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * A recommended planning, shaped like Node and read through the same ProgramBasicInfo
     * fragment. It has its own class because each selection in the query gets its own type.
     */
    data class Node1(
            val __typename: String = "Core_Planning",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node1 = Node1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    fragments = Fragments.invoke(reader)
                    )

            fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Same fragment wrapper as Node.Fragments. Both read ProgramBasicInfo from the node's own
         * reader.
         */
        data class Fragments(
                val programBasicInfo: ProgramBasicInfo
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller(
                    {
                        writer ->
                        writer.writeFragment(programBasicInfo.marshaller())
                    }
            )

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    val programBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                        ProgramBasicInfo.invoke(reader)
                    }!!

                    return Fragments(
                            programBasicInfo = programBasicInfo
                            )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(). composeRequestBody can send it with or without the document
         * text, depending on the flags it is given.
         */
        const val OPERATION_ID: String =
                "839a168d7a35e533196c58d793cfe944546af25b1d3a4f37e8e142a627bd0a75"
        /**
         * ${'$'} puts a literal dollar sign for each GraphQL variable inside the Kotlin raw
         * string. The document includes every fragment that ProgramBasicInfo and the connection
         * selections use, directly or through nested spreads, so the server can resolve each
         * spread. minify reduces the document to the compact form that is sent when
         * withQueryDocument is true.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
                query ProgramListQuery(${'$'}viewId: ID!, ${'$'}search: String, ${'$'}cursor: Core_CursorPaginationInput, ${'$'}filters: [Core_EventPlanningListViewFilterInput!], ${'$'}range: Core_DateRangeInput, ${'$'}aggregationIds: [ID!]) {
                  data: Core_eventPlanningListView(viewId: ${'$'}viewId, search: ${'$'}search, filters: ${'$'}filters) {
                    __typename
                    displayMode
                    program: plannings(cursor: ${'$'}cursor, range: ${'$'}range, aggregationsIds: ${'$'}aggregationIds) {
                      __typename
                      nodes {
                        __typename
                        ...ProgramBasicInfo
                      }
                      totalCount
                      pageInfo {
                        __typename
                        ...PageInfoBis
                      }
                    }
                    recommended(range: ${'$'}range, cursor: {first: 5}) {
                      __typename
                      nodes {
                        __typename
                        ...ProgramBasicInfo
                      }
                    }
                  }
                }
                fragment ProgramBasicInfo on Core_Planning {
                  __typename
                  id: _id
                  title
                  beginsAt(format: ISO8601)
                  endsAt(format: ISO8601)
                  isBookmarked
                  htmlDescription
                  categories {
                    __typename
                    value
                    color
                  }
                  configuration {
                    __typename
                    maxSeats
                  }
                  attendees {
                    __typename
                    pageInfo {
                      __typename
                      ...PageInfo
                    }
                  }
                  placeName: place
                  type
                  speakerList {
                    __typename
                    ... on Core_PublicPersonInterface {
                      firstName
                      lastName
                      organization
                    }
                  }
                  evaluation {
                    __typename
                    grade
                    comment
                  }
                  exhibitorList {
                    __typename
                    _id
                    name
                    logoUrl
                    event {
                      __typename
                      id: _id
                    }
                  }
                  event {
                    __typename
                    id: _id
                    configuration {
                      __typename
                      allowPlanningChange
                    }
                  }
                  groupBy {
                    __typename
                    name
                  }
                  canBookmark
                  bannerUrl
                  aggregation {
                    __typename
                    ... Aggregation
                  }
                  roundtable {
                    __typename
                    ...RoundtableComponent
                  }
                  liveStream {
                    __typename
                    isPublic
                  }
                  onDemand {
                    __typename
                    isPublic
                  }
                  preRecorded {
                    __typename
                    isPublic
                  }
                  format
                }
                fragment Aggregation on Core_Aggregation {
                  __typename
                  aggregationId
                  size
                  value {
                    __typename
                    ... on Core_AggregationDateValue {
                      date
                    }
                    ... on Core_AggregationTextValue {
                      text
                    }
                  }
                }
                fragment RoundtableComponent on Core_RoundtableComponent {
                  __typename
                  availableAt
                  availableUntil
                  canJoin
                  audioOnly
                  canModerate
                  moderatedStage
                  videoBackgroundImageUrl
                }
                fragment PageInfo on Core_PageInfoType {
                  __typename
                  totalEdges
                  nextCursor
                  hasNextPage
                  hasPreviousPage
                }
                fragment PageInfoBis on Core_PageInfo {
                  __typename
                  startCursor
                  endCursor
                  hasNextPage
                  hasPreviousPage
                }
                """.trimIndent()
                )
        /**
         * Returned by name(). It matches the operation name declared at the top of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ProgramListQuery"
        }
    }
}
