package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.i

/**
 * Generated GraphQL operation that sends a Core_UserInput and reads back only the updated user's
 * __typename and id.
 */
data class UpdateUserMutation(val userData: Core_UserInput) : n<UpdateUserMutation.Data, UpdateUserMutation.Data, o.c> {
    data class Data(val self: Self?) : o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n {
            return object : net.pelvevik.androidcolocator.c4.n {
                override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                    val s2 = RESPONSE_FIELDS[0]
                    writer.h(s2, self?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.h("self", "Core_updateUser", mapOf("userData" to mapOf("kind" to "Variable", "variableName" to "userData")), true, null))
            fun Mapper(): m<Data> = object : m<Data> {
                override fun map(reader: net.pelvevik.androidcolocator.c4.o): Data = Data.invoke(reader)
            }

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                // self may be null in the response; only a present object is passed to
                // Self.invoke.
                return Data(self = reader.d(RESPONSE_FIELDS[0], { readerIn: net.pelvevik.androidcolocator.c4.o -> Self.invoke(readerIn) }))
            }
        }
    }

    data class Self(val __typename: String = "Core_SelfUser", val id: String) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n = object : net.pelvevik.androidcolocator.c4.n {
            override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                writer.d(RESPONSE_FIELDS[0], this@Self.__typename)
                writer.b(RESPONSE_FIELDS[1] as s.d, this@Self.id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.b("id", "_id", null, false, CustomType.ID, null))
            fun Mapper(): m<Self> = object : m<Self> {
                override fun map(reader: net.pelvevik.androidcolocator.c4.o): Self = Self.invoke(reader)
            }

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Self {
                // Both fields are non-null in the schema, so a missing value throws
                // NullPointerException here.
                return Self(__typename = reader.k(RESPONSE_FIELDS[0])!!, id = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): p = OPERATION_NAME

    override fun variables(): o.c = variables

    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> {
        return parse(byteString, u.d_3)
    }

    fun composeRequestBody(): i {
        // Sends the full query document, not an auto-persisted query, with the default scalar
        // adapters.
        return composeRequestBody(false, true, u.d_3)
    }

    /**
     * Data is already the result type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> {
        return parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> {
        return q.b(source, this, scalarTypeAdapters)
    }

    fun composeRequestBody(scalarTypeAdapters: u): i {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u
    ): i {
        return h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): m<Data> {
        return object : m<Data> {
            override fun map(reader: net.pelvevik.androidcolocator.c4.o): Data = Data.invoke(reader)
        }
    }

    @Transient
    private val variables: o.c = object : o.c() {
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            // The key must match $userData in QUERY_DOCUMENT.
            map["userData"] = this@UpdateUserMutation.userData
            return map
        }

        override fun marshaller(): f {
            return object : f {
                @Throws(IOException::class)
                override fun marshal(writer: g) {
                    // Writes the same key as valueMap so the JSON variables match the document.
                    writer.e("userData", this@UpdateUserMutation.userData.marshaller())
                }
            }
        }
    }

    companion object {
        /**
         * Id for this exact query document; change it together with QUERY_DOCUMENT.
         */
        const val OPERATION_ID = "8c23f31fe936c6ba426113e015911a7ef0602932844b49889016813e0482a8d7"
        val QUERY_DOCUMENT: String = k.a(
                "mutation UpdateUserMutation(\$userData: Core_UserInput!) {\n" +
                        "  self: Core_updateUser(userData: \$userData) {\n" +
                        "    __typename\n" +
                        "    id: _id\n" +
                        "  }\n" +
                        "}")
        val OPERATION_NAME: p = object : p {
            override fun name(): String {
                return "UpdateUserMutation"
            }
        }
    }
}
