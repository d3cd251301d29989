/*
 * Builds and decodes a GraphQL mutation that cancels one meeting by its ID, using the Apollo
 * runtime. The meetingId constructor value is exposed through an anonymous Variables object, which
 * OperationRequestBodyComposer reads together with the query document to build the request body.
 * Every parse overload funnels into SimpleOperationResponseParser, which uses responseFieldMapper
 * to build Data, and Data reads its nested Meeting the same way. Meeting and Data can also write
 * themselves back out through marshallers driven by the same RESPONSE_FIELDS arrays their readers
 * use.
 */
package com.dravono.apps.android.coreapi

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
import java.io.IOException

data class CancelMeetingMutation(
  val meetingId: String
) : Mutation<CancelMeetingMutation.Data, CancelMeetingMutation.Data, Operation.Variables> {
  /**
   * The backing field is marked transient, so Java serialization of this object skips the
   * anonymous variables object.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // A fresh map holding the single meetingId entry is built on each call.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        this["meetingId"] = this@CancelMeetingMutation.meetingId
    }

    // The ID is written as CustomType.ID, so the scalar adapters encode it as a GraphQL ID rather
    // than a plain string field.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
         writer.writeCustom("meetingId", CustomType.ID, this@CancelMeetingMutation.meetingId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Both shorter overloads pass autoPersistQuery=false and withQueryDocument=true, so the full
   * query text is included in the body.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQuery, withQueryDocument, scalarTypeAdapters
  )

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the data and the wrapped type, so parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is copied into a new okio Buffer so the source-based parser can be reused.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String =
        "d43bdcc2ce7979c5c0ade3230b56886bb8d2fdb9586a721d99be29e4df2d2701"

    // The query is minified once when the companion is initialised; ${"$"} yields a literal dollar
    // sign inside the raw string, and the aliases meeting and id rename Core_cancelMeetingV2 and
    // _id.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CancelMeetingMutation(${"$"}meetingId: ID!) {
        |  meeting: Core_cancelMeetingV2(meetingId: ${"$"}meetingId) {
        |    __typename
        |    id: _id
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CancelMeetingMutation"
    }
  }

  /**
   * Because __typename has a default, code building a Meeting by hand only needs to supply id.
   */
  data class Meeting(
    val __typename: String = "Core_MeetingSlot",
    val id: String
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
           writer.writeString(RESPONSE_FIELDS[0], this@Meeting.__typename)
           // The cast is required because writeCustom takes a CustomTypeField, so index 1 must
           // remain the custom-type entry.
           writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Meeting.id)
    }

    companion object {
      /**
       * Each entry pairs a response alias with its server field name; readers and marshallers
       * index this array by position, so reordering it breaks both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false,
          CustomType.ID, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Meeting = reader.run {
        // The !! throws NullPointerException if the response holds null or omits either field.
        val __typename = readString(RESPONSE_FIELDS[0])!!
         val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
         Meeting(__typename, id)
      }

      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { reader ->
          Meeting(reader)
      }
    }
  }

  data class Data(
    val meeting: Meeting
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
           writer.writeObject(RESPONSE_FIELDS[0], this@Data.meeting.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("meeting", "Core_cancelMeetingV2", mapOf(Pair("meetingId",
          mapOf(Pair("kind", "Variable"),
          Pair("variableName", "meetingId")))), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
        // readObject hands the nested object's reader to the lambda; a null meeting in the
        // response fails at the !! below.
        val meeting = readObject(RESPONSE_FIELDS[0]){ reader ->
             Meeting(reader)
        }!!
         Data(meeting)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          Data(reader)
      }
    }
  }
}
