/*
 * Turns a GraphQL response object of type Core_ExhibitorMeeting into a Kotlin value and writes it
 * back out. The companion invoke reads fields from a ResponseReader by their index in
 * RESPONSE_FIELDS, and marshaller writes them using the same indexes, so the array order ties both
 * directions together. Place and Booking each read their own __typename and then pass the same
 * reader to their Fragments class. That class builds the whole shared fragment (MeetingPlace or
 * ExhibitorMeetingBooking) from the same response object. FRAGMENT_DEFINITION is the query text
 * for this selection, and RESPONSE_FIELDS has to describe the same fields.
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
data class ExhibitorMeeting(
  val __typename: String = "Core_ExhibitorMeeting",
  val id: String,
  val starts: String,
  val ends: String,
  val places: List<Place>,
  val booking: Booking?
) : GraphqlFragment {
  /**
   * Writes the fields in index order. The casts to CustomTypeField work only because entries 1 to
   * 3 are built with forCustomType, so changing those entries means changing these lines too.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorMeeting.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ExhibitorMeeting.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ExhibitorMeeting.starts)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@ExhibitorMeeting.ends)
    // The lambda receives the list as nullable, hence the ?. guard. Each place writes its own
    // object through Place.marshaller.
    writer.writeList(RESPONSE_FIELDS[4], this@ExhibitorMeeting.places) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    // A null booking passes null to writeObject, which matches the optional flag (true) on index
    // 5.
    writer.writeObject(RESPONSE_FIELDS[5], this@ExhibitorMeeting.booking?.marshaller())
  }

  companion object {
    /**
     * The arguments are the response name, field name, arguments, optional flag and conditions.
     * Only booking is optional. The starts and ends fields carry the argument format to ISO8601,
     * the same argument the query text sends.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("starts", "starts", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("ends", "ends", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forList("places", "places", null, false, null),
        ResponseField.forObject("booking", "booking", null, true, null)
        )

    /**
     * trimMargin removes everything up to and including the leading | on each line, so the
     * indentation here never reaches the query.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ExhibitorMeeting on Core_ExhibitorMeeting {
        |  __typename
        |  id
        |  starts(format: ISO8601)
        |  ends(format: ISO8601)
        |  places {
        |    __typename
        |    ...MeetingPlace
        |  }
        |  booking {
        |    __typename
        |    ...ExhibitorMeetingBooking
        |  }
        |}
        """.trimMargin()

    /**
     * Every required field is asserted with !!, so a response missing id, starts, ends or places
     * throws NullPointerException instead of building a partial object.
     */
    operator fun invoke(reader: ResponseReader): ExhibitorMeeting = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val starts = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val ends = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      // readList yields a nullable list of nullable items. The outer !! rejects a null list and
      // map { it!! } rejects any null element. An empty list simply gives empty places.
      val places = readList<Place>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<Place> { reader ->
          Place(reader)
        }
      }!!.map { it!! }
      // No !! here, so a null booking in the response stays null.
      val booking = readObject<Booking>(RESPONSE_FIELDS[5]) { reader ->
        Booking(reader)
      }
      ExhibitorMeeting(
        __typename = __typename,
        id = id,
        starts = starts,
        ends = ends,
        places = places,
        booking = booking
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that take a mapper rather than a reader.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ExhibitorMeeting> = ResponseFieldMapper { invoke(it) }
  }

  data class Place(
    val __typename: String = "Core_MeetingPlace",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Place.__typename)
      this@Place.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * The reader is not advanced into a child object. Fragments reads from the same object, so
       * the fragment's fields sit beside __typename.
       */
      operator fun invoke(reader: ResponseReader): Place = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Place(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Place> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val meetingPlace: MeetingPlace
    ) {
      /**
       * writeFragment writes the fragment's fields into the current object, which matches how
       * invoke reads them from the same reader.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.meetingPlace.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * readFragment is asserted with !!, so a Place always carries a MeetingPlace, and a null
         * result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val meetingPlace = readFragment<MeetingPlace>(RESPONSE_FIELDS[0]) { reader ->
            MeetingPlace(reader)
          }!!
          Fragments(
            meetingPlace = meetingPlace
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Mirrors Place, but the shared fragment here is ExhibitorMeetingBooking.
   */
  data class Booking(
    val __typename: String = "Core_ExhibitorMeetingBooking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Booking.__typename)
      this@Booking.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Booking = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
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
      val exhibitorMeetingBooking: ExhibitorMeetingBooking
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.exhibitorMeetingBooking.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * As in Place, a null fragment result throws through !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val exhibitorMeetingBooking = readFragment<ExhibitorMeetingBooking>(RESPONSE_FIELDS[0]) { reader ->
            ExhibitorMeetingBooking(reader)
          }!!
          Fragments(
            exhibitorMeetingBooking = exhibitorMeetingBooking
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
