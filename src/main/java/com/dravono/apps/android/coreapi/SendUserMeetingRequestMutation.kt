/*
 * Builds and parses a GraphQL mutation that sends a meeting request to a user for a given meeting
 * and place, using the Apollo runtime. The constructor values feed the variables object, whose
 * value map and marshaller supply the variables for the request body that composeRequestBody
 * builds from QUERY_DOCUMENT or OPERATION_ID. Responses go the other way: parse hands the bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper, and Data, Meeting and Fragments
 * each read their own level in turn. The companion holds the constants that every instance shares.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.RequestInterface
import com.dravono.apps.android.coreapi.type.Core_MeetingPlaceInput
import com.dravono.apps.android.coreapi.type.CustomType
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
import java.io.IOException

/**
 * Mutation with required userId, place and meetingId; message defaults to Input.absent() and is written
 * only when its defined flag is set.
 */
data class SendUserMeetingRequestMutation(
  val userId: String,
  val place: Core_MeetingPlaceInput,
  val meetingId: String,
  val message: Input<String> = Input.absent()
) : Mutation<SendUserMeetingRequestMutation.Data, SendUserMeetingRequestMutation.Data,
    Operation.Variables> {
  /**
   * Returns the text minified once in the companion, so every call gives the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as its own wrapped type, so the parsed result, null included, is passed back
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Kept constant, so every instance reports the same id whatever its variables are.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Same as the no-argument form below but with caller-supplied adapters, which decide how custom
   * scalars such as the two ID values are encoded.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT as the adapters, with autoPersistQueries false and withQueryDocument true, so the
   * full query text is sent.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick persisted-query mode; the query text goes into the body only when
   * withQueryDocument is true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing starts here: each response is read by Data.invoke, which descends into Meeting and
   * then Fragments.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  /**
   * Transient keeps this anonymous object, which closes over the mutation's fields, out of Java
   * serialization, and as a body property it is also outside the data class equals and hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The insertion-ordered map keeps the variables in declaration order, for example userId,
    // place, meetingId, then message when it is defined.
    override fun valueMap(): Map<String, Any?> {
      val result = LinkedHashMap<String, Any?>()
      result["userId"] = userId
      result["place"] = place
      result["meetingId"] = meetingId
      // The message is only sent when it was explicitly set
      if (message.defined) {
        result["message"] = message.value
      }
      return result
    }

    // Writes the same values the map holds; the two IDs go through CustomType.ID, so the scalar
    // adapters choose their encoding, and place delegates to its own marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("userId", CustomType.ID, userId)
        writer.writeObject("place", place.marshaller())
        writer.writeCustom("meetingId", CustomType.ID, meetingId)
        // Checked again here because the marshaller, not the value map, writes the variables into
        // the request body.
        if (message.defined) {
          writer.writeString("message", message.value)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Shortcut using the default adapters; the ByteString forms below wrap their bytes in a Buffer
   * and reach the same parser.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Root of the parsed response, holding the one aliased meeting field.
   */
  data class Data(
    val meeting: Meeting
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], meeting.marshaller())
    }

    companion object {
      /**
       * The arguments map mirrors the document: each entry refers to a variable by name, so the
       * field's arguments depend on the values sent, and false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("meeting", "Core_sendMeetingRequestV2",
            mapOf<String, Any>(
                "data" to mapOf<String, Any>("userId" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "userId"),
                    "place" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "place"), "meetingId" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "meetingId"), "message" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "message")
                )
            ), false, null
        )
      )

      fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }

      /**
       * The !! turns a missing or null meeting into a NullPointerException, matching the non-null
       * declaration of the field.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        val meeting = reader
            .readObject<Meeting>(RESPONSE_FIELDS[0]) { reader -> Meeting.invoke(reader) }!!
        return Data(meeting)
      }
    }
  }

  /**
   * The default __typename applies only when a Meeting is built directly; invoke always passes the
   * value read from the response.
   */
  data class Meeting(
    val __typename: String = "Core_MeetingRequestSent",
    val fragments: Fragments
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same object as __typename, not nested under a key,
      // matching how invoke reads them.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Meeting> =
          ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Meeting {
        // Only the first descriptor is read; a null typename throws through !!.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so it sees the fields of this same object.
        val fragments = Fragments.invoke(reader)
        return Meeting(__typename, fragments)
      }
    }

    data class Fragments(
      val requestInterface: RequestInterface?
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(requestInterface?.marshaller())
      }

      companion object {
        /**
         * The type conditions list the concrete types that satisfy the fragment; the reader
         * compares them with the object's __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf(
                  "Core_ConnectionRequestReceived",
                  "Core_ConnectionRequestSent",
                  "Core_MeetingRequestReceived",
                  "Core_MeetingRequestSent"
              ))
          ))
        )

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke { responseReader ->
          invoke(responseReader)
        }

        /**
         * requestInterface stays null when the reader yields no fragment, such as when the
         * typename matches none of the listed types.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val requestInterface = reader.readFragment<RequestInterface>(RESPONSE_FIELDS[0]) { reader ->
            RequestInterface.invoke(reader)
          }

          return Fragments(requestInterface
          )
        }
      }
    }
  }

  companion object {
    /**
     * Fixed hash that a server can match to identify the operation when the query text is left out
     * of the body.
     */
    const val OPERATION_ID: String =
        "211068162bb20ec2a3acad8dad14d96d9d665fb112422dbba81ec5f056043a2a"

    /**
     * Name the Apollo runtime uses to tell operations apart; it matches the operation name written
     * in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendUserMeetingRequestMutation"
    }

    // Minified GraphQL document sent to the server
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation SendUserMeetingRequestMutation(${'$'}userId: ID!, ${'$'}place: Core_MeetingPlaceInput!, ${'$'}meetingId: ID!, ${'$'}message: String) {\n  meeting: Core_sendMeetingRequestV2(data: {userId: ${'$'}userId, place: ${'$'}place, meetingId: ${'$'}meetingId, message: ${'$'}message}) {\n    __typename\n    ...RequestInterface\n  }\n}\nfragment RequestInterface on Core_RequestInterface {\n  __typename\n  id\n  user {\n    __typename\n    ...BasicUserInfo\n  }\n  eventPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  message\n  sentAt(format: ISO8601)\n  seen\n  status\n}\nfragment BasicUserInfo on Core_PublicUserInterface {\n  __typename\n  id: _id\n  ...BasicPersonInfo\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}"
    )
  }
}
