package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelFragment
import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.em.i

data class PublicChannelDetailsQuery(
    val asUserId: String,
    val channelId: String
) : q<PublicChannelDetailsQuery.Data, PublicChannelDetailsQuery.Data, o.c>
 {
  /**
   * This is derived from the constructor properties, so it is kept out of serialization. Being
   * outside the primary constructor, it is also ignored by the data class equals and hashCode.
   */
  @Transient
  private val variables: o.c = object : o.c {
    override fun valueMap(): Map<String, Any?> {
      // mutableMapOf keeps insertion order, so asUserId always comes before channelId.
      val result = mutableMapOf<String, Any?>()
      // These keys must match the $asUserId and $channelId variable names in QUERY_DOCUMENT.
      result["asUserId"] = asUserId
      result["channelId"] = channelId
      return result
    }

    override fun marshaller(): f {
      return f {
        writer ->
        writer.g("asUserId", asUserId)
        // channelId is written with CustomType.UUID to match the UUID! declared for $channelId in
        // the document. asUserId is a plain String!.
        writer.f("channelId", CustomType.UUID, channelId)
      }
    }
  }

  /**
   * Data is both the raw and the wrapped type, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): m<Data> {
    return m {
      responseReader ->
      Data.invoke(responseReader)
    }
  }

  fun composeRequestBody(): i {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
    // is requested.
    return h.a(this, false, true, u.d)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u): i {
    return h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  fun composeRequestBody(scalarTypeAdapters: u): i {
    return h.a(this, false, true, scalarTypeAdapters)
  }

  override fun variables(): o.c {
    return variables
  }

  override fun name(): p {
    return OPERATION_NAME
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> {
    // Same as the two-argument form, using u.d for scalar adapters.
    return parse(source, u.d)
  }

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> {
    return net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> {
    return parse(byteString, u.d)
  }

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> {
    // Delegates to the source-based overload, so every parse path ends in the same call.
    return parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
  }

  /**
   * A data class representing the GraphQL Data type.
   */
  data class Data(
      val publicChannels: List<PublicChannel>
  ) : o.b {
    override fun marshaller(): n {
      return n({
        writer ->
        writer.i(RESPONSE_FIELDS[0], publicChannels, {
          list, listItemWriter ->
          list?.forEach { listItem ->
            listItemWriter.c(listItem.marshaller())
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
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g("publicChannels", "publicChannels", mapOf("asUserId" to mapOf("kind" to "Variable", "variableName" to "asUserId"), "ids" to listOf(mapOf("kind" to "Variable", "variableName" to "channelId"))), false, null)
      )

      fun Mapper(): m<Data> {
        return m {
          responseReader ->
          Data.invoke(responseReader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
        // A null list or a null element throws NullPointerException rather than yielding partial
        // Data.
        return Data(publicChannels = reader.c<PublicChannel>(RESPONSE_FIELDS[0]) { readerItem ->
          readerItem.d<PublicChannel> { reader ->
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
    fun marshaller(): n {
      return n({
        writer ->
        writer.d(RESPONSE_FIELDS[0], __typename)
        // channelUser may be null, and its null marshaller result is passed straight to the
        // writer.
        writer.h(RESPONSE_FIELDS[1], channel.marshaller())
        writer.h(RESPONSE_FIELDS[2], channelUser?.marshaller())
        writer.e(RESPONSE_FIELDS[3], joined)
      }
      )
    }

    companion object {
      /**
       * The fourth argument is true only for channelUser, the one nullable property. The indexes
       * here are the ones the marshaller and invoke use.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.i("__typename", "__typename", null, false, null),
        s.h("channel", "channel", null, false, null),
        s.h("channelUser", "channelUser", null, true, null),
        s.a("joined", "joined", null, false, null)
      )

      fun Mapper(): m<PublicChannel> {
        return m {
          responseReader ->
          PublicChannel.invoke(responseReader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PublicChannel {
        // channelUser is the only field read without !!, so a missing user gives null. Any other
        // missing field throws NullPointerException.
        return PublicChannel(__typename = reader.k(RESPONSE_FIELDS[0])!!, channel = reader.d<Channel>(RESPONSE_FIELDS[1]) { reader ->
          Channel.invoke(reader)
        }!!, channelUser = reader.d<ChannelUser>(RESPONSE_FIELDS[2]) { reader ->
          ChannelUser.invoke(reader)
        }, joined = reader.e(RESPONSE_FIELDS[3])!!)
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
    fun marshaller(): n {
      return n({
        writer ->
        writer.d(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, so its fields sit flat beside __typename,
        // matching how they are read back.
        fragments.marshaller().marshal(writer)
      }
      )
    }

    data class Fragments(
        val channelFragment: ChannelFragment
    ) {
      fun marshaller(): n {
        return n({
          writer ->
          with(writer) {
            c(channelFragment.marshaller())
          }
        }
        )
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.e("__typename", "__typename", null)
        )

        fun Mapper(): m<Fragments> {
          return m {
            responseReader ->
            Fragments.invoke(responseReader)
          }
        }

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          // ChannelFragment is required, so a null result throws NullPointerException.
          return Fragments(channelFragment = reader.g<ChannelFragment>(RESPONSE_FIELDS[0]) { reader ->
            ChannelFragment.invoke(reader)
          }!!)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.i("__typename", "__typename", null, false, null),
        s.i("__typename", "__typename", null, false, null)
      )

      fun Mapper(): m<Channel> {
        return m {
          responseReader ->
          Channel.invoke(responseReader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Channel {
        // Fragments reads from the same reader as Channel. The ...ChannelFragment spread puts its
        // fields on the channel object itself, not under a nested key.
        return Channel(__typename = reader.k(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))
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
    fun marshaller(): n {
      return n({
        writer ->
        writer.d(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as s.d, id)
        writer.g(RESPONSE_FIELDS[2], notSeenMessageCount)
      }
      )
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.i("__typename", "__typename", null, false, null),
        s.b("id", "id", null, false, CustomType.ID, null),
        s.f("notSeenMessageCount", "notSeenMessageCount", null, false, null)
      )

      fun Mapper(): m<ChannelUser> {
        return m {
          responseReader ->
          ChannelUser.invoke(responseReader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): ChannelUser {
        // The cast must stay in step with the custom-typed entry at index 1. Changing that entry's
        // kind would throw ClassCastException here.
        return ChannelUser(__typename = reader.k(RESPONSE_FIELDS[0])!!, id = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!, notSeenMessageCount = reader.b(RESPONSE_FIELDS[2])!!)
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
    val QUERY_DOCUMENT: String = k.a(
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
    val OPERATION_NAME: p = object : p {
      override fun name(): String {
        return "PublicChannelDetailsQuery"
      }
    }
  }
}
