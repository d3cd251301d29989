/*
 * Describes a GraphQL mutation that sends a new password to Auth_setPassword and decodes the
 * boolean the server returns, in the shape the Apollo client expects. The variables object writes
 * the newPassword constructor value into the body that composeRequestBody builds around
 * QUERY_DOCUMENT and OPERATION_ID. On the way back, parse passes the bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data from the one field
 * in RESPONSE_FIELDS. The query uses no alias, so the response key is the field name itself, and
 * the query text and RESPONSE_FIELDS must spell Auth_setPassword identically.
 */
package com.dravono.apps.android.coreapi

import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SetPasswordMutation(
    val newPassword: String
) : Mutation<SetPasswordMutation.Data, SetPasswordMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("newPassword", newPassword)
            }
        }

        // Mirrors the marshaller with a single entry keyed newPassword.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map.put("newPassword", newPassword)
            return map
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Performs the same mapping as Data.Mapper(). The parser uses it to turn the response reader
     * into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object: ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data(reader)
            }
        }
    }

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = this.variables

    /**
     * Supplies false and true for the two flags; the three-argument overload lets callers choose
     * them.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        shouldOptimize: Boolean,
        streamResponse: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, shouldOptimize, streamResponse, scalarTypeAdapters)
    }

    /**
     * The overloads without adapters use ScalarTypeAdapters.DEFAULT. The ByteString variant writes
     * the bytes into a new okio Buffer and then delegates to the BufferedSource variant.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = this.parse(Buffer().write(byteString), scalarTypeAdapters)

    data class Data(
        val auth_setPassword: Boolean
    ) : Operation.Data {

        // Writes the boolean back under the same RESPONSE_FIELDS entry that invoke reads, so
        // reading and writing stay symmetric.
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeBoolean(RESPONSE_FIELDS.get(0), auth_setPassword)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // Reads through RESPONSE_FIELDS[0]. The field is declared non-optional, so a null
                // here makes !! throw instead of yielding Data.
                val auth_setPassword = reader.readBoolean(RESPONSE_FIELDS.get(0))
                return Data(
                    auth_setPassword = auth_setPassword!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object: ResponseFieldMapper<Data> {
                    override fun map(reader: ResponseReader): Data {
                        return Data(reader)
                    }
                }
            }

            /**
             * responseName equals fieldName because the query uses no alias. The argument map ties
             * newPassword to the variable of the same name written by the variables object.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forBoolean(
                    responseName = "Auth_setPassword",
                    fieldName = "Auth_setPassword",
                    arguments = mapOf("newPassword" to mapOf("kind" to "Variable", "variableName" to "newPassword")),
                    optional = false,
                    conditions = null
                    ))
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "SetPasswordMutation"
            }
        }

        const val OPERATION_ID: String = "1ef1d499efaaa9a401061dd7766a5c717d75f084fd3aafec04c2abc90e0ce96a"

        /**
         * The query is minified once, at companion initialisation. The escaped \$ keeps
         * $newPassword literal instead of being read as a Kotlin template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SetPasswordMutation(\$newPassword: String!) {\n" +
                "  Auth_setPassword(newPassword: \$newPassword)\n" +
                "}")

    }

}
