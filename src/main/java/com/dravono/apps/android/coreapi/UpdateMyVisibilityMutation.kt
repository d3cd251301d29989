/*
 * Sends a mutation that sets the caller's visibility for one event and reads back a single
 * nullable boolean. The two constructor values become the variables eventId, written as the ID
 * custom scalar, and visible, written as a plain boolean. The field's argument map binds these to
 * the server arguments eventId and isVisible. Because the mutation field returns a scalar, Data
 * reads one boolean straight off the root under the alias isVisible, with no nested object type.
 * Parsing and body composition go through the same overloads as the other operations, ending in
 * SimpleOperationResponseParser and OperationRequestBodyComposer.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class UpdateMyVisibilityMutation(
  val eventId: String,
  val visible: Boolean
) : Mutation<UpdateMyVisibilityMutation.Data, UpdateMyVisibilityMutation.Data, Operation.Variables> {
  /**
   * Transient and body-declared, so it is left out of Java serialization and out of equals and
   * hashCode, which compare eventId and visible.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, UpdateMyVisibilityMutation("e1", false) yields {"eventId": "e1", "visible":
    // false}. Both keys must match the variable names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["eventId"] = this@UpdateMyVisibilityMutation.eventId
      this["visible"] = this@UpdateMyVisibilityMutation.visible
    }

    // eventId goes through the ID scalar adapter, while visible is non-null, so writeBoolean
    // always receives a value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("eventId", CustomType.ID, this@UpdateMyVisibilityMutation.eventId)
      writer.writeBoolean("visible", this@UpdateMyVisibilityMutation.visible)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the result and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Buffers the bytes and delegates. The overloads without adapters pass DEFAULT, so all paths
   * reach SimpleOperationResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * Both short overloads send the full document with persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = DEFAULT
  )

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

  /**
   * The root result holding only the scalar. It is nullable because the field's flag below is
   * true.
   */
  data class Data(
    val isVisible: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.isVisible)
    }

    companion object {
      /**
       * The response name is isVisible and the server field is Core_updateMyVisibility. The server
       * argument isVisible takes the variable visible, so renaming either the argument or the
       * variable means updating this map.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("isVisible", "Core_updateMyVisibility", mapOf<String, Any>(
            "eventId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "eventId"),
            "isVisible" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "visible")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A response of {"isVisible": true} gives Data(true). A null value gives Data(null)
        // without an exception, since nothing here forces non-null.
        val isVisible = readBoolean(RESPONSE_FIELDS[0])
        Data(
          isVisible = isVisible
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The value returned by operationId(), identifying the document below.
     */
    const val OPERATION_ID: String =
        "67537d4ca839c8259084d8433d60f017aaf815b4a6b91bca49800eff2a37bfae"

    /**
     * The document declares both variables as non-null (ID! and Boolean!), which is why the
     * constructor takes them as non-nullable types.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation UpdateMyVisibilityMutation(${'$'}eventId: ID!, ${'$'}visible: Boolean!) {
          |  isVisible: Core_updateMyVisibility(eventId: ${'$'}eventId, isVisible: ${'$'}visible)
          |}
          """.trimMargin()
        )

    /**
     * Returned by name(); it equals the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateMyVisibilityMutation"
    }
  }
}
