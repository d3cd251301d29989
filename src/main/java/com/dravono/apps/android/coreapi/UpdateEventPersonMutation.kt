/*
 * Defines a GraphQL mutation that sends one event person ID and a list of custom-field inputs to
 * Core_updateEventPerson, and reads back a payload holding an optional list of errors. On the way
 * out, the variables object writes the ID and each field input into the request body that
 * OperationRequestBodyComposer builds. On the way in, SimpleOperationResponseParser drives
 * responseFieldMapper, and the nested invoke functions build Data, then Core_updateEventPerson,
 * then each Error. Each nested type keeps a private RESPONSE_FIELDS array, and its marshaller and
 * invoke both index into that array by position.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_CustomFieldUnionInput
import com.dravono.apps.android.coreapi.type.CustomType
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

/**
 * The result type and the wrapped type are both Data, because wrapData returns its argument
 * unchanged.
 */
data class UpdateEventPersonMutation(
        val eventPersonId: String,
        val fields: List<Core_CustomFieldUnionInput>) : Mutation<UpdateEventPersonMutation.Data, UpdateEventPersonMutation.Data, Operation.Variables> {

    /**
     * Represents an object of type Core_PayloadError
     * Fields:
     *   - __typename
     *   - code
     *   - message
     */
    data class Error(
            val __typename: String = "Core_PayloadError",
            val code: String,
            val message: String
    ) {
        /**
         * Writes __typename, code and message to the same slots that invoke reads, so a response
         * can be serialized back into the shape it was parsed from.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], code)
            writer.writeString(RESPONSE_FIELDS[2], message)
        }

        companion object {
            /**
             * All three fields are marked non-optional, and invoke relies on that: a missing or
             * null value makes the !! below throw a NullPointerException.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("code", "code", null, false, null),
                    ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * Reads the fields by position into the constructor, so the order here must match the
             * order of RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader) = Error(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<Error> = ResponseFieldMapper.invoke { Error(it) }
        }
    }

    /**
     * Represents an object of type Core_UpdateEventPersonPayload
     * Fields:
     *   - __typename
     *   - errors
     */
    data class Core_updateEventPerson(
            val __typename: String = "Core_UpdateEventPersonPayload",
            val errors: List<Error>?
    ) {
        /**
         * The list lambda is null-safe because errors may be null, so a payload with no error list
         * writes nothing for the items.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], errors) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * Only errors is optional, so readList may return null, while __typename is required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("errors", "errors", null, true, null)
            )

            /**
             * A null error list stays null, but a null element inside the list fails the it!!
             * mapping and throws.
             */
            operator fun invoke(reader: ResponseReader) = Core_updateEventPerson(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject { Error(it) } }?.map { it!! }
            )

            fun Mapper(): ResponseFieldMapper<Core_updateEventPerson> = ResponseFieldMapper.invoke { Core_updateEventPerson(it) }
        }
    }

    data class Data(val core_updateEventPerson: Core_updateEventPerson) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], core_updateEventPerson.marshaller())
        }

        companion object {
            /**
             * The arguments build the input object from variable references, and each variableName
             * has to match a key in valueMap. For example, customFields takes its value from the
             * variable named "fields", not from one named "customFields".
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "Core_updateEventPerson",
                            "Core_updateEventPerson",
                            mapOf("input" to mapOf("eventPersonId" to mapOf("kind" to "Variable", "variableName" to "eventPersonId"), "customFields" to mapOf("kind" to "Variable", "variableName" to "fields"))),
                            false,
                            null
                    )
            )

            /**
             * The payload object is required, so a response whose data lacks it throws here
             * instead of producing a Data.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                    reader.readObject<Core_updateEventPerson>(RESPONSE_FIELDS[0]) { Core_updateEventPerson(it) }!!
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }
    }

    /**
     * This field is not part of the data-class constructor, so it plays no part in equals or
     * hashCode. It only exposes the two constructor properties as GraphQL variables.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the ${'$'}eventPersonId and ${'$'}fields declarations in
        // QUERY_DOCUMENT.
        override fun valueMap(): Map<String, kotlin.Any?> = mutableMapOf<String, Any?>().apply {
            put("eventPersonId", eventPersonId)
            put("fields", fields)
        }

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeCustom("eventPersonId", CustomType.ID, eventPersonId)
            // Each union input serializes itself through its own marshaller, and an empty list
            // writes an empty array.
            writer.writeList("fields") { listItemWriter -> fields.forEach { listItemWriter.writeObject(it.marshaller()) } }
        }
    }

    override fun operationId() = OPERATION_ID
    override fun queryDocument() = QUERY_DOCUMENT
    override fun name() = OPERATION_NAME
    override fun variables(): Operation.Variables = variables

    /**
     * Builds the same Data as Data.Mapper(), by going through Data's invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
    override fun wrapData(data: Data?) = data
    /**
     * The short overloads send the full query document and turn off automatic persisted queries,
     * and the second one also uses the default scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters, ):
            ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    /**
     * Every parse overload ends in SimpleOperationResponseParser. A ByteString is first copied
     * into a new okio Buffer so that it can be read as a BufferedSource.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters, ): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters, ): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    companion object {
        // Returned by operationId() to identify this operation without its document text.
        const val OPERATION_ID: String = "c707977d0cda9933e9899863df15151d52ebce68d92f7580c464e869af29527f"
        // ${'$'} emits a literal dollar sign so that Kotlin does not interpolate the GraphQL
        // variables. trimMargin strips the leading "|" margins before minify compacts the text.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |mutation UpdateEventPersonMutation(${'$'}eventPersonId: ID!, ${'$'}fields: [Core_CustomFieldUnionInput!]!) {
      |  Core_updateEventPerson(input: {eventPersonId: ${'$'}eventPersonId, customFields: ${'$'}fields}) {
      |    __typename
      |    errors {
      |      __typename
      |      code
      |      message
      |    }
      |  }
      |}
      """.trimMargin())
        // The name returned here matches the operation name declared in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "UpdateEventPersonMutation"
        }
    }
}
