package com.dravono.apps.android.coreapi

import java.io.IOException
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.f
import net.pelvevik.androidcolocator.em.i

/**
 * This mutation takes no variables, so every instance builds the same request.
 */
class ExportContactMutation : n<ExportContactMutation.Data, ExportContactMutation.Data, o.c> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data) = data

    override fun variables(): o.c {
        // Returns the shared o.a_4 rather than a new object, since the document declares no
        // variables.
        return o.a_4
    }

    override fun responseFieldMapper(): m<Data> {
        return object : m<Data> {
            override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data {
                return Data.invoke(responseReader)
            }
        }
    }


    override fun name() = OPERATION_NAME

    fun composeRequestBody(scalarTypeAdapters: u): i {
        return h.a(this, false, true, scalarTypeAdapters)
    }

    fun composeRequestBody(): i {
        return h.a(this, false, true, u.d_3)
    }

    override fun composeRequestBody(
        streamResponse: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: u
    ): i = h.a(this, streamResponse, autoPersistQueries, scalarTypeAdapters)


    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
        parse(f().e1(byteString), scalarTypeAdapters)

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


    data class Data(val contactUrl: String) : o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n {
            return net.pelvevik.androidcolocator.c4.n { writer -> writer.d(RESPONSE_FIELDS[0], contactUrl) }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.i("contactUrl", "Core_exportContacts", null, false, null)
            )

            fun Mapper(): m<Data> {
                return object : m<Data> {
                    override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                // The !! throws a NullPointerException if the response has no contactUrl value,
                // rather than building a Data with a null URL.
                return Data(reader.k(RESPONSE_FIELDS[0])!!)
            }
        }
    }

    companion object {
        /**
         * This value is paired with QUERY_DOCUMENT and must be kept in step with it.
         */
        const val OPERATION_ID: String = "421871481489d99cacc32d5e533387a9ee397860fba896ee9270b538f8007b91"

        /**
         * The alias contactUrl here must match the response name passed to s.g.i in
         * RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = k.a("""mutation ExportContactMutation {
              |  contactUrl: Core_exportContacts
              |}
              """.trimMargin().trimIndent())

        val OPERATION_NAME: p = object : p {
            override fun name(): String = "ExportContactMutation"
        }
    }
}
