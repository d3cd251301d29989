/*
 * Parses and re-serializes a chat message object from a GraphQL response, together with its
 * reactions, attachments, mentions, files, author, links, channel user and video call room. The
 * companion invoke reads the top-level fields by position in RESPONSE_FIELDS. It hands each nested
 * object or list item to a nested data class, whose own companion invoke reads it the same way.
 * marshaller walks the same tree in the same order through a writer. The wrappers User, User1,
 * File1, Link and VideoCallRoom each hold a Fragments object that reads a shared fragment class
 * from the same reader, so the spread fields sit beside __typename.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.chatapi.type.CustomType
import com.dravono.apps.android.chatapi.type.VoteState
import org.threeten.bp.ZonedDateTime

/**
 * List fields are read through the *ListItemReader objects and written through the *Writer
 * objects of this package; the nested Mapper() functions hand out the *Mapper classes.
 */
data class MessageFragment(
  val __typename: String = "Message",
  val id: String,
  val channelId: String,
  val content: String?,
  val deleted: Boolean,
  val createdAt: ZonedDateTime,
  val updatedAt: ZonedDateTime,
  val type: String,
  val score: Int,
  val ownVote: VoteState?,
  val reactions: List<Reaction>,
  val attachments: List<Attachment>,
  val mentions: List<Mention>,
  val files: List<File>,
  val user: User1?,
  val links: List<Link>,
  val channelUser: ChannelUser1?,
  val videoCallRoom: VideoCallRoom?
) : GraphqlFragment {
  /**
   * Writes positions 0 to 17 of RESPONSE_FIELDS in order, one per property. Each index must name
   * the field whose value is written, since the writer takes the response name and type from that
   * entry.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MessageFragment.__typename)
    // channelId goes through the UUID custom-type entry and id through the OBJECTID entry, though
    // both are held as String.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@MessageFragment.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@MessageFragment.channelId)
    writer.writeString(RESPONSE_FIELDS[3], this@MessageFragment.content)
    writer.writeBoolean(RESPONSE_FIELDS[4], this@MessageFragment.deleted)
    // The timestamps are passed as ZonedDateTime to the DATETIME custom-type entries, matching the
    // type invoke reads them as.
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@MessageFragment.createdAt)
    writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@MessageFragment.updatedAt)
    writer.writeString(RESPONSE_FIELDS[7], this@MessageFragment.type)
    writer.writeInt(RESPONSE_FIELDS[8], this@MessageFragment.score)
    // The enum is written as its rawValue string, and a null ownVote writes null; this is the
    // reverse of the safeValueOf lookup in invoke.
    writer.writeString(RESPONSE_FIELDS[9], this@MessageFragment.ownVote?.rawValue)
    // Each list field is written with the writer object named for it; links at position 15 follows
    // the same pattern.
    writer.writeList(RESPONSE_FIELDS[10], this@MessageFragment.reactions, ReactionsWriter)
    writer.writeList(RESPONSE_FIELDS[11], this@MessageFragment.attachments, AttachmentsWriter)
    writer.writeList(RESPONSE_FIELDS[12], this@MessageFragment.mentions, MentionsWriter)
    writer.writeList(RESPONSE_FIELDS[13], this@MessageFragment.files, FilesWriter)
    // For the three nullable objects, a null property passes a null marshaller to writeObject,
    // which matches their optional flag in RESPONSE_FIELDS.
    writer.writeObject(RESPONSE_FIELDS[14], this@MessageFragment.user?.marshaller())
    writer.writeList(RESPONSE_FIELDS[15], this@MessageFragment.links, LinksWriter)
    writer.writeObject(RESPONSE_FIELDS[16], this@MessageFragment.channelUser?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[17], this@MessageFragment.videoCallRoom?.marshaller())
  }

  /**
   * The channel users of a reaction carry only a userId, read as a plain String field rather than
   * a custom scalar; ChannelUser1, by contrast, uses OBJECTID for its id.
   */
  data class ChannelUser(
    val __typename: String = "ChannelUser",
    val userId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ChannelUser.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ChannelUser.userId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userId", "userId", null, false, null)
      )

      /**
       * Both fields are required, so a null from the reader throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): ChannelUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userId = readString(RESPONSE_FIELDS[1])!!
        ChannelUser(
          __typename = __typename,
          userId = userId
        )
      }

      /**
       * Returns the ChannelUserMapper class rather than a lambda around invoke, unlike the
       * top-level fragments of the other files.
       */
      fun Mapper(): ResponseFieldMapper<ChannelUser> = ChannelUserMapper()
    }
  }

  /**
   * One reaction on the message: a name, a count, the value of the char field in char_, and the
   * channelUsers list, all required.
   */
  data class Reaction(
    val __typename: String = "Reaction",
    val name: String,
    val count: Int,
    val char_: String,
    val channelUsers: List<ChannelUser>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Reaction.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Reaction.name)
      writer.writeInt(RESPONSE_FIELDS[2], this@Reaction.count)
      writer.writeString(RESPONSE_FIELDS[3], this@Reaction.char_)
      writer.writeList(RESPONSE_FIELDS[4], this@Reaction.channelUsers, ChannelUsersWriter)
    }

    companion object {
      /**
       * The response key is char while the property is char_; the entry at index 3 ties the two
       * together for reading and writing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forInt("count", "count", null, false, null),
          ResponseField.forString("char", "char", null, false, null),
          ResponseField.forList("channelUsers", "channelUsers", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Reaction = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val count = readInt(RESPONSE_FIELDS[2])!!
        val char_ = readString(RESPONSE_FIELDS[3])!!
        // The list must be present and hold no null element. A missing list fails at the first !!,
        // and a list such as [null] fails inside map. An empty list reads as an empty List.
        val channelUsers = readList<ChannelUser>(RESPONSE_FIELDS[4], ReactionChannelUsersReader)!!.map { it!! }
        Reaction(
          __typename = __typename,
          name = name,
          count = count,
          char_ = char_,
          channelUsers = channelUsers
        )
      }

      fun Mapper(): ResponseFieldMapper<Reaction> = ReactionMapper()
    }
  }

  /**
   * Typed view of an attachment whose concrete type is ExternalMessageAttachment, holding only the
   * fields selected inside that inline fragment.
   */
  data class AsExternalMessageAttachment(
    val __typename: String = "ExternalMessageAttachment",
    val userId: String,
    val type: String,
    val displayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsExternalMessageAttachment.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsExternalMessageAttachment.userId)
      writer.writeString(RESPONSE_FIELDS[2], this@AsExternalMessageAttachment.type)
      writer.writeString(RESPONSE_FIELDS[3], this@AsExternalMessageAttachment.displayName)
    }

    companion object {
      /**
       * userId is an alias. The response carries the value under the key userId while the schema
       * field is id, matching userId: id in FRAGMENT_DEFINITION. Renaming either side alone makes
       * readString find nothing, and the !! at that read then throws.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userId", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("displayName", "displayName", null, true, null)
      )

      /**
       * Only displayName may be null; a typed attachment without userId or type throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): AsExternalMessageAttachment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userId = readString(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val displayName = readString(RESPONSE_FIELDS[3])
        AsExternalMessageAttachment(
          __typename = __typename,
          userId = userId,
          type = type,
          displayName = displayName
        )
      }

      fun Mapper(): ResponseFieldMapper<AsExternalMessageAttachment> = AsExternalMessageAttachmentMapper()
    }
  }

  /**
   * asExternalMessageAttachment is set only when __typename is ExternalMessageAttachment.
   */
  data class Attachment(
    val __typename: String,
    val asExternalMessageAttachment: AsExternalMessageAttachment?
  ) {
    /**
     * Writes __typename, then the typed view through writeFragment. For an attachment with no
     * typed view, writeFragment receives null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Attachment.__typename)
      writer.writeFragment(this@Attachment.asExternalMessageAttachment?.marshaller())
    }

    companion object {
      /**
       * The type condition in the second entry is the test applied at the readFragment call.
       * Supporting another concrete attachment type means adding its name here, a typed class and
       * a property on Attachment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ExternalMessageAttachment"))
          ))
      )

      operator fun invoke(reader: ResponseReader): Attachment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // No !! here, because a null result is the expected case for attachments of other types.
        val asExternalMessageAttachment = readFragment<AsExternalMessageAttachment>(RESPONSE_FIELDS[1], AsExternalMessageAttachmentReader)
        Attachment(
          __typename = __typename,
          asExternalMessageAttachment = asExternalMessageAttachment
        )
      }

      fun Mapper(): ResponseFieldMapper<Attachment> = AttachmentMapper()
    }
  }

  /**
   * The mentioned user: __typename plus a Fragments holder carrying the fields of UserFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      // The fragment writes into the same writer, so its fields land beside __typename in one
      // object, mirroring how invoke reads them from the same reader.
      this@User.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.userFragment.marshaller())
      }

      companion object {
        /**
         * A fragment entry with no conditions, so the readFragment below is not filtered by type
         * and its result is asserted non-null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // UserFragmentReader parses the spread fields; a null result throws
          // NullPointerException.
          val userFragment = readFragment<UserFragment>(RESPONSE_FIELDS[0], UserFragmentReader)!!
          Fragments(
            userFragment = userFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = UserFragmentsMapper()
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Passes the same reader rather than a nested one, because the UserFragment fields are
        // spread into this object, not placed under a separate key.
        val fragments = Fragments(reader)
        User(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = UserMapper()
    }
  }

  /**
   * Position of a mention as two required integers; a null start or end throws at its readInt
   * assertion.
   */
  data class Position(
    val __typename: String = "MessageMetaPosition",
    val start: Int,
    val end: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Position.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Position.start)
      writer.writeInt(RESPONSE_FIELDS[2], this@Position.end)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("start", "start", null, false, null),
          ResponseField.forInt("end", "end", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Position = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val start = readInt(RESPONSE_FIELDS[1])!!
        val end = readInt(RESPONSE_FIELDS[2])!!
        Position(
          __typename = __typename,
          start = start,
          end = end
        )
      }

      fun Mapper(): ResponseFieldMapper<Position> = PositionMapper()
    }
  }

  /**
   * A mention links a User and a Position. Both objects are required, unlike the nullable user of
   * the message itself.
   */
  data class Mention(
    val __typename: String = "MessageMention",
    val user: User,
    val position: Position
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Mention.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Mention.user.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Mention.position.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("user", "user", null, false, null),
          ResponseField.forObject("position", "position", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Mention = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readObject reads the nested user object with MentionUserReader; a null result throws
        // NullPointerException.
        val user = readObject<User>(RESPONSE_FIELDS[1], MentionUserReader)!!
        val position = readObject<Position>(RESPONSE_FIELDS[2], MentionPositionReader)!!
        Mention(
          __typename = __typename,
          user = user,
          position = position
        )
      }

      fun Mapper(): ResponseFieldMapper<Mention> = MentionMapper()
    }
  }

  /**
   * Wraps the File object of a message file: __typename plus a Fragments holder that parses
   * FileFragment from the same reader.
   */
  data class File1(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@File1.__typename)
      this@File1.fragments.marshaller().marshal(writer)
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

        /**
         * FileFragmentReader parses the spread fields; as with the other Fragments holders, a null
         * result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val fileFragment = readFragment<FileFragment>(RESPONSE_FIELDS[0], FileFragmentReader)!!
          Fragments(
            fileFragment = fileFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = File1FragmentsMapper()
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): File1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so the __typename, id, name, contentType and downloadUrl
        // of FileFragment are read from the file object itself.
        val fragments = Fragments(reader)
        File1(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<File1> = File1Mapper()
    }
  }

  /**
   * One file entry of a message, typed MessageFile. Both comment and file are optional, so an
   * entry can exist with neither set.
   */
  data class File(
    val __typename: String = "MessageFile",
    val comment: String?,
    val file: File1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@File.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@File.comment)
      writer.writeObject(RESPONSE_FIELDS[2], this@File.file?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("comment", "comment", null, true, null),
          ResponseField.forObject("file", "file", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): File = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val comment = readString(RESPONSE_FIELDS[1])
        // No !!, so a null file object leaves file null, matching its optional flag.
        val file = readObject<File1>(RESPONSE_FIELDS[2], File1Reader)
        File(
          __typename = __typename,
          comment = comment,
          file = file
        )
      }

      fun Mapper(): ResponseFieldMapper<File> = FileMapper()
    }
  }

  /**
   * Same shape as User, but serves the top-level user field of the message and reads through
   * User1Reader and User1FragmentReader instead of the mention readers.
   */
  data class User1(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User1.__typename)
      this@User1.fragments.marshaller().marshal(writer)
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
          // Reads through User1FragmentReader, not UserFragmentReader, though the result type is
          // the same UserFragment.
          val userFragment = readFragment<UserFragment>(RESPONSE_FIELDS[0], User1FragmentReader)!!
          Fragments(
            userFragment = userFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = User1FragmentsMapper()
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        User1(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User1> = User1Mapper()
    }
  }

  /**
   * A link of the message, whose fields all come from MessageLinkFragment spread beside
   * __typename.
   */
  data class Link(
    val __typename: String = "MessageLink",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Link.__typename)
      this@Link.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val messageLinkFragment: MessageLinkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.messageLinkFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // MessageLinkFragmentReader parses the fields of the link from this same object; a null
          // result throws.
          val messageLinkFragment = readFragment<MessageLinkFragment>(RESPONSE_FIELDS[0], MessageLinkFragmentReader)!!
          Fragments(
            messageLinkFragment = messageLinkFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = LinkFragmentsMapper()
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Link = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Link(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Link> = LinkMapper()
    }
  }

  /**
   * The channel user of the message, reduced to an id of the OBJECTID scalar read into a String.
   */
  data class ChannelUser1(
    val __typename: String = "ChannelUser",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ChannelUser1.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ChannelUser1.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.OBJECTID, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelUser1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The id is required, so a channelUser object without one throws even though channelUser
        // itself is optional on the message.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        ChannelUser1(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<ChannelUser1> = ChannelUser1Mapper()
    }
  }

  /**
   * Video call room attached to the message, carrying the fields of the package-level
   * VideoCallRoom fragment.
   */
  data class VideoCallRoom(
    val __typename: String = "VideoCallRoom",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@VideoCallRoom.__typename)
      this@VideoCallRoom.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val videoCallRoom: com.dravono.apps.android.chatapi.fragment.VideoCallRoom
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.videoCallRoom.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads into the package-level fragment class through VideoCallRoomFragmentReader; a
          // null result throws.
          val videoCallRoom = readFragment<com.dravono.apps.android.chatapi.fragment.VideoCallRoom>(RESPONSE_FIELDS[0], VideoCallRoomFragmentReader)!!
          Fragments(
            videoCallRoom = videoCallRoom
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = VideoCallRoomFragmentsMapper()
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): VideoCallRoom = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        VideoCallRoom(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<VideoCallRoom> = VideoCallRoomMapper()
    }
  }

  companion object {
    /**
     * Index map for invoke and marshaller: 0 is __typename, 1 to 9 are scalars and the ownVote
     * enum, 10 to 13 and 15 are lists, and 14, 16 and 17 are nullable objects. The custom-type
     * entries choose OBJECTID for id, UUID for channelId and DATETIME for both timestamps. All
     * five lists are non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.OBJECTID, null),
        ResponseField.forCustomType("channelId", "channelId", null, false, CustomType.UUID, null),
        ResponseField.forString("content", "content", null, true, null),
        ResponseField.forBoolean("deleted", "deleted", null, false, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forInt("score", "score", null, false, null),
        ResponseField.forEnum("ownVote", "ownVote", null, true, null),
        ResponseField.forList("reactions", "reactions", null, false, null),
        ResponseField.forList("attachments", "attachments", null, false, null),
        ResponseField.forList("mentions", "mentions", null, false, null),
        ResponseField.forList("files", "files", null, false, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forList("links", "links", null, false, null),
        ResponseField.forObject("channelUser", "channelUser", null, true, null),
        ResponseField.forObject("videoCallRoom", "videoCallRoom", null, true, null)
    )

    /**
     * The text spreads UserFragment, FileFragment, MessageLinkFragment and VideoCallRoom without
     * defining them. Any GraphQL document that includes this definition must also include those
     * fragment definitions for the server to accept it.
     */
    val FRAGMENT_DEFINITION: String = """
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
        """.trimMargin()

    /**
     * Reads fields in index order and builds the message. Any required value that comes back null,
     * including a missing list or a null list element, throws NullPointerException and aborts the
     * whole message.
     */
    operator fun invoke(reader: ResponseReader): MessageFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val channelId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val content = readString(RESPONSE_FIELDS[3])
      val deleted = readBoolean(RESPONSE_FIELDS[4])!!
      // The timestamps are cast to ZonedDateTime from whatever the reader produces for the
      // DATETIME scalar.
      val createdAt = readCustomType<ZonedDateTime>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
      val updatedAt = readCustomType<ZonedDateTime>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
      val type = readString(RESPONSE_FIELDS[7])!!
      val score = readInt(RESPONSE_FIELDS[8])!!
      // ownVote is read as a raw string and converted with safeValueOf only when non-null; a null
      // response value gives a null ownVote.
      val voteStates: VoteState.Companion = VoteState.Companion
      val ownVote = readString(RESPONSE_FIELDS[9])?.let { voteStates.safeValueOf(it) }
      // For example, reactions [] gives an empty list, reactions null fails at !!, and [r, null]
      // fails inside map on the second element.
      val reactions = readList<Reaction>(RESPONSE_FIELDS[10], ReactionListItemReader)!!.map { it!! }
      val attachments = readList<Attachment>(RESPONSE_FIELDS[11], AttachmentListItemReader)!!.map { it!! }
      val mentions = readList<Mention>(RESPONSE_FIELDS[12], MentionListItemReader)!!.map { it!! }
      val files = readList<File>(RESPONSE_FIELDS[13], FileListItemReader)!!.map { it!! }
      // user, channelUser and videoCallRoom have no !!, so each is null when the response holds
      // null for it.
      val user = readObject<User1>(RESPONSE_FIELDS[14], User1Reader)
      val links = readList<Link>(RESPONSE_FIELDS[15], LinkListItemReader)!!.map { it!! }
      val channelUser = readObject<ChannelUser1>(RESPONSE_FIELDS[16], ChannelUser1Reader)
      val videoCallRoom = readObject<VideoCallRoom>(RESPONSE_FIELDS[17], VideoCallRoomReader)
      MessageFragment(
        __typename = __typename,
        id = id,
        channelId = channelId,
        content = content,
        deleted = deleted,
        createdAt = createdAt,
        updatedAt = updatedAt,
        type = type,
        score = score,
        ownVote = ownVote,
        reactions = reactions,
        attachments = attachments,
        mentions = mentions,
        files = files,
        user = user,
        links = links,
        channelUser = channelUser,
        videoCallRoom = videoCallRoom
      )
    }

    /**
     * Returns a MessageFragmentMapper instance rather than wrapping invoke in a lambda as the
     * smaller fragments do.
     */
    fun Mapper(): ResponseFieldMapper<MessageFragment> = MessageFragmentMapper()
  }
}
