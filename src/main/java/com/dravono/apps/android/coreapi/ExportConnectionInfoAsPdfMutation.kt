package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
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
 * As a data class, two mutations with the same id are equal, so equality depends only on the
 * variables.
 */
data class ExportConnectionInfoAsPdfMutation(val id: String) :
    n<ExportConnectionInfoAsPdfMutation.Data, ExportConnectionInfoAsPdfMutation.Data, o.c> {


    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The response type is passed through unchanged, because Data is also the type callers
     * receive.
     */
    override fun wrapData(data: Data) = data

    override fun variables() = variables


    override fun responseFieldMapper(): m<Data> {
        return object : m<Data> {
            override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data {
                return Data.invoke(responseReader)
            }
        }
    }


    override fun name() = OPERATION_NAME

    fun composeRequestBody(scalarTypeAdapters: u): i {
        // These defaults match the override below in positional order: streamResponse false,
        // autoPersistQueries true.
        return h.a(this, false, true, scalarTypeAdapters)
    }

    fun composeRequestBody(): i {
        // Same defaults as above, using u.d_3 as the scalar adapters.
        return h.a(this, false, true, u.d_3)
    }

    override fun composeRequestBody(
        streamResponse: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: u
    ): i = h.a(this, streamResponse, autoPersistQueries, scalarTypeAdapters)


    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
        parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

    @Throws(IOException::class)
    fun parse(
        source: net.pelvevik.androidcolocator.em.h,
        scalarTypeAdapters: u
    ): r<Data> = q.b(
        source,
        this,
        scalarTypeAdapters
    )

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

    @Transient
    private val variables: o.c = object : o.c {
        override fun valueMap(): Map<String, Any> {
            // valueMap and marshaller must both use the key "id", which is the name the document
            // declares as $id.
            return mutableMapOf<String, Any>().apply {
                put("id", id)
            }
        }

        override fun marshaller(): f {
            return f { writer ->
                writer.f("id", CustomType.ID, id)
            }
        }

    }


    data class Data(val url: String?) : o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n {
            // url is nullable, so a null result is written back as null, not rejected.
            return net.pelvevik.androidcolocator.c4.n { writer -> writer.d(RESPONSE_FIELDS[0], url) }
        }

        companion object {
            /**
             * Index 0 is both read in invoke and written in marshaller, so the order of this array
             * must stay fixed.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.i("url", "Core_exportConnectionInfoAsPdf", mapOf("id" to
                            mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                            )
                ), true, null)
            )

            fun Mapper(): m<Data> {
                return object : m<Data> {
                    override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                return Data(
                    reader.k(
                        RESPONSE_FIELDS[0]))
            }
        }
    }

    companion object {
        /**
         * OPERATION_ID is returned together with QUERY_DOCUMENT, so editing the document without
         * updating this leaves the two out of step.
         */
        const val OPERATION_ID: String = "e9ea7db681d561d371a2eb835fb8b0b3cdaa655215b7a06dc14e4eea76811615"

        /**
         * trimMargin strips the leading "|" from each line; the alias url must match the response
         * name in RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = k.a("""mutation ExportConnectionInfoAsPdfMutation(${'$'}id:ID!) {
              |  url: Core_exportConnectionInfoAsPdf(id: ${'$'}id)
              |}
              """.trimMargin().trimIndent())

        val OPERATION_NAME: p = object : p {
            override fun name(): String = "ExportConnectionInfoAsPdfMutation"
        }
    }
}
