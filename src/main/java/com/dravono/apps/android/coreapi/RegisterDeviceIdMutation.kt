/*
 * Sends a GraphQL mutation that registers a device identifier for an app and reads back one
 * Boolean result. The three constructor values feed both the variables map and the input
 * marshaller, and OperationRequestBodyComposer writes them into the request body together with the
 * minified query document. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data from the single RESPONSE_FIELDS entry. Data writes itself back
 * out through its marshaller using that same field definition.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.DeviceType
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RegisterDeviceIdMutation(
  val appId: String,
  val deviceId: String,
  val deviceType: DeviceType
) : Mutation<RegisterDeviceIdMutation.Data, RegisterDeviceIdMutation.Data, Operation.Variables> {
  /**
   * Built from this instance's constructor values, and marked transient so Java serialization of
   * the mutation skips it.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
      "appId" to appId,
      "deviceId" to deviceId,
      "deviceType" to deviceType
    )

    override fun marshaller(): InputFieldMarshaller {
      // Captures the enclosing mutation so the writer reads the constructor values rather than
      // anything held in the Variables object.
      val mutation = this@RegisterDeviceIdMutation
      return InputFieldMarshaller { writer ->
        writer.writeString("appId", mutation.appId)
        writer.writeString("deviceId", mutation.deviceId)
        // The enum goes out as its rawValue string, while valueMap holds the enum object itself.
        writer.writeString("deviceType", mutation.deviceType.rawValue)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * The default body has automatic persisted queries off, carries the full query document and uses
   * the default scalar adapters.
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
   * Only this overload lets the caller choose persisted-query behaviour and whether the document
   * text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so parsing shares the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is also the wrapped result type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  data class Data(
    val registerDeviceId: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], registerDeviceId)
    }

    companion object {
      /**
       * The argument map ties each field argument to the operation variable of the same name, and
       * false marks the field as not optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forBoolean(
            "registerDeviceId", "registerDeviceId", mapOf<String, Any>(
            "appId" to mapOf(
                "kind" to "Variable", "variableName" to "appId"
            ),
            "deviceId" to mapOf(
                "kind" to "Variable", "variableName" to "deviceId"
            ),
            "deviceType" to mapOf(
                "kind" to "Variable", "variableName" to "deviceType"
            )
        ), false, null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
          // The field is declared non-optional, so a null value here makes the `!!` throw a
          // NullPointerException instead of producing Data.
          val registerDeviceId = reader.readBoolean(RESPONSE_FIELDS[0])!!

          return Data(
              registerDeviceId = registerDeviceId
          )
      }

      /**
       * Gives callers a mapper that goes through the same invoke path as responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "4063135d101c4c4b3823bef0420e5d6d12253e0976838afe19182bfe6638ecf0"

    /**
     * trimMargin strips the leading bars, `${'$'}` yields a literal dollar sign inside the raw
     * string, and the minifier then compacts whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation RegisterDeviceIdMutation(${'$'}appId: String!, ${'$'}deviceId: String!, ${'$'}deviceType: DeviceType!) {
      |  registerDeviceId(appId: ${'$'}appId, deviceId: ${'$'}deviceId, deviceType: ${'$'}deviceType)
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RegisterDeviceIdMutation"
    }
  }
}
