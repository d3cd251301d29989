/*
 * Maps the Channel fragment between a JSON response and an immutable Kotlin object: invoke reads
 * sixteen fields in RESPONSE_FIELDS order, and marshaller writes them back in the same order. The
 * image file, last message and users each wrap one required shared fragment, read from the same
 * JSON object right after its __typename, while external links are read field by field.
 * FRAGMENT_DEFINITION holds the matching GraphQL text, and the response keys read here must agree
 * with it. Enum fields pass through ChannelType and ExternalLinkType, while ids and timestamps go
 * through custom scalar adapters.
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
import org.threeten.bp.ZonedDateTime

/**
 * Only name, description, imageFile and imageUrl are nullable, which matches the true flags in
 * RESPONSE_FIELDS; every other field, each list and each list element must be present.
 */
data class ChannelFragment(
  val __typename: String = "Channel",
  val id: String,
  val name: String?,
  val description: String?,
  val channelUserCount: Int,
  val createdAt: ZonedDateTime,
  val updatedAt: ZonedDateTime,
  val isClosed: Boolean,
  val messageCount: Int,
  val type: ChannelType,
  val imageFile: ImageFile?,
  val lastMessage: List<LastMessage>,
  val users: List<User>,
  val externalLinks: List<ExternalLink>,
  val isPrivate: Boolean,
  val imageUrl: String?
) : GraphqlFragment {
  /**
   * Each index here must refer to the same entry that invoke reads, and the order also follows
   * FRAGMENT_DEFINITION.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ChannelFragment.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ChannelFragment.id)
    writer.writeString(RESPONSE_FIELDS[2], this@ChannelFragment.name)
    writer.writeString(RESPONSE_FIELDS[3], this@ChannelFragment.description)
    writer.writeInt(RESPONSE_FIELDS[4], this@ChannelFragment.channelUserCount)
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@ChannelFragment.createdAt)
    writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@ChannelFragment.updatedAt)
    writer.writeBoolean(RESPONSE_FIELDS[7], this@ChannelFragment.isClosed)
    writer.writeInt(RESPONSE_FIELDS[8], this@ChannelFragment.messageCount)
    // The enum is written as its rawValue, the same string that invoke later hands to safeValueOf.
    writer.writeString(RESPONSE_FIELDS[9], this@ChannelFragment.type.rawValue)
    // A null imageFile passes a null marshaller, so the field is written as null.
    writer.writeObject(RESPONSE_FIELDS[10], this@ChannelFragment.imageFile?.marshaller())
    // Each list item writes itself through its own marshaller, in list order.
    writer.writeList(RESPONSE_FIELDS[11], this@ChannelFragment.lastMessage) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    writer.writeList(RESPONSE_FIELDS[12], this@ChannelFragment.users) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    writer.writeList(RESPONSE_FIELDS[13], this@ChannelFragment.externalLinks) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    writer.writeBoolean(RESPONSE_FIELDS[14], this@ChannelFragment.isPrivate)
    writer.writeString(RESPONSE_FIELDS[15], this@ChannelFragment.imageUrl)
  }

  /**
   * Holds only a __typename and the required FileFragment, which is read from the same JSON
   * object.
   */
  data class ImageFile(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ImageFile.__typename)
      // The fragment's fields go into this same object after __typename, not under a nested key.
      this@ImageFile.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.fileFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val fileFragment = readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment(reader)
          }!!
          Fragments(
            fileFragment = fileFragment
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

      operator fun invoke(reader: ResponseReader): ImageFile = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments uses this same reader, so FileFragment's fields come from the imageFile object
        // itself.
        val fragments = Fragments(reader)
        ImageFile(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<ImageFile> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One item of the list read under the alias lastMessage; it wraps a required MessageFragment
   * read from the same object.
   */
  data class LastMessage(
    val __typename: String = "Message",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LastMessage.__typename)
      this@LastMessage.fragments.marshaller().marshal(writer)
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

      operator fun invoke(reader: ResponseReader): LastMessage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        LastMessage(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<LastMessage> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of users; it wraps a required UserFragment read from the same object.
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
   * Read field by field rather than through a fragment, and all three fields are required.
   */
  data class ExternalLink(
    val __typename: String = "ExternalLink",
    val id: String,
    val type: ExternalLinkType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExternalLink.__typename)
      // id is encoded by the adapter registered for CustomType.ID.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ExternalLink.id)
      writer.writeString(RESPONSE_FIELDS[2], this@ExternalLink.type.rawValue)
    }

    companion object {
      /**
       * This id uses CustomType.ID, while the channel's own id uses CustomType.UUID; both are held
       * as String.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forEnum("type", "type", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExternalLink = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val externalLinkTypes: ExternalLinkType.Companion = ExternalLinkType.Companion
        // The !! first rejects a null or missing type, and the string is then passed to
        // ExternalLinkType's safeValueOf.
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

  companion object {
    /**
     * invoke and marshaller share this index order. The lastMessage entry uses lastMessage as the
     * response name for the alias and messages as the server field, with the pagination argument
     * taken from FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forInt("channelUserCount", "channelUserCount", null, false, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null),
        ResponseField.forBoolean("isClosed", "isClosed", null, false, null),
        ResponseField.forInt("messageCount", "messageCount", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("imageFile", "imageFile", null, true, null),
        ResponseField.forList("lastMessage", "messages", mapOf<String, Any>(
          "pagination" to mapOf<String, Any>(
            "limit" to "1")), false, null),
        ResponseField.forList("users", "users", null, false, null),
        ResponseField.forList("externalLinks", "externalLinks", null, false, null),
        ResponseField.forBoolean("isPrivate", "isPrivate", null, false, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null)
    )

    /**
     * Holds only this fragment's text. FileFragment, MessageFragment and UserFragment, which it
     * spreads, are not defined in it, so a document that uses it must add those definitions too.
     */
    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ChannelFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The UUID-typed id is used as a String, so the adapter for CustomType.UUID must yield a
      // String.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])
      val description = readString(RESPONSE_FIELDS[3])
      val channelUserCount = readInt(RESPONSE_FIELDS[4])!!
      // Both timestamps need the adapter for CustomType.DATETIME to yield a ZonedDateTime.
      val createdAt = readCustomType<ZonedDateTime>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
      val updatedAt = readCustomType<ZonedDateTime>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
      val isClosed = readBoolean(RESPONSE_FIELDS[7])!!
      val messageCount = readInt(RESPONSE_FIELDS[8])!!
      val channelTypes: ChannelType.Companion = ChannelType.Companion
      // The raw string goes to ChannelType's safeValueOf, and the !! rejects a null or missing
      // value before that call.
      val type = channelTypes.safeValueOf(readString(RESPONSE_FIELDS[9])!!)
      // There is no !! here, so a missing or null imageFile stays null.
      val imageFile = readObject<ImageFile>(RESPONSE_FIELDS[10]) { reader ->
        ImageFile(reader)
      }
      // The list is read under the alias lastMessage. The document asks for a limit of 1, but this
      // code accepts a list of any length. The first !! rejects a null list and map { it!! }
      // rejects null items: [] gives an empty list, while [null] throws NullPointerException.
      val lastMessage = readList<LastMessage>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<LastMessage> { reader ->
          LastMessage(reader)
        }
      }!!.map { it!! }
      // Same rules as lastMessage: the list and every member must be non-null.
      val users = readList<User>(RESPONSE_FIELDS[12]) { reader ->
        reader.readObject<User> { reader ->
          User(reader)
        }
      }!!.map { it!! }
      // External links follow the same rules: a null list or a null entry throws
      // NullPointerException.
      val externalLinks = readList<ExternalLink>(RESPONSE_FIELDS[13]) { reader ->
        reader.readObject<ExternalLink> { reader ->
          ExternalLink(reader)
        }
      }!!.map { it!! }
      val isPrivate = readBoolean(RESPONSE_FIELDS[14])!!
      // imageUrl is optional and read apart from imageFile, so either, both or neither may be
      // null.
      val imageUrl = readString(RESPONSE_FIELDS[15])
      ChannelFragment(
        __typename = __typename,
        id = id,
        name = name,
        description = description,
        channelUserCount = channelUserCount,
        createdAt = createdAt,
        updatedAt = updatedAt,
        isClosed = isClosed,
        messageCount = messageCount,
        type = type,
        imageFile = imageFile,
        lastMessage = lastMessage,
        users = users,
        externalLinks = externalLinks,
        isPrivate = isPrivate,
        imageUrl = imageUrl
      )
    }

    /**
     * Each call returns a new ResponseFieldMapper that delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<ChannelFragment> = ResponseFieldMapper { invoke(it) }
  }
}
