/*
 * Defines a GraphQL mutation that accepts one meeting by id and maps the server's reply into typed
 * objects. The meeting id is sent as an ID variable, and the request body is built from the
 * minified query document, the operation id and those variables. On the way back, parse hands the
 * bytes to the response parser, which calls Data.Mapper; Data reads the aliased meeting object,
 * Meeting reads its __typename, and Fragments reads the UserMeetingBooked fragment when the type
 * matches. The marshaller methods walk the same tree in the same order to write a Data value back
 * out.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.UserMeetingBooked
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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
 * Only meetingId is a constructor property, so equals, hashCode and copy depend on it alone; the
 * variables object declared in the body is left out of them.
 */
data class AcceptMeetingMutation(
  val meetingId: String
) : Mutation<AcceptMeetingMutation.Data, AcceptMeetingMutation.Data, Operation.Variables> {
  /**
   * A fixed hash string that names this operation in requests, for example when persisted queries
   * are used.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the object built at construction, whose value map and marshaller both read this
   * instance's meetingId.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Returns the data unchanged, which is why Data fills both type arguments of Mutation.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The parser uses responseFieldMapper, so the result is built through Data.Mapper.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that byte input and stream input share one parse path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The one-argument overloads pass ScalarTypeAdapters.DEFAULT, so custom scalars get the default
   * adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Sends the full document and does not use automatic persisted queries, the same as calling the
   * three-argument form with false and true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Marked transient so the anonymous object stays out of Java serialization; it captures
   * meetingId rather than copying it into a field of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $meetingId variable that the query document declares.
    override fun valueMap(): Map<String, Any> = mutableMapOf(
        "meetingId" to meetingId
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Written as CustomType.ID, so the serialized value passes through the adapter registered
      // for ID scalars, not a plain string write.
      it.writeCustom("meetingId", CustomType.ID, meetingId)
    }
  }

  /**
   * __typename defaults to the union name, while the parsed value holds the concrete type the
   * server returned.
   */
  data class Meeting(
    val __typename: String = "Core_MeetingBookedUnion",
    val fragments: Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      // __typename goes first, and then the fragment's fields are written into the same object, so
      // the output stays flat, as the response was.
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val userMeetingBooked: UserMeetingBooked?
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        // When the union member was not a Core_UserMeetingBooked, the field is null and a null
        // marshaller is passed on.
        it.writeFragment(userMeetingBooked?.marshaller())
      }

      companion object {
        /**
         * The type condition makes the reader look at __typename, so the fragment is read only
         * when it equals Core_UserMeetingBooked; for any other member the fragment comes back as
         * null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_UserMeetingBooked"))))
        )

        /**
         * The lambda's reader shadows the outer one and reads from the meeting object's own
         * fields.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
          UserMeetingBooked(reader)
        }.let { userMeetingBooked ->
          Fragments(userMeetingBooked)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws if __typename is absent, and Fragments is read from the same reader, so both
       * parts come from one JSON object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Meeting = Meeting(
          reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class Data(
    val meeting: Meeting
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], meeting.marshaller())
    }

    companion object {
      /**
       * The response key "meeting" is an alias for Core_acceptMeeting, its id argument is bound to
       * the meetingId variable, and the false flag marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("meeting", "Core_acceptMeeting", mapOf<String, Any>(
              "id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "meetingId")
          ), false, null)
      )

      /**
       * The !! makes parsing fail when the server returns a null meeting, which matches the
       * non-nullable Data.meeting.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
        Meeting(reader)
      }!!.let { meeting ->
        Data(meeting)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1257f340c60df3d852cc0711eefe8a0de9e6002de90509d12eae675bfb517927"

    /**
     * GraphQL requires every fragment that is spread to be defined in the same document, so all
     * nested fragment definitions are included; minify strips the extra whitespace before the text
     * is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation AcceptMeetingMutation(\$meetingId: ID!) {\n" +
        "  meeting: Core_acceptMeeting(id: \$meetingId) {\n" +
        "    __typename\n" +
        "    ...UserMeetingBooked\n" +
        "  }\n" +
        "}\n" +
        "fragment UserMeetingBooked on Core_UserMeetingBooked {\n" +
        "  __typename\n" +
        "  id\n" +
        "  starts(format: ISO8601)\n" +
        "  ends(format: ISO8601)\n" +
        "  booking {\n" +
        "    __typename\n" +
        "    ...UserMeetingBooking\n" +
        "  }\n" +
        "}\n" +
        "fragment UserMeetingBooking on Core_UserMeetingBooking {\n" +
        "  __typename\n" +
        "  status\n" +
        "  place {\n" +
        "    __typename\n" +
        "    ...MeetingPlace\n" +
        "  }\n" +
        "  withUser {\n" +
        "    __typename\n" +
        "    ...BasicUserInfo\n" +
        "  }\n" +
        "  withPerson {\n" +
        "    __typename\n" +
        "    ...BasicEventPersonInfo\n" +
        "  }\n" +
        "}\n" +
        "fragment MeetingPlace on Core_MeetingPlace {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  group\n" +
        "  capacity\n" +
        "  remainingPlaces\n" +
        "  isVirtual\n" +
        "}\n" +
        "fragment BasicUserInfo on Core_PublicUserInterface {\n" +
        "  __typename\n" +
        "  id: _id\n" +
        "  ...BasicPersonInfo\n" +
        "}\n" +
        "fragment BasicPersonInfo on Core_PublicPersonInterface {\n" +
        "  __typename\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  jobTitle\n" +
        "  organization\n" +
        "  photoUrl(size: ORIGINAL)\n" +
        "  photoThumbnail: photoUrl(size: SMALL)\n" +
        "  userStatus\n" +
        "  userInfo {\n" +
        "    __typename\n" +
        "    ...UserInfo\n" +
        "  }\n" +
        "}\n" +
        "fragment UserInfo on Core_UserInfo {\n" +
        "  __typename\n" +
        "  hasReceivedRequest\n" +
        "  hasSentRequest\n" +
        "  isConnected\n" +
        "  isSelf\n" +
        "  isUser\n" +
        "  presenceStatus\n" +
        "}\n" +
        "fragment BasicEventPersonInfo on Core_EventPerson {\n" +
        "  __typename\n" +
        "  id\n" +
        "  userId\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  jobTitle\n" +
        "  organization\n" +
        "  event {\n" +
        "    __typename\n" +
        "    ...EventBasicInfo\n" +
        "  }\n" +
        "  photoUrl\n" +
        "  userInfo {\n" +
        "    __typename\n" +
        "    ...UserInfo\n" +
        "  }\n" +
        "  type {\n" +
        "    __typename\n" +
        "    value\n" +
        "  }\n" +
        "}\n" +
        "fragment EventBasicInfo on Core_Event {\n" +
        "  __typename\n" +
        "  id: _id\n" +
        "  title\n" +
        "  beginsAt(format: ISO8601)\n" +
        "  bannerUrl\n" +
        "  endsAt(format: ISO8601)\n" +
        "  type\n" +
        "  timezone\n" +
        "  contents {\n" +
        "    __typename\n" +
        "    views {\n" +
        "      __typename\n" +
        "      ...MyVisitEventView\n" +
        "    }\n" +
        "  }\n" +
        "  userStatus {\n" +
        "    __typename\n" +
        "    isAdmin\n" +
        "    isAttending\n" +
        "  }\n" +
        "  canRegister\n" +
        "  ticketUrl\n" +
        "}\n" +
        "fragment MyVisitEventView on Core_EventMyVisitView {\n" +
        "  __typename\n" +
        "  tabs\n" +
        "}")

    /**
     * This name must match the operation name declared in the query document above.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AcceptMeetingMutation"
    }
  }
}
