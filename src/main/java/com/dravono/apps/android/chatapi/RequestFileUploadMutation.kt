package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.i

/**
 * One mutation call asks for a single file: the three file variables become the only element of
 * the "files" list, but the response is still read as a list.
 */
data class RequestFileUploadMutation(val asUserId: String, val contentLength: Int, val contentType: String, val name: String) :
        n<RequestFileUploadMutation.Data, RequestFileUploadMutation.Data, o.c> {
    @Transient
    private val variables = object : o.c() {
        // These keys must match the $-variables in QUERY_DOCUMENT and the "variableName" entries
        // in Data's RESPONSE_FIELDS; renaming one side alone breaks the binding.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().also {
            it["asUserId"] = asUserId
            it["contentLength"] = contentLength
            it["contentType"] = contentType
            it["name"] = name
        }

        // contentLength is written with a different writer call than the three String variables
        // because it is declared Int! in the document.
        override fun marshaller(): f = f { writer ->
            writer.g("asUserId", asUserId)
            writer.a("contentLength", contentLength)
            writer.g("contentType", contentType)
            writer.g("name", name)
        }
    }

    /**
     * Defaults to autoPersistQueries = false and withQueryDocument = true, with the u.d_3
     * adapters.
     */
    fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

    fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: u): i = h.a(
            this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The response data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): p = OPERATION_NAME

    override fun operationId() = OPERATION_ID

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> = q.b(source,
            this, scalarTypeAdapters)

    /**
     * The bytes are copied into a new em.f buffer and parsed like any other source.
     */
    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> = parse(
            net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables(): o.c = variables

    override fun responseFieldMapper(): m<Data> = Data.Mapper()

    /**
     * The __typename default applies only when built by hand; parsing always takes the server's
     * value.
     */
    data class Field(val __typename: String = "UploadUrlField", val name: String, val value: String) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n { writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            writer.d(RESPONSE_FIELDS[1], name)
            writer.d(RESPONSE_FIELDS[2], value)
        }

        companion object {
            /**
             * Index order is shared by marshaller() and invoke(), so reordering this array breaks
             * both.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename",
                    "__typename", null, false, null), s.g.i("name", "name", null, false, null),
                    s.g.i("value", "value", null, false, null))

            /**
             * Every field is non-null in the schema; a missing or null value throws
             * NullPointerException here.
             */
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Field = Field(reader.k(RESPONSE_FIELDS[0])!!,
                    reader.k(RESPONSE_FIELDS[1])!!, reader.k(RESPONSE_FIELDS[2])!!)

            fun Mapper(): m<Field> = m { invoke(it) }
        }

    }

    data class PostUploadUrl(val __typename: String = "UploadUrl", val url: String, val fields: List<Field>,
            val maxSizeInBytes: Int) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n { writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            writer.d(RESPONSE_FIELDS[1], url)
            // A null list writes nothing for its items.
            writer.i(RESPONSE_FIELDS[2], fields) { value, listItemWriter ->
                value?.forEach { listItemWriter.c(it.marshaller()) }
            }
            writer.g(RESPONSE_FIELDS[3], maxSizeInBytes)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename",
                    "__typename", null, false, null), s.g.i("url", "url", null, false, null),
                    s.g.g("fields", "fields", null, false, null),
                    s.g.f("maxSizeInBytes", "maxSizeInBytes", null, false, null))

            /**
             * A null "fields" list or any null element in it throws NullPointerException; an empty
             * list is accepted.
             */
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PostUploadUrl = PostUploadUrl(
                    reader.k(RESPONSE_FIELDS[0])!!, reader.k(RESPONSE_FIELDS[1])!!, reader.c(RESPONSE_FIELDS[2]) {
                it.d {
                    Field(it)
                }
            }!!.map { it!! }, reader.b(RESPONSE_FIELDS[3])!!.toInt())

            fun Mapper(): m<PostUploadUrl> = m { invoke(it) }
        }

    }

    data class RequestFileUpload(val __typename: String = "File", val id: String, val postUploadUrl: PostUploadUrl,
            val contentType: String, val contentLength: Int, val name: String) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n { writer ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            // Index 1 was built with s.g.b and CustomType.OBJECTID, so the cast holds only while
            // that entry stays at index 1.
            writer.b(RESPONSE_FIELDS[1] as s.d, id)
            writer.h(RESPONSE_FIELDS[2], postUploadUrl.marshaller())
            writer.d(RESPONSE_FIELDS[3], contentType)
            writer.g(RESPONSE_FIELDS[4], contentLength)
            writer.d(RESPONSE_FIELDS[5], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.i("__typename",
                    "__typename", null, false, null), s.g.b("id", "id", null, false,
                    CustomType.OBJECTID, null), s.g.h("postUploadUrl", "postUploadUrl", null, false,
                    null), s.g.i("contentType", "contentType", null, false, null),
                    s.g.f("contentLength", "contentLength", null, false, null),
                    s.g.i("name", "name", null, false, null))

            /**
             * id is read through the custom scalar entry and must come back as a String.
             */
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): RequestFileUpload = RequestFileUpload(
                    reader.k(RESPONSE_FIELDS[0])!!, reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!,
                    reader.d(RESPONSE_FIELDS[2]) { PostUploadUrl(it) }!!, reader.k(RESPONSE_FIELDS[3])!!,
                    reader.b(RESPONSE_FIELDS[4])!!.toInt(), reader.k(RESPONSE_FIELDS[5])!!)

            fun Mapper(): m<RequestFileUpload> = m { invoke(it) }
        }

    }

    data class Data(val requestFileUpload: List<RequestFileUpload>) : o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n { writer ->
            writer.i(RESPONSE_FIELDS[0], requestFileUpload) { value, listItemWriter ->
                value?.forEach { listItemWriter.c(it.marshaller()) }
            }
        }

        companion object {
            // The field's arguments are bound to the operation's variables
            private val RESPONSE_FIELDS: Array<s> = arrayOf(s.g.g("requestFileUpload",
                    "requestFileUpload",
                    mapOf("asUserId" to mapOf("kind" to "Variable",
                                "variableName" to "asUserId"),
                            "files" to listOf(mapOf(
                                "contentLength" to
                                    mapOf("kind" to "Variable", "variableName" to
                                            "contentLength"),
                                "contentType" to
                                    mapOf("kind" to "Variable", "variableName" to
                                            "contentType"),
                                "name" to
                                        mapOf("kind" to "Variable", "variableName" to
                                                "name")))), false, null))

            /**
             * Any null file in the returned list throws; an empty list yields Data with no
             * uploads.
             */
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = Data(reader.c(RESPONSE_FIELDS[0]) {
                it.d {
                    RequestFileUpload(it)
                }
            }!!.map { it!! })

            fun Mapper(): m<Data> = m { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "37944fd0557555d33f8809ece619559a9ff73717ddca87cb700ad56b61443d3f"

        /**
         * The "\$" escapes stop Kotlin from treating the GraphQL variable names as string
         * templates.
         */
        val QUERY_DOCUMENT: String = k.a("mutation RequestFileUploadMutation(\$asUserId: String!, \$contentLength: Int!, \$contentType: String!, \$name: String!) {\n  requestFileUpload(asUserId: \$asUserId, files: [{contentLength: \$contentLength, contentType: \$contentType, name: \$name}]) {\n    __typename\n    id\n    postUploadUrl {\n      __typename\n      url\n      fields {\n        __typename\n        name\n        value\n      }\n      maxSizeInBytes\n    }\n    contentType\n    contentLength\n    name\n  }\n}")

        val OPERATION_NAME: p = object : p {
            override fun name(): String = "RequestFileUploadMutation"
        }
    }
}
