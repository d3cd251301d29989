/*
 * Models a received meeting request and the nested objects its query selects, and converts each of
 * them between GraphQL response data and Kotlin values. The top-level invoke reads the scalar
 * fields and hands the nested objects to User, EventPerson and Meeting, and Meeting in turn hands
 * off to Place, Event and Exhibitor. At every level, marshaller writes the same fields back,
 * indexed by that level's own RESPONSE_FIELDS. User, EventPerson and Event store only __typename
 * themselves. They take the rest from a Fragments holder that reads a named fragment out of the
 * same response object. FRAGMENT_DEFINITION is the query text that all of this mirrors.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_MeetingStatus
import com.dravono.apps.android.coreapi.type.Core_RequestStatus
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * date holds the server field sentAt under the alias date. user, status and meeting are required,
 * while eventPerson and message may be null.
 */
data class MeetingRequest(
  val __typename: String = "Core_MeetingRequestReceived",
  val id: String,
  val user: User,
  val eventPerson: EventPerson?,
  val message: String?,
  val date: String,
  val seen: Boolean,
  val status: Core_RequestStatus,
  val meeting: Meeting
) : GraphqlFragment {
  /**
   * Nested objects are written by passing their own marshallers to writeObject. For the nullable
   * eventPerson, a null object gives a null marshaller, so the field is written as null. status is
   * written as its rawValue string, which is the form invoke parses back.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MeetingRequest.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@MeetingRequest.id)
    writer.writeObject(RESPONSE_FIELDS[2], this@MeetingRequest.user.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], this@MeetingRequest.eventPerson?.marshaller())
    writer.writeString(RESPONSE_FIELDS[4], this@MeetingRequest.message)
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@MeetingRequest.date)
    writer.writeBoolean(RESPONSE_FIELDS[6], this@MeetingRequest.seen)
    writer.writeString(RESPONSE_FIELDS[7], this@MeetingRequest.status.rawValue)
    writer.writeObject(RESPONSE_FIELDS[8], this@MeetingRequest.meeting.marshaller())
  }

  companion object {
    /**
     * Index 5 pairs the response name date with the schema field sentAt and the argument format =
     * ISO8601. This matches the line date: sentAt(format: ISO8601) in FRAGMENT_DEFINITION, so the
     * value is found under the key date.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("user", "user", null, false, null),
        ResponseField.forObject("eventPerson", "eventPerson", null, true, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forCustomType("date", "sentAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("seen", "seen", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forObject("meeting", "meeting", null, false, null)
        )

    /**
     * Query text for this fragment. trimMargin strips each line up to and including its leading |,
     * so the source indentation does not reach the text. The nested selections here must stay in
     * line with the descriptors of the nested classes below.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment MeetingRequest on Core_MeetingRequestReceived {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    ...BasicUserInfo
        |  }
        |  eventPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  message
        |  date: sentAt(format: ISO8601)
        |  seen
        |  status
        |  meeting {
        |    __typename
        |    id
        |    beginsAt(format: ISO8601)
        |    endsAt(format: ISO8601)
        |    status
        |    place {
        |      __typename
        |      id
        |      name
        |      group
        |    }
        |    event {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |    exhibitor {
        |      __typename
        |      name
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * Reads the fields in array order. user, date, seen, status and meeting are forced with !!, so
     * a null in any of them throws NullPointerException, while eventPerson and message stay
     * nullable. Each readObject lambda receives a reader for that sub-object, which the nested
     * invoke consumes.
     */
    operator fun invoke(reader: ResponseReader): MeetingRequest = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val user = readObject<User>(RESPONSE_FIELDS[2]) { reader ->
        User(reader)
      }!!
      val eventPerson = readObject<EventPerson>(RESPONSE_FIELDS[3]) { reader ->
        EventPerson(reader)
      }
      val message = readString(RESPONSE_FIELDS[4])
      val date = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
      val seen = readBoolean(RESPONSE_FIELDS[6])!!
      // The status string must be present. Core_RequestStatus.safeValueOf turns it into the enum
      // stored on the request.
      val status = Core_RequestStatus.safeValueOf(readString(RESPONSE_FIELDS[7])!!)
      val meeting = readObject<Meeting>(RESPONSE_FIELDS[8]) { reader ->
        Meeting(reader)
      }!!
      MeetingRequest(
        __typename = __typename,
        id = id,
        user = user,
        eventPerson = eventPerson,
        message = message,
        date = date,
        seen = seen,
        status = status,
        meeting = meeting
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<MeetingRequest> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Wraps the requesting user. Only __typename is stored directly, and all other user data is
   * reached through fragments.basicUserInfo.
   */
  data class User(
    val __typename: String = "Core_User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      // Writes the fragment's fields into this same writer rather than as a child object. This
      // mirrors how invoke reads the fragment from the same reader.
      this@User.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename first and then passes the same reader to Fragments. The fragment fields
       * therefore come from this user object, not from a nested one.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        User(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicUserInfo?.marshaller())
      }

      companion object {
        /**
         * The type condition lists the user types to which BasicUserInfo applies. When the
         * object's __typename matches none of them, readFragment yields null, which is why
         * basicUserInfo is nullable. For example, an object typed Core_SelfUser is listed and so
         * gets a value.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                    "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_PublicAttendee",
                    "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee",
                    "Core_SelfSpeakerUser", "Core_SelfUser"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicUserInfo = readFragment<BasicUserInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicUserInfo(reader)
          }
          Fragments(
            basicUserInfo = basicUserInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same shape as User, but its Fragments holder has no type condition and requires the fragment.
   */
  data class EventPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write its fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EventPerson.__typename)
      this@EventPerson.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): EventPerson = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        EventPerson(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<EventPerson> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
      }

      companion object {
        /**
         * With no conditions the fragment is read for every event person. invoke then forces the
         * result with !!, so basicEventPersonInfo is never null once the holder is built.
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
   * The meeting attached to the request. beginsAt and endsAt hold the strings returned for the
   * ISO8601 format argument and are kept as String rather than parsed.
   */
  data class Meeting(
    val __typename: String = "Core_Meeting",
    val id: String,
    val beginsAt: String,
    val endsAt: String,
    val status: Core_MeetingStatus,
    val place: Place?,
    val event: Event,
    val exhibitor: Exhibitor?
  ) {
    /**
     * id, beginsAt and endsAt all go through writeCustom because their descriptors are custom-type
     * fields. place and exhibitor may be null and pass a null marshaller, while event is always
     * written from a value.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Meeting.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Meeting.id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Meeting.beginsAt)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Meeting.endsAt)
      writer.writeString(RESPONSE_FIELDS[4], this@Meeting.status.rawValue)
      writer.writeObject(RESPONSE_FIELDS[5], this@Meeting.place?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@Meeting.event.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@Meeting.exhibitor?.marshaller())
    }

    companion object {
      /**
       * Indices 2 and 3 carry the format = ISO8601 argument, matching beginsAt(format: ISO8601)
       * and endsAt(format: ISO8601) in the query text. place and exhibitor are marked nullable and
       * event is not, which matches the property types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("beginsAt", "beginsAt", mapOf<String, Any>(
              "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forCustomType("endsAt", "endsAt", mapOf<String, Any>(
              "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forObject("place", "place", null, true, null),
          ResponseField.forObject("event", "event", null, false, null),
          ResponseField.forObject("exhibitor", "exhibitor", null, true, null)
          )

      /**
       * A null id, beginsAt, endsAt, status or event throws NullPointerException through !!. place
       * and exhibitor pass through as null.
       */
      operator fun invoke(reader: ResponseReader): Meeting = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val beginsAt = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val endsAt = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        // status is parsed from its raw string with Core_MeetingStatus.safeValueOf, the reverse of
        // writing rawValue in marshaller.
        val status = Core_MeetingStatus.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
        val place = readObject<Place>(RESPONSE_FIELDS[5]) { reader ->
          Place(reader)
        }
        val event = readObject<Event>(RESPONSE_FIELDS[6]) { reader ->
          Event(reader)
        }!!
        val exhibitor = readObject<Exhibitor>(RESPONSE_FIELDS[7]) { reader ->
          Exhibitor(reader)
        }
        Meeting(
          __typename = __typename,
          id = id,
          beginsAt = beginsAt,
          endsAt = endsAt,
          status = status,
          place = place,
          event = event,
          exhibitor = exhibitor
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Selects four fields of a meeting place, with the same types as in the MeetingPlace fragment
   * but without capacity, remainingPlaces or isVirtual.
   */
  data class Place(
    val __typename: String = "Core_MeetingPlace",
    val id: String,
    val name: String,
    val group: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Place.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Place.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Place.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Place.group)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("group", "group", null, true, null)
          )

      /**
       * Only group may be null. __typename, id and name are forced with !!.
       */
      operator fun invoke(reader: ResponseReader): Place = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val group = readString(RESPONSE_FIELDS[3])
        Place(
          __typename = __typename,
          id = id,
          name = name,
          group = group
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Place> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Stores only __typename. The event's details come from the EventBasicInfo fragment held in
   * fragments.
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

        /**
         * The fragment has no type condition and its result is forced with !!, so eventBasicInfo
         * is never null in a built holder.
         */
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
   * Carries only the exhibitor's name, which must be present.
   */
  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Exhibitor.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Exhibitor.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
          )

      /**
       * Both fields are required, so a missing name throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Exhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        Exhibitor(
          __typename = __typename,
          name = name
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Exhibitor> = ResponseFieldMapper { invoke(it) }
    }
  }
}
