/*
 * Defines a GraphQL mutation for the Apollo runtime that asks the server to create a video call
 * room in a channel for a given user, with an optional provider. Sending goes through
 * OperationRequestBodyComposer, which reads the query document, the operation name and the
 * variables built from the constructor values. The reply is parsed by
 * SimpleOperationResponseParser through responseFieldMapper, descending Data, then
 * CreateVideoCallRoom, then Fragments, then VideoCallRoom. Each level reads its fields through the
 * RESPONSE_FIELDS array in its companion. The marshaller functions walk the same tree in reverse
 * to write parsed data back out.
 */
package com.dravono.apps.android.chatapi

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.dravono.apps.android.chatapi.type.CustomType
import com.dravono.apps.android.chatapi.type.VideoCallProviderEnum
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * asUserId and channelId are required. provider defaults to Input.absent(), whose defined flag is
 * false, so it is left out of both the variable map and the written request variables.
 */
data class CreateVideoCallRoomMutation(
  val asUserId: String,
  val channelId: String,
  val provider: Input<VideoCallProviderEnum> = Input.absent()
) : com.apollographql.apollo.api.Mutation<CreateVideoCallRoomMutation.Data, CreateVideoCallRoomMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data.invoke(it) }

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Passes false for automatic persisted queries and true for including the query document, so
    // the full mutation text is sent by default.
    return composeRequestBody(false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so byte input takes the same BufferedSource parsing path as
   * stream input.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so keys come out as asUserId, channelId, then
      // provider when present.
      val result = LinkedHashMap<String, Any?>()
      result["asUserId"] = asUserId
      result["channelId"] = channelId
      // A provider Input that is defined but holds null still adds a "provider" key with a null
      // value.
      if (provider.defined) {
        result["provider"] = provider.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("asUserId", asUserId)
        // channelId goes through the UUID custom scalar, matching the UUID! type declared for
        // $channelId in the query document. The conversion uses whatever adapters the composer was
        // given.
        writer.writeCustom("channelId", CustomType.UUID, channelId)
        if (provider.defined) {
          // The enum is sent as its rawValue string. A defined Input holding null writes null.
          writer.writeString("provider", provider.value?.`rawValue`)
        }
      }
    }
  }

  /**
   * Typed result of the createVideoCallRoom field, holding the GraphQL type name plus the room
   * data read through the VideoCallRoom fragment.
   */
  data class CreateVideoCallRoom(
    val __typename: String = "VideoCallRoom",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreateVideoCallRoom {
        // The !! throws NullPointerException if the reply has no __typename for this object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment fields sit in the same JSON object as __typename, so the same reader is handed
        // on rather than a nested one.
        val fragments = Fragments.invoke(reader)
        return CreateVideoCallRoom(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<CreateVideoCallRoom> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val videoCallRoom: VideoCallRoom
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(videoCallRoom.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment selects the fragment by __typename. The !! fails if the VideoCallRoom
          // fragment yields nothing.
          val videoCallRoom =
              reader.readFragment(RESPONSE_FIELDS[0]) { VideoCallRoom.invoke(it) }!!
          return Fragments(videoCallRoom)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Data(
    val createVideoCallRoom: CreateVideoCallRoom
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createVideoCallRoom.marshaller())
    }

    companion object {
      /**
       * The arguments name variables instead of literal values, so asUserId, channelId and
       * provider are resolved from this operation's variables when the field is read or cached.
       * The false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "createVideoCallRoom", "createVideoCallRoom", mapOf(
			"asUserId" to mapOf(
				"kind" to "Variable",
  					"variableName" to "asUserId"),
			                 "channelId" to mapOf(
				"kind" to "Variable",
  					"variableName" to "channelId"),
			                 "provider" to mapOf(
				"kind" to "Variable",
  					"variableName" to "provider")), false, null
        )
        )

      operator fun invoke(reader: ResponseReader): Data {
        // A null createVideoCallRoom in the reply makes the !! throw, so Data is never built
        // without a room.
        val createVideoCallRoom = reader.readObject(RESPONSE_FIELDS[0]) {
          CreateVideoCallRoom.invoke(it)
        }!!
        return Data(createVideoCallRoom)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is a fixed identifier string for this operation and is not
     * derived at runtime.
     */
    const val OPERATION_ID: String =
        "2160d93e873c5afde578ce51db0b75829aef6a74fa3d4c0a485c39f0ca61c10e"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     * trimMargin strips the leading | margins, and the minifier then compacts the text. The
     * fragments spread in the mutation are defined in the same document so the server receives
     * them together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation CreateVideoCallRoomMutation(${'$'}asUserId: String!, ${'$'}channelId: UUID!, ${'$'}provider: VideoCallProviderEnum) {
        |  createVideoCallRoom(asUserId: ${'$'}asUserId, channelId: ${'$'}channelId, provider: ${'$'}provider) {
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
        """.trimMargin())

    /**
     * Supplies the name returned by name(), which matches the mutation name declared inside
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateVideoCallRoomMutation"
    }
  }
}
