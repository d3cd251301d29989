/*
 * Converts a booked-meeting fragment between Apollo response data and Kotlin objects, in both
 * directions. The companion's invoke reads fields in RESPONSE_FIELDS order and builds the nested
 * Booking. Booking passes the same reader on to its Fragments class, so the spread
 * UserMeetingBooking fragment is read from the booking object itself. marshaller() follows the
 * same path in reverse, writing against the same descriptors. Because reading and writing share
 * RESPONSE_FIELDS by index, its order and field kinds must stay in step with both methods and with
 * FRAGMENT_DEFINITION.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.CustomType

/**
 * The __typename default applies only to instances built by hand, since invoke always passes the
 * value read from the response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class UserMeetingBooked(
  val __typename: String = "Core_UserMeetingBooked",
  val id: String,
  val starts: String,
  val ends: String,
  val booking: Booking
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@UserMeetingBooked.__typename)
    // These casts work only while indexes 1 to 3 are built with forCustomType; reordering
    // RESPONSE_FIELDS would make them throw ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@UserMeetingBooked.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@UserMeetingBooked.starts)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@UserMeetingBooked.ends)
    writer.writeObject(RESPONSE_FIELDS[4], this@UserMeetingBooked.booking.marshaller())
  }

  companion object {
    /**
     * Positional descriptors shared by invoke and marshaller. starts and ends carry the argument
     * format ISO8601, which must match the arguments written in FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("starts", "starts", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("ends", "ends", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forObject("booking", "booking", null, false, null)
        )

    /**
     * trimMargin strips each line up to its leading '|'. The booking selection spreads
     * UserMeetingBooking, defined in UserMeetingBooking.kt, whose fields Booking.Fragments reads.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment UserMeetingBooked on Core_UserMeetingBooked {
        |  __typename
        |  id
        |  starts(format: ISO8601)
        |  ends(format: ISO8601)
        |  booking {
        |    __typename
        |    ...UserMeetingBooking
        |  }
        |}
        """.trimMargin()

    /**
     * Reads the five fields in order. Each !! makes a null field throw NullPointerException rather
     * than yield a partial object.
     */
    operator fun invoke(reader: ResponseReader): UserMeetingBooked = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val starts = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val ends = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      // The lambda gets a reader for the booking object, which Booking(reader) consumes.
      val booking = readObject<Booking>(RESPONSE_FIELDS[4]) { reader ->
        Booking(reader)
      }!!
      UserMeetingBooked(
        __typename = __typename,
        id = id,
        starts = starts,
        ends = ends,
        booking = booking
      )
    }

    /**
     * Wraps invoke for APIs that take a ResponseFieldMapper rather than a function.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<UserMeetingBooked> = ResponseFieldMapper { invoke(it) }
  }

  data class Booking(
    val __typename: String = "Core_UserMeetingBooking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Booking.__typename)
      // Fragment fields go into this same writer, not a nested object, so they sit beside
      // __typename in the booking object.
      this@Booking.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Booking = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the same reader, not a child one, because the spread fragment's fields
        // belong to this booking object.
        val fragments = Fragments(reader)
        Booking(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Booking> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val userMeetingBooking: UserMeetingBooking
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.userMeetingBooking.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // With no type condition the fragment is read for every booking, and !! makes a null
          // result throw.
          val userMeetingBooking = readFragment<UserMeetingBooking>(RESPONSE_FIELDS[0]) { reader ->
            UserMeetingBooking(reader)
          }!!
          Fragments(
            userMeetingBooking = userMeetingBooking
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
