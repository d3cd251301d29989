package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import com.apollographql.apollo.api.Mutation as n
import com.apollographql.apollo.api.Operation as o
import com.apollographql.apollo.api.OperationName as p
import com.apollographql.apollo.api.Response as r
import com.apollographql.apollo.api.ResponseField as s
import com.apollographql.apollo.api.ScalarTypeAdapters as u
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as h
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as k
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as q
import okio.ByteString as i
import java.io.IOException

data class CancelMeetingMutation(
  val meetingId: String
) : n<CancelMeetingMutation.Data, CancelMeetingMutation.Data, o.Variables> {
  /**
   * Only meetingId is a constructor property, so equality and copies depend on it alone; this
   * field is rebuilt per instance and kept out of serialization.
   */
  @Transient
  private val variables = object : o.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        // This key must match $meetingId in QUERY_DOCUMENT and the variableName in the Data field
        // arguments, or the argument goes unbound.
        this["meetingId"] = this@CancelMeetingMutation.meetingId
    }

    override fun marshaller(): f = f { writer ->
         writer.writeCustom("meetingId", CustomType.ID, this@CancelMeetingMutation.meetingId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Defaults send the full query document without persisted-query mode.
   */
  override fun composeRequestBody(): i = composeRequestBody(false, true, u.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: u): i =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u
  ): i = h.compose(
      this, autoPersistQuery, withQueryDocument, scalarTypeAdapters
  )

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): o.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): r<Data> = parse(source, u.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: u): r<Data> =
      q.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: i): r<Data> = parse(byteString, u.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String =
        "d43bdcc2ce7979c5c0ade3230b56886bb8d2fdb9586a721d99be29e4df2d2701"

    // The aliases meeting and id are the response keys Data and Meeting read, so renaming one here
    // means renaming it in RESPONSE_FIELDS too.
    val QUERY_DOCUMENT: String = k.minify(
        """
        |mutation CancelMeetingMutation(${"$"}meetingId: ID!) {
        |  meeting: Core_cancelMeetingV2(meetingId: ${"$"}meetingId) {
        |    __typename
        |    id: _id
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "CancelMeetingMutation"
    }
  }

  data class Meeting(
    val __typename: String = "Core_MeetingSlot",
    val id: String
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
           writer.writeString(RESPONSE_FIELDS[0], this@Meeting.__typename)
           // Index 1 is the entry built with CustomType.ID, so this cast holds only while the
           // RESPONSE_FIELDS order stays as declared.
           writer.writeCustom(RESPONSE_FIELDS[1] as s.CustomTypeField, this@Meeting.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.forString("__typename", "__typename", null, false, null),
          s.forCustomType("id", "_id", null, false,
          CustomType.ID, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Meeting = reader.run {
        // The !! makes a missing __typename or id throw NullPointerException instead of building a
        // partial Meeting.
        val __typename = readString(RESPONSE_FIELDS[0])!!
         val id = readCustomType<String>(RESPONSE_FIELDS[1] as s.CustomTypeField)!!
         Meeting(__typename, id)
      }

      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { reader ->
          Meeting(reader)
      }
    }
  }

  data class Data(
    val meeting: Meeting
  ) : o.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
           writer.writeObject(RESPONSE_FIELDS[0], this@Data.meeting.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.forObject("meeting", "Core_cancelMeetingV2", mapOf(Pair("meetingId",
          mapOf(Pair("kind", "Variable"),
          Pair("variableName", "meetingId")))), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
        // A null meeting fails the whole parse through !!, so Data never holds an absent meeting.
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
