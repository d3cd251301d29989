package com.dravono.apps.android.coreapi

import java.io.IOException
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

data class UserTagsQuery(
    val search: String
) : q<UserTagsQuery.Data, UserTagsQuery.Data, o.c> {

    /**
     * Excluded from Java serialization. Its methods read search on each call rather than caching
     * it.
     */
    @Transient
    private val variables: o.c = object : o.c {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key "search" must match $search in QUERY_DOCUMENT and the variableName bound in
            // Data.RESPONSE_FIELDS.
            result["search"] = search
            return result
        }

        override fun marshaller(): f = object : f {
            override fun marshal(writer: g) {
                writer.g("search", search)
            }
        }
    }

    override fun name(): p = OPERATION_NAME

    override fun operationId(): String =
        OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the response type and the wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): m<Data> = Data.Mapper()

    override fun variables(): o.c = variables

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> =
        parse(source, u.d_3)

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
        net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> {
        // The bytes are copied into a fresh buffer so they go through the same path as stream
        // input.
        val buffer = net.pelvevik.androidcolocator.em.f().e1(byteString)
        return parse(buffer, u.d_3)
    }

    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> {
        val buffer = net.pelvevik.androidcolocator.em.f().e1(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Uses autoPersistQueries = false and withQueryDocument = true, with the default adapters
     * u.d_3.
     */
    fun composeRequestBody(): i =
        h.a(this, false, true, u.d_3)

    fun composeRequestBody(scalarTypeAdapters: u): i =
        h.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u
    ): i =
        h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val tags: Tags?
    ) : o.b {
        override fun marshaller(): n = object : n {
            override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                // A null tags is written as null, matching the field's nullable flag.
                writer.h(RESPONSE_FIELDS[0], tags?.marshaller())
            }
        }

        companion object {
            // The "search" argument of Core_userTags is bound to the query variable of the same name
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.h("tags", "Core_userTags", mapOf("search" to mapOf("kind" to "Variable", "variableName" to "search")), true, null)
            )
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                val tags = reader.d<Tags>(RESPONSE_FIELDS[0]) { reader ->
                    Tags.invoke(reader)
                }
                return Data(tags)
            }

            fun Mapper(): m<Data> = object : m<Data> {
                override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data = invoke(responseReader)
            }
        }
    }

    /**
     * These defaults apply only when building objects in code; invoke always passes the value read
     * from the response.
     */
    data class Tags(val __typename: String = "Core_EdgeListTag", val nodes: List<Node?>?) {
        fun marshaller(): n = object : n {
            override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                writer.d(RESPONSE_FIELDS[0], __typename)
                // A null nodes list writes nothing inside the lambda, and null items are passed on
                // as null marshallers.
                writer.i(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.c(item?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The marshaller and invoke index this array by position, so reordering entries means
             * updating those indexes.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.g("nodes", "nodes", null, true, null)
            )
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Tags {
                // __typename is declared non-nullable, so a null from the reader throws
                // NullPointerException here.
                val __typename = reader.k(RESPONSE_FIELDS[0])!!
                // Both the list and its items may be null; a null item stays null in nodes instead
                // of being dropped.
                val nodes = reader.c<Node>(RESPONSE_FIELDS[1]) { reader ->
                    reader.d { reader ->
                        Node.invoke(reader)
                    }
                }
                return Tags(__typename, nodes)
            }

            fun Mapper(): m<Tags> = object : m<Tags> {
                override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Tags = invoke(responseReader)
            }
        }
    }

    data class Node(
        val __typename: String = "Core_Tag",
        val value: String
    ) {
        fun marshaller(): n = object : n {
            override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                writer.d(RESPONSE_FIELDS[0], __typename)
                writer.d(RESPONSE_FIELDS[1], value)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.i("value", "value", null, false, null)
            )
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node {
                val __typename = reader.k(RESPONSE_FIELDS[0])!!
                // value is non-nullable too, so a missing value fails the whole Node and
                // everything enclosing it.
                val value = reader.k(RESPONSE_FIELDS[1])!!
                return Node(__typename, value)
            }

            fun Mapper(): m<Node> = object : m<Node> {
                override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Node = invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned as-is by operationId(). Nothing here derives it from QUERY_DOCUMENT, so editing
         * the query text leaves this value unchanged.
         */
        const val OPERATION_ID: String = "7c3f2e6105c8d91ba9ba3a45e381a70c238e3df5629947652e2b25607b7f4b20"

        val QUERY_DOCUMENT: String = k.a(
                "query UserTagsQuery(\$search: String!) {\n" +
                        "  tags: Core_userTags(search: \$search) {\n" +
                        "    __typename\n" +
                        "    nodes {\n" +
                        "      __typename\n" +
                        "      value\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")

        val OPERATION_NAME: p = object : p {
            override fun name(): String = "UserTagsQuery"
        }
    }
}
