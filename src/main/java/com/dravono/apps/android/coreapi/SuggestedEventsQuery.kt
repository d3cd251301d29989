package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import java.io.IOException
import net.pelvevik.androidcolocator.a4.l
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
import net.pelvevik.androidcolocator.em.i

data class SuggestedEventsQuery(
        val after: l<String> = l.c.a()
) : q<SuggestedEventsQuery.Data, SuggestedEventsQuery.Data, o.c> {
    /**
     * Must stay equal to OPERATION_ID below, because both identify this same operation and a
     * mismatch would send one id while the constant reports another.
     */
    override fun operationId(): String = "b1dfd1cc652304a6a14fffeb33829741a4a8a8b36c6f8ac73426771b324940bc"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): p = OPERATION_NAME
    /**
     * Same defaults as the overload below: the query document is left out and automatic persisting
     * is on.
     */
    fun composeRequestBody(): i = h.a(this, false, true, u.d_3)
    fun composeRequestBody(scalarTypeAdapters: u): i = composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody(withQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: u): i = h.a(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)
    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)
    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> = net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)
    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)
    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> = parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

    override fun wrapData(data: Data): Data = data

    override fun responseFieldMapper(): m<Data> = m { Data(it) }

    override fun variables(): o.c = variables

    /**
     * Transient keeps this derived object out of Java serialization of the data class; it is
     * rebuilt from the "after" value.
     */
    @Transient
    private val variables: o.c = object : o.c {
        // "after" is only sent when the input has been set
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (after.b) {
                put("after", after.a)
            }
        }

        // Uses the same set check as valueMap, so both forms carry the same variables and an unset
        // cursor appears in neither.
        override fun marshaller(): f = f { writer ->
            if (after.b) {
                writer.g("after", after.a)
            }
        }
    }

    data class Data(val core_suggestedEvents: Core_suggestedEvents?) : o.b {
        override fun marshaller(): n = n { writer ->
            writer.h(RESPONSE_FIELDS[0], core_suggestedEvents?.marshaller())
        }

        companion object {
            /**
             * The field takes its cursor.after argument from the "after" variable, and the true
             * flag lets the whole field be null, which matches the nullable property.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.h("Core_suggestedEvents", "Core_suggestedEvents", mapOf<String, Any?>(
                            "cursor" to mapOf<String, Any?>("after" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "after"
                            ))
                    ), true, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                val core_suggestedEvents = reader.d<Core_suggestedEvents>(RESPONSE_FIELDS[0]) {
                    Core_suggestedEvents(it)
                }
                return Data(core_suggestedEvents)
            }

            fun Mapper(): m<Data> = m { Data(it) }
        }
    }

    data class Core_suggestedEvents(
            val __typename: String = "Core_EventsConnection",
            val nodes: List<Node>,
            val pageInfo: PageInfo
    ) {
        /**
         * Writes follow the RESPONSE_FIELDS order: typename, then every node, then pageInfo.
         */
        fun marshaller(): n = n { writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            writer.i(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
                list?.forEach { listItemWriter.c(it.marshaller()) }
            }
            writer.h(RESPONSE_FIELDS[2], pageInfo.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.g("nodes", "nodes", null, false, null),
                    s.g.h("pageInfo", "pageInfo", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_suggestedEvents {
                // The double bang throws if the response lacks a field declared non-null here, so
                // a partial response fails the whole parse.
                val __typename = reader.k(RESPONSE_FIELDS[0])!!
                // A missing list or any null element throws; an empty list parses to an empty
                // list.
                val nodes = reader.c<Node>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.d<Node> { reader ->
                        Node(reader)
                    }
                }!!.map { it!! }
                val pageInfo = reader.d<PageInfo>(RESPONSE_FIELDS[2]) {
                    PageInfo(it)
                }!!
                return Core_suggestedEvents(__typename, nodes, pageInfo)
            }

            fun Mapper(): m<Core_suggestedEvents> = m { Core_suggestedEvents(it) }
        }
    }

    data class Node(
            val __typename: String = "Core_Event",
            val fragments: Fragments
    ) {
        fun marshaller(): n = n { writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            // Fragment fields go into the same writer, so they sit beside __typename rather than
            // in a nested object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Both entries are identical; only index 0 is read, and the fragment reads the rest of
             * this object through its own field.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node {
                val __typename = reader.k(RESPONSE_FIELDS[0])!!
                // The fragment reads from the same reader as the node, because the fragment's
                // fields arrive flat in the node object.
                val fragments = Fragments(reader)
                return Node(__typename, fragments)
            }

            fun Mapper(): m<Node> = m { Node(it) }
        }

        data class Fragments(val eventBasicInfo: EventBasicInfo) {
            fun marshaller(): n = n { writer ->
                writer.c(this.eventBasicInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<s> = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    // The double bang throws if reader.g gives no EventBasicInfo for this node.
                    return Fragments(eventBasicInfo = reader.g<EventBasicInfo>(RESPONSE_FIELDS[0]) {
                        EventBasicInfo(it)
                    }!!)
                }

                fun Mapper(): m<Fragments> = m { Fragments(it) }
            }
        }
    }

    data class PageInfo(
            val __typename: String = "Core_PageInfo",
            val fragments: Fragments
    ) {
        fun marshaller(): n = n { writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo {
                val __typename = reader.k(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return PageInfo(__typename, fragments)
            }

            fun Mapper(): m<PageInfo> = m { PageInfo(it) }
        }

        data class Fragments(val pageInfoBis: PageInfoBis) {
            fun marshaller(): n = n { writer ->
                writer.c(this.pageInfoBis.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<s> = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    // Same rule as the node fragment: a pageInfo that yields no PageInfoBis
                    // throws.
                    return Fragments(pageInfoBis = reader.g<PageInfoBis>(RESPONSE_FIELDS[0]) {
                        PageInfoBis(it)
                    }!!)
                }

                fun Mapper(): m<Fragments> = m { Fragments(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "b1dfd1cc652304a6a14fffeb33829741a4a8a8b36c6f8ac73426771b324940bc"
        /**
         * Every field read by the parsers here and by EventBasicInfo and PageInfoBis has to be
         * requested in this text, or the non-null reads above throw.
         */
        val QUERY_DOCUMENT: String = k.a("query SuggestedEventsQuery(\$after: String) {\n  Core_suggestedEvents(cursor: {after: \$after}) {\n    __typename\n    nodes {\n      __typename\n      ...EventBasicInfo\n    }\n    pageInfo {\n      __typename\n      ...PageInfoBis\n    }\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment PageInfoBis on Core_PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}")
        val OPERATION_NAME: p = object : p {
            override fun name(): String = "SuggestedEventsQuery"
        }
    }
}
