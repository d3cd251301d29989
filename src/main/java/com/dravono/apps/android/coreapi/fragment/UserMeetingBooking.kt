/*
 * Converts a meeting-booking fragment between Apollo response data and Kotlin objects: a required
 * status plus an optional place, user and person, each carrying a further spread fragment. invoke
 * reads fields in RESPONSE_FIELDS order and hands each nested object to its own invoke. Each
 * nested invoke reads __typename, then passes the same reader to its Fragments class. marshaller()
 * mirrors that path, writing nested objects through their own marshallers and fragment fields into
 * the enclosing writer. Only the user's fragment carries a type condition, so it alone can be null
 * while withUser is present.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_MeetingBookingStatus

/**
 * status is required, while place, withUser and withPerson are nullable, matching their
 * RESPONSE_FIELDS entries marked optional; a null object read from the response stays null here.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class UserMeetingBooking(
  val __typename: String = "Core_UserMeetingBooking",
  val status: Core_MeetingBookingStatus,
  val place: Place?,
  val withUser: WithUser?,
  val withPerson: WithPerson?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@UserMeetingBooking.__typename)
    // The enum goes out as its rawValue string, the same form invoke reads back through
    // safeValueOf.
    writer.writeString(RESPONSE_FIELDS[1], this@UserMeetingBooking.status.rawValue)
    // When place is null, the safe call hands writeObject a null marshaller instead of throwing;
    // the next two lines treat withUser and withPerson the same way.
    writer.writeObject(RESPONSE_FIELDS[2], this@UserMeetingBooking.place?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], this@UserMeetingBooking.withUser?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], this@UserMeetingBooking.withPerson?.marshaller())
  }

  companion object {
    /**
     * The fourth argument is the optional flag: false for __typename and status, true for the
     * three nested objects, which is why only those reads below skip !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forObject("place", "place", null, true, null),
        ResponseField.forObject("withUser", "withUser", null, true, null),
        ResponseField.forObject("withPerson", "withPerson", null, true, null)
        )

    /**
     * The three selections spread MeetingPlace, BasicUserInfo and BasicEventPersonInfo, which the
     * nested Fragments classes read; changing a spread here means changing the matching class too.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment UserMeetingBooking on Core_UserMeetingBooking {
        |  __typename
        |  status
        |  place {
        |    __typename
        |    ...MeetingPlace
        |  }
        |  withUser {
        |    __typename
        |    ...BasicUserInfo
        |  }
        |  withPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): UserMeetingBooking = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The !! makes a null status throw before safeValueOf turns the raw string into the enum.
      val status = Core_MeetingBookingStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
      // No !! on the three nested reads, so a null object in the response becomes a null property.
      val place = readObject<Place>(RESPONSE_FIELDS[2]) { reader ->
        Place(reader)
      }
      val withUser = readObject<WithUser>(RESPONSE_FIELDS[3]) { reader ->
        WithUser(reader)
      }
      val withPerson = readObject<WithPerson>(RESPONSE_FIELDS[4]) { reader ->
        WithPerson(reader)
      }
      UserMeetingBooking(
        __typename = __typename,
        status = status,
        place = place,
        withUser = withUser,
        withPerson = withPerson
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<UserMeetingBooking> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * The __typename default applies only to hand-built instances; invoke always uses the value read
   * from the response.
   */
  data class Place(
    val __typename: String = "Core_MeetingPlace",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Place.__typename)
      // Written into the same writer so MeetingPlace's fields land beside __typename inside the
      // place object.
      this@Place.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Place = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Same reader, because the MeetingPlace fields belong to this place object and not to a
        // child of it.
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
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // An unconditional fragment, read for every place; !! makes a null result throw and
          // aborts the whole UserMeetingBooking read.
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

  data class WithUser(
    val __typename: String = "Core_User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@WithUser.__typename)
      this@WithUser.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): WithUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        WithUser(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<WithUser> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      /**
       * basicUserInfo may be null, and then writeFragment receives a null marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicUserInfo?.marshaller())
      }

      companion object {
        /**
         * The type condition lists the concrete user types to which BasicUserInfo applies; for any
         * other __typename the reader returns null for the fragment.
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
          // No !! here, unlike the other Fragments classes, because the condition can yield null.
          // For example, an object whose __typename is Core_User, the default above, is not in the
          // list, so basicUserInfo comes back null.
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
   * Mirrors Place: it reads __typename, then passes the same reader to Fragments for an
   * unconditional BasicEventPersonInfo fragment.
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
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! means a person whose BasicEventPersonInfo fragment reads as null makes the
          // whole UserMeetingBooking read throw.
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
