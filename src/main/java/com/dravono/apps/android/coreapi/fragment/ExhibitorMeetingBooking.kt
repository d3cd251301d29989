/*
 * Turns a Core_ExhibitorMeetingBooking object from a GraphQL response into a Kotlin value and
 * writes it back. The companion's invoke reads the booking status, an optional place, the
 * exhibitor, and an optional assigned user and person. Each nested type reads its __typename and
 * then passes the same reader to its Fragments holder, which builds one reusable fragment.
 * marshaller mirrors that path, writing each nested object's __typename and then its fragment's
 * fields. Both directions share RESPONSE_FIELDS, so its indexes must match in invoke and
 * marshaller.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_MeetingBookingStatus

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ExhibitorMeetingBooking(
  val __typename: String = "Core_ExhibitorMeetingBooking",
  val status: Core_MeetingBookingStatus,
  val place: Place?,
  val exhibitor: Exhibitor,
  val assignedUser: AssignedUser?,
  val assignedPerson: AssignedPerson?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorMeetingBooking.__typename)
    // The enum is written as its rawValue string, the same form that invoke reads back through
    // safeValueOf.
    writer.writeString(RESPONSE_FIELDS[1], this@ExhibitorMeetingBooking.status.rawValue)
    // For a null place the safe call passes a null marshaller, so the field is written as null.
    // assignedUser and assignedPerson below follow the same rule.
    writer.writeObject(RESPONSE_FIELDS[2], this@ExhibitorMeetingBooking.place?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], this@ExhibitorMeetingBooking.exhibitor.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], this@ExhibitorMeetingBooking.assignedUser?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], this@ExhibitorMeetingBooking.assignedPerson?.marshaller())
  }

  companion object {
    /**
     * The fourth argument marks place, assignedUser and assignedPerson as nullable and the other
     * fields as required. For the last two, the response key differs from the schema field: the
     * query aliases withUser as assignedUser and withPerson as assignedPerson, so the reader must
     * look them up by the alias.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forObject("place", "place", null, true, null),
        ResponseField.forObject("exhibitor", "exhibitor", null, false, null),
        ResponseField.forObject("assignedUser", "withUser", null, true, null),
        ResponseField.forObject("assignedPerson", "withPerson", null, true, null)
        )

    /**
     * Each nested selection asks for __typename next to its spread, and that is the first thing
     * the nested readers take. The spread fragments MeetingPlace, BasicExhibitorInfo,
     * BasicUserInfo and BasicEventPersonInfo are defined outside this text.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ExhibitorMeetingBooking on Core_ExhibitorMeetingBooking {
        |  __typename
        |  status
        |  place {
        |    __typename
        |    ...MeetingPlace
        |  }
        |  exhibitor {
        |    __typename
        |    ...BasicExhibitorInfo
        |  }
        |  assignedUser: withUser {
        |    __typename
        |    ...BasicUserInfo
        |  }
        |  assignedPerson: withPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |}
        """.trimMargin()

    /**
     * Reads the six fields in array order. Only __typename, status and exhibitor are forced
     * non-null, matching the required flags in RESPONSE_FIELDS.
     */
    operator fun invoke(reader: ResponseReader): ExhibitorMeetingBooking = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // status is read as a plain string and only afterwards mapped to Core_MeetingBookingStatus.
      // A missing value therefore throws at the !! before the mapping runs.
      val status = Core_MeetingBookingStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
      // There is no !! here, so a null or absent place yields null, which the nullable property
      // accepts.
      val place = readObject<Place>(RESPONSE_FIELDS[2]) { reader ->
        Place(reader)
      }
      // exhibitor is required, so a null value throws NullPointerException and stops the whole
      // parse.
      val exhibitor = readObject<Exhibitor>(RESPONSE_FIELDS[3]) { reader ->
        Exhibitor(reader)
      }!!
      val assignedUser = readObject<AssignedUser>(RESPONSE_FIELDS[4]) { reader ->
        AssignedUser(reader)
      }
      val assignedPerson = readObject<AssignedPerson>(RESPONSE_FIELDS[5]) { reader ->
        AssignedPerson(reader)
      }
      ExhibitorMeetingBooking(
        __typename = __typename,
        status = status,
        place = place,
        exhibitor = exhibitor,
        assignedUser = assignedUser,
        assignedPerson = assignedPerson
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ExhibitorMeetingBooking> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Place carries only __typename plus the MeetingPlace fragment. The fragment's fields are read
   * from the place object itself, not from a child key.
   */
  data class Place(
    val __typename: String = "Core_MeetingPlace",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Place.__typename)
      // Writes the fragment's fields into the same writer right after __typename, keeping the flat
      // shape that the reader expects.
      this@Place.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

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
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.meetingPlace.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment field has no condition, so MeetingPlace is parsed for every place, and !!
          // fails when the result is null.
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
   * Exhibitor has the same two-step shape as Place: its __typename first, then the
   * BasicExhibitorInfo fragment read from the same object.
   */
  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Exhibitor.__typename)
      this@Exhibitor.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Exhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Exhibitor(
          __typename = __typename,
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
   * Unlike the other holders here, AssignedUser may end up without its fragment; the type
   * condition in its Fragments decides this.
   */
  data class AssignedUser(
    val __typename: String = "Core_User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AssignedUser.__typename)
      this@AssignedUser.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AssignedUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        AssignedUser(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AssignedUser> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * basicUserInfo is nullable because the fragment is read only for the concrete user types
     * listed in RESPONSE_FIELDS below.
     */
    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      /**
       * When reading skipped the fragment, writeFragment receives a null marshaller, and nothing
       * of the fragment is written back.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicUserInfo?.marshaller())
      }

      companion object {
        /**
         * The type condition lists nine concrete typenames, and BasicUserInfo is built only when
         * the object's __typename is one of them. For example, Core_PublicUser gets the fragment.
         * An object reporting the class default Core_User, which is not in the list, leaves
         * basicUserInfo null.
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
          // Unlike the other Fragments readers, there is no !! here, so a skipped fragment gives
          // null instead of an exception.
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
   * AssignedPerson is the object reached through the withPerson alias, with BasicEventPersonInfo
   * read from its own level.
   */
  data class AssignedPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AssignedPerson.__typename)
      this@AssignedPerson.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AssignedPerson = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        AssignedPerson(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AssignedPerson> = ResponseFieldMapper { invoke(it) }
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
          // When an assigned person is present, its fragment is required: a null result throws
          // here even though the person itself is optional.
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
