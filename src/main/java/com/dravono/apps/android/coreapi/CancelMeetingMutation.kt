package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.ck.t
import net.pelvevik.androidcolocator.dk.b0
import net.pelvevik.androidcolocator.em.i
import java.io.IOException

data class CancelMeetingMutation(
  val meetingId: String
) : n<CancelMeetingMutation.Data, CancelMeetingMutation.Data, o.c> {
  /**
   * Only meetingId is a constructor property, so equality and copies depend on it alone; this
   * field is rebuilt per instance and kept out of serialization.
   */
  @Transient
  private val variables = object : o.c() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        // This key must match $meetingId in QUERY_DOCUMENT and the variableName in the Data field
        // arguments, or the argument goes unbound.
        this["meetingId"] = this@CancelMeetingMutation.meetingId
    }

    override fun marshaller(): f = f { writer ->
         writer.f("meetingId", CustomType.ID, this@CancelMeetingMutation.meetingId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Defaults send the full query document without persisted-query mode.
   */
  fun composeRequestBody(): i = composeRequestBody(false, true, u.d_3)

  fun composeRequestBody(scalarTypeAdapters: u): i =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(
      this, autoPersistQuery, withQueryDocument, scalarTypeAdapters
  )

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): o.c = variables

  override fun responseFieldMapper(): m<Data> = m { reader ->
      Data(reader)
  }

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String =
        "d43bdcc2ce7979c5c0ade3230b56886bb8d2fdb9586a721d99be29e4df2d2701"

    // The aliases meeting and id are the response keys Data and Meeting read, so renaming one here
    // means renaming it in RESPONSE_FIELDS too.
    val QUERY_DOCUMENT: String = k.a(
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
    fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n { writer ->
           writer.d(RESPONSE_FIELDS[0], this@Meeting.__typename)
           // Index 1 is the entry built with CustomType.ID, so this cast holds only while the
           // RESPONSE_FIELDS order stays as declared.
           writer.b(RESPONSE_FIELDS[1] as s.d, this@Meeting.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.b("id", "_id", null, false,
          CustomType.ID, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Meeting = reader.run {
        // The !! makes a missing __typename or id throw NullPointerException instead of building a
        // partial Meeting.
        val __typename = k(RESPONSE_FIELDS[0])!!
         val id = i<String>(RESPONSE_FIELDS[1] as s.d)!!
         Meeting(__typename, id)
      }

      fun Mapper(): m<Meeting> = m { reader ->
          Meeting(reader)
      }
    }
  }

  data class Data(
    val meeting: Meeting
  ) : o.b {
    override fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n { writer ->
           writer.h(RESPONSE_FIELDS[0], this@Data.meeting.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.h("meeting", "Core_cancelMeetingV2", b0.c(t.a("meetingId",
          b0.h(t.a("kind", "Variable"),
          t.a("variableName", "meetingId")))), false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = reader.run {
        // A null meeting fails the whole parse through !!, so Data never holds an absent meeting.
        val meeting = d(RESPONSE_FIELDS[0]){ reader ->
             Meeting(reader)
        }!!
         Data(meeting)
      }

      fun Mapper(): m<Data> = m { reader ->
          Data(reader)
      }
    }
  }
}
