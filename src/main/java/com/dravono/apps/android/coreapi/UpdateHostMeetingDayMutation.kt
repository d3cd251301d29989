/*
 * Builds the Apollo GraphQL mutation that updates an event's host meetings, optionally for a
 * single day, and turns the reply into typed Kotlin objects. The constructor values feed the
 * variables object, which serves them both as a plain map and through a marshaller that writes
 * each one with its scalar type. The composeRequestBody overloads pack those variables together
 * with the minified query document. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper and so Data.invoke to read the
 * list and, for each item, its typename and HostMeeting fragment.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.HostMeeting
import com.dravono.apps.android.coreapi.type.Core_UpdateHostMeetingsByEventInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * Each instance is one call of the mutation, and as a data class two instances with equal eventId,
 * day and input compare equal. day defaults to Input.absent(), so leaving it out omits the
 * variable entirely.
 */
data class UpdateHostMeetingDayMutation(
      val eventId: String,
      val day: Input<String> = Input.absent(),
      val input: Core_UpdateHostMeetingsByEventInput
): Mutation<UpdateHostMeetingDayMutation.Data, UpdateHostMeetingDayMutation.Data, Operation.Variables> {
  /**
   * The backing field is marked transient, so the anonymous variables object, which reads this
   * instance's properties, is skipped if the mutation is serialized.
   */
  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys here must match the variable names declared in QUERY_DOCUMENT ($eventId, $day,
    // $input).
    override fun valueMap() = mutableMapOf<String, Any?>().also {
      it["eventId"] = eventId
      // the optional day is only sent when it was defined
      if (day.defined) {
        it["day"] = day.value
      }
      it["input"] = input
    }

    // Mirrors valueMap but writes typed values. eventId goes out as the ID scalar and day as the
    // Core_DateTime scalar, so the supplied ScalarTypeAdapters can convert them, and input goes
    // through its own nested marshaller.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeCustom("eventId", CustomType.ID, eventId)
      // The check is on defined, not on null. A defined Input holding null still writes day as an
      // explicit null, while an absent one writes nothing.
      if (day.defined) {
        writer.writeCustom("day", CustomType.CORE_DATETIME, day.value)
      }
      writer.writeObject("input", input.marshaller())
    }
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text and the default scalar adapters are used.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same string as OPERATION_ID in the companion, so the two have to change together.
   */
  override fun operationId(): String = "2d126c249ff7b9e330be74900e0b3c124bde594f7dc0067aee8c575b7edef3fc"

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The response parser calls this mapper to turn the root reader into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
    }

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the operation data and the wrapped result type here, so it is handed back
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data
  /**
   * One entry of the returned list: the object's typename plus the HostMeeting fragment read from
   * the same object.
   */
  data class Core_updateHostMeetingsByEvent(
        val __typename: String = "Core_HostMeeting",
        val fragments: Fragments
  ) {
    fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields land beside __typename in one
      // object rather than in a nested one.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
      fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_updateHostMeetingsByEvent {
        // The !! makes a missing __typename throw a NullPointerException instead of yielding a
        // partial entry.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Core_updateHostMeetingsByEvent(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Core_updateHostMeetingsByEvent> = ResponseFieldMapper { Core_updateHostMeetingsByEvent.invoke(it) }
    }
    /**
     * Holds the fragment data for one entry. The reply must carry it, since the result of
     * readFragment is forced non-null below.
     */
    data class Fragments(
          val hostMeeting: HostMeeting
    ) {
      fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
        writer.writeFragment(hostMeeting.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
        fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // If readFragment returns null, the !! throws and the whole parse fails rather than
          // producing an entry without its meeting.
          val hostMeeting = reader.readFragment(RESPONSE_FIELDS[0]) {
              HostMeeting.invoke(it)
            }!!
          return Fragments(hostMeeting)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }
  }

  data class Data(
        val core_updateHostMeetingsByEvent: List<Core_updateHostMeetingsByEvent>
  ): Operation.Data {
    /**
     * Writes the list under the same response field that invoke reads, with each item written
     * through its own marshaller.
     */
    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], core_updateHostMeetingsByEvent) {  list, listItemWriter ->
        list?.forEach {listItemWriter.writeObject(it.marshaller())}}
    }

    companion object {
      /**
       * The argument map binds the server field's data argument to the $input variable, while
       * eventId and day keep their own names. The false marks the list field as not optional.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forList("Core_updateHostMeetingsByEvent", "Core_updateHostMeetingsByEvent", mapOf<String, Any>("eventId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "eventId"), "data" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input"), "day" to mapOf<String, Any>("kind" to "Variable", "variableName" to "day")), false, null))
      fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // A null list or any null item throws through the !! calls. For example, a reply with two
        // entries yields a Data list of size 2, in the order the server sent them.
        return Data(reader.readList(RESPONSE_FIELDS[0]) {
            it.readObject {
              Core_updateHostMeetingsByEvent.invoke(it)
            }
          }!!.map { it!! })
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "2d126c249ff7b9e330be74900e0b3c124bde594f7dc0067aee8c575b7edef3fc"
    /**
     * Minified once, when the companion is initialized. The text includes every fragment
     * definition that the HostMeeting selection depends on, and this is what gets sent when
     * withQueryDocument is true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdateHostMeetingDayMutation(\$eventId: ID!, \$day: Core_DateTime, \$input: Core_UpdateHostMeetingsByEventInput!) {\n  Core_updateHostMeetingsByEvent(eventId: \$eventId, data: \$input, day: \$day) {\n    __typename\n    ...HostMeeting\n  }\n}\nfragment HostMeeting on Core_HostMeeting {\n  __typename\n  id\n  starts(format: ISO8601)\n  ends(format: ISO8601)\n  isAvailable\n  booking {\n    __typename\n    ...UserMeetingBooking\n    ...ExhibitorMeetingBooking\n  }\n}\nfragment UserMeetingBooking on Core_UserMeetingBooking {\n  __typename\n  status\n  place {\n    __typename\n    ...MeetingPlace\n  }\n  withUser {\n    __typename\n    ...BasicUserInfo\n  }\n  withPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n}\nfragment ExhibitorMeetingBooking on Core_ExhibitorMeetingBooking {\n  __typename\n  status\n  place {\n    __typename\n    ...MeetingPlace\n  }\n  exhibitor {\n    __typename\n    ...BasicExhibitorInfo\n  }\n  assignedUser: withUser {\n    __typename\n    ...BasicUserInfo\n  }\n  assignedPerson: withPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n}\nfragment MeetingPlace on Core_MeetingPlace {\n  __typename\n  id\n  name\n  group\n  capacity\n  remainingPlaces\n  isVirtual\n}\nfragment BasicUserInfo on Core_PublicUserInterface {\n  __typename\n  id: _id\n  ...BasicPersonInfo\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}")
    /**
     * Backs name(), which returns this one object instead of creating a new one on each call.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "UpdateHostMeetingDayMutation"
    }
  }
}
