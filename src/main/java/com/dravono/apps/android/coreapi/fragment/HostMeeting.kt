/*
 * Maps a host meeting slot in a GraphQL response to an immutable value and writes it back out. The
 * companion's invoke reads six fields in RESPONSE_FIELDS order through a ResponseReader. For
 * booking it calls Booking's invoke, which passes the same reader to Fragments to try the two
 * booking fragment shapes. marshaller() writes the same fields in the same order. The field array,
 * invoke, marshaller and the FRAGMENT_DEFINITION text must therefore change together whenever a
 * field is added or moved.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class HostMeeting(
  val __typename: String = "Core_HostMeeting",
  val id: String,
  val starts: String,
  val ends: String,
  val isAvailable: Boolean,
  val booking: Booking?
) : GraphqlFragment {
  /**
   * Fields are written by index into RESPONSE_FIELDS. When there is no booking,
   * booking?.marshaller() yields null, and that null is what writeObject receives.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@HostMeeting.__typename)
    // Indices 1 to 3 are built with forCustomType, so this cast holds. If one of those entries
    // became another field kind, the cast would throw ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@HostMeeting.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@HostMeeting.starts)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@HostMeeting.ends)
    writer.writeBoolean(RESPONSE_FIELDS[4], this@HostMeeting.isAvailable)
    writer.writeObject(RESPONSE_FIELDS[5], this@HostMeeting.booking?.marshaller())
  }

  companion object {
    /**
     * Position is the contract here: index 0 is __typename and index 5 is booking, and both
     * marshaller and invoke address entries by position. The format argument maps on starts and
     * ends mirror the (format: ISO8601) arguments in FRAGMENT_DEFINITION. Only booking is marked
     * nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("starts", "starts", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("ends", "ends", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
        ResponseField.forObject("booking", "booking", null, true, null)
        )

    /**
     * GraphQL text trimmed at the | margin. It spreads UserMeetingBooking and
     * ExhibitorMeetingBooking inside booking, which is why Booking holds a Fragments value instead
     * of its own fields.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment HostMeeting on Core_HostMeeting {
        |  __typename
        |  id
        |  starts(format: ISO8601)
        |  ends(format: ISO8601)
        |  isAvailable
        |  booking {
        |    __typename
        |    ...UserMeetingBooking
        |    ...ExhibitorMeetingBooking
        |  }
        |}
        """.trimMargin()

    /**
     * Each !! turns a null non-null field into a NullPointerException instead of a half-built
     * object. Only booking may stay null, when the response has no booking.
     */
    operator fun invoke(reader: ResponseReader): HostMeeting = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val starts = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val ends = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val isAvailable = readBoolean(RESPONSE_FIELDS[4])!!
      val booking = readObject<Booking>(RESPONSE_FIELDS[5]) { reader ->
        Booking(reader)
      }
      HostMeeting(
        __typename = __typename,
        id = id,
        starts = starts,
        ends = ends,
        isAvailable = isAvailable,
        booking = booking
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of calling
     * invoke.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<HostMeeting> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Holds only the booking's __typename plus whichever spread fragments matched it. Reading and
   * writing both stay at the booking object's own level.
   */
  data class Booking(
    val __typename: String = "Core_MeetingBookingUnion",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Booking.__typename)
      // Fragments write into this same writer, so their fields land beside __typename in the
      // booking object, not in a nested object.
      this@Booking.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Booking = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader rather than through readObject, because spreads
        // add fields to the booking object itself.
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
      val userMeetingBooking: UserMeetingBooking?,
      val exhibitorMeetingBooking: ExhibitorMeetingBooking?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.userMeetingBooking?.marshaller())
        writer.writeFragment(this@Fragments.exhibitorMeetingBooking?.marshaller())
      }

      companion object {
        /**
         * Each entry has a type condition on __typename, so readFragment builds a fragment only
         * when the booking's __typename matches it. For a Core_UserMeetingBooking, only
         * userMeetingBooking is filled and exhibitorMeetingBooking is null; the reverse holds for
         * Core_ExhibitorMeetingBooking.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_UserMeetingBooking"))
              )),
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ExhibitorMeetingBooking"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val userMeetingBooking = readFragment<UserMeetingBooking>(RESPONSE_FIELDS[0]) { reader ->
            UserMeetingBooking(reader)
          }
          val exhibitorMeetingBooking = readFragment<ExhibitorMeetingBooking>(RESPONSE_FIELDS[1]) { reader ->
            ExhibitorMeetingBooking(reader)
          }
          Fragments(
            userMeetingBooking = userMeetingBooking,
            exhibitorMeetingBooking = exhibitorMeetingBooking
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
