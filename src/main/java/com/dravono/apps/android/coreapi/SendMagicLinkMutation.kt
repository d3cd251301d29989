/*
 * Describes one GraphQL mutation that asks the server, through Auth_sendMagicLinkToEmailAddress,
 * to send a link to an email address, with an optional locale. The constructor values feed the
 * variables object, and composeRequestBody writes those variables into the request body along with
 * the minified QUERY_DOCUMENT and OPERATION_ID. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper so that Data can read its single
 * boolean through RESPONSE_FIELDS. The alias "success" and the variable names "email" and "locale"
 * appear in the query text, the variables and RESPONSE_FIELDS, so all three must stay in step.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Auth_Locale
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Input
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

data class SendMagicLinkMutation(
    val email: String,
    val locale: Input<Auth_Locale> = Input.absent()
) : Mutation<SendMagicLinkMutation.Data, SendMagicLinkMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("email", CustomType.AUTH_EMAILADDRESS, email)
                // An absent locale, which is the default, leaves the key out of the request
                // entirely. Input.optional(null) is defined but has a null value, so it writes an
                // explicit null. A present enum is sent as its rawValue.
                if (locale.defined) {
                    writer.writeString("locale", locale.value?.rawValue)
                }
            }
        }

        // This map follows the same keys and omission rule as the marshaller, but it stores locale
        // as the enum itself rather than its rawValue.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map.put("email", email)
            if (locale.defined) {
                map.put("locale", locale.value)
            }
            return map
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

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
     * Supplies false and true for the two flags; the three-argument overload forwards whatever
     * values its caller chooses.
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
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. The ByteString form
     * copies the bytes into an okio Buffer and then ends at the BufferedSource form.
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
        val success: Boolean
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeBoolean(RESPONSE_FIELDS.get(0), success)
            }
        }

        companion object {
            /**
             * Reads the non-optional boolean at index 0. If the reader returns null, the !!
             * operator throws NullPointerException instead of producing a Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val success = reader.readBoolean(RESPONSE_FIELDS.get(0))
                return Data(
                    success = success!!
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
             * The responseName "success" matches the alias in QUERY_DOCUMENT. Each argument refers
             * by name to a variable that the variables object writes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forBoolean(
                    responseName = "success",
                    fieldName = "Auth_sendMagicLinkToEmailAddress",
                    arguments = mapOf(
                        "emailAddress" to mapOf("kind" to "Variable", "variableName" to "email"),
                        "locale" to mapOf("kind" to "Variable", "variableName" to "locale")
                    ),
                    optional = false,
                    conditions = null
                    ))
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "SendMagicLinkMutation"
            }
        }

        const val OPERATION_ID: String = "3d5137632ff2cb93102841c7cdc839fff6ec91ea1cfcbd204af0a66022671a98"

        /**
         * The query is minified once, when the companion is initialised. The \$ escapes stop
         * Kotlin from treating $email and $locale as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SendMagicLinkMutation(\$email: Auth_EmailAddress!, \$locale: Auth_Locale) {\n" +
                "  success: Auth_sendMagicLinkToEmailAddress(emailAddress: \$email, locale: \$locale)\n" +
                "}")

    }

}
