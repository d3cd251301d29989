/*
 * Maps a ChannelUser selection from a GraphQL response into typed values and back, describing one
 * user's membership in a channel. The companion's invoke reads fields from a ResponseReader by
 * their index in RESPONSE_FIELDS. Custom scalars (OBJECTID, UUID, DATETIME) go through
 * readCustomType, and nested objects go through the LatestMessageSeen, Channel and User wrappers.
 * Each wrapper keeps __typename and hands its other fields to MessageFragment, ChannelFragment or
 * UserFragment via a Fragments holder that reads from the same reader. marshaller writes the same
 * indexes back out, and FRAGMENT_DEFINITION holds the query text these fields mirror.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.chatapi.type.CustomType
import org.threeten.bp.ZonedDateTime

/**
 * The ZonedDateTime properties come from DATETIME fields. channelDisplayName, latestActivityAt and
 * latestMessageSeen are nullable because their fields are declared optional; every other property
 * must be present.
 */
data class ChannelUserFragment(
  val __typename: String = "ChannelUser",
  val id: String,
  val channelId: String,
  val createdAt: ZonedDateTime,
  val updatedAt: ZonedDateTime,
  val hasLeaved: Boolean,
  val isChannelAdmin: Boolean,
  val isTyping: Boolean,
  val notSeenMessageCount: Int,
  val channelDisplayName: String?,
  val latestActivityAt: ZonedDateTime?,
  val latestMessageSeen: LatestMessageSeen?,
  val channel: Channel,
  val user: User
) : GraphqlFragment {
  /**
   * Writes in the order of RESPONSE_FIELDS. Each writeCustom casts its entry to CustomTypeField,
   * which holds only for entries built with forCustomType (indexes 1 to 4 and 10).
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ChannelUserFragment.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ChannelUserFragment.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ChannelUserFragment.channelId)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@ChannelUserFragment.createdAt)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@ChannelUserFragment.updatedAt)
    writer.writeBoolean(RESPONSE_FIELDS[5], this@ChannelUserFragment.hasLeaved)
    writer.writeBoolean(RESPONSE_FIELDS[6], this@ChannelUserFragment.isChannelAdmin)
    writer.writeBoolean(RESPONSE_FIELDS[7], this@ChannelUserFragment.isTyping)
    writer.writeInt(RESPONSE_FIELDS[8], this@ChannelUserFragment.notSeenMessageCount)
    writer.writeString(RESPONSE_FIELDS[9], this@ChannelUserFragment.channelDisplayName)
    // latestActivityAt may be null and is passed to writeCustom unchanged.
    writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, this@ChannelUserFragment.latestActivityAt)
    // A null latestMessageSeen gives a null marshaller through ?., so the field is written as null
    // rather than left out.
    writer.writeObject(RESPONSE_FIELDS[11], this@ChannelUserFragment.latestMessageSeen?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[12], this@ChannelUserFragment.channel.marshaller())
    writer.writeObject(RESPONSE_FIELDS[13], this@ChannelUserFragment.user.marshaller())
  }

  /**
   * Wrapper for the optional latest seen message. Only __typename belongs to it; the other fields
   * live in MessageFragment.
   */
  data class LatestMessageSeen(
    val __typename: String = "Message",
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields are written into the same writer after __typename, not into a nested
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LatestMessageSeen.__typename)
      this@LatestMessageSeen.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val messageFragment: MessageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.messageFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads MessageFragment from the object the enclosing LatestMessageSeen is on. !! throws
         * NullPointerException if no fragment comes back.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val messageFragment = readFragment<MessageFragment>(RESPONSE_FIELDS[0]) { reader ->
            MessageFragment(reader)
          }!!
          Fragments(
            messageFragment = messageFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename at index 0, then passes the same reader on to Fragments.
       */
      operator fun invoke(reader: ResponseReader): LatestMessageSeen = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        LatestMessageSeen(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<LatestMessageSeen> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wrapper for the nested channel object. Its fields other than __typename come from
   * ChannelFragment.
   */
  data class Channel(
    val __typename: String = "Channel",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Channel.__typename)
      this@Channel.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val channelFragment: ChannelFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.channelFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Parses ChannelFragment from the channel object; a missing fragment fails at !!.
          val channelFragment = readFragment<ChannelFragment>(RESPONSE_FIELDS[0]) { reader ->
            ChannelFragment(reader)
          }!!
          Fragments(
            channelFragment = channelFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then lets Fragments read ChannelFragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Channel = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Channel(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Channel> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wrapper for the nested user object, backed by UserFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      this@User.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val userFragment = readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserFragment(reader)
          }!!
          Fragments(
            userFragment = userFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then lets Fragments read UserFragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        User(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Index map: 0 __typename, 1 id (OBJECTID), 2 channelId (UUID), 3 createdAt and 4 updatedAt
     * (DATETIME), 5 to 7 the three booleans, 8 notSeenMessageCount, 9 channelDisplayName, 10
     * latestActivityAt, 11 latestMessageSeen, 12 channel, 13 user. Entries 9 to 11 are the
     * optional ones. Inserting a field here shifts every later index used by invoke and
     * marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.OBJECTID, null),
        ResponseField.forCustomType("channelId", "channelId", null, false, CustomType.UUID, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null),
        ResponseField.forBoolean("hasLeaved", "hasLeaved", null, false, null),
        ResponseField.forBoolean("isChannelAdmin", "isChannelAdmin", null, false, null),
        ResponseField.forBoolean("isTyping", "isTyping", null, false, null),
        ResponseField.forInt("notSeenMessageCount", "notSeenMessageCount", null, false, null),
        ResponseField.forString("channelDisplayName", "channelDisplayName", null, true, null),
        ResponseField.forCustomType("latestActivityAt", "latestActivityAt", null, true, CustomType.DATETIME, null),
        ResponseField.forObject("latestMessageSeen", "latestMessageSeen", null, true, null),
        ResponseField.forObject("channel", "channel", null, false, null),
        ResponseField.forObject("user", "user", null, false, null)
    )

    /**
     * The selection text that RESPONSE_FIELDS mirrors. Each nested object selects __typename plus
     * a fragment spread, which is the shape the wrapper classes follow.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ChannelUserFragment on ChannelUser {
        |  __typename
        |  id
        |  channelId
        |  createdAt
        |  updatedAt
        |  hasLeaved
        |  isChannelAdmin
        |  isTyping
        |  notSeenMessageCount
        |  channelDisplayName
        |  latestActivityAt
        |  latestMessageSeen {
        |    __typename
        |    ...MessageFragment
        |  }
        |  channel {
        |    __typename
        |    ...ChannelFragment
        |  }
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Every required field ends in !!, so a missing value throws NullPointerException. The three
     * optional fields are read without !! and stay null when absent.
     */
    operator fun invoke(reader: ResponseReader): ChannelUserFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // id and channelId are both read as String, even though their custom types differ (OBJECTID
      // and UUID).
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val channelId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      // The type argument only names the expected type; the value itself is whatever the reader
      // produces for CustomType.DATETIME.
      val createdAt = readCustomType<ZonedDateTime>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val updatedAt = readCustomType<ZonedDateTime>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      val hasLeaved = readBoolean(RESPONSE_FIELDS[5])!!
      val isChannelAdmin = readBoolean(RESPONSE_FIELDS[6])!!
      val isTyping = readBoolean(RESPONSE_FIELDS[7])!!
      val notSeenMessageCount = readInt(RESPONSE_FIELDS[8])!!
      val channelDisplayName = readString(RESPONSE_FIELDS[9])
      val latestActivityAt = readCustomType<ZonedDateTime>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
      // There is no !! here, so a null object leaves latestMessageSeen null, unlike channel and
      // user below.
      val latestMessageSeen = readObject<LatestMessageSeen>(RESPONSE_FIELDS[11]) { reader ->
        LatestMessageSeen(reader)
      }
      val channel = readObject<Channel>(RESPONSE_FIELDS[12]) { reader ->
        Channel(reader)
      }!!
      val user = readObject<User>(RESPONSE_FIELDS[13]) { reader ->
        User(reader)
      }!!
      ChannelUserFragment(
        __typename = __typename,
        id = id,
        channelId = channelId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        hasLeaved = hasLeaved,
        isChannelAdmin = isChannelAdmin,
        isTyping = isTyping,
        notSeenMessageCount = notSeenMessageCount,
        channelDisplayName = channelDisplayName,
        latestActivityAt = latestActivityAt,
        latestMessageSeen = latestMessageSeen,
        channel = channel,
        user = user
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<ChannelUserFragment> = ResponseFieldMapper { invoke(it) }
  }
}
