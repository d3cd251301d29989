/*
 * Converts the RequestInterface GraphQL fragment, the fields shared by every request type, between
 * Apollo response readers and writers and a Kotlin data class. invoke reads nine fields in a fixed
 * order from RESPONSE_FIELDS, and marshaller writes them back in that same order. The nested User,
 * EventPerson and Event types each keep their __typename and read their own fragment through a
 * Fragments holder on their nested reader. Required fields are unwrapped with !!, so a null in any
 * of them aborts parsing with a NullPointerException, while user, eventPerson, event and message
 * may be null.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_RequestStatus
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Decoded request fields. id and sentAt are kept as strings read through custom-type descriptors,
 * and status is mapped to Core_RequestStatus.
 */
data class RequestInterface(
  val __typename: String = "Core_RequestInterface",
  val id: String,
  val user: User?,
  val eventPerson: EventPerson?,
  val event: Event?,
  val message: String?,
  val sentAt: String,
  val seen: Boolean,
  val status: Core_RequestStatus
) : GraphqlFragment {
  /**
   * writeCustom needs a CustomTypeField, but RESPONSE_FIELDS is typed as plain ResponseField, so
   * indexes 1 and 6 are cast. The casts hold only while those slots are built with forCustomType;
   * putting another kind of descriptor there would throw a ClassCastException.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@RequestInterface.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@RequestInterface.id)
    // The safe calls pass a null marshaller for absent objects, matching the optional descriptors
    // at indexes 2 to 4.
    writer.writeObject(RESPONSE_FIELDS[2], this@RequestInterface.user?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], this@RequestInterface.eventPerson?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], this@RequestInterface.event?.marshaller())
    writer.writeString(RESPONSE_FIELDS[5], this@RequestInterface.message)
    writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@RequestInterface.sentAt)
    writer.writeBoolean(RESPONSE_FIELDS[7], this@RequestInterface.seen)
    // status is written as its rawValue string, the counterpart of the safeValueOf conversion in
    // invoke.
    writer.writeString(RESPONSE_FIELDS[8], this@RequestInterface.status.rawValue)
  }

  companion object {
    /**
     * The boolean after the argument map is the optional flag. It is true for user, eventPerson,
     * event and message and false for the rest, which are exactly the fields invoke unwraps with
     * !!. sentAt carries a format argument equal to the one in FRAGMENT_DEFINITION, so the
     * descriptor describes the same field selection as the query text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forObject("eventPerson", "eventPerson", null, true, null),
        ResponseField.forObject("event", "event", null, true, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forCustomType("sentAt", "sentAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("seen", "seen", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
        )

    /**
     * Spreads ...BasicUserInfo, ...BasicEventPersonInfo and ...EventBasicInfo, so any document
     * that uses this fragment must also contain those definitions.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment RequestInterface on Core_RequestInterface {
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
        |  event {
        |    __typename
        |    ...EventBasicInfo
        |  }
        |  message
        |  sentAt(format: ISO8601)
        |  seen
        |  status
        |}
        """.trimMargin()

    /**
     * Reads in the same index order that marshaller writes. Each nested object gets its own reader
     * through readObject.
     */
    operator fun invoke(reader: ResponseReader): RequestInterface = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // readCustomType<String> returns the scalar as a String. The !! makes a missing id fail the
      // whole parse.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val user = readObject<User>(RESPONSE_FIELDS[2]) { reader ->
        User(reader)
      }
      val eventPerson = readObject<EventPerson>(RESPONSE_FIELDS[3]) { reader ->
        EventPerson(reader)
      }
      val event = readObject<Event>(RESPONSE_FIELDS[4]) { reader ->
        Event(reader)
      }
      val message = readString(RESPONSE_FIELDS[5])
      // sentAt is required and read as a String through the datetime custom-type descriptor with
      // its format argument.
      val sentAt = readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
      val seen = readBoolean(RESPONSE_FIELDS[7])!!
      // The raw enum string is required, and it is then converted through
      // Core_RequestStatus.safeValueOf.
      val status = Core_RequestStatus.safeValueOf(readString(RESPONSE_FIELDS[8])!!)
      RequestInterface(
        __typename = __typename,
        id = id,
        user = user,
        eventPerson = eventPerson,
        event = event,
        message = message,
        sentAt = sentAt,
        seen = seen,
        status = status
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<RequestInterface> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Wrapper for the user object. It reads its __typename, then reads BasicUserInfo from the same
   * nested reader through Fragments.
   */
  data class User(
    val __typename: String = "Core_User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      this@User.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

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

    /**
     * basicUserInfo is nullable because the fragment is only read when the type condition below
     * matches.
     */
    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicUserInfo?.marshaller())
      }

      companion object {
        /**
         * The condition lists nine concrete user types. A __typename such as Core_PublicUser
         * yields a BasicUserInfo, while any typename outside the list leaves basicUserInfo null.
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
   * Same wrapper pattern as User, except that its fragment is read without a type condition and is
   * required.
   */
  data class EventPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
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
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The descriptor has no conditions, so the fragment is always read, and the !! turns a
         * null result into a NullPointerException.
         */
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
   * Same pattern as EventPerson, with EventBasicInfo as the required fragment.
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
         * Unconditional read followed by !!, so a null EventBasicInfo aborts the enclosing
         * RequestInterface parse.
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
}
