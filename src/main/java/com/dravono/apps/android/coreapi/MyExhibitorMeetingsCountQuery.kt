package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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
import net.pelvevik.androidcolocator.ck.t
import net.pelvevik.androidcolocator.dk.b0
import net.pelvevik.androidcolocator.em.i

data class MyExhibitorMeetingsCountQuery(
    val exhibitorId: String
) : q<MyExhibitorMeetingsCountQuery.Data, MyExhibitorMeetingsCountQuery.Data, o.c> {
    /**
     * Excluded from serialization. It is created once per instance and reads exhibitorId each
     * time, which is a val and so never changes.
     */
    @Transient
    private val variables: o.c = object : o.c {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key must match the $exhibitorId variable name in QUERY_DOCUMENT, and the
            // marshaller writes the same name.
            result["exhibitorId"] = exhibitorId
            return result
        }
        override fun marshaller(): f = f { writer ->
            writer.f("exhibitorId", CustomType.ID, exhibitorId)
        }
    }

    /**
     * Must stay equal to OPERATION_ID below. The two are separate literals, so any change to the
     * query document means updating both.
     */
    override fun operationId(): String =
        "511610ba29d32ccf1cad8186d35d4a24f6722c3700702cec68b721a548bbab9c"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): p = OPERATION_NAME
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): o.c = variables

    override fun responseFieldMapper(): m<Data> = m { reader -> Data.invoke(reader) }

    @Throws(IOException::class)
    @JvmOverloads
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u = u.d_3): r<Data> =
        net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    @JvmOverloads
    fun parse(byteString: i, scalarTypeAdapters: u = u.d_3): r<Data> {
        return parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
    }

    /**
     * Sends the full query document and does not ask for automatic persisting, the same as passing
     * false, true to the overload below.
     */
    @JvmOverloads
    fun composeRequestBody(scalarTypeAdapters: u = u.d_3): i = h.a(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u): i = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val allExhibitorMeetings: AllExhibitorMeetings) : o.b {

        override fun marshaller(): n = n { writer ->
            writer.h(RESPONSE_FIELDS[0], allExhibitorMeetings.marshaller())
        }

        companion object {
            // Field arguments: the exhibitorId variable and a filter on pending received meetings.
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.h(
                    "allExhibitorMeetings",
                    "Core_allExhibitorMeetings",
                    b0.h(
                        t.a("exhibitorId", b0.h(
                            t.a("kind", "Variable"), t.a("variableName", "exhibitorId"))
                    ), t.a("filters", net.pelvevik.androidcolocator.dk.k.b(b0.c(
                        t.a("shouldStatusIn", net.pelvevik.androidcolocator.dk.k.b("PENDING_RECEIVED"))
                    ))
                )
                ), false, null
                )
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                // A missing or null allExhibitorMeetings throws NullPointerException here, in line
                // with the field being declared non-nullable.
                val allExhibitorMeetings = reader.d<AllExhibitorMeetings>(RESPONSE_FIELDS[0]) { reader ->
                    AllExhibitorMeetings.invoke(reader) }!!

                return Data(allExhibitorMeetings)
            }

            fun Mapper(): m<Data> {
                return m { reader -> Data.invoke(reader) }
            }
        }
    }

    data class AllExhibitorMeetings(
        val __typename: String = "Core_ExhibitorMeetingDetailedResults",
        val pageInfo: PageInfo
    ) {
        fun marshaller(): n = n { writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            writer.h(RESPONSE_FIELDS[1], pageInfo.marshaller())
        }

        companion object {
            /**
             * The marshaller and invoke pick fields by index, so reordering these entries swaps
             * which field is read or written.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.h("pageInfo", "pageInfo", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): AllExhibitorMeetings {
                val __typename = reader.k(RESPONSE_FIELDS[0])!!
                val pageInfo = reader.d<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
                    PageInfo.invoke(reader) }!!

                return AllExhibitorMeetings(__typename, pageInfo)
            }

            fun Mapper(): m<AllExhibitorMeetings> {
                return m { reader -> AllExhibitorMeetings.invoke(reader) }
            }
        }
    }

    data class PageInfo(val __typename: String = "Core_PageResultsInfo", val totalResults: Int) {
        fun marshaller(): n = n { writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], totalResults)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.f("totalResults", "totalResults", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo {
                val __typename = reader.k(RESPONSE_FIELDS[0])!!
                // totalResults is the count of pending received meetings for this exhibitor, not
                // the size of one page. A null value throws here.
                val totalResults = reader.b(RESPONSE_FIELDS[1])!!

                return PageInfo(__typename, totalResults)
            }

            fun Mapper(): m<PageInfo> {
                return m { reader -> PageInfo.invoke(reader) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "511610ba29d32ccf1cad8186d35d4a24f6722c3700702cec68b721a548bbab9c"
        /**
         * The ${'$'} escapes keep a literal dollar sign for the GraphQL variable instead of Kotlin
         * string interpolation. The filter here must stay identical to the arguments in
         * Data.RESPONSE_FIELDS, since both describe the same field call.
         */
        val QUERY_DOCUMENT: String = k.a(
            """
            query MyExhibitorMeetingsCountQuery(${'$'}exhibitorId: ID!) {
              allExhibitorMeetings: Core_allExhibitorMeetings(exhibitorId: ${'$'}exhibitorId, filters: [{ shouldStatusIn: [PENDING_RECEIVED] }]) {
                __typename
                pageInfo {
                  __typename
                  totalResults
                }
              }
            }
            """.trimIndent()
        )

        val OPERATION_NAME: p = object : p {
            override fun name(): String {
                return "MyExhibitorMeetingsCountQuery"
            }
        }
    }
}
