package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelFragment
import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

data class PublicChannelDetailsQuery(
    val asUserId: String,
    val channelId: String
) : Query<PublicChannelDetailsQuery.Data, PublicChannelDetailsQuery.Data, Operation.Variables>
 {
  /**
   * This is derived from the constructor properties, so it is kept out of serialization. Being
   * outside the primary constructor, it is also ignored by the data class equals and hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // mutableMapOf keeps insertion order, so asUserId always comes before channelId.
      val result = mutableMapOf<String, Any?>()
      // These keys must match the $asUserId and $channelId variable names in QUERY_DOCUMENT.
      result["asUserId"] = asUserId
      result["channelId"] = channelId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeString("asUserId", asUserId)
        // channelId is written with CustomType.UUID to match the UUID! declared for $channelId in
        // the document. asUserId is a plain String!.
        writer.writeCustom("channelId", CustomType.UUID, channelId)
      }
    }
  }

  /**
   * Data is both the raw and the wrapped type, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      responseReader ->
      Data.invoke(responseReader)
    }
  }

  override fun composeRequestBody(): ByteString {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
    // is requested.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> {
    // Same as the two-argument form, using ScalarTypeAdapters.DEFAULT for scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Delegates to the source-based overload, so every parse path ends in the same call.
    return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * A data class representing the GraphQL Data type.
   */
  data class Data(
      val publicChannels: List<PublicChannel>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller({
        writer ->
        writer.writeList(RESPONSE_FIELDS[0], publicChannels, {
          list, listItemWriter ->
          list?.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
          }
        }
        )
      }
      )
    }

    companion object {
      /**
       * The arguments mirror the document: asUserId is bound directly, and channelId is wrapped in
       * a one-element ids list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("publicChannels", "publicChannels", mapOf("asUserId" to mapOf("kind" to "Variable", "variableName" to "asUserId"), "ids" to listOf(mapOf("kind" to "Variable", "variableName" to "channelId"))), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
          responseReader ->
          Data.invoke(responseReader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // A null list or a null element throws NullPointerException rather than yielding partial
        // Data.
        return Data(publicChannels = reader.readList<PublicChannel>(RESPONSE_FIELDS[0]) { readerItem ->
          readerItem.readObject<PublicChannel> { reader ->
            PublicChannel.invoke(reader)
          }
        }!!.map { it!! })
      }
    }
  }

  /**
   * A data class representing the GraphQL PublicChannelWrapper type.
   */
  data class PublicChannel(
      val __typename: String = "PublicChannelWrapper",
      val channel: Channel,
      val channelUser: ChannelUser?,
      val joined: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller({
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // channelUser may be null, and its null marshaller result is passed straight to the
        // writer.
        writer.writeObject(RESPONSE_FIELDS[1], channel.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], channelUser?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[3], joined)
      }
      )
    }

    companion object {
      /**
       * The fourth argument is true only for channelUser, the one nullable property. The indexes
       * here are the ones the marshaller and invoke use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("channel", "channel", null, false, null),
        ResponseField.forObject("channelUser", "channelUser", null, true, null),
        ResponseField.forBoolean("joined", "joined", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<PublicChannel> {
        return ResponseFieldMapper {
          responseReader ->
          PublicChannel.invoke(responseReader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PublicChannel {
        // channelUser is the only field read without !!, so a missing user gives null. Any other
        // missing field throws NullPointerException.
        return PublicChannel(__typename = reader.readString(RESPONSE_FIELDS[0])!!, channel = reader.readObject<Channel>(RESPONSE_FIELDS[1]) { reader ->
          Channel.invoke(reader)
        }!!, channelUser = reader.readObject<ChannelUser>(RESPONSE_FIELDS[2]) { reader ->
          ChannelUser.invoke(reader)
        }, joined = reader.readBoolean(RESPONSE_FIELDS[3])!!)
      }
    }
  }

  /**
   * A data class representing the GraphQL Channel type.
   */
  data class Channel(
      val __typename: String = "Channel",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller({
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, so its fields sit flat beside __typename,
        // matching how they are read back.
        fragments.marshaller().marshal(writer)
      }
      )
    }

    data class Fragments(
        val channelFragment: ChannelFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller({
          writer ->
          with(writer) {
            writeFragment(channelFragment.marshaller())
          }
        }
        )
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            responseReader ->
            Fragments.invoke(responseReader)
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // ChannelFragment is required, so a null result throws NullPointerException.
          return Fragments(channelFragment = reader.readFragment<ChannelFragment>(RESPONSE_FIELDS[0]) { reader ->
            ChannelFragment.invoke(reader)
          }!!)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Channel> {
        return ResponseFieldMapper {
          responseReader ->
          Channel.invoke(responseReader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Channel {
        // Fragments reads from the same reader as Channel. The ...ChannelFragment spread puts its
        // fields on the channel object itself, not under a nested key.
        return Channel(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))
      }
    }
  }

  /**
   * A data class representing the GraphQL ChannelUser type.
   */
  data class ChannelUser(
      val __typename: String = "ChannelUser",
      val id: String,
      val notSeenMessageCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller({
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeInt(RESPONSE_FIELDS[2], notSeenMessageCount)
      }
      )
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("notSeenMessageCount", "notSeenMessageCount", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<ChannelUser> {
        return ResponseFieldMapper {
          responseReader ->
          ChannelUser.invoke(responseReader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ChannelUser {
        // The cast must stay in step with the custom-typed entry at index 1. Changing that entry's
        // kind would throw ClassCastException here.
        return ChannelUser(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, notSeenMessageCount = reader.readInt(RESPONSE_FIELDS[2])!!)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "39fa350796a6cfdb8cddf9bb625eb396e722c390d4266856ba2e6595c2c9b5ea"

    /**
     * Inside the raw string, ${'$'} emits a literal dollar sign, because a bare $ would start a
     * Kotlin template. trimMargin removes everything up to each leading bar. Every fragment spread
     * anywhere in the tree, including ones nested inside ChannelFragment, must be defined in this
     * same text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query PublicChannelDetailsQuery(${'$'}asUserId: String!, ${'$'}channelId: UUID!) {
        |  publicChannels(asUserId: ${'$'}asUserId, ids: [${'$'}channelId]) {
        |    __typename
        |    channel {
        |      __typename
        |      ...ChannelFragment
        |    }
        |    channelUser {
        |      __typename
        |      id
        |      notSeenMessageCount
        |    }
        |    joined
        |  }
        |}
        |fragment ChannelFragment on Channel {
        |  __typename
        |  id
        |  name
        |  description
        |  channelUserCount
        |  createdAt
        |  updatedAt
        |  isClosed
        |  messageCount
        |  type
        |  imageFile {
        |    __typename
        |    ...FileFragment
        |  }
        |  lastMessage: messages(pagination: {limit: 1}) {
        |    __typename
        |    ...MessageFragment
        |  }
        |  users {
        |    __typename
        |    ...UserFragment
        |  }
        |  externalLinks {
        |    __typename
        |    id
        |    type
        |  }
        |  isPrivate
        |  imageUrl
        |}
        |fragment FileFragment on File {
        |  __typename
        |  id
        |  name
        |  contentType
        |  downloadUrl
        |}
        |fragment MessageFragment on Message {
        |  __typename
        |  id
        |  channelId
        |  content
        |  deleted
        |  createdAt
        |  updatedAt
        |  type
        |  score
        |  ownVote
        |  reactions {
        |    __typename
        |    name
        |    count
        |    char
        |    channelUsers {
        |      __typename
        |      userId
        |    }
        |  }
        |  attachments {
        |    __typename
        |    ... on ExternalMessageAttachment {
        |      userId: id
        |      type
        |      displayName
        |    }
        |  }
        |  mentions {
        |    __typename
        |    user {
        |      __typename
        |      ...UserFragment
        |    }
        |    position {
        |      __typename
        |      start
        |      end
        |    }
        |  }
        |  files {
        |    __typename
        |    comment
        |    file {
        |      __typename
        |      ...FileFragment
        |    }
        |  }
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  links {
        |    __typename
        |    ...MessageLinkFragment
        |  }
        |  channelUser {
        |    __typename
        |    id
        |  }
        |  videoCallRoom {
        |    __typename
        |    ...VideoCallRoom
        |  }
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
        |fragment MessageLinkFragment on MessageLink {
        |  __typename
        |  author
        |  date
        |  description
        |  imageUrl
        |  lang
        |  logoUrl
        |  position {
        |    __typename
        |    end
        |    start
        |  }
        |  publisher
        |  title
        |  url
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
        """.trimMargin()
    )

    /**
     * This must match the operation name after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "PublicChannelDetailsQuery"
      }
    }
  }
}
