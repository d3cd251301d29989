/*
 * Turns a Core_ExhibitorMeetingAssignedActivity response object into a Kotlin value and writes it
 * back out. The top-level invoke reads __typename, three required nested objects and an enum, in
 * RESPONSE_FIELDS index order, and marshaller writes them in the same order. Each nested type
 * (Meeting, Exhibitor, Event, WithPerson) reads its own __typename, and Exhibitor also reads
 * htmlDescription and event. It then passes the same reader to its Fragments class, which builds a
 * shared fragment from that object. The query uses aliases, so response names and schema field
 * names differ for meeting and meetingAssignedKind.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_ExhibitorMeetingAssignedActivityKind

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ExhibitorMeetingAssignedActivity(
  val __typename: String = "Core_ExhibitorMeetingAssignedActivity",
  val meeting: Meeting,
  val exhibitor: Exhibitor,
  val withPerson: WithPerson,
  val meetingAssignedKind: Core_ExhibitorMeetingAssignedActivityKind
) : GraphqlFragment {
  /**
   * The enum is written as its rawValue, the same string form that invoke reads back through
   * safeValueOf.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorMeetingAssignedActivity.__typename)
    // meeting, exhibitor and withPerson are non-null, so their marshallers are called without a
    // null check, unlike booking in ExhibitorMeeting.
    writer.writeObject(RESPONSE_FIELDS[1], this@ExhibitorMeetingAssignedActivity.meeting.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], this@ExhibitorMeetingAssignedActivity.exhibitor.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], this@ExhibitorMeetingAssignedActivity.withPerson.marshaller())
    writer.writeString(RESPONSE_FIELDS[4], this@ExhibitorMeetingAssignedActivity.meetingAssignedKind.rawValue)
  }

  companion object {
    /**
     * The first argument is the response key (the alias) and the second is the schema field. For
     * example, the value is read under "meeting" although the query asks for meetingV2, and
     * "meetingAssignedKind" maps to kind. All five fields are marked non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("meeting", "meetingV2", null, false, null),
        ResponseField.forObject("exhibitor", "exhibitor", null, false, null),
        ResponseField.forObject("withPerson", "withPerson", null, false, null),
        ResponseField.forEnum("meetingAssignedKind", "kind", null, false, null)
        )

    /**
     * The exhibitor selection adds htmlDescription and an event object next to the
     * BasicExhibitorInfo spread. That is why Exhibitor has properties of its own as well as
     * Fragments.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ExhibitorMeetingAssignedActivity on Core_ExhibitorMeetingAssignedActivity {
        |  __typename
        |  meeting: meetingV2 {
        |    __typename
        |    ...Meeting
        |  }
        |  exhibitor {
        |    __typename
        |    ...BasicExhibitorInfo
        |    htmlDescription
        |    event {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |  }
        |  withPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  meetingAssignedKind: kind
        |}
        """.trimMargin()

    /**
     * Every nested object is asserted with !!, so a null meeting, exhibitor or withPerson throws
     * NullPointerException rather than producing an instance.
     */
    operator fun invoke(reader: ResponseReader): ExhibitorMeetingAssignedActivity = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val meeting = readObject<Meeting>(RESPONSE_FIELDS[1]) { reader ->
        Meeting(reader)
      }!!
      val exhibitor = readObject<Exhibitor>(RESPONSE_FIELDS[2]) { reader ->
        Exhibitor(reader)
      }!!
      val withPerson = readObject<WithPerson>(RESPONSE_FIELDS[3]) { reader ->
        WithPerson(reader)
      }!!
      // The enum arrives as a string. A null string throws at !! before safeValueOf is reached.
      val meetingAssignedKind = Core_ExhibitorMeetingAssignedActivityKind.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
      ExhibitorMeetingAssignedActivity(
        __typename = __typename,
        meeting = meeting,
        exhibitor = exhibitor,
        withPerson = withPerson,
        meetingAssignedKind = meetingAssignedKind
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ExhibitorMeetingAssignedActivity> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * This nested Meeting shares its simple name with the fragment class Meeting in this package.
   * Inside it, the plain name refers to this nested class.
   */
  data class Meeting(
    val __typename: String = "Core_Meeting",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Meeting.__typename)
      this@Meeting.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Meeting = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Meeting(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * The fully qualified name is needed because the plain name Meeting would resolve to the
     * enclosing nested class, not the fragment.
     */
    data class Fragments(
      val meeting: com.dravono.apps.android.coreapi.fragment.Meeting
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.meeting.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads the Meeting fragment from the same object, and !! makes a null result throw.
          val meeting = readFragment<com.dravono.apps.android.coreapi.fragment.Meeting>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Meeting(reader)
          }!!
          Fragments(
            meeting = meeting
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Unlike the other nested types, this one holds its own selected fields alongside the fragment.
   * Both come from the same response object.
   */
  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val htmlDescription: String?,
    val event: Event,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, htmlDescription (possibly null), the event object, and then the
     * BasicExhibitorInfo fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Exhibitor.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Exhibitor.htmlDescription)
      writer.writeObject(RESPONSE_FIELDS[2], this@Exhibitor.event.marshaller())
      this@Exhibitor.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * htmlDescription is the only optional field here, so its value may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("htmlDescription", "htmlDescription", null, true, null),
          ResponseField.forObject("event", "event", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads its own fields first and then hands the same reader to Fragments. Both therefore see
       * the exhibitor object, not the event.
       */
      operator fun invoke(reader: ResponseReader): Exhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // No !!, so a missing description stays null.
        val htmlDescription = readString(RESPONSE_FIELDS[1])
        // event is required. A null event throws at !!.
        val event = readObject<Event>(RESPONSE_FIELDS[2]) { reader ->
          Event(reader)
        }!!
        val fragments = Fragments(reader)
        Exhibitor(
          __typename = __typename,
          htmlDescription = htmlDescription,
          event = event,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Exhibitor> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicExhibitorInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null BasicExhibitorInfo result throws at !!.
          val basicExhibitorInfo = readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicExhibitorInfo(reader)
          }!!
          Fragments(
            basicExhibitorInfo = basicExhibitorInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Wraps the exhibitor's event, whose only selected content besides __typename is the
   * EventBasicInfo spread.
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
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Builds EventBasicInfo from the event object's reader, and a null result throws at !!.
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
   * Wraps the person the meeting is assigned with. Its data comes entirely from the
   * BasicEventPersonInfo fragment.
   */
  data class WithPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@WithPerson.__typename)
      this@WithPerson.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): WithPerson = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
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
      /**
       * writeFragment places the person fields directly in the withPerson object, matching the
       * read side.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null BasicEventPersonInfo result throws at !!, so a WithPerson always carries one.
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
}
