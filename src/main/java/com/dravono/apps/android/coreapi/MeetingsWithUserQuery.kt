/*
 * Builds and parses a GraphQL query that, for one user id and one event id, fetches that person's
 * name details, the event's basic info and two lists of the user's meetings at the event, split by
 * booking filter. The top-level class gives the Apollo runtime the variables, the minified query
 * text and the request body, and it hands parsing to SimpleOperationResponseParser, which calls
 * back through responseFieldMapper. Each nested data class pairs a RESPONSE_FIELDS table with an
 * invoke(reader) that reads fields in table order and a marshaller that writes them back in that
 * same order. Fragment bodies are delegated to EventBasicInfo and UserMeeting. Required values are
 * forced with !!, so a missing one stops parsing with a NullPointerException.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.UserMeeting
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * As a data class, equals, hashCode and copy use only userId and eventId, because the variables
 * object is declared in the body rather than in the constructor.
 */
data class MeetingsWithUserQuery(
  val userId: String,
  val eventId: String
) : Query<MeetingsWithUserQuery.Data, MeetingsWithUserQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips it. The object captures this instance's userId
   * and eventId, so a copy gets its own variables built from its own ids.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both ids are written as the ID custom scalar to match the ID! declarations in
    // QUERY_DOCUMENT, so the ID adapter in the supplied ScalarTypeAdapters decides how each string
    // is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("userId", CustomType.ID, userId)
      writer.writeCustom("eventId", CustomType.ID, eventId)
    }

    // The keys must match the $userId and $eventId names in the document and the "variableName"
    // entries in Data.RESPONSE_FIELDS, because those argument maps find their values by these
    // names.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply { 
      put("userId", userId)
      put("eventId", eventId)
    }
  }

  /**
   * autoPersist is false and withQueryDocument is true, so the default body carries the full query
   * text.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false,  true, DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Every composeRequestBody overload ends here, passing this operation so the composer can read
   * its document, name, id and variables.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser uses this mapper to build the root object. It goes straight to
   * Data.invoke, so Data.Mapper() and this method yield the same result.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * Query's data and wrapped types are both Data here, so nothing needs converting and null passes
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The single-argument parse overloads fill in the DEFAULT scalar adapters, so custom ID handling
   * applies only when adapters are passed explicitly.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * The ByteString is copied into a new okio Buffer so it can be read as a BufferedSource. Each
   * call gets its own buffer, so no read state is shared between calls.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Only basicInfo may be null, matching the optional flag true on its field. The event and both
   * lists are required by their fields and by the !! checks in invoke.
   */
  data class Data(
    val basicInfo: BasicInfo?,
    val event: Event,
    val openMeetings: List<OpenMeeting>,
    val confirmedMeetings: List<ConfirmedMeeting>
  ) : Operation.Data {
    // The writes follow RESPONSE_FIELDS indexes 0 to 3, the same order invoke reads them in.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], basicInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], event.marshaller())
      // The lists are non-null in Data, so the value?. check only satisfies the writer's nullable
      // callback parameter. Every element is written as a nested object through its own
      // marshaller.
      writer.writeList(RESPONSE_FIELDS[2], openMeetings) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[3], confirmedMeetings) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }

    companion object {
      /**
       * Response names are the aliases basicInfo, event, openMeetings and confirmedMeetings, while
       * the field types point at the server fields. The entries with kind "Variable" pull userId
       * or eventId from valueMap, and filter literals are kept as strings. Both lists query the
       * same meetings field and differ only in the filter: open means isBooked false and isPast
       * false, and confirmed adds isBooked true and isConfirmed true.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("basicInfo", "Core_user", mapOf<String, Any>(
            "_id" to mapOf(
              "kind" to "Variable", 
              "variableName" to "userId"
            )
          ), true, null),
          ResponseField.forObject("event", "Core_event", mapOf<String, Any>(
            "_id" to mapOf(
              "kind" to "Variable", 
              "variableName" to "eventId"
            )
          ), false, null),
          ResponseField.forList("openMeetings", "Core_userMeetings", mapOf<String, Any>(
            "userId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "userId"
            ), 
            "eventId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "eventId"
            ), 
            "filter" to mapOf(
              "isBooked" to "false", 
              "isPast" to "false"
            )
          ), false, null),
          ResponseField.forList("confirmedMeetings", "Core_userMeetings", mapOf<String, Any>(
            "userId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "userId"
            ), 
            "eventId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "eventId"
            ), 
            "filter" to mapOf(
              "isBooked" to "true", 
              "isPast" to "false", 
              "isConfirmed" to "true"
            )
          ), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Data {
        // event and both lists are forced with !!. The map { it!! } rejects null elements rather
        // than dropping them, so a list read as [m1, null] throws instead of becoming [m1].
        return Data(
          basicInfo = reader.readObject<BasicInfo>(RESPONSE_FIELDS[0]) { reader_ ->
            BasicInfo.invoke(reader_)
          },
          event = reader.readObject<Event>(RESPONSE_FIELDS[1]) { reader_ ->
            Event.invoke(reader_)
          }!!,
          openMeetings = reader.readList<OpenMeeting>(RESPONSE_FIELDS[2]) { reader_ ->
            reader_.readObject<OpenMeeting> { reader__ ->
              OpenMeeting.invoke(reader__)
            }
          }!!.map { it!! },
          confirmedMeetings = reader.readList<ConfirmedMeeting>(RESPONSE_FIELDS[3]) { reader_ ->
            reader_.readObject<ConfirmedMeeting> { reader__ ->
              ConfirmedMeeting.invoke(reader__)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  /**
   * Holds a user union value. The person fields exist only when the concrete __typename is one of
   * the types in the fragment condition below, while __typename itself is always read.
   */
  data class BasicInfo(
    val __typename: String = "Core_UserUnion",
    val asCore_PublicPersonInterface: AsCore_PublicPersonInterface?
  ) {
    /**
     * When asCore_PublicPersonInterface is null, writeFragment gets a null marshaller, so only
     * __typename is written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asCore_PublicPersonInterface?.marshaller())
    }

    companion object {
      // The person fragment is only read for these concrete user types
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee", "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser", "Core_SpeakerContact"))))
      )

      fun Mapper(): ResponseFieldMapper<BasicInfo> = ResponseFieldMapper { invoke(it) }

      /**
       * readFragment checks __typename against the type condition. For a type not in the list it
       * returns null without running the lambda, so BasicInfo still builds, with only __typename
       * filled.
       */
      operator fun invoke(reader: ResponseReader): BasicInfo {
        return BasicInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asCore_PublicPersonInterface = reader.readFragment<AsCore_PublicPersonInterface>(RESPONSE_FIELDS[1]) { reader_ ->
            AsCore_PublicPersonInterface.invoke(reader_)
          }
        )
      }
    }
  }

  /**
   * Implements BasicInfoCore_UserUnion so the union wrapper can marshal it through that interface.
   * Either name may be null, but userInfo is required.
   */
  data class AsCore_PublicPersonInterface(
    val __typename: String = "Core_PublicPersonInterface",
    val firstName: String?,
    val lastName: String?,
    val userInfo: UserInfo
  ) : BasicInfoCore_UserUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeString(RESPONSE_FIELDS[2], lastName)
      writer.writeObject(RESPONSE_FIELDS[3], userInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forObject("userInfo", "userInfo", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<AsCore_PublicPersonInterface> = ResponseFieldMapper { invoke(it) }

      /**
       * Fields are read in table order. userInfo is forced with !!, so a person without a userInfo
       * object fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): AsCore_PublicPersonInterface {
        return AsCore_PublicPersonInterface(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          firstName = reader.readString(RESPONSE_FIELDS[1]),
          lastName = reader.readString(RESPONSE_FIELDS[2]),
          userInfo = reader.readObject<UserInfo>(RESPONSE_FIELDS[3]) { reader_ ->
            UserInfo.invoke(reader_)
          }!!
        )
      }
    }
  }

  /**
   * The event's own fields live in the EventBasicInfo fragment. Index 1 of RESPONSE_FIELDS repeats
   * the __typename entry, and invoke reads only index 0.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    /**
     * The fragment's marshaller writes into the same writer, so the fragment fields appear inline
     * beside __typename rather than as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }

      /**
       * Fragments.invoke gets the same reader, not a child reader, so the fragment's fields are
       * read from the event object itself.
       */
      operator fun invoke(reader: ResponseReader): Event {
        return Event(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    /**
     * The fragment field has no type condition, so it is read for every event, and the !! in
     * invoke requires a non-null result.
     */
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            eventBasicInfo = reader.readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader_ ->
              EventBasicInfo.invoke(reader_)
            }!!
          )
        }
      }
    }
  }

  /**
   * Same shape as ConfirmedMeeting. Which of the two is built depends only on which list in Data
   * is being read.
   */
  data class OpenMeeting(
    val __typename: String = "Core_UserMeeting",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<OpenMeeting> = ResponseFieldMapper { invoke(it) }

      /**
       * As with Event, the same reader is passed on, so the UserMeeting fragment reads its fields
       * from each list element directly.
       */
      operator fun invoke(reader: ResponseReader): OpenMeeting {
        return OpenMeeting(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val userMeeting: UserMeeting
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userMeeting.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        /**
         * The unconditioned fragment is always read, and !! makes a missing UserMeeting fail the
         * parse of the whole list.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            userMeeting = reader.readFragment<UserMeeting>(RESPONSE_FIELDS[0]) { reader_ ->
              UserMeeting.invoke(reader_)
            }!!
          )
        }
      }
    }
  }

  /**
   * Built for each element of the confirmedMeetings list. Its meeting data comes only from the
   * UserMeeting fragment.
   */
  data class ConfirmedMeeting(
    val __typename: String = "Core_UserMeeting",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<ConfirmedMeeting> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): ConfirmedMeeting {
        return ConfirmedMeeting(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val userMeeting: UserMeeting
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userMeeting.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        /**
         * Works like OpenMeeting.Fragments: the reader passed in is the element's own, and a null
         * fragment result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            userMeeting = reader.readFragment<UserMeeting>(RESPONSE_FIELDS[0]) { reader_ ->
              UserMeeting.invoke(reader_)
            }!!
          )
        }
      }
    }
  }

  /**
   * Covers only the inline userInfo selection under the person type, which asks for just
   * __typename and isSelf. isSelf is required, so a null value throws in invoke.
   */
  data class UserInfo(
    val __typename: String = "Core_UserInfo",
    val isSelf: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isSelf)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isSelf", "isSelf", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<UserInfo> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): UserInfo {
        return UserInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isSelf = reader.readBoolean(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * Lets the union wrapper hold any concrete person variant and marshal it without knowing its
   * class. AsCore_PublicPersonInterface is its only implementation here.
   */
  interface BasicInfoCore_UserUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    const val OPERATION_ID: String = "4293d900ab2c8dd129f497a4e85242e441d6deeca1d5aa48e7f9dbb22453d1fd"

    /**
     * Minified once when the companion is initialized. The text has to include every fragment it
     * uses, directly or through other fragments, and the dollar signs are escaped so Kotlin does
     * not treat them as string templates. The aliases and argument names in the text must stay in
     * step with the RESPONSE_FIELDS tables above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MeetingsWithUserQuery(\$userId: ID!, \$eventId: ID!) {\n  basicInfo: Core_user(_id: \$userId) {\n    __typename\n    ... on Core_PublicPersonInterface {\n      firstName\n      lastName\n      userInfo {\n        __typename\n        isSelf\n      }\n    }\n  }\n  event: Core_event(_id: \$eventId) {\n    __typename\n    ...EventBasicInfo\n  }\n  openMeetings: Core_userMeetings(userId: \$userId, eventId: \$eventId, filter: {isBooked: false, isPast: false}) {\n    __typename\n    ...UserMeeting\n  }\n  confirmedMeetings: Core_userMeetings(userId: \$userId, eventId: \$eventId, filter: {isBooked: true, isPast: false, isConfirmed: true}) {\n    __typename\n    ...UserMeeting\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment UserMeeting on Core_UserMeeting {\n  __typename\n  id\n  starts(format: ISO8601)\n  ends(format: ISO8601)\n  places {\n    __typename\n    ...MeetingPlace\n  }\n  booking {\n    __typename\n    ...UserMeetingBooking\n  }\n}\nfragment MeetingPlace on Core_MeetingPlace {\n  __typename\n  id\n  name\n  group\n  capacity\n  remainingPlaces\n  isVirtual\n}\nfragment UserMeetingBooking on Core_UserMeetingBooking {\n  __typename\n  status\n  place {\n    __typename\n    ...MeetingPlace\n  }\n  withUser {\n    __typename\n    ...BasicUserInfo\n  }\n  withPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n}\nfragment BasicUserInfo on Core_PublicUserInterface {\n  __typename\n  id: _id\n  ...BasicPersonInfo\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}")

    /**
     * The runtime reads this name through name(), and it matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MeetingsWithUserQuery"
    }
  }
}
