/*
 * Reads one Core_Meeting object from a GraphQL response into typed Kotlin values and writes it
 * back through a marshaller. Meeting.invoke reads the scalar fields, the required place and event
 * objects, and an optional participants list, in the index order of RESPONSE_FIELDS. It hands each
 * nested object to Place, Event or Participant. Place and Participant only carry __typename; their
 * real content comes from the MeetingPlace and MeetingParticipant fragments, which their Fragments
 * holders read from the same reader. marshaller() writes everything back in the same index order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_MeetingStatus
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Meeting(
  val __typename: String = "Core_Meeting",
  val id: String,
  val beginsAt: String,
  val endsAt: String,
  val place: Place,
  val status: Core_MeetingStatus,
  val userRating: Double?,
  val event: Event,
  val participants: List<Participant>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Meeting.__typename)
    // id, beginsAt and endsAt are custom scalars. Their table entries have to be cast to
    // CustomTypeField because the array is typed as plain ResponseField.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Meeting.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Meeting.beginsAt)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Meeting.endsAt)
    writer.writeObject(RESPONSE_FIELDS[4], this@Meeting.place.marshaller())
    // The enum is written as its rawValue string, which is the form invoke turns back into
    // Core_MeetingStatus.
    writer.writeString(RESPONSE_FIELDS[5], this@Meeting.status.rawValue)
    // A null userRating is written as null.
    writer.writeDouble(RESPONSE_FIELDS[6], this@Meeting.userRating)
    writer.writeObject(RESPONSE_FIELDS[7], this@Meeting.event.marshaller())
    // A null participants list is written as null. Otherwise each Participant is written as an
    // object through its own marshaller, which also writes its MeetingParticipant fragment.
    writer.writeList(RESPONSE_FIELDS[8], this@Meeting.participants) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
  }

  companion object {
    /**
     * Index order here is the contract for both invoke and marshaller(). beginsAt and endsAt carry
     * the argument format = ISO8601, mirroring beginsAt(format: ISO8601) in FRAGMENT_DEFINITION.
     * Only userRating and participants are flagged nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("beginsAt", "beginsAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("endsAt", "endsAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forObject("place", "place", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forDouble("userRating", "userRating", null, true, null),
        ResponseField.forObject("event", "event", null, false, null),
        ResponseField.forList("participants", "participants", null, true, null)
        )

    /**
     * Query text for this fragment. It spreads ...MeetingPlace and ...MeetingParticipant, so any
     * document that uses it must also contain those fragments. Event is selected inline with just
     * title.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment Meeting on Core_Meeting {
        |  __typename
        |  id
        |  beginsAt(format: ISO8601)
        |  endsAt(format: ISO8601)
        |  place {
        |    __typename
        |    ...MeetingPlace
        |  }
        |  status
        |  userRating
        |  event {
        |    __typename
        |    title
        |  }
        |  participants {
        |    __typename
        |    ...MeetingParticipant
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): Meeting = reader.run {
      // Each !! in this method throws NullPointerException when its required field is missing, so
      // a partial response fails here rather than producing a Meeting with holes.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The ID and CORE_DATETIME scalars are read as String values. Their format is kept as the
      // server sends it and is not parsed here.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val beginsAt = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val endsAt = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val place = readObject<Place>(RESPONSE_FIELDS[4]) { reader ->
        Place(reader)
      }!!
      // The !! rejects a missing status before the string is handed to
      // Core_MeetingStatus.safeValueOf.
      val status = Core_MeetingStatus.safeValueOf(readString(RESPONSE_FIELDS[5])!!)
      // userRating has no !!, so an absent rating stays null.
      val userRating = readDouble(RESPONSE_FIELDS[6])
      val event = readObject<Event>(RESPONSE_FIELDS[7]) { reader ->
        Event(reader)
      }!!
      // An absent participants list gives null. A present list with a null item throws at it!!.
      // For example, [p1, null] fails on the second element rather than dropping it.
      val participants = readList<Participant>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<Participant> { reader ->
          Participant(reader)
        }
      }?.map { it!! }
      Meeting(
        __typename = __typename,
        id = id,
        beginsAt = beginsAt,
        endsAt = endsAt,
        place = place,
        status = status,
        userRating = userRating,
        event = event,
        participants = participants
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Holds only __typename; the place's actual fields come from the MeetingPlace fragment in
   * fragments.
   */
  data class Place(
    val __typename: String = "Core_MeetingPlace",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Place.__typename)
      // The fragment's fields are written into this same object, after __typename.
      this@Place.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Place = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader because the MeetingPlace spread's fields sit
        // directly in the place object.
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
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.meetingPlace.marshaller())
      }

      companion object {
        /**
         * The fragment entry has no type condition, and the !! below requires readFragment to
         * produce a MeetingPlace for every place.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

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
   * Event selects only title, inline, and both its fields are required.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Event.title)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing title throws here.
        val title = readString(RESPONSE_FIELDS[1])!!
        Event(
          __typename = __typename,
          title = title
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds only __typename; each participant's content comes from the MeetingParticipant fragment
   * in fragments.
   */
  data class Participant(
    val __typename: String = "Core_MeetingParticipant",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Participant.__typename)
      this@Participant.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Participant = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader as __typename, since the MeetingParticipant spread's fields
        // are in the participant object itself.
        val fragments = Fragments(reader)
        Participant(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Participant> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val meetingParticipant: MeetingParticipant
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.meetingParticipant.marshaller())
      }

      companion object {
        /**
         * No type condition is given, so the fragment is read for every participant; the !! below
         * requires the result.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val meetingParticipant = readFragment<MeetingParticipant>(RESPONSE_FIELDS[0]) { reader ->
            MeetingParticipant(reader)
          }!!
          Fragments(
            meetingParticipant = meetingParticipant
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
