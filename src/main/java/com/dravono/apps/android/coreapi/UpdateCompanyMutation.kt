package com.dravono.apps.android.coreapi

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
import com.dravono.apps.android.coreapi.type.Core_CompanyInput
import com.dravono.apps.android.coreapi.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateCompanyMutation(val data: Core_CompanyInput) : Mutation<UpdateCompanyMutation.Data, UpdateCompanyMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must equal the $data variable name in QUERY_DOCUMENT, or the server receives no
    // input.
    override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>("data" to data)

    override fun marshaller() = InputFieldMarshaller { writer ->
        writer.writeObject("data", data.marshaller())
      }
  }

  /**
   * This skips automatic persisted queries and always sends the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data>  = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun responseFieldMapper() = ResponseFieldMapper<Data> { responseReader ->
      Data(responseReader)
    }

  override fun wrapData(data: Data?) = data

  override fun variables() = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  data class Data(val core_updateCompany: Core_updateCompany) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], core_updateCompany.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("Core_updateCompany", "Core_updateCompany", mapOf<String, Any>("companyData" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "data")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, so a null Core_updateCompany in the response throws
        // instead of producing a Data.
        val core_updateCompany = reader.readObject<Core_updateCompany>(RESPONSE_FIELDS[0]) { reader ->
            Core_updateCompany(reader)
          }!!

        return Data(
          core_updateCompany = core_updateCompany
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data(responseReader)
        }
    }
  }

  data class Core_updateCompany(
    val __typename: String = "Core_Company",
    val id: String
  ) {
    override fun toString(): String = "Core_updateCompany(__typename=$__typename, id=$id)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Core_updateCompany) return false

      return __typename == other.__typename && id == other.id
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast works only because index 1 is built with forCustomType, so the two must stay
        // paired.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }

    companion object {
      /**
       * marshaller() and invoke() read this array by index, so reordering the entries breaks both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Core_updateCompany {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The server marks id as non-null, so a missing value throws here. The cast assumes the ID
        // scalar is read as a String.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String
        return Core_updateCompany(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Core_updateCompany> = ResponseFieldMapper { responseReader ->
          Core_updateCompany(responseReader)
        }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateCompanyMutation"
    }

    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("mutation UpdateCompanyMutation(\$data: Core_CompanyInput!) {\n" +
        "  Core_updateCompany(companyData: \$data) {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "}")

    @Suppress("SpellCheckingInspection")
    const val OPERATION_ID: String =
        "21866e34dcc5c05658af801dbf4c43d799ad29d2af298cb9fee4527251f1371b"
  }
}
