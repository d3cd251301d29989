/*
 * Wraps one GraphQL mutation that sends a meeting id and an update input, and reads back the
 * changed host meeting. The constructor arguments become request variables through the variables
 * object. composeRequestBody pairs those variables with the minified query document. On the way
 * back, parse hands the bytes to Apollo's response parser, which calls responseFieldMapper to
 * build Data, then Core_updateHostMeeting, then Fragments, which reads the HostMeeting fragment
 * from the same JSON object. The marshallers run the same chain in reverse to write the data out
 * again.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.HostMeeting
import com.dravono.apps.android.coreapi.type.Core_UpdateHostMeetingInput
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation to update a host meeting slot
 */
data class UpdateHostMeetingSlotMutation(
    val meetingId: String,
    val input: Core_UpdateHostMeetingInput
) : Mutation<UpdateHostMeetingSlotMutation.Data, UpdateHostMeetingSlotMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization. It only reads the two
   * constructor properties, so it holds no state of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $meetingId and $input names declared in QUERY_DOCUMENT, and each
    // call builds a new map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["meetingId"] = this@UpdateHostMeetingSlotMutation.meetingId
      this["input"] = this@UpdateHostMeetingSlotMutation.input
    }

    // meetingId is written through the ID custom type so the configured scalar adapter encodes it.
    // input is written as a nested object by the input type's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("meetingId", CustomType.ID, this@UpdateHostMeetingSlotMutation.meetingId)
      writer.writeObject("input", this@UpdateHostMeetingSlotMutation.input.marshaller())
    }
  }

  /**
   * Returns the document built once in the companion, not a fresh string per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this mapper on the top-level data object to build Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
    ResponseFieldMapper { responseReader -> Data(responseReader) }

  /**
   * Data is both the response type and the wrapped type, so the value passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Apollo's parser reads the whole response JSON; a source that fails to read raises IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the work.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false, true mean no persisted-query flag, and the full query text is included in
   * the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose the flags; for example, autoPersistQueries true with withQueryDocument
   * false leaves the query text out of the body.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Holds the single root field of the mutation result.
   */
  data class Data(
      val core_updateHostMeeting: Core_updateHostMeeting
  ) : Operation.Data {
    // Writes the root object under the field described by RESPONSE_FIELDS[0].
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.core_updateHostMeeting.marshaller())
    }

    companion object {
      /**
       * The argument map links GraphQL argument names to variable names. The server argument data
       * takes variable input, while meetingId takes meetingId. false marks the field as
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_updateHostMeeting", "Core_updateHostMeeting",
              mapOf(
                  "meetingId" to
                      mapOf(
                          "kind" to "Variable",
                          "variableName" to "meetingId"
                      ),
                  "data" to
                      mapOf(
                          "kind" to "Variable",
                          "variableName" to "input"
                      )
              ), false, null)
      )

      /**
       * If readObject yields null, for instance when the server returns null for the field, !!
       * throws. A missing result therefore fails parsing instead of producing a Data without its
       * field.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            reader.readObject<Core_updateHostMeeting>(RESPONSE_FIELDS[0]) { reader ->
              Core_updateHostMeeting(reader)
            }!!
        )
      }

      /**
       * Wraps the invoke operator in a mapper for callers that need a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
    }
  }

  /**
   * __typename defaults to Core_HostMeeting only for instances built by hand; parsing always takes
   * it from the response.
   */
  data class Core_updateHostMeeting(
      val __typename: String = "Core_HostMeeting",
      val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment write its fields into the same writer. The
     * fragment's fields therefore land at this object's level, not in a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Core_updateHostMeeting.__typename)
      this@Core_updateHostMeeting.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only index 0 is read or written in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required and a null value throws through !!. Fragments then reads from the
       * same reader, that is, the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): Core_updateHostMeeting {
        return Core_updateHostMeeting(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Core_updateHostMeeting> = ResponseFieldMapper {
          reader ->
        Core_updateHostMeeting(reader)
      }
    }

    /**
     * Groups the spread fragments; the selection spreads only HostMeeting, so that is the only
     * member.
     */
    data class Fragments(
        val hostMeeting: HostMeeting
    ) {
      /**
       * writeFragment merges the fragment's fields into the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.hostMeeting.marshaller())
      }

      companion object {
        /**
         * A single fragment entry keyed on __typename, with null conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null fragment result throws through !!, so HostMeeting must be readable for parsing to
         * succeed.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              reader.readFragment<HostMeeting>(RESPONSE_FIELDS[0]) { reader ->
                HostMeeting(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Constants shared by every instance.
   */
  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String = "40f540789f18ae18fdbbd885c007cd655de425ba922fd5fca7c0d81350453bca"

    /**
     * Minified once, at initialization, and returned by queryDocument(). The text carries every
     * fragment the selection uses, directly or through other fragments. For example, HostMeeting
     * pulls in UserMeetingBooking, which pulls in MeetingPlace, BasicUserInfo and
     * BasicEventPersonInfo. Aliases such as assignedUser: withUser make the response use the alias
     * as its key.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UpdateHostMeetingSlotMutation(\$meetingId: ID!, \$input: Core_UpdateHostMeetingInput!) {\n" +
        "  Core_updateHostMeeting(meetingId: \$meetingId, data: \$input) {\n" +
        "    __typename\n" +
        "    ...HostMeeting\n" +
        "  }\n" +
        "}\n" +
        "fragment HostMeeting on Core_HostMeeting {\n" +
        "  __typename\n" +
        "  id\n" +
        "  starts(format: ISO8601)\n" +
        "  ends(format: ISO8601)\n" +
        "  isAvailable\n" +
        "  booking {\n" +
        "    __typename\n" +
        "    ...UserMeetingBooking\n" +
        "    ...ExhibitorMeetingBooking\n" +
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
        "fragment ExhibitorMeetingBooking on Core_ExhibitorMeetingBooking {\n" +
        "  __typename\n" +
        "  status\n" +
        "  place {\n" +
        "    __typename\n" +
        "    ...MeetingPlace\n" +
        "  }\n" +
        "  exhibitor {\n" +
        "    __typename\n" +
        "    ...BasicExhibitorInfo\n" +
        "  }\n" +
        "  assignedUser: withUser {\n" +
        "    __typename\n" +
        "    ...BasicUserInfo\n" +
        "  }\n" +
        "  assignedPerson: withPerson {\n" +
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
        "}\n" +
        "fragment BasicExhibitorInfo on Core_Exhibitor {\n" +
        "  __typename\n" +
        "  id: _id\n" +
        "  name\n" +
        "  description\n" +
        "  logoUrl\n" +
        "  booth\n" +
        "  type\n" +
        "  event {\n" +
        "    __typename\n" +
        "    ...EventBasicInfo\n" +
        "  }\n" +
        "  isBookmarked\n" +
        "  groupBy {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returns the same name the query document declares after the mutation keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateHostMeetingSlotMutation"
    }
  }
}
