/*
 * Converts a Core_ExhibitorMeetingBooked object from a GraphQL response into an immutable Kotlin
 * value, and converts it back again. The companion's invoke reads the fields from a ResponseReader
 * following RESPONSE_FIELDS, and marshaller writes them back through the same array, so each index
 * names the same field in both directions. The nested Booking reads its own __typename and then
 * passes the same reader to Fragments, which builds the full ExhibitorMeetingBooking fragment from
 * that level. FRAGMENT_DEFINITION is the query text that requests these fields.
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
data class ExhibitorMeetingBooked(
  val __typename: String = "Core_ExhibitorMeetingBooked",
  val id: String,
  val starts: String,
  val ends: String,
  val booking: Booking
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorMeetingBooked.__typename)
    // id, starts and ends are custom scalars, so entries 1 to 3 are built with forCustomType. The
    // cast to CustomTypeField holds only while that order is kept.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ExhibitorMeetingBooked.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ExhibitorMeetingBooked.starts)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@ExhibitorMeetingBooked.ends)
    writer.writeObject(RESPONSE_FIELDS[4], this@ExhibitorMeetingBooked.booking.marshaller())
  }

  companion object {
    /**
     * In each entry the first name is the response key and the second is the schema field. The
     * false flag marks every field here as required. The format map is the ISO8601 argument that
     * the query text passes to starts and ends.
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
     * trimMargin drops each line's leading blanks and the bar. The spread
     * ...ExhibitorMeetingBooking refers to a fragment defined elsewhere, and that definition has
     * to travel with this text for the query to be valid GraphQL.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ExhibitorMeetingBooked on Core_ExhibitorMeetingBooked {
        |  __typename
        |  id
        |  starts(format: ISO8601)
        |  ends(format: ISO8601)
        |  booking {
        |    __typename
        |    ...ExhibitorMeetingBooking
        |  }
        |}
        """.trimMargin()

    /**
     * Each !! turns a missing or null value into a NullPointerException. A partial response
     * therefore fails the whole parse instead of giving a half-filled object.
     */
    operator fun invoke(reader: ResponseReader): ExhibitorMeetingBooked = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val starts = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val ends = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val booking = readObject<Booking>(RESPONSE_FIELDS[4]) { reader ->
        Booking(reader)
      }!!
      ExhibitorMeetingBooked(
        __typename = __typename,
        id = id,
        starts = starts,
        ends = ends,
        booking = booking
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ExhibitorMeetingBooked> = ResponseFieldMapper { invoke(it) }
  }

  data class Booking(
    val __typename: String = "Core_ExhibitorMeetingBooking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Booking.__typename)
      // The fragment writes its fields into this same writer, beside __typename, rather than under
      // a nested key.
      this@Booking.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Booking = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the same reader because the spread's fields arrive flat inside the
        // booking object.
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

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment field has no type condition, so it is read whatever the __typename is,
          // and !! rejects a null result.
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
