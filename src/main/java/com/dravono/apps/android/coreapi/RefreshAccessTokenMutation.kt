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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * GraphQL mutation that exchanges a refresh token for a new access token.
 */
data class RefreshAccessTokenMutation(
    val refreshToken: String
) : Mutation<RefreshAccessTokenMutation.Data, RefreshAccessTokenMutation.Data, Operation.Variables> {
    companion object {
        /**
         * Identifier of this operation on the server
         */
        const val OPERATION_ID = "4bdacf9a76f29ae9e928961e0d75cb3b1ab6450dad38413bb57ac1c7df51dde7"

        /** Query name */
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared in QUERY_DOCUMENT.
            override fun name() = "RefreshAccessTokenMutation"
        }

        /** Minified query document sent to the server */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier
                .minify("mutation RefreshAccessTokenMutation(${'$'}refreshToken: String!) {\n" +
                        "  accessToken: Auth_refreshAccessToken(refreshToken: ${'$'}refreshToken)\n" +
                        "}")
    }
    /**
     * Variables passed to the server for the mutation and serialized to json
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        // The key must match $refreshToken in QUERY_DOCUMENT. valueMap and marshaller must stay in
        // sync.
        override fun valueMap(): Map<String, Any?> =
                LinkedHashMap<String, Any?>().apply { put("refreshToken", refreshToken) }

        // Writes the same single key as valueMap.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("refreshToken", refreshToken)
        }
    }

    /**
     * Creates the request body
     *
     * @param scalarTypeAdapters Adaptors for Apollo
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Creates the request body
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Creates the request body
     *
     * @param scalarTypeAdapters Adaptors for Apollo
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The name of the operation being requested
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Fixed OPERATION_ID, the same whatever refreshToken holds.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Without adapters, parsing uses ScalarTypeAdapters.DEFAULT, the same value composeRequestBody() uses.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * All parse overloads end here. May throw IOException if the source cannot be read.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Bytes are wrapped through Buffer().write and passed to the source overload, so both paths parse
     * the same way.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Actual query to be performed
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Variables being applied to the query
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Returns the received data unchanged
     *
     * @param data Data received in this operation
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Maps the incoming response fields to [Data]
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        // Same result as Data.Mapper(); both call Data.invoke.
        Data.invoke(it)
    }

    /**
     * Data returned in the response
     */
    data class Data(
        val accessToken: String
    ): Operation.Data {
        /**
         * Writes through RESPONSE_FIELDS[0], the same field invoke reads.
         */
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
                com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer: com.apollographql.apollo.api.internal.ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], accessToken)
        }

        /**
         * The response key is the alias accessToken for the server field Auth_refreshAccessToken.
         * Its refreshToken argument comes from the variable, not a literal.
         */
        companion object {
            /**
             * Key value to identify the field in each response structure
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("accessToken", "Auth_refreshAccessToken",
                            mapOf(
                                    "refreshToken" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "refreshToken"
                                    )
                            ), false, null)
            )

            /**
             * The !! throws NullPointerException when the read value is null, since accessToken is
             * non-nullable.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(
                        reader.readString(RESPONSE_FIELDS[0])!!
                )
            }

            fun Mapper() : ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data.invoke(it)
            }
        }
    }
}
