/*
 * Defines a GraphQL mutation that creates a company from a Core_CompanyCreateInput and returns the
 * new company's typename and id. The input is sent as the single variable "data", which the query
 * document binds to the companyData argument of Core_createCompany. The composeRequestBody
 * overloads pass this operation, its variables and its query text to OperationRequestBodyComposer.
 * Both parse overloads end in SimpleOperationResponseParser, which reads the response through
 * responseFieldMapper, then Data.invoke, then Core_createCompany.invoke. Overloads that take no
 * adapters use ScalarTypeAdapters.DEFAULT.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_CompanyCreateInput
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

data class CreateCompanyMutation(
        val `data`: Core_CompanyCreateInput
) : Mutation<CreateCompanyMutation.Data, CreateCompanyMutation.Data, Operation.Variables> {
    /**
     * The field is JVM-transient, so Java serialization skips this anonymous object, which refers
     * back to the enclosing mutation.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "data" must match the $data variable declared in QUERY_DOCUMENT. A new map is
        // built on each call.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("data", this@CreateCompanyMutation.data)
        }

        // Writes the input through its own marshaller under the same "data" name that valueMap
        // uses.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeObject("data", this@CreateCompanyMutation.data.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the parsed data unchanged, because the operation's data type and its wrapped type
     * are both Data.
     */
    override fun wrapData(data: CreateCompanyMutation.Data?): CreateCompanyMutation.Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * The defaults disable automatic persisted queries and include the full query document, so the
     * server receives the mutation text itself.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that ByteString input reaches the same parser as a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    data class Data(
            val core_createCompany: Core_createCompany
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.core_createCompany.marshaller())
        }

        companion object {
            /**
             * Maps the response field Core_createCompany and passes the "data" variable as its
             * companyData argument. The false marks the field as non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("Core_createCompany", "Core_createCompany",
                    mapOf(Pair("companyData", mapOf(Pair("kind", "Variable"), Pair("variableName", "data")))), false, null)
            )

            /**
             * The !! makes a null or absent Core_createCompany throw a NullPointerException
             * instead of building a Data without a company.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CreateCompanyMutation.Data = reader.let {
                Data(
                    core_createCompany = it.readObject(RESPONSE_FIELDS[0]) { reader ->
                        Core_createCompany.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
                responseReader-> invoke(responseReader)
            }
        }
    }

    /**
     * The "Core_Company" default applies only when this class is built directly. invoke always
     * passes the typename read from the response.
     */
    data class Core_createCompany(
            val __typename: String = "Core_Company",
            val id: String
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Core_createCompany.__typename)
            // The cast is needed because the array is typed as plain ResponseField. Index 1 is the
            // id field that was declared as CustomType.ID.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Core_createCompany.id)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CreateCompanyMutation.Core_createCompany = reader.let {
                Core_createCompany(
                    __typename = it.readString(RESPONSE_FIELDS[0])!!,
                    id = it.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String
                )
            }

            fun Mapper(): ResponseFieldMapper<Core_createCompany> = ResponseFieldMapper<Core_createCompany> {
                responseReader-> invoke(responseReader)
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateCompanyMutation"
        }

        const val OPERATION_ID: String =
                "20dc603f348a5adae53f46dd180814a14a790f9c4f2e3097739c1aa20bbc3ed3"

        /**
         * The query is minified once, when the companion object is initialized. ${"$"} and ${'$'}
         * both produce a literal dollar sign, so Kotlin does not read $data as a string template.
         * trimMargin removes everything up to each leading "|".
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
     |mutation CreateCompanyMutation(${"$"}data: Core_CompanyCreateInput!) {
     |  Core_createCompany(companyData: ${'$'}data) {
     |    __typename
     |    id
     |  }
     |}
           """.trimMargin()
        )
    }
}
