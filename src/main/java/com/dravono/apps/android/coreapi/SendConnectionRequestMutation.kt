/*
 * Defines a GraphQL mutation that sends one Core_SendConnectionRequestInput to the server and
 * reads back the typename and id of the result. composeRequestBody builds the request through
 * OperationRequestBodyComposer, which takes the query document, the operation name and the
 * variables marshaller from this class. Responses go from parse into
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads the
 * "result" object and passes it on to Result. In both Data and Result, reading and marshalling use
 * the same index into that class's RESPONSE_FIELDS array.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_SendConnectionRequestInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SendConnectionRequestMutation(
  val input: Core_SendConnectionRequestInput
) : com.apollographql.apollo.api.Mutation<SendConnectionRequestMutation.Data, SendConnectionRequestMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The no-argument form always sends the full query text, not only the operation id, and uses the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Only this overload lets a caller turn on persisted queries or leave out the query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match $input in QUERY_DOCUMENT, or the server has no value to bind the
    // variable to.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer ->
      writer.writeObject("input", input.marshaller())
    }

    override fun valueMap(): Map<String, Any?> = mapOf("input" to input)
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)
  }

  /**
   * The data comes back unchanged because this mutation's wrapped type is Data itself.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a new okio Buffer so that parsing goes through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val result: Result
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], result.marshaller())
    }

    companion object {
      /**
       * The single non-optional field reads Core_sendConnectionRequest under the alias "result"
       * and passes its data argument from the variable named input.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("result", "Core_sendConnectionRequest", mapOf("data" to mapOf("kind" to
          "Variable", "variableName" to "input")), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException if the response has a null result.
        return Data(reader.readObject<Result>(RESPONSE_FIELDS[0]) { reader -> Result(reader) }!!)

      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  data class Result(
    val __typename: String = "Core_ConnectionRequestSent",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The cast holds because RESPONSE_FIELDS[1] was built with forCustomType and
          // CustomType.ID.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null))

      operator fun invoke(reader: ResponseReader): Result {
        // Fields are read in array order, __typename at index 0 and id at index 1, and a null in
        // either one throws through !!.
        return Result(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)

      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Result> = ResponseFieldMapper { reader ->
        Result(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "686cf4b925c75c1c695ef98b684a726b3fc8e029241e53243defac2b09738e22"

    /**
     * Built when the companion is initialized: trimMargin removes the "|" prefixes, ${'$'} puts a
     * literal dollar sign in front of the variable name, and the result is then minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation SendConnectionRequestMutation(${'$'}input: Core_SendConnectionRequestInput!) {
        |  result: Core_sendConnectionRequest(data: ${'$'}input) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin())

    /**
     * name() returns this object, so the request carries "SendConnectionRequestMutation".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendConnectionRequestMutation"
    }
  }
}
