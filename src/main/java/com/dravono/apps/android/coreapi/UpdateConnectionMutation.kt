/*
 * Builds a GraphQL mutation that sends a user id plus an optional note and tag list, and reads
 * back only the type name of the result. The constructor values feed an anonymous Variables
 * object, which turns them into field writes for the request body and also into a plain map. The
 * request body and parse overloads each route into one library call. Responses are read through
 * Data, which reads the nullable Core_updateConnection object, which in turn reads its __typename.
 * The query text, operation name and id live in the companion object and are shared by all
 * instances.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.type.Core_TagInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Optional arguments default to Input.absent(), so a caller who passes only userId sends a
 * mutation with no note or tags variables.
 */
data class UpdateConnectionMutation(
    val userId: String,
    val note: Input<String> = Input.absent(),
    val tags: Input<List<Core_TagInput>> = Input.absent()
):
    Mutation<UpdateConnectionMutation.Data, UpdateConnectionMutation.Data, Operation.Variables> {
    /**
     * Marked transient, so Java serialization skips this field; the data class's equals, hashCode
     * and copy use only the three constructor properties.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            override fun marshaller():
                    InputFieldMarshaller = InputFieldMarshaller {
                // userId is always written, as the ID custom scalar; note and tags are written
                // only when defined, so an absent Input leaves its key out entirely.
                writer ->
                writer.writeCustom("userId", CustomType.ID, userId)
                if (note.defined) {
                    writer.writeString("note", note.value)
                }
                if (tags.defined) {
                    // A defined but null tags list is written as a null list; otherwise each
                    // Core_TagInput writes itself as a nested object through its own marshaller,
                    // in list order.
                    writer.writeList("tags", if (tags.value  != null) InputFieldWriter.ListWriter { listItemWriter ->
                        tags.value!!.forEach { listItemWriter.writeObject(it.marshaller()) }
                    }
                    else null)
                }
            }

            // Follows the same key rules as the marshaller: UpdateConnectionMutation("u1") gives
            // {userId=u1}, with no note or tags keys.
            override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                put("userId", userId)
                if (note.defined) {
                    put("note", note.value)
                }
                if (tags.defined) {
                    put("tags", tags.value)
                }
            }
        }

    /**
     * Uses no automatic persisted query, includes the query document, and uses the default scalar
     * adapters.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
            ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The two shorter overloads are this call with autoPersistQueries false and withQueryDocument
     * true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Same literal as OPERATION_ID; the two must be changed together.
     */
    override fun operationId(): String = "0f805c931ff480adab41ac3449404f606c2afde9fbcd634d4c9472a831b3ece7"

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Each response is read through Data's invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the parsed and the wrapped type, so the data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Core_updateConnection(
        val __typename: String = "Core_ConnectionUnion"
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null)
                  )

            /**
             * __typename is declared non-optional in RESPONSE_FIELDS, and the !! throws if the
             * reader still returns null; the "Core_ConnectionUnion" default applies only when this
             * class is built by hand.
             */
            operator fun invoke(reader: ResponseReader): Core_updateConnection = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                Core_updateConnection(__typename = __typename!!)
            }

            fun Mapper(): ResponseFieldMapper<Core_updateConnection> =
                    ResponseFieldMapper { Core_updateConnection(it) }
        }
    }

    data class Data(
        val core_updateConnection: Core_updateConnection?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], core_updateConnection?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the server field's _id, note and tags arguments to the
             * userId, note and tags variables; the true flag marks the field optional, matching
             * the nullable property.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("Core_updateConnection", "Core_updateConnection",
                    mapOf<String, Any>("_id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId"),
                    "note" to mapOf<String, Any>("kind" to "Variable", "variableName" to "note"),
                    "tags" to mapOf<String, Any>("kind" to "Variable", "variableName" to "tags")), true,
                    null)
                  )

            /**
             * A null object in the response yields a Data whose core_updateConnection is null, not
             * an error.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val core_updateConnection =
                        readObject<Core_updateConnection>(RESPONSE_FIELDS[0]) { reader ->
                    Core_updateConnection(reader)
                }
                Data(core_updateConnection = core_updateConnection)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "0f805c931ff480adab41ac3449404f606c2afde9fbcd634d4c9472a831b3ece7"

        /**
         * ${'$'} yields literal dollar signs inside the raw string, and trimMargin strips the "|"
         * margins before minifying. The declared types, ID! for userId and nullable note and tags,
         * match the constructor's required and optional values.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
          |mutation UpdateConnectionMutation(${'$'}userId: ID!, ${'$'}note: String, ${'$'}tags: [Core_TagInput!]) {
          |  Core_updateConnection(_id: ${'$'}userId, note: ${'$'}note, tags: ${'$'}tags) {
          |    __typename
          |  }
          |}
        """.trimMargin())

        /**
         * Returned by name(); it matches the mutation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpdateConnectionMutation"
        }
    }
}
