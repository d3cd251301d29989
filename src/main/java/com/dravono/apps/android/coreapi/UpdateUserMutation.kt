/*
 * Wraps one GraphQL mutation that sends a Core_UserInput as the userData variable and reads back
 * the updated user's __typename and id. Outgoing requests go through composeRequestBody, which
 * hands this operation, its minified QUERY_DOCUMENT and the variables marshaller to
 * OperationRequestBodyComposer. Every parse overload ends up in SimpleOperationResponseParser,
 * which is given this operation so it can map the response into Data and then Self. Data and Self
 * each keep a RESPONSE_FIELDS array whose order must match the indexes used by their reader and
 * marshaller.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * Because this is a data class, equality and hashing cover only userData, since the variables
 * object is a body property.
 */
data class UpdateUserMutation(val userData: Core_UserInput) : Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, Operation.Variables> {
    data class Data(val self: Self?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    // Passes null when self is absent, which matches the nullable flag (true)
                    // declared for this field in RESPONSE_FIELDS.
                    writer.writeObject(RESPONSE_FIELDS[0], self?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The single field aliases Core_updateUser as self and binds its userData argument to
             * the operation variable of the same name rather than to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("self", "Core_updateUser", mapOf("userData" to mapOf("kind" to "Variable", "variableName" to "userData")), true, null))
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
            }

            /**
             * Reads self as a nested object by delegating to Self.invoke, so a null self in the
             * response yields Data(self = null).
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(self = reader.readObject(RESPONSE_FIELDS[0], { readerIn: com.apollographql.apollo.api.internal.ResponseReader -> Self.invoke(readerIn) }))
            }
        }
    }

    /**
     * __typename defaults to Core_SelfUser, so a Self can be built from an id alone.
     */
    data class Self(val __typename: String = "Core_SelfUser", val id: String) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@Self.__typename)
                // The cast is needed because writeCustom takes a CustomTypeField, and it only
                // holds while index 1 is the forCustomType entry.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Self.id)
            }
        }

        companion object {
            /**
             * Index 0 is __typename, and index 1 is id, read from the server's _id field as the ID
             * custom scalar; both are declared non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null))
            fun Mapper(): ResponseFieldMapper<Self> = object : ResponseFieldMapper<Self> {
                override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Self = Self.invoke(reader)
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Self {
                // The !! assertions mirror the non-null flags above, so a response missing either
                // field throws NullPointerException here rather than producing a partial Self.
                return Self(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(): ByteString {
        // Sends the full query document with auto-persisted queries off, using the default scalar
        // adapters.
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Data serves as both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so that byte input and stream input share one parser
        // path.
        return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["userData"] = this@UpdateUserMutation.userData
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Delegates to Core_UserInput's own marshaller and writes the nested input
                    // object under the same userData key used in valueMap and in the query
                    // document.
                    writer.writeObject("userData", this@UpdateUserMutation.userData.marshaller())
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "8c23f31fe936c6ba426113e015911a7ef0602932844b49889016813e0482a8d7"
        /**
         * Minified once, when the companion is initialized; the escaped dollar signs keep
         * $userData as GraphQL variable syntax instead of Kotlin string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation UpdateUserMutation(\$userData: Core_UserInput!) {\n" +
                        "  self: Core_updateUser(userData: \$userData) {\n" +
                        "    __typename\n" +
                        "    id: _id\n" +
                        "  }\n" +
                        "}")
        /**
         * Returns the same name that the mutation declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UpdateUserMutation"
            }
        }
    }
}
