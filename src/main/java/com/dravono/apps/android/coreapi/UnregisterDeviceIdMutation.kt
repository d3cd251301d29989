/*
 * Defines an Apollo GraphQL mutation that sends one device id and reads back a single boolean. The
 * deviceId constructor value is exposed through a variables object, which
 * OperationRequestBodyComposer serializes together with the query document or the operation id.
 * Every parse overload ends in SimpleOperationResponseParser, which maps the response through
 * responseFieldMapper into Data.invoke. Data.invoke reads the one field described by
 * RESPONSE_FIELDS.
 */
package com.dravono.apps.android.coreapi

import java.io.IOException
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode depend only on deviceId, because variables is declared in the class body
 * and not in the constructor.
 */
data class UnregisterDeviceIdMutation(
  val deviceId: String
) : com.apollographql.apollo.api.Mutation<UnregisterDeviceIdMutation.Data, UnregisterDeviceIdMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization of the mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // The name "deviceId" must match both $deviceId in QUERY_DOCUMENT and the variableName in
        // RESPONSE_FIELDS, so renaming one means renaming all three.
        writer.writeString("deviceId", deviceId)
      }
    }

    // Each call builds a fresh map, so a caller that changes the returned map does not change the
    // operation's variables.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["deviceId"] = deviceId
      return result
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is also the wrapper type, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Uses the default arguments compose(this, false, true, DEFAULT), so automatic persisted queries
   * are off and the full query text is included.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new Buffer and takes the BufferedSource path, so both parse forms
   * share one parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val unRegisterDeviceId: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeBoolean(RESPONSE_FIELDS[0], unRegisterDeviceId)
      }
    }

    companion object {
      /**
       * Does the same mapping as responseFieldMapper in the outer class, since both delegate to
       * invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }

      // Single required boolean field whose deviceId argument is bound to the operation variable
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forBoolean("unRegisterDeviceId", "unRegisterDeviceId", mapOf(
              "deviceId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "deviceId")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional (false), and the !! throws NullPointerException if
        // the reader returns null for it.
        val unRegisterDeviceId = reader.readBoolean(RESPONSE_FIELDS[0])!!
        return Data(unRegisterDeviceId)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "6490125f928f6c5cc0f76a2bf74df9dc02abc8b930484120982136f8ea7e3ce5"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnregisterDeviceIdMutation"
    }

    /**
     * Minified once when the companion object is initialized. The escaped \$ keeps Kotlin from
     * treating $deviceId as string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UnregisterDeviceIdMutation(\$deviceId: String!) {\n"
            +
				"  unRegisterDeviceId(deviceId: \$deviceId)\n"
            +
				"}"
    )
  }
}
