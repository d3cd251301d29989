/*
 * Defines a GraphQL mutation for the Apollo runtime that takes no variables, sends
 * Core_leaveCompany and reads back that object's __typename and id. The operation object gives
 * Apollo its id, minified document and name. The three composeRequestBody overloads delegate to
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data. Data and Core_leaveCompany each keep a RESPONSE_FIELDS
 * array whose indexes must match both their reader factory and their marshaller.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class LeaveCompanyMutation : Mutation<LeaveCompanyMutation.Data, LeaveCompanyMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        // The mutation declares no variables, so the shared empty instance is returned instead of
        // a generated Variables class.
        return Operation.EMPTY_VARIABLES
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The parser calls this mapper to turn the response's data object into Data, which in turn
        // builds Core_leaveCompany.
        return ResponseFieldMapper.invoke { Data.invoke(it) }
    }

    override fun composeRequestBody(): ByteString {
        // The defaults are autoPersistQueries false and withQueryDocument true, so the request
        // body carries the full query document.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so byte input follows the same BufferedSource path as
        // streamed input.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every parse overload reaches this call, which reads the JSON and applies this
        // operation's responseFieldMapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    data class Data(val core_leaveCompany: Core_leaveCompany) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the nested object at field index 0 and delegates its contents to the child's
            // own marshaller.
            return ResponseFieldMarshaller.invoke { it.writeObject(RESPONSE_FIELDS[0], core_leaveCompany.marshaller()) }
        }

        companion object {
            /**
             * A single field that is non-null and has no arguments or conditions. Both marshaller
             * and invoke address it by index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("Core_leaveCompany",
                    "Core_leaveCompany",
                    null,
                    false,
                    null))


            operator fun invoke(reader: ResponseReader): LeaveCompanyMutation.Data {
                return LeaveCompanyMutation.Data(
                        core_leaveCompany = reader.readObject<Core_leaveCompany>(RESPONSE_FIELDS[0]) { LeaveCompanyMutation.Core_leaveCompany.invoke(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * The default __typename applies only to objects built in code. The reader path always passes
     * the value from the response.
     */
    data class Core_leaveCompany(val __typename: String = "Core_Company", val id: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because the array is typed as plain ResponseField, and
                // writeCustom requires the custom-type subtype declared at index 1.
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null), ResponseField.forCustomType("id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null))


            /**
             * Reads both fields by the same indexes the marshaller writes. The !! on each read
             * throws when the field is missing or null.
             */
            operator fun invoke(reader: ResponseReader): LeaveCompanyMutation.Core_leaveCompany {
                return LeaveCompanyMutation.Core_leaveCompany(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Core_leaveCompany> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * operationId returns this value. Request composition can send it together with the
         * document or, with automatic persisted queries, in place of it.
         */
        const val OPERATION_ID = "64628126775161fb3371e1c4f42422c1bef18baacd490ee1a04d8b34a1d4a14f"

        /**
         * trimMargin strips the leading pipes first, and minify then compacts the whitespace, so
         * the sent text differs from the layout shown here.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |mutation LeaveCompanyMutation {
        |  Core_leaveCompany {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin())


        /**
         * An anonymous object whose name() always returns the same fixed operation name.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "LeaveCompanyMutation"
            }
        }
    }
}
