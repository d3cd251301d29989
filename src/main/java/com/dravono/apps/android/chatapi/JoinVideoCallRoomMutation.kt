/*
 * Runs one GraphQL mutation with the Apollo client: it joins a video call room as a given user and
 * reads back the room. The two constructor values become the operation variables. They are
 * marshalled into the request body along with the minified query document and the operation name.
 * On the way back, parse hands the bytes to Apollo's parser, which calls responseFieldMapper, and
 * Data, VideoCallRoom and Fragments then read their fields in nested order down to the shared
 * VideoCallRoom fragment type. The same classes write the data back out through their marshallers,
 * each using its own RESPONSE_FIELDS table.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * As a data class, two instances with equal user and room ids compare equal. Data serves as both
 * the raw and the wrapped result type, so wrapData passes it through unchanged.
 */
data class JoinVideoCallRoomMutation(val asUserId: String, val videoCallRoomId: String) : Mutation<JoinVideoCallRoomMutation.Data, JoinVideoCallRoomMutation.Data, Operation.Variables> {

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
      it["asUserId"] = asUserId
      it["videoCallRoomId"] = videoCallRoomId
    }
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("asUserId", asUserId)
        // The room id is held as a String but sent as the UUID custom scalar, so its encoding
        // comes from the ScalarTypeAdapters passed when the body is composed; the user id goes out
        // as a plain String.
        writer.writeCustom("videoCallRoomId", CustomType.UUID, videoCallRoomId)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point the response parser uses to turn the top-level data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * Every parse overload ends here: the ByteString ones wrap the bytes in an okio Buffer first,
   * and the ones without adapters fill in ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, custom scalars such as UUID are read with ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    persistQuery: Boolean,
    includeDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, persistQuery, includeDocument, scalarTypeAdapters)

  /**
   * With no flags given, persistQuery is false and includeDocument is true, so the full document
   * text goes into the body rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  data class Data(val videoCallRoom: VideoCallRoom) : Operation.Data {
    // Writes the room under its response name videoCallRoom and leaves the room's own fields to
    // VideoCallRoom.marshaller.
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], videoCallRoom.marshaller())
    }

    companion object {
      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }

      /**
       * The response name videoCallRoom is the alias of the joinVideoCallRoom field in
       * QUERY_DOCUMENT, so renaming one requires renaming the other. The argument map refers to
       * the operation variables by name instead of holding their values, and false marks the field
       * as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("videoCallRoom", "joinVideoCallRoom", mapOf(Pair("asUserId", mapOf(Pair("kind",
            "Variable"), Pair("variableName", "asUserId"))), Pair("videoCallRoomId", mapOf(Pair("kind",
            "Variable"), Pair("variableName", "videoCallRoomId")))), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The !! turns a missing or null room into a NullPointerException rather than producing a
        // Data with no room.
        return Data(reader.readObject<VideoCallRoom>(RESPONSE_FIELDS[0]) { reader -> VideoCallRoom.invoke(reader) }!!)
      }
    }
  }

  data class VideoCallRoom(
    val __typename: String = "VideoCallRoom",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment add the rest of the room's fields to the
     * same writer, mirroring the read order in invoke.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<VideoCallRoom> = ResponseFieldMapper { reader ->
        VideoCallRoom.invoke(reader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename through entry 0 and then the fragment from the same reader, so both come
       * from one JSON object; a null typename throws through !!.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): VideoCallRoom {
        return VideoCallRoom(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }
    }

    /**
     * Wraps the fields selected by the VideoCallRoom fragment of the document in the shared
     * fragment type.
     */
    data class Fragments(val videoCallRoom: com.dravono.apps.android.chatapi.fragment.VideoCallRoom) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
        writer.writeFragment(videoCallRoom.marshaller())
      }

      companion object {
        @Suppress("UNCHECKED_CAST")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // readFragment reads the fragment's fields from the current object, and the !! makes a
          // null result throw instead of yielding Fragments without a room.
          return Fragments(reader.readFragment<com.dravono.apps.android.chatapi.fragment.VideoCallRoom>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.chatapi.fragment.VideoCallRoom.invoke(reader)
          }!!)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(), which Apollo uses to identify the operation when a request is
     * sent without the document.
     */
    const val OPERATION_ID: String =
        "172b0e9f5b641acc4d6ac2d2e58e08946eb230213eedc904fbea4e7e86af796e"

    /**
     * trimMargin strips each line up to its | marker, and ${'$'} yields a literal dollar sign
     * because a bare $ would start a Kotlin string template. The minifier then compacts the text
     * sent to the server. Every fragment the mutation spreads, directly or through UserFragment,
     * is defined in this same string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation JoinVideoCallRoomMutation(${'$'}asUserId: String!, ${'$'}videoCallRoomId: UUID!) {
        |  videoCallRoom: joinVideoCallRoom(asUserId: ${'$'}asUserId, videoCallRoomId: ${'$'}videoCallRoomId) {
        |    __typename
        |    ...VideoCallRoom
        |  }
        |}
        |fragment VideoCallRoom on VideoCallRoom {
        |  __typename
        |  id
        |  url
        |  participants {
        |    __typename
        |    user {
        |      __typename
        |      ...UserFragment
        |    }
        |  }
        |  joinVideoCall {
        |    __typename
        |    ... on VideoCallJoinDataVonage {
        |      sessionId
        |      token
        |      apiKey
        |    }
        |    ... on VideoCallJoinDataWhereBy {
        |      url
        |    }
        |  }
        |  hasEnded
        |  createdAt
        |  createdBy {
        |    __typename
        |    userId
        |    user {
        |      __typename
        |      ...UserFragment
        |    }
        |  }
        |  isParticipant
        |}
        |fragment UserFragment on User {
        |  __typename
        |  id
        |  externalRessource {
        |    __typename
        |    ...ExternalRessourceInterfaceFragment
        |    ...ExternalUser
        |    ...ExternalBotFragment
        |    ...ExternalEventFragment
        |    ...ExternalExhibitorFragment
        |  }
        |  unreadMessageCount
        |}
        |fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        |fragment ExternalUser on ExternalUser {
        |  __typename
        |  id
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  pictureUrl
        |  displayName
        |}
        |fragment ExternalBotFragment on Bot {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        |fragment ExternalEventFragment on Event {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        |fragment ExternalExhibitorFragment on Exhibitor {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        """.trimMargin()
      )

    /**
     * Must match the operation name after the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "JoinVideoCallRoomMutation"
    }
  }
}
