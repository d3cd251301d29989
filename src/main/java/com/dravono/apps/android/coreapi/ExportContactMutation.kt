/*
 * Wraps a GraphQL mutation that has no variables and whose result is a single required string,
 * contactUrl, fitting it into Apollo's Mutation interface. OperationRequestBodyComposer builds
 * request bodies from QUERY_DOCUMENT and the empty variables. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper and so Data.invoke. The class has
 * no constructor state, so every instance sends the same request.
 */
package com.dravono.apps.android.coreapi

import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.ByteString

/**
 * This is a plain class rather than a data class, so equality falls back to identity even though
 * instances hold no state.
 */
class ExportContactMutation : Mutation<ExportContactMutation.Data, ExportContactMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The parsed Data is returned unchanged, null included, because the data and wrapped types are
     * the same.
     */
    override fun wrapData(data: Data?) = data

    override fun variables(): Operation.Variables {
        // Returns the shared Operation.EMPTY_VARIABLES rather than a new object, since the document declares no
        // variables.
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }


    override fun name() = OPERATION_NAME

    /**
     * Both short overloads use the defaults streamResponse false and autoPersistQueries true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        streamResponse: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, streamResponse, autoPersistQueries, scalarTypeAdapters)


    /**
     * The bytes are copied into a new Buffer so that parsing always runs through the
     * BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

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


    /**
     * contactUrl is non-null: RESPONSE_FIELDS declares the field non-nullable, and invoke enforces
     * this.
     */
    data class Data(val contactUrl: String) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> writer.writeString(RESPONSE_FIELDS[0], contactUrl) }
        }

        companion object {
            /**
             * The arguments are null because Core_exportContacts is called without any, and false
             * marks the field non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("contactUrl", "Core_exportContacts", null, false, null)
            )

            /**
             * Returns the same mapping as responseFieldMapper and can be reached from the Data
             * type alone.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                // The !! throws a NullPointerException if the reader yields null, so a response
                // without the value fails while Data is being built instead of carrying a null
                // URL.
                return Data(reader.readString(RESPONSE_FIELDS[0])!!)
            }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed string; nothing here computes it from QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "421871481489d99cacc32d5e533387a9ee397860fba896ee9270b538f8007b91"

        /**
         * The alias contactUrl here must match the response name passed to ResponseField.forString in
         * RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation ExportContactMutation {
              |  contactUrl: Core_exportContacts
              |}
              """.trimMargin().trimIndent())

        /**
         * name() returns this object, and its string matches the operation name written in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ExportContactMutation"
        }
    }
}
