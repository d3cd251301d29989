/*
 * Reads one Core_MeetingActivity object from a GraphQL response into typed Kotlin values and
 * writes it back through a marshaller. The activity holds a required meeting and a kind, which the
 * response carries under the alias meetingKind. Within this class the name Meeting means the
 * nested class declared below, not the top-level Meeting fragment in the same package. The nested
 * Meeting selects a different set of fields, and so do its Event and Place. Person and event data
 * come from the BasicEventPersonInfo and EventBasicInfo fragments, read through Fragments holders
 * that share the parent's reader.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_MeetingActivityKind
import com.dravono.apps.android.coreapi.type.Core_MeetingStatus
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class MeetingActivity(
  val __typename: String = "Core_MeetingActivity",
  val meeting: Meeting,
  val meetingKind: Core_MeetingActivityKind
) : GraphqlFragment {
  /**
   * Writes __typename, meeting and meetingKind in table order; the meeting is written by the
   * nested Meeting's marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MeetingActivity.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@MeetingActivity.meeting.marshaller())
    // The kind goes out as its rawValue string under the response key meetingKind.
    writer.writeString(RESPONSE_FIELDS[2], this@MeetingActivity.meetingKind.rawValue)
  }

  companion object {
    /**
     * Entry 2 pairs the response key meetingKind with the schema field kind, matching the alias
     * meetingKind: kind in FRAGMENT_DEFINITION. The reader looks values up by the response key, so
     * renaming the alias in only one of the two places would break reading the field.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("meeting", "meeting", null, false, null),
        ResponseField.forEnum("meetingKind", "kind", null, false, null)
        )

    /**
     * Query text for this fragment. It spreads ...BasicEventPersonInfo and ...EventBasicInfo, so
     * any document that uses it must contain those fragments too. Every selection here must match
     * the nested RESPONSE_FIELDS tables and readers below.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment MeetingActivity on Core_MeetingActivity {
        |  __typename
        |  meeting {
        |    __typename
        |    id
        |    withPerson {
        |      __typename
        |      ...BasicEventPersonInfo
        |    }
        |    event {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |    beginsAt(format: ISO8601)
        |    endsAt(format: ISO8601)
        |    status
        |    place {
        |      __typename
        |      name
        |      group
        |      isVirtual
        |    }
        |  }
        |  meetingKind: kind
        |}
        """.trimMargin()

    /**
     * Each !! throws NullPointerException when the response lacks __typename, meeting or kind.
     */
    operator fun invoke(reader: ResponseReader): MeetingActivity = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Meeting here resolves to the nested MeetingActivity.Meeting. A response read this way
      // cannot be used as the top-level Meeting fragment type.
      val meeting = readObject<Meeting>(RESPONSE_FIELDS[1]) { reader ->
        Meeting(reader)
      }!!
      // The !! rejects a missing kind before the string reaches
      // Core_MeetingActivityKind.safeValueOf.
      val meetingKind = Core_MeetingActivityKind.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
      MeetingActivity(
        __typename = __typename,
        meeting = meeting,
        meetingKind = meetingKind
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<MeetingActivity> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Differs from the top-level Meeting fragment. It has withPerson and no participants or
   * userRating. Its place carries inline fields, and its event is read through EventBasicInfo
   * rather than an inline title.
   */
  data class Meeting(
    val __typename: String = "Core_Meeting",
    val id: String,
    val withPerson: WithPerson,
    val event: Event,
    val beginsAt: String,
    val endsAt: String,
    val status: Core_MeetingStatus,
    val place: Place
  ) {
    /**
     * Writes in this class's own table order: id, withPerson, event, the two times, status, place.
     * That order is not the top-level Meeting's, so each index refers to this table only.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Meeting.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Meeting.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@Meeting.withPerson.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@Meeting.event.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Meeting.beginsAt)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@Meeting.endsAt)
      writer.writeString(RESPONSE_FIELDS[6], this@Meeting.status.rawValue)
      writer.writeObject(RESPONSE_FIELDS[7], this@Meeting.place.marshaller())
    }

    companion object {
      /**
       * beginsAt and endsAt carry format = ISO8601, as in the query text. Every entry is flagged
       * non-null, and invoke enforces this with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("withPerson", "withPerson", null, false, null),
          ResponseField.forObject("event", "event", null, false, null),
          ResponseField.forCustomType("beginsAt", "beginsAt", mapOf<String, Any>(
              "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forCustomType("endsAt", "endsAt", mapOf<String, Any>(
              "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forObject("place", "place", null, false, null)
          )

      /**
       * Reads in table order; every field is required, so any missing one throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Meeting = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val withPerson = readObject<WithPerson>(RESPONSE_FIELDS[2]) { reader ->
          WithPerson(reader)
        }!!
        val event = readObject<Event>(RESPONSE_FIELDS[3]) { reader ->
          Event(reader)
        }!!
        // The two CORE_DATETIME values are kept as Strings, exactly as received.
        val beginsAt = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val endsAt = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
        // The !! rejects a missing status before the string reaches safeValueOf.
        val status = Core_MeetingStatus.safeValueOf(readString(RESPONSE_FIELDS[6])!!)
        val place = readObject<Place>(RESPONSE_FIELDS[7]) { reader ->
          Place(reader)
        }!!
        Meeting(
          __typename = __typename,
          id = id,
          withPerson = withPerson,
          event = event,
          beginsAt = beginsAt,
          endsAt = endsAt,
          status = status,
          place = place
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds only __typename; the person's data is the BasicEventPersonInfo fragment in fragments.
   */
  data class WithPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@WithPerson.__typename)
      // The fragment's fields are written into this same object, beside __typename.
      this@WithPerson.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): WithPerson = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader because the spread's fields sit in the withPerson
        // object itself.
        val fragments = Fragments(reader)
        WithPerson(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<WithPerson> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
      }

      companion object {
        /**
         * No type condition is given, and the !! below requires readFragment to produce a
         * BasicEventPersonInfo.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicEventPersonInfo = readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicEventPersonInfo(reader)
          }!!
          Fragments(
            basicEventPersonInfo = basicEventPersonInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds only __typename; the event's data is the EventBasicInfo fragment in fragments.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      this@Event.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader because the EventBasicInfo spread's fields sit in
        // the event object itself.
        val fragments = Fragments(reader)
        Event(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        /**
         * No type condition is given; the !! below requires the fragment to be present.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Unlike the top-level Meeting's Place, this one selects name, group and isVirtual inline
   * instead of through a fragment.
   */
  data class Place(
    val __typename: String = "Core_MeetingPlace",
    val name: String,
    val group: String?,
    val isVirtual: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Place.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Place.name)
      // A null group is written as null, matching its nullable table entry.
      writer.writeString(RESPONSE_FIELDS[2], this@Place.group)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@Place.isVirtual)
    }

    companion object {
      /**
       * Only group is flagged nullable; name and isVirtual are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("group", "group", null, true, null),
          ResponseField.forBoolean("isVirtual", "isVirtual", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Place = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        // group has no !!, so an absent group stays null.
        val group = readString(RESPONSE_FIELDS[2])
        // readBoolean gives a nullable Boolean, and the !! makes a missing isVirtual throw instead
        // of defaulting to false.
        val isVirtual = readBoolean(RESPONSE_FIELDS[3])!!
        Place(
          __typename = __typename,
          name = name,
          group = group,
          isVirtual = isVirtual
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Place> = ResponseFieldMapper { invoke(it) }
    }
  }
}
