package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.em.i

data class OwnedChannelQuery(
  val id: String,
  val userId: String
) : q<OwnedChannelQuery.Data, OwnedChannelQuery.Data, o.c> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  override fun variables(): o.c = variables

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data): Data = data

  override fun responseFieldMapper(): m<Data> {
    return object : m<Data> {
      override fun map(reader: net.pelvevik.androidcolocator.c4.o): Data = Data.invoke(reader)
    }
  }

  /**
   * The overloads without adapters fall back to u.d_3, and every parse path ends in the
   * two-argument source version below.
   */
  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so this body always carries
   * the full QUERY_DOCUMENT.
   */
  fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

  fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: o.c = object : o.c {
    override fun marshaller(): f = object : f {
      @Throws(IOException::class)
      override fun marshal(writer: g) {
        // id goes out as CustomType.UUID to match $id: UUID! in the document; userId is a plain
        // string for $userId: String!.
        writer.f("id", CustomType.UUID, id)
        writer.g("userId", userId)
      }
    }

    // Builds a new map on each call; its keys must match the names written by the marshaller
    // above.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["id"] = id
      result["userId"] = userId
      return result
    }
  }

  data class Data(
    val viewer: Viewer
  ) : o.b {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.h(RESPONSE_FIELDS[0], viewer.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.h("viewer", "viewer", null, false, null)
      )

      fun Mapper(): m<Data> {
        return object : m<Data> {
          override fun map(reader: net.pelvevik.androidcolocator.c4.o): Data = Data.invoke(reader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = reader.run {
        // viewer is required; a missing value throws NullPointerException instead of building
        // Data.
        Data(viewer = d<Viewer>(RESPONSE_FIELDS[0]) { reader ->
          Viewer.invoke(reader)
        }!!)
      }
    }
  }

  data class Viewer(
    val __typename: String = "Viewer",
    val ownedUsers: List<OwnedUser>
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.d(RESPONSE_FIELDS[0], __typename)
        writer.i(RESPONSE_FIELDS[1], ownedUsers) { value, listItemWriter ->
          value?.let {
            for (listItem in it) {
              listItemWriter.c(listItem.marshaller())
            }
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.g("ownedUsers", "ownedUsers", mapOf<String, Any>("ids" to listOf<Any>(mapOf<String, Any>("kind" to "Variable",
            "variableName" to "userId"))), false, null)
      )

      fun Mapper(): m<Viewer> {
        return object : m<Viewer> {
          override fun map(reader: net.pelvevik.androidcolocator.c4.o): Viewer = Viewer.invoke(reader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Viewer = reader.run {
        // Both the ownedUsers list and each entry must be non-null: a null list or a null item
        // throws NullPointerException here rather than yielding an empty or partial Viewer.
        Viewer(__typename = k(RESPONSE_FIELDS[0])!!, ownedUsers = c<OwnedUser>(RESPONSE_FIELDS[1]) { reader ->
          reader.d<OwnedUser> { reader ->
            OwnedUser.invoke(reader)
          }
        }!!.map { it!! })
      }
    }
  }

  data class OwnedUser(
    val __typename: String = "User",
    val channelsUsers: List<ChannelsUser>
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.d(RESPONSE_FIELDS[0], __typename)
        writer.i(RESPONSE_FIELDS[1], channelsUsers) { value, listItemWriter ->
          value?.let {
            for (listItem in it) {
              listItemWriter.c(listItem.marshaller())
            }
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.g("channelsUsers", "channelsUsers", mapOf<String, Any>("channels_ids" to listOf<Any>(mapOf<String, Any>("kind"
            to "Variable", "variableName" to "id"))), false, null)
      )

      fun Mapper(): m<OwnedUser> {
        return object : m<OwnedUser> {
          override fun map(reader: net.pelvevik.androidcolocator.c4.o): OwnedUser = OwnedUser.invoke(reader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): OwnedUser = reader.run {
        // Same rule as Viewer: a null channelsUsers list or null entry throws
        // NullPointerException; an empty list is kept as empty.
        OwnedUser(__typename = k(RESPONSE_FIELDS[0])!!, channelsUsers = c<ChannelsUser>(RESPONSE_FIELDS[1]) { reader ->
          reader.d<ChannelsUser> { reader ->
            ChannelsUser.invoke(reader)
          }
        }!!.map { it!! })
      }
    }
  }

  data class ChannelsUser(
    val __typename: String = "ChannelUser",
    val fragments: Fragments
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.d(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into the same writer, so they stay flat beside __typename, mirroring
        // how they were read.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("__typename", "__typename", null, false, null)
      )

      fun Mapper(): m<ChannelsUser> {
        return object : m<ChannelsUser> {
          override fun map(reader: net.pelvevik.androidcolocator.c4.o): ChannelsUser = ChannelsUser.invoke(reader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): ChannelsUser = reader.run {
        // Fragments reads from this same reader, not a nested field, because
        // ...ChannelUserFragment is spread inline on the ChannelUser object.
        ChannelsUser(__typename = k(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))
      }
    }

    data class Fragments(
      val channelUserFragment: ChannelUserFragment
    ) {
      fun marshaller(): n = object : n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.c(channelUserFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.e("__typename", "__typename", null)
        )

        fun Mapper(): m<Fragments> {
          return object : m<Fragments> {
            override fun map(reader: net.pelvevik.androidcolocator.c4.o): Fragments = Fragments.invoke(reader)
          }
        }

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = reader.run {
          // A null fragment result throws NullPointerException, so every ChannelsUser must carry
          // the ChannelUserFragment fields.
          Fragments(channelUserFragment = g<ChannelUserFragment>(RESPONSE_FIELDS[0]) { reader ->
            ChannelUserFragment.invoke(reader)
          }!!)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); fixed for this document.
     */
    const val OPERATION_ID: String =
        "8fc5f403bead480a4b2cad1e7ce0e38dace842ce1bf1c9e92b94416bebce5dba"

    /**
     * Field names and nesting here must match the RESPONSE_FIELDS arrays of Data, Viewer,
     * OwnedUser and ChannelsUser, and the declared variables must match the marshaller.
     */
    val QUERY_DOCUMENT: String = k.a("query OwnedChannelQuery(\$id: UUID!, \$userId: String!) {\n  viewer {\n    __typename\n    ownedUsers(ids: [\$userId]) {\n      __typename\n      channelsUsers(channels_ids: [\$id]) {\n        __typename\n        ...ChannelUserFragment\n      }\n    }\n  }\n}\nfragment ChannelUserFragment on ChannelUser {\n  __typename\n  id\n  channelId\n  createdAt\n  updatedAt\n  hasLeaved\n  isChannelAdmin\n  isTyping\n  notSeenMessageCount\n  channelDisplayName\n  latestActivityAt\n  latestMessageSeen {\n    __typename\n    ...MessageFragment\n  }\n  channel {\n    __typename\n    ...ChannelFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n}\nfragment MessageFragment on Message {\n  __typename\n  id\n  channelId\n  content\n  deleted\n  createdAt\n  updatedAt\n  type\n  score\n  ownVote\n  reactions {\n    __typename\n    name\n    count\n    char\n    channelUsers {\n      __typename\n      userId\n    }\n  }\n  attachments {\n    __typename\n    ... on ExternalMessageAttachment {\n      userId: id\n      type\n      displayName\n    }\n  }\n  mentions {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n    position {\n      __typename\n      start\n      end\n    }\n  }\n  files {\n    __typename\n    comment\n    file {\n      __typename\n      ...FileFragment\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  links {\n    __typename\n    ...MessageLinkFragment\n  }\n  channelUser {\n    __typename\n    id\n  }\n  videoCallRoom {\n    __typename\n    ...VideoCallRoom\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  externalRessource {\n    __typename\n    ...ExternalRessourceInterfaceFragment\n    ...ExternalUser\n    ...ExternalBotFragment\n    ...ExternalEventFragment\n    ...ExternalExhibitorFragment\n  }\n  unreadMessageCount\n}\nfragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalUser on ExternalUser {\n  __typename\n  id\n  firstName\n  lastName\n  jobTitle\n  organization\n  pictureUrl\n  displayName\n}\nfragment ExternalBotFragment on Bot {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalEventFragment on Event {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalExhibitorFragment on Exhibitor {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment MessageLinkFragment on MessageLink {\n  __typename\n  author\n  date\n  description\n  imageUrl\n  lang\n  logoUrl\n  position {\n    __typename\n    end\n    start\n  }\n  publisher\n  title\n  url\n}\nfragment VideoCallRoom on VideoCallRoom {\n  __typename\n  id\n  url\n  participants {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  joinVideoCall {\n    __typename\n    ... on VideoCallJoinDataVonage {\n      sessionId\n      token\n      apiKey\n    }\n    ... on VideoCallJoinDataWhereBy {\n      url\n    }\n  }\n  hasEnded\n  createdAt\n  createdBy {\n    __typename\n    userId\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  isParticipant\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n  contentType\n  downloadUrl\n}\nfragment ChannelFragment on Channel {\n  __typename\n  id\n  name\n  description\n  channelUserCount\n  createdAt\n  updatedAt\n  isClosed\n  messageCount\n  type\n  imageFile {\n    __typename\n    ...FileFragment\n  }\n  lastMessage: messages(pagination: {limit: 1}) {\n    __typename\n    ...MessageFragment\n  }\n  users {\n    __typename\n    ...UserFragment\n  }\n  externalLinks {\n    __typename\n    id\n    type\n  }\n  isPrivate\n  imageUrl\n}")

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "OwnedChannelQuery"
    }
  }
}
