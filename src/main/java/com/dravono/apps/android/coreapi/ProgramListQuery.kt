package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Core_DateRangeInput
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewDisplayMode
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewFilterInput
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

data class ProgramListQuery(
        val viewId: String,
        val search: l<String> = l.c.a(),
        val cursor: l<Core_CursorPaginationInput> = l.c.a(),
        val filters: l<List<Core_EventPlanningListViewFilterInput>?> = l.c.a(),
        val range: l<Core_DateRangeInput> = l.c.a(),
        val aggregationIds: l<List<String>?> = l.c.a()
) : q<ProgramListQuery.Data, ProgramListQuery.Data, o.c> {
    fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

    fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u): i = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): p = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> = net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> = parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): m<Data> = object : m<Data> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data = Data.invoke(responseReader)
    }

    override fun variables(): o.c = variables

    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: o.c = object : o.c {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["viewId"] = viewId
            if (search.b) {
                result["search"] = search.a
            }
            if (cursor.b) {
                result["cursor"] = cursor.a
            }
            if (filters.b) {
                result["filters"] = filters.a
            }
            if (range.b) {
                result["range"] = range.a
            }
            if (aggregationIds.b) {
                result["aggregationIds"] = aggregationIds.a
            }
            return result
        }

        override fun marshaller(): f = f {
            writer ->
            writer.f("viewId", com.dravono.apps.android.coreapi.type.CustomType.ID, viewId)
            if (search.b) {
                writer.g("search", search.a)
            }
            if (cursor.b) {
                writer.e("cursor", cursor.a?.marshaller())
            }
            if (filters.b) {
                writer.b("filters", filters.a?.let { _filters ->
                    g.c { listItemWriter ->
                        _filters.forEach {
                            listItemWriter.c(it.marshaller())
                        }
                    }
                })
            }
            if (range.b) {
                writer.e("range", range.a?.marshaller())
            }
            if (aggregationIds.b) {
                writer.b("aggregationIds", aggregationIds.a?.let { _aggregationIds ->
                    g.c { listItemWriter ->
                        _aggregationIds.forEach {
                            listItemWriter.a(com.dravono.apps.android.coreapi.type.CustomType.ID, it)
                        }
                    }
                })
            }
        }
    }

    data class Data(
            val data: Data1
    ) : o.b {
        override fun marshaller(): n = n {
            writer ->
            writer.h(RESPONSE_FIELDS[0], data.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.h("data", "Core_eventPlanningListView", mapOf<String, Any>(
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

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = Data(
                    data = reader.d(RESPONSE_FIELDS[0]) { reader -> Data1.invoke(reader) }!!
                    )

            fun Mapper(): m<Data> = m { invoke(it) }
        }
    }

    data class Data1(
            val __typename: String = "Core_EventPlanningListView",
            val displayMode: Core_EventPlanningListViewDisplayMode,
            val program: Program,
            val recommended: Recommended?
    ) {
        fun marshaller(): n = n {
            writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            writer.d(RESPONSE_FIELDS[1], displayMode.rawValue)
            writer.h(RESPONSE_FIELDS[2], program.marshaller())
            writer.h(RESPONSE_FIELDS[3], recommended?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null), 
                    s.g.d("displayMode", "displayMode", null, false, null), 
                    s.g.h("program", "plannings", mapOf<String, Any>(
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
                    s.g.h("recommended", "recommended", mapOf<String, Any>(
                            "range" to mapOf<String, Any>(
                                    "kind" to "Variable", 
                                    "variableName" to "range"
                            ), 
                            "cursor" to mapOf<String, Any>(
                                    "first" to "5"
                            )
                    ), true, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data1 = Data1(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!, 
                    displayMode = Core_EventPlanningListViewDisplayMode.safeValueOf(reader.k(RESPONSE_FIELDS[1])!!), 
                    program = reader.d(RESPONSE_FIELDS[2]) { reader -> Program.invoke(reader) }!!, 
                    recommended = reader.d(RESPONSE_FIELDS[3]) { reader -> Recommended.invoke(reader) }
                    )

            fun Mapper(): m<Data1> = m { invoke(it) }
        }
    }

    data class Program(
            val __typename: String = "Core_PlanningsConnection",
            val nodes: List<Node>,
            val totalCount: Int,
            val pageInfo: PageInfo
    ) {
        fun marshaller(): n = n {
            writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            writer.i(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                if (value != null) {
                    value.forEach { listItemWriter.c(it.marshaller()) }
                }
            }
            writer.g(RESPONSE_FIELDS[2], totalCount)
            writer.h(RESPONSE_FIELDS[3], pageInfo.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null), 
                    s.g.g("nodes", "nodes", null, false, null), 
                    s.g.f("totalCount", "totalCount", null, false, null), 
                    s.g.h("pageInfo", "pageInfo", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Program = Program(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!, 
                    nodes = reader.c(RESPONSE_FIELDS[1]) { reader -> reader.d { reader -> Node.invoke(reader) } }!!.map { it!! }, 
                    totalCount = reader.b(RESPONSE_FIELDS[2])!!, 
                    pageInfo = reader.d(RESPONSE_FIELDS[3]) { reader -> PageInfo.invoke(reader) }!!
                    )

            fun Mapper(): m<Program> = m { invoke(it) }
        }
    }

    data class Node(
            val __typename: String = "Core_Planning",
            val fragments: Fragments
    ) {
        fun marshaller(): n = n {
            writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null), 
                    s.g.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node = Node(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!, 
                    fragments = Fragments.invoke(reader)
                    )

            fun Mapper(): m<Node> = m { invoke(it) }
        }

        data class Fragments(
                val programBasicInfo: ProgramBasicInfo
        ) {
            fun marshaller(): n = n(
                    {
                        writer ->
                        writer.c(programBasicInfo.marshaller())
                    }
            )

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    val fragment0 = RESPONSE_FIELDS[0]
                    val programBasicInfo = reader.g(fragment0) { reader ->
                        ProgramBasicInfo.invoke(reader)
                    }!!

                    return Fragments(
                            programBasicInfo = programBasicInfo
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
        fun marshaller(): n = n {
            writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null), 
                    s.g.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo = PageInfo(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!, 
                    fragments = Fragments.invoke(reader)
                    )

            fun Mapper(): m<PageInfo> = m { invoke(it) }
        }

        data class Fragments(
                val pageInfoBis: PageInfoBis
        ) {
            fun marshaller(): n = n(
                    {
                        writer ->
                        writer.c(pageInfoBis.marshaller())
                    }
            )

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    val fragment0 = RESPONSE_FIELDS[0]
                    val pageInfoBis = reader.g(fragment0) { reader ->
                        PageInfoBis.invoke(reader)
                    }!!

                    return Fragments(
                            pageInfoBis = pageInfoBis
                            )
                }

                fun Mapper(): m<Fragments> = m { invoke(it) }
            }
        }
    }

    data class Recommended(
            val __typename: String = "Core_PlanningsConnection",
            val nodes: List<Node1>
    ) {
        fun marshaller(): n = n {
            writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            writer.i(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                if (value != null) {
                    value.forEach { listItemWriter.c(it.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null), 
                    s.g.g("nodes", "nodes", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Recommended = Recommended(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!, 
                    nodes = reader.c(RESPONSE_FIELDS[1]) { reader -> reader.d { reader -> Node1.invoke(reader) } }!!.map { it!! }
                    )

            fun Mapper(): m<Recommended> = m { invoke(it) }
        }
    }

    data class Node1(
            val __typename: String = "Core_Planning",
            val fragments: Fragments
    ) {
        fun marshaller(): n = n {
            writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null), 
                    s.g.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node1 = Node1(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!, 
                    fragments = Fragments.invoke(reader)
                    )

            fun Mapper(): m<Node1> = m { invoke(it) }
        }

        data class Fragments(
                val programBasicInfo: ProgramBasicInfo
        ) {
            fun marshaller(): n = n(
                    {
                        writer ->
                        writer.c(programBasicInfo.marshaller())
                    }
            )

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    val fragment0 = RESPONSE_FIELDS[0]
                    val programBasicInfo = reader.g(fragment0) { reader ->
                        ProgramBasicInfo.invoke(reader)
                    }!!

                    return Fragments(
                            programBasicInfo = programBasicInfo
                            )
                }

                fun Mapper(): m<Fragments> = m { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "839a168d7a35e533196c58d793cfe944546af25b1d3a4f37e8e142a627bd0a75"
        val QUERY_DOCUMENT: String = k.a("""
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
        val OPERATION_NAME: p = object : p {
            override fun name(): String = "ProgramListQuery"
        }
    }
}
