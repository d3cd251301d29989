/*
 * Maps a Channel selection from a GraphQL response into typed Kotlin values and back again. The
 * companion's invoke reads each field from a ResponseReader in the order of RESPONSE_FIELDS. It
 * builds ChannelUser, ExternalLink and Message entries through their own companion invoke
 * functions. marshaller walks the same indexes to write the values out. User and Message keep only
 * __typename and hand their other fields to UserFragment and MessageFragment through a Fragments
 * holder. FRAGMENT_DEFINITION holds the query text that RESPONSE_FIELDS describes, so the two must
 * be changed together.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.chatapi.type.ChannelType
import com.dravono.apps.android.chatapi.type.CustomType
import com.dravono.apps.android.chatapi.type.ExternalLinkType

/**
 * The non-null properties match the fields read with !! in invoke. channelName is the only
 * nullable one because its field is declared optional.
 */
data class ChannelMessagesFragment(
  val __typename: String = "Channel",
  val channelUsers: List<ChannelUser>,
  val channelName: String?,
  val externalLinks: List<ExternalLink>,
  val type: ChannelType,
  val isPrivate: Boolean,
  val messageCount: Int,
  val messages: List<Message>
) : GraphqlFragment {
  /**
   * Writes each field by its index in RESPONSE_FIELDS, so every write must use the same index the
   * reader uses for that property. List fields write each element as an object through that
   * element's own marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ChannelMessagesFragment.__typename)
    writer.writeList(RESPONSE_FIELDS[1], this@ChannelMessagesFragment.channelUsers) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    writer.writeString(RESPONSE_FIELDS[2], this@ChannelMessagesFragment.channelName)
    writer.writeList(RESPONSE_FIELDS[3], this@ChannelMessagesFragment.externalLinks) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    // The enum is written as its rawValue string, which mirrors invoke reading a string and
    // converting it with safeValueOf.
    writer.writeString(RESPONSE_FIELDS[4], this@ChannelMessagesFragment.type.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[5], this@ChannelMessagesFragment.isPrivate)
    writer.writeInt(RESPONSE_FIELDS[6], this@ChannelMessagesFragment.messageCount)
    writer.writeList(RESPONSE_FIELDS[7], this@ChannelMessagesFragment.messages) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }

  /**
   * Wrapper for the nested user object. It stores only __typename itself and keeps the
   * UserFragment data in fragments.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * __typename is written first. The fragment's fields are then written into the same writer,
     * not under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      this@User.fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the UserFragment that was parsed from the same response object as the enclosing User.
     */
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

        /**
         * Reads UserFragment from the object the reader is on. The !! throws NullPointerException
         * if the reader returns no fragment.
         */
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
       * Reads __typename at index 0, then passes the same reader to Fragments so that UserFragment
       * parses the rest of this object.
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

  /**
   * One entry of channelUsers. id is read as the OBJECTID custom type, and user is a nested User
   * wrapper.
   */
  data class ChannelUser(
    val __typename: String = "ChannelUser",
    val id: String,
    val userId: String,
    val isChannelAdmin: Boolean,
    val user: User
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ChannelUser.__typename)
      // The cast holds because index 1 is built with forCustomType. Aiming this write at any other
      // index would throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ChannelUser.id)
      writer.writeString(RESPONSE_FIELDS[2], this@ChannelUser.userId)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@ChannelUser.isChannelAdmin)
      writer.writeObject(RESPONSE_FIELDS[4], this@ChannelUser.user.marshaller())
    }

    companion object {
      /**
       * The order here fixes the indexes used by ChannelUser's reads and writes: 0 __typename, 1
       * id, 2 userId, 3 isChannelAdmin, 4 user.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.OBJECTID, null),
          ResponseField.forString("userId", "userId", null, false, null),
          ResponseField.forBoolean("isChannelAdmin", "isChannelAdmin", null, false, null),
          ResponseField.forObject("user", "user", null, false, null)
      )

      /**
       * Every field here is required, so a missing or null value in the response throws
       * NullPointerException at its !!.
       */
      operator fun invoke(reader: ResponseReader): ChannelUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val userId = readString(RESPONSE_FIELDS[2])!!
        val isChannelAdmin = readBoolean(RESPONSE_FIELDS[3])!!
        val user = readObject<User>(RESPONSE_FIELDS[4]) { reader ->
          User(reader)
        }!!
        ChannelUser(
          __typename = __typename,
          id = id,
          userId = userId,
          isChannelAdmin = isChannelAdmin,
          user = user
        )
      }

      fun Mapper(): ResponseFieldMapper<ChannelUser> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A link entry. id is read as CustomType.ID, and type is turned from a raw string into
   * ExternalLinkType.
   */
  data class ExternalLink(
    val __typename: String = "ExternalLink",
    val id: String,
    val type: ExternalLinkType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExternalLink.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ExternalLink.id)
      writer.writeString(RESPONSE_FIELDS[2], this@ExternalLink.type.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forEnum("type", "type", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExternalLink = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val externalLinkTypes: ExternalLinkType.Companion = ExternalLinkType.Companion
        // The raw enum string is checked with !! before ExternalLinkType.Companion.safeValueOf
        // converts it, so a null value fails here rather than during conversion.
        val type = externalLinkTypes.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        ExternalLink(
          __typename = __typename,
          id = id,
          type = type
        )
      }

      fun Mapper(): ResponseFieldMapper<ExternalLink> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The same wrapper shape as User, but it carries MessageFragment instead.
   */
  data class Message(
    val __typename: String = "Message",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Message.__typename)
      this@Message.fragments.marshaller().marshal(writer)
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

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Parses MessageFragment from the message object the enclosing Message was read from; !!
          // rejects a missing fragment.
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
       * Reads __typename first, then reuses the same reader for the MessageFragment fields.
       */
      operator fun invoke(reader: ResponseReader): Message = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Message(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Message> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Index map: 0 __typename, 1 channelUsers, 2 channelName, 3 externalLinks, 4 type, 5
     * isPrivate, 6 messageCount, 7 messages. channelName is the response key for the server field
     * name and is the only optional entry. channelUsers carries fixed pagination arguments (limit
     * 1000, offset 0). messages takes its pagination from the operation variable named pagination.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("channelUsers", "channelUsers", mapOf<String, Any>(
          "pagination" to mapOf<String, Any>(
            "limit" to "1000",
            "offset" to "0")), false, null),
        ResponseField.forString("channelName", "name", null, true, null),
        ResponseField.forList("externalLinks", "externalLinks", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forBoolean("isPrivate", "isPrivate", null, false, null),
        ResponseField.forInt("messageCount", "messageCount", null, false, null),
        ResponseField.forList("messages", "messages", mapOf<String, Any>(
          "pagination" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "pagination")), false, null)
    )

    /**
     * ${'$'} inserts a literal dollar sign into the raw string, so $pagination is not treated as a
     * Kotlin template. The aliases and arguments here must match RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ChannelMessagesFragment on Channel {
        |  __typename
        |  channelUsers(pagination: {limit: 1000, offset: 0}) {
        |    __typename
        |    id
        |    userId
        |    isChannelAdmin
        |    user {
        |      __typename
        |      ...UserFragment
        |    }
        |  }
        |  channelName: name
        |  externalLinks {
        |    __typename
        |    id
        |    type
        |  }
        |  type
        |  isPrivate
        |  messageCount
        |  messages(pagination: ${'$'}pagination) {
        |    __typename
        |    ...MessageFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Reads in the same index order the marshaller writes. Each list is checked with !! and then
     * every element is unwrapped with !!. A null list or a null entry therefore throws
     * NullPointerException, while an empty list gives an empty Kotlin list.
     */
    operator fun invoke(reader: ResponseReader): ChannelMessagesFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val channelUsers = readList<ChannelUser>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<ChannelUser> { reader ->
          ChannelUser(reader)
        }
      }!!.map { it!! }
      // channelName is optional, so a null or absent value stays null.
      val channelName = readString(RESPONSE_FIELDS[2])
      val externalLinks = readList<ExternalLink>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<ExternalLink> { reader ->
          ExternalLink(reader)
        }
      }!!.map { it!! }
      val channelTypes: ChannelType.Companion = ChannelType.Companion
      // The raw string for type must be present, and ChannelType.Companion.safeValueOf converts
      // it.
      val type = channelTypes.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
      val isPrivate = readBoolean(RESPONSE_FIELDS[5])!!
      val messageCount = readInt(RESPONSE_FIELDS[6])!!
      val messages = readList<Message>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<Message> { reader ->
          Message(reader)
        }
      }!!.map { it!! }
      ChannelMessagesFragment(
        __typename = __typename,
        channelUsers = channelUsers,
        channelName = channelName,
        externalLinks = externalLinks,
        type = type,
        isPrivate = isPrivate,
        messageCount = messageCount,
        messages = messages
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of calling
     * invoke directly.
     */
    fun Mapper(): ResponseFieldMapper<ChannelMessagesFragment> = ResponseFieldMapper { invoke(it) }
  }
}
