/*
 * Defines a GraphQL mutation that sends a required message input, plus an optional recipient ID,
 * email and event ID, to Core_createMessage and reads back only the result's __typename. The
 * variables object reads the constructor's Input wrappers when it is called, so an absent argument
 * is left out of both the variable map and the written JSON instead of being sent as null. Request
 * bodies are built from this object by OperationRequestBodyComposer. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data and, from it,
 * Core_createMessage.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_MessageInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Input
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

data class CreateMessageMutation(
  val input: Core_MessageInput,
  val to: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val eventId: Input<String> = Input.absent()
) : Mutation<CreateMessageMutation.Data, CreateMessageMutation.Data, Operation.Variables> {
  /**
   * The anonymous Variables object reads the enclosing instance's properties, and the annotation
   * keeps it out of the class's JVM serialized state.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // input is always written, and the three optional arguments only when defined. An Input that
    // is defined but holds null still adds a key with a null value, which tells the server that
    // null was sent explicitly.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = input
      if (to.defined) {
        result["to"] = to.value
      }
      if (email.defined) {
        result["email"] = email.value
      }
      if (eventId.defined) {
        result["eventId"] = eventId.value
      }
      return result
    }

    // Mirrors valueMap key for key. to and eventId go through CustomType.ID so the configured
    // scalar adapters convert them, while email is written as a plain string.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeObject("input", input.marshaller())
        if (to.defined) {
          writer.writeCustom("to", CustomType.ID, to.value)
        }
        if (email.defined) {
          writer.writeString("email", email.value)
        }
        if (eventId.defined) {
          writer.writeCustom("eventId", CustomType.ID, eventId.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Always sends the full query text and never an automatic persisted-query request, using the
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
   * Lets the caller choose between sending the query text and using persisted queries.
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
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are wrapped in an okio Buffer and passed to the BufferedSource overload, so all four
   * parse variants share one parser path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The operation's Data is its own wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  data class Data(
    val core_createMessage: Core_createMessage?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], core_createMessage?.marshaller())
    }

    companion object {
      /**
       * Each server argument is mapped to a variable: toEmail takes $email and messageData takes
       * $input, while to and eventId keep their names. These pairs must match the arguments in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_createMessage", "Core_createMessage", mapOf(
          "toEmail" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "email"
              ),
          "messageData" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "input"
              ),
          "to" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "to"
              ),
          "eventId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "eventId"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null when the response holds null for this field, which the nullable
        // property and the optional field flag allow.
        val core_createMessage = reader.readObject<Core_createMessage>(RESPONSE_FIELDS[0]) { reader ->
              Core_createMessage.invoke(reader)
            }

        return Data(
            core_createMessage = core_createMessage
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  data class Core_createMessage(
    val __typename: String = "Core_MessageUnion"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Core_createMessage {
        // The field is declared non-optional, so a missing __typename throws a
        // NullPointerException here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        return Core_createMessage(
            __typename = __typename
        )
      }

      fun Mapper(): ResponseFieldMapper<Core_createMessage> = ResponseFieldMapper { responseReader
        ->
        Core_createMessage.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed value, and nothing in this class computes it from
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "185743563dd81d217e6ee5588902c6a06db448e0802c05c3867cd5b031745d1a"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string for the GraphQL variable names,
     * and minify compacts the text once when the class is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation CreateMessageMutation(${'$'}input: Core_MessageInput!, ${'$'}to: ID, ${'$'}email: String, ${'$'}eventId: ID) {
          Core_createMessage(toEmail: ${'$'}email, messageData: ${'$'}input, to: ${'$'}to, eventId: ${'$'}eventId) {
            __typename
          }
        }
        """.trimIndent())

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateMessageMutation"
    }
  }
}
