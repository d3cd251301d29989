package com.dravono.apps.android.coreapi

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

data class SuggestedMatchmakingCriteriaQuery(
    val query: String
) : q<SuggestedMatchmakingCriteriaQuery.Data, SuggestedMatchmakingCriteriaQuery.Data, o.c> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun name(): p = SuggestedMatchmakingCriteriaQuery.OPERATION_NAME

    override fun variables(): o.c = variables

    override fun responseFieldMapper(): m<SuggestedMatchmakingCriteriaQuery.Data> = object: m<SuggestedMatchmakingCriteriaQuery.Data> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): SuggestedMatchmakingCriteriaQuery.Data {
            return SuggestedMatchmakingCriteriaQuery.Data.invoke(responseReader)
        }
    }

    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: u): i {
        return h.a(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    @JvmOverloads
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u = u.d_3): r<SuggestedMatchmakingCriteriaQuery.Data> {
        return net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    fun composeRequestBody(scalarTypeAdapters: u = u.d_3): i = h.a(this, false, true, scalarTypeAdapters)

    @JvmOverloads
    fun parse(byteString: i, scalarTypeAdapters: u = u.d_3): r<SuggestedMatchmakingCriteriaQuery.Data> {
        // The bytes go through the source overload, so both parse forms share one path.
        return parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
    }

    data class Data(
         val suggestions: List<String?>
     ) : o.b {
         override fun marshaller(): n {
            return object : n {
                override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                    // Each entry is written in list order, and null entries are passed through
                    // unchanged.
                    writer.i(RESPONSE_FIELDS[0], suggestions) { value, listItemWriter ->
                        value?.forEach { value ->
                            listItemWriter.b(value)
                        }
                    }
                }
            }
        }

         companion object {
            // The suggestions list field, searched with the "query" variable
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.g("suggestions", "Core_suggestedTags",
                    mapOf("search" to mapOf("kind" to "Variable", "variableName" to "query")), false, null)
            )

            fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                return reader.run {
                    // The field is read as required: a null suggestions list throws
                    // NullPointerException here, while individual null entries pass through as
                    // null.
                    Data(
                        suggestions = c(RESPONSE_FIELDS[0]) { reader -> reader.b() }!!
                    )
                }
            }
            fun Mapper(): m<SuggestedMatchmakingCriteriaQuery.Data> = object: m<SuggestedMatchmakingCriteriaQuery.Data> {
                override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): SuggestedMatchmakingCriteriaQuery.Data {
                    return SuggestedMatchmakingCriteriaQuery.Data.invoke(responseReader)
                }
            }

        }

    }

    companion object {
        const val OPERATION_ID: String = "d458f9e3c1720de382479aabc8360912cbff7890c42a407351dac5edc0f09c4b"

        /**
         * The dollar signs are escaped so "$query" reaches the GraphQL text instead of being taken
         * as a Kotlin string template. The "suggestions" alias must match the response name in
         * RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = k.a("query SuggestedMatchmakingCriteriaQuery(\$query: String!) {\n" +
                "  suggestions: Core_suggestedTags(search: \$query)\n" +
                "}")

        val OPERATION_NAME: p = object : p {
            override fun name(): String {
                return "SuggestedMatchmakingCriteriaQuery"
            }
        }
    }

    @Transient
    private val variables: o.c = object : o.c {
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                // The key "query" must match both the $query variable in QUERY_DOCUMENT and the
                // variableName in RESPONSE_FIELDS.
                put("query", query)
            }
        }

        override fun marshaller(): f {
            return object : f {
                override fun marshal(writer: g) {
                    writer.g("query", query)
                }
            }
        }
    }

}
