package com.dravono.apps.android.coreapi.notifications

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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ResetNotificationCounterMutation(val since: String) : Mutation<ResetNotificationCounterMutation.Data, ResetNotificationCounterMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Sends the full document without persisted-query negotiation, using the default scalar
     * adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

    override fun variables(): Operation.Variables {
        return this.variables
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }

    /**
     * Data serves as both the raw and wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in a Buffer so that both inputs share the source-based parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Suppress("UNCHECKED_CAST", "UnnecessaryVariable", "LocalVariableName")
    data class Data(val counter: Int) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeInt(RESPONSE_FIELDS[0], counter)
            }
        }

        companion object {
            /**
             * The server field Core_resetNotificationCounter is read and written under the alias
             * "counter", with its since argument bound to the operation variable of the same name.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forInt("counter", "Core_resetNotificationCounter", mapOf("since" to mapOf("kind" to "Variable", "variableName" to "since")), false, null))

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data(responseReader)
                }
            }

            operator fun invoke(reader: ResponseReader): Data {
                // The field is declared non-optional, so a null or missing counter throws here
                // instead of producing a Data with no value.
                return Data(reader.readInt(RESPONSE_FIELDS[0])!!)
            }
        }
    }

    companion object {
        /**
         * This id stands for QUERY_DOCUMENT when queries are persisted, so any edit to the
         * document needs a matching id.
         */
        const val OPERATION_ID: String = "c1f637e1173ff0d0818a6829f08084beea16a0aa43227a562f4a029df8369ab5"
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ResetNotificationCounterMutation(\$since: Core_DateTime!) {\n" +
                "  counter: Core_resetNotificationCounter(since: \$since)\n" +
                "}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ResetNotificationCounterMutation"
        }
    }

    /**
     * Declared in the class body, so it takes no part in the data class equals, hashCode or copy;
     * only since does.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val valueMap = LinkedHashMap<String, Any?>()
            valueMap.put("since", this@ResetNotificationCounterMutation.since)
            return valueMap
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // The string goes through the Core_DateTime custom scalar, matching the
                    // $since: Core_DateTime! declaration, so the adapters used must handle that
                    // type.
                    writer.writeCustom("since", CustomType.CORE_DATETIME, this@ResetNotificationCounterMutation.since)
                }
            }
        }
    }
}
