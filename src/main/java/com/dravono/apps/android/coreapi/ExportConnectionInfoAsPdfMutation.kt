/*
 * Wraps one GraphQL mutation that takes a single ID variable and reads back a nullable url string,
 * fitting both into Apollo's Mutation interface. The caller builds it with an id, and variables
 * carries that id into the request, both as a plain map and through a marshaller that writes it as
 * the ID custom scalar. Request bodies come from OperationRequestBodyComposer, and responses go
 * through SimpleOperationResponseParser, which uses responseFieldMapper and so Data.invoke to read
 * the url field. QUERY_DOCUMENT, OPERATION_ID and OPERATION_NAME are shared constants in the
 * companion object.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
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
 * As a data class, two instances with the same id are equal and hash alike; variables is not a
 * constructor property, so it takes no part in equals, hashCode or copy.
 */
data class ExportConnectionInfoAsPdfMutation(val id: String) :
    Mutation<ExportConnectionInfoAsPdfMutation.Data, ExportConnectionInfoAsPdfMutation.Data, Operation.Variables> {


    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data and wrapped data are the same type here, so the parsed Data is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?) = data

    override fun variables() = variables


    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }


    override fun name() = OPERATION_NAME

    /**
     * This overload and the no-argument one both pass streamResponse false and autoPersistQueries
     * true to the composer.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Same defaults as above, using ScalarTypeAdapters.DEFAULT as the scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        streamResponse: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, streamResponse, autoPersistQueries, scalarTypeAdapters)


    /**
     * The ByteString is written into a fresh okio Buffer so that every parse overload ends in the
     * BufferedSource version below.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * SimpleOperationResponseParser reads the response and builds Data through this operation's
     * responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(
        source: okio.BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                // The key "id" matches the $id variable declared in QUERY_DOCUMENT.
                put("id", id)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // writeCustom tags the value with CustomType.ID, so the ScalarTypeAdapters given to
            // composeRequestBody decide how it is written.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.ID, id)
            }
        }

    }


    data class Data(val url: String?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> writer.writeString(RESPONSE_FIELDS[0], url) }
        }

        companion object {
            /**
             * The response key "url" is an alias for Core_exportConnectionInfoAsPdf, and its id
             * argument points at the $id variable. The true marks the field nullable, so a null in
             * the response yields Data(url = null).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("url", "Core_exportConnectionInfoAsPdf", mapOf("id" to
                            mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                            )
                ), true, null)
            )

            /**
             * Gives the same mapping as responseFieldMapper to callers that hold only the Data
             * type.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * Reads through the same RESPONSE_FIELDS entry that marshaller writes with, so both
             * directions stay keyed on "url".
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(
                    reader.readString(
                        RESPONSE_FIELDS[0]))
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "e9ea7db681d561d371a2eb835fb8b0b3cdaa655215b7a06dc14e4eea76811615"

        /**
         * trimMargin strips the "|" prefixes and minify compacts the whitespace; the alias url
         * must match the response name in RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation ExportConnectionInfoAsPdfMutation(${'$'}id:ID!) {
              |  url: Core_exportConnectionInfoAsPdf(id: ${'$'}id)
              |}
              """.trimMargin().trimIndent())

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ExportConnectionInfoAsPdfMutation"
        }
    }
}
