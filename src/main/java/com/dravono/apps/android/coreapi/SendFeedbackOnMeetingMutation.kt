/*
 * Sends a mutation that submits meeting feedback from one input object and reads back only the
 * __typename and id of the resulting object. The input flows through variables into the body that
 * composeRequestBody builds. Replies pass through the parse overloads into
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper and then
 * Core_sendFeedbackOnMeeting from the shared reader. The top-level field is nullable, so a null
 * server value gives Data with a null field rather than an exception.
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
import com.dravono.apps.android.coreapi.type.Core_SendFeedbackOnMeetingInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class SendFeedbackOnMeetingMutation(
  val input: Core_SendFeedbackOnMeetingInput
) : Mutation<SendFeedbackOnMeetingMutation.Data, SendFeedbackOnMeetingMutation.Data, Operation.Variables> {
  /**
   * Transient and declared outside the constructor, so it is excluded from Java serialization and
   * from the data class's equals and hashCode, which compare input only.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the $input variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@SendFeedbackOnMeetingMutation.input
    }

    // The input type's own marshaller writes its fields as a nested object under "input".
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", this@SendFeedbackOnMeetingMutation.input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The result and the data share one type, so nothing is wrapped.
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
   * Buffers the bytes and defers to the source overload. The adapter-less overloads pass DEFAULT,
   * so every path reaches SimpleOperationResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * Both short overloads send the full document text with persisted queries off; only the
   * three-argument form changes those flags.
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
   * The result object named after the server field. The "Core_Meeting" default applies only to
   * hand-built instances, since invoke passes the __typename it read.
   */
  data class Core_sendFeedbackOnMeeting(
    val __typename: String = "Core_Meeting",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Core_sendFeedbackOnMeeting.__typename)
      // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField while
      // writeCustom takes a CustomTypeField. The id is written through the adapter registered for
      // CustomType.ID.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Core_sendFeedbackOnMeeting.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
          )

      /**
       * Both fields are non-nullable, so a missing __typename or id makes !! throw
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Core_sendFeedbackOnMeeting = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the raw value with the scalar adapter for CustomType.ID, here to
        // a String.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        Core_sendFeedbackOnMeeting(
          __typename = __typename,
          id = id
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Core_sendFeedbackOnMeeting> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The root of the result. The field is nullable to match the true flag in its ResponseField
   * below.
   */
  data class Data(
    val core_sendFeedbackOnMeeting: Core_sendFeedbackOnMeeting?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.core_sendFeedbackOnMeeting?.marshaller())
    }

    companion object {
      /**
       * Binds the field's "data" argument to the "input" variable, and true marks the field as
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_sendFeedbackOnMeeting", "Core_sendFeedbackOnMeeting", mapOf<String, Any>(
            "data" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // There is no !! here, so a null field gives Data(core_sendFeedbackOnMeeting = null).
        val core_sendFeedbackOnMeeting = readObject<Core_sendFeedbackOnMeeting>(RESPONSE_FIELDS[0]) { reader ->
          Core_sendFeedbackOnMeeting(reader)
        }
        Data(
          core_sendFeedbackOnMeeting = core_sendFeedbackOnMeeting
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
        "7db668b754f6a8b2267bd0e9bf35e22d755ce8a4efd49d6b8a21b265f51d3fd7"

    /**
     * ${'$'} yields a literal dollar sign in the raw string, and trimMargin removes the bar
     * prefixes before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation SendFeedbackOnMeetingMutation(${'$'}input: Core_SendFeedbackOnMeetingInput!) {
          |  Core_sendFeedbackOnMeeting(data: ${'$'}input) {
          |    __typename
          |    id
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returned by name(); it equals the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendFeedbackOnMeetingMutation"
    }
  }
}
