/*
 * Defines a GraphQL query that fetches Core_plannings, optionally narrowed by a filter list, an
 * event id and an after cursor, and maps the reply into nested Kotlin data classes. Reading runs
 * top-down: responseFieldMapper calls Data.invoke, which reads the Core_plannings object. That
 * object reads each list item as a Node, and each Node reads its __typename and hands the
 * remaining fields to ProgramBasicInfo. Writing mirrors this through the marshaller method at each
 * level. The private variables object turns the three Input arguments into request variables, and
 * the composeRequestBody and parse overloads pass this operation to Apollo's request composer and
 * response parser.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.Core_PlanningFilterInput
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
 * All three variables default to the same Input.absent() value, so a query built with no arguments sends
 * none of them.
 */
data class PlanningsQuery(
    val filterList: Input<List<Core_PlanningFilterInput>> = Input.absent(),
    val eventId: Input<String> = Input.absent(),
    val after: Input<String> = Input.absent()
) : Query<PlanningsQuery.Data, PlanningsQuery.Data, Operation.Variables> {

    /**
     * One planning entry from the nodes list. Only __typename is read here; all other fields are
     * held by the ProgramBasicInfo fragment inside fragments.
     */
    data class Node(
        val __typename: String = "Core_Planning",
        val fragments: Fragments
    ) {
        data class Fragments(
            val programBasicInfo: ProgramBasicInfo
        ) {
            /**
             * Writes the fragment's fields into the writer that Node.marshaller passes in, so they
             * go into the same object as the node's __typename.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(programBasicInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * Reads the fragment through the forFragment field keyed on __typename. The !!
                 * means a null fragment result throws a NullPointerException instead of building a
                 * Node with missing data.
                 */
                fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return Fragments(
                        programBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { ProgramBasicInfo.invoke(it) }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper() {
                    Fragments.invoke(it)
                }
            }
        }

        /**
         * Writes __typename first, then lets the fragment marshaller write its fields through the
         * same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
                // Uses !!, so a missing or null __typename throws. The same reader is then passed
                // to Fragments.invoke, so the fragment fields are read from the same response
                // object.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

                return Node(
                    __typename = __typename,

                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper()
                    {
                        Node.invoke(it)
                    }
        }
    }

    /**
     * Wrapper returned by the Core_plannings field. The nodes list may be null as a whole, and
     * each of its entries may also be null.
     */
    data class Core_plannings(
        val __typename: String = "Core_EdgeListPlanning",
        val nodes: List<Node?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The null check inside the lambda means a null nodes list writes no items. A null
            // entry reaches writeObject as a null marshaller.
            it.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                if (value != null) {
                    value.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forList("nodes", "nodes", null, true, null)
            )

            fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_plannings {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

                // The lambda runs once per list element and builds that element with Node.invoke.
                // Because the forList field is declared optional, a missing list gives null rather
                // than an error.
                val nodes: List<Node?>? = reader.readList(RESPONSE_FIELDS[1]) { value ->
                    value.readObject { Node.invoke(it) }
                }

                return Core_plannings(
                    __typename = __typename,

                    nodes = nodes
                )
            }

            fun Mapper(): ResponseFieldMapper<Core_plannings> = ResponseFieldMapper()
                    {
                        Core_plannings.invoke(it)
                    }
        }
    }

    /**
     * Root of the response. Since core_plannings is nullable, a null field yields Data with a null
     * value instead of failing the read.
     */
    data class Data(
        val core_plannings: Core_plannings?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], core_plannings?.marshaller())
        }

        companion object {
            /**
             * The argument map links each field argument to a query variable by name. The argument
             * key _eventId points at the variable eventId, matching Core_plannings(_eventId:
             * $eventId) in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "Core_plannings", "Core_plannings",
                            mapOf<String,Any?>("filterList" to mapOf<String,Any?>("kind" to "Variable", "variableName" to "filterList"), "_eventId" to mapOf<String,Any?>("kind" to "Variable", "variableName" to "eventId"), "after" to mapOf<String,Any?>("kind" to "Variable", "variableName" to "after")), true, null
                )
            )

            /**
             * Reads the single root field. The nested lambda runs only when the object is present
             * in the response.
             */
            fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
                core_plannings = reader.readObject(RESPONSE_FIELDS[0]) { Core_plannings.invoke(it) }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper() {
                Data.invoke(it)
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped data type of this Query, so the value is
     * returned unchanged.
     */
    override fun wrapData(data: PlanningsQuery.Data?): PlanningsQuery.Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Builds the same mapping as Data.Mapper(). It is the entry point that hands the root reader
     * to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<PlanningsQuery.Data> {
        return ResponseFieldMapper<PlanningsQuery.Data> { return@ResponseFieldMapper PlanningsQuery.Data.invoke(it) }
    }

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val builder = mutableMapOf<String, Any?>()
            // A variable is added only when its defined flag is set. Otherwise the key is left out of
            // the map entirely, which is different from a null value. The keys must match the
            // $-names declared in QUERY_DOCUMENT.
            if (filterList.defined) {
                builder["filterList"] = filterList.value
            }
            if (eventId.defined) {
                builder["eventId"] = eventId.value
            }
            if (after.defined) {
                builder["after"] = after.value
            }
            return builder
        }

        // Writes the same defined-only variables as valueMap, but with type information: the
        // filter list object by object, eventId as a custom scalar, and after as a plain string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                if (filterList.defined) {
                    // A filterList that is defined but holds null writes a null list, sending an
                    // explicit null instead of leaving the variable out. A defined list of two
                    // filters writes two objects, each through that filter's own marshaller.
                    it.writeList("filterList", if (filterList.value != null) InputFieldWriter.ListWriter { listWriter ->
                        filterList.value!!.forEach {
                            listWriter.writeObject(it.marshaller())
                        }
                    } else null)
                }
                if (eventId.defined) {
                    // CustomType.ID makes the value go through whatever adapter the scalar
                    // adapters hold for the ID type.
                    it.writeCustom("eventId", CustomType.ID, eventId.value)
                }
                if (after.defined) {
                    it.writeString("after", after.value)
                }
            }
        }
    }

    /**
     * Same as the three-argument overload with autoPersistQueries = false and withQueryDocument =
     * true, so the full query text is always included, using ScalarTypeAdapters.DEFAULT as the scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Keeps the defaults of the no-argument overload but lets the caller supply the scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * autoPersistQueries and withQueryDocument are passed straight through here. The other two
     * overloads fix them at false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Both parse overloads without adapters use ScalarTypeAdapters.DEFAULT, the same default as composeRequestBody().
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<PlanningsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * All parse overloads end here. The source, this operation and the adapters go to
     * SimpleOperationResponseParser, which returns the Response wrapping Data.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PlanningsQuery.Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<PlanningsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The bytes are first wrapped into a Buffer, then parsed exactly like a streamed
     * response.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PlanningsQuery.Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    companion object {
        // Fixed string returned by operationId(). It is a constant and is not computed from
        // QUERY_DOCUMENT at run time.
        const val OPERATION_ID: String = "2947bbe72798d9613e3d000924fde557efe1c3773e5a1ba00ad7a0127fae3362"

        // Minified once, when the companion object is initialised. It declares $filterList,
        // $eventId and $after, whose names must match the keys written by the variables object. It
        // also contains every fragment the selection needs: ProgramBasicInfo on each node, plus
        // Aggregation, RoundtableComponent and PageInfo, which ProgramBasicInfo spreads in turn.
        // The dollar signs are escaped so Kotlin does not read them as string templates.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PlanningsQuery(\$filterList:[Core_PlanningFilterInput!], \$eventId:ID, \$after:String) {\n  Core_plannings(filterList: \$filterList, _eventId: \$eventId, after: \$after) {\n    __typename\n    nodes {\n      __typename\n      ...ProgramBasicInfo\n    }\n  }\n}\nfragment ProgramBasicInfo on Core_Planning {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  endsAt(format: ISO8601)\n  isBookmarked\n  htmlDescription\n  categories {\n    __typename\n    value\n    color\n  }\n  configuration {\n    __typename\n    maxSeats\n  }\n  attendees {\n    __typename\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n  }\n  placeName: place\n  type\n  speakerList {\n    __typename\n    ... on Core_PublicPersonInterface {\n      firstName\n      lastName\n      organization\n    }\n  }\n  evaluation {\n    __typename\n    grade\n    comment\n  }\n  exhibitorList {\n    __typename\n    _id\n    name\n    logoUrl\n    event {\n      __typename\n      id: _id\n    }\n  }\n  event {\n    __typename\n    id: _id\n    configuration {\n      __typename\n      allowPlanningChange\n    }\n  }\n  groupBy {\n    __typename\n    name\n  }\n  canBookmark\n  bannerUrl\n  aggregation {\n    __typename\n    ... Aggregation\n  }\n  roundtable {\n    __typename\n    ...RoundtableComponent\n  }\n  liveStream {\n    __typename\n    isPublic\n  }\n  onDemand {\n    __typename\n    isPublic\n  }\n  preRecorded {\n    __typename\n    isPublic\n  }\n  format\n}\nfragment Aggregation on Core_Aggregation {\n  __typename\n  aggregationId\n  size\n  value {\n    __typename\n    ... on Core_AggregationDateValue {\n      date\n    }\n    ... on Core_AggregationTextValue {\n      text\n    }\n  }\n}\nfragment RoundtableComponent on Core_RoundtableComponent {\n  __typename\n  availableAt\n  availableUntil\n  canJoin\n  audioOnly\n  canModerate\n  moderatedStage\n  videoBackgroundImageUrl\n}\nfragment PageInfo on Core_PageInfoType {\n  __typename\n  totalEdges\n  nextCursor\n  hasNextPage\n  hasPreviousPage\n}")

        // Returns the same name as the operation declared in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PlanningsQuery"
            }
        }
    }
}
