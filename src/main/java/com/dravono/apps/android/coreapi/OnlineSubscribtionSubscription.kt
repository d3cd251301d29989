/*
 * Describes one GraphQL subscription for the Apollo Android client. It carries a jwtToken
 * variable, supplies the query text and operation name, and turns response payloads into typed
 * Data. Requests are built by composeRequestBody, which hands this operation and its variables to
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * reads the result through responseFieldMapper. That mapper builds Data and the nested
 * Chat_channelUserActivity through their invoke functions and the RESPONSE_FIELDS array in each
 * companion.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class OnlineSubscribtionSubscription(
  val jwtToken: String
) : Subscription<OnlineSubscribtionSubscription.Data, OnlineSubscribtionSubscription.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["jwtToken"] = jwtToken
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            // The token is written as a custom scalar, so it goes through whatever adapter the
            // supplied ScalarTypeAdapters registers for CHAT_JWTTOKEN.
            writer.writeCustom("jwtToken", CustomType.CHAT_JWTTOKEN, jwtToken)
          }
        }

  }

  override fun variables(): Operation.Variables = variables

  /**
   * The two shorter overloads send the full query document (withQueryDocument is true) and turn
   * off automatic persisted queries. Only the three-argument overload lets a caller change those
   * flags.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  /**
   * Data is both the raw and the wrapped result type here, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data =
            Data.invoke(responseReader)
      }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source = source,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(
          source, this, scalarTypeAdapters
      )

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString = byteString,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The bytes are copied into an okio Buffer so that the ByteString overloads share the
   * BufferedSource parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

  data class Chat_channelUserActivity(
    val `__typename`: String = "Chat_ChannelUser",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      // The cast is needed because the array is typed as ResponseField. Index 1 must stay the
      // custom id field, or this cast fails.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      /**
       * marshaller and invoke address these fields by position, so index 0 must be __typename and
       * index 1 must be id.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString(
              "__typename", "__typename", null, false, null
          ),
          ResponseField.forCustomType(
              "id", "id", null, false, CustomType.ID, null
          )
      )

      fun Mapper(): ResponseFieldMapper<Chat_channelUserActivity> =
          ResponseFieldMapper { responseReader ->
            invoke(responseReader)
          }

      operator fun invoke(reader: ResponseReader): Chat_channelUserActivity {
        // Both fields are declared non-null. The !! turns a missing value into a
        // NullPointerException instead of a partly filled object.
        val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return Chat_channelUserActivity(`__typename`, id)
      }
    }
  }

  data class Data(
    val chat_channelUserActivity: Chat_channelUserActivity
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], chat_channelUserActivity.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader that this field's jwtToken argument comes from the
       * operation variable of the same name, which matches QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject(
              "Chat_channelUserActivity", "Chat_channelUserActivity",
              mapOf(
                  "jwtToken" to mapOf(
                      "kind" to "Variable", "variableName" to "jwtToken"
                  )
              ), false, null
          )
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      /**
       * The inner lambda builds the child object. The trailing !! rejects a payload in which
       * Chat_channelUserActivity is null.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(chat_channelUserActivity = reader.readObject<Chat_channelUserActivity>(
              RESPONSE_FIELDS[0]) { reader ->
            Chat_channelUserActivity.invoke(reader)
          }!!)
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "cb62bf2d2220d11bdb2f3cea0f95229fb03979303b77050545f49088d4abea8e"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string. trimMargin strips everything up
     * to each margin bar before the text is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |subscription OnlineSubscribtion(${'$'}jwtToken: Chat_JWTToken!) {
        |  Chat_channelUserActivity(jwtToken: ${'$'}jwtToken) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name declared inside QUERY_DOCUMENT.
      override fun name(): String = "OnlineSubscribtion"
    }
  }
}
