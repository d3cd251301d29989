/*
 * Maps a GraphQL VideoCallRoom object and its nested selections between response readers or
 * writers and immutable values. The companion's invoke reads the room's fields in RESPONSE_FIELDS
 * order and descends into Participant, JoinVideoCall and CreatedBy, whose own companions read
 * their fields. User and User1 each delegate to Fragments, which runs UserFragment on the same
 * reader. Each class's marshaller writes the same tree back with the same descriptors, so the
 * index order in every RESPONSE_FIELDS array must match both its reader and its writer.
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
 * The required fields are id, participants, hasEnded, createdAt and isParticipant. url,
 * joinVideoCall and createdBy may be null; invoke applies !! only to the required ones.
 */
data class VideoCallRoom(
  val __typename: String = "VideoCallRoom",
  val id: String,
  val url: String?,
  val participants: List<Participant>,
  val joinVideoCall: JoinVideoCall?,
  val hasEnded: Boolean,
  val createdAt: ZonedDateTime,
  val createdBy: CreatedBy?,
  val isParticipant: Boolean
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@VideoCallRoom.__typename)
    // This cast is valid only while index 1 comes from forCustomType with CustomType.UUID. The
    // same applies to index 6 below.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@VideoCallRoom.id)
    writer.writeString(RESPONSE_FIELDS[2], this@VideoCallRoom.url)
    // Each participant is written as one object entry of the list, using its own marshaller. The
    // safe call on value means a null list writes no entries.
    writer.writeList(RESPONSE_FIELDS[3], this@VideoCallRoom.participants) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    writer.writeObject(RESPONSE_FIELDS[4], this@VideoCallRoom.joinVideoCall?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[5], this@VideoCallRoom.hasEnded)
    // createdAt is passed to writeCustom as a ZonedDateTime, so the client's adapter for
    // CustomType.DATETIME has to accept that type.
    writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@VideoCallRoom.createdAt)
    writer.writeObject(RESPONSE_FIELDS[7], this@VideoCallRoom.createdBy?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[8], this@VideoCallRoom.isParticipant)
  }

  /**
   * Wraps one participant's user. Apart from __typename, its only data is the UserFragment read
   * from the same object.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      // The fragments go into this writer rather than a nested object, matching how invoke passes
      // its reader straight to Fragments.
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
         * There is a single fragment entry with no conditions, so UserFragment is read for every
         * user whatever its __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // !! turns a null fragment result into a NullPointerException, so a User never holds a
          // missing UserFragment.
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
      /**
       * Only index 0 is used here; the fragment is described by Fragments' own array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then lets UserFragment read its own fields, including __typename
       * again, from the same object.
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
   * One element of the participants list. user is required, so a participant without a user makes
   * the whole room parse throw.
   */
  data class Participant(
    val __typename: String = "VideoCallRoomParticipant",
    val user: User
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Participant.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Participant.user.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("user", "user", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Participant = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val user = readObject<User>(RESPONSE_FIELDS[1]) { reader ->
          User(reader)
        }!!
        Participant(
          __typename = __typename,
          user = user
        )
      }

      fun Mapper(): ResponseFieldMapper<Participant> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Inline-fragment view that holds sessionId, token and apiKey. All four descriptors are
   * non-optional, so invoke throws if any of them is null.
   */
  data class AsVideoCallJoinDataVonage(
    val __typename: String = "VideoCallJoinDataVonage",
    val sessionId: String,
    val token: String,
    val apiKey: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsVideoCallJoinDataVonage.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsVideoCallJoinDataVonage.sessionId)
      writer.writeString(RESPONSE_FIELDS[2], this@AsVideoCallJoinDataVonage.token)
      writer.writeString(RESPONSE_FIELDS[3], this@AsVideoCallJoinDataVonage.apiKey)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("sessionId", "sessionId", null, false, null),
          ResponseField.forString("token", "token", null, false, null),
          ResponseField.forString("apiKey", "apiKey", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsVideoCallJoinDataVonage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val sessionId = readString(RESPONSE_FIELDS[1])!!
        val token = readString(RESPONSE_FIELDS[2])!!
        val apiKey = readString(RESPONSE_FIELDS[3])!!
        AsVideoCallJoinDataVonage(
          __typename = __typename,
          sessionId = sessionId,
          token = token,
          apiKey = apiKey
        )
      }

      fun Mapper(): ResponseFieldMapper<AsVideoCallJoinDataVonage> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Inline-fragment view with a single required url. Its descriptor is separate from the room's
   * own optional url, although both use the response name url.
   */
  data class AsVideoCallJoinDataWhereBy(
    val __typename: String = "VideoCallJoinDataWhereBy",
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsVideoCallJoinDataWhereBy.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsVideoCallJoinDataWhereBy.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsVideoCallJoinDataWhereBy = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])!!
        AsVideoCallJoinDataWhereBy(
          __typename = __typename,
          url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<AsVideoCallJoinDataWhereBy> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Only the inline fragment whose type condition matches __typename is read; the other stays null.
   */
  data class JoinVideoCall(
    val __typename: String,
    val asVideoCallJoinDataVonage: AsVideoCallJoinDataVonage?,
    val asVideoCallJoinDataWhereBy: AsVideoCallJoinDataWhereBy?
  ) {
    /**
     * __typename is written first, then each inline fragment; a fragment that is absent is passed
     * as a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@JoinVideoCall.__typename)
      writer.writeFragment(this@JoinVideoCall.asVideoCallJoinDataVonage?.marshaller())
      writer.writeFragment(this@JoinVideoCall.asVideoCallJoinDataWhereBy?.marshaller())
    }

    companion object {
      /**
       * Entries 1 and 2 use forFragment, with the two join-data type names as type conditions.
       * These conditions decide which of the two reads in invoke yields a value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("VideoCallJoinDataVonage"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("VideoCallJoinDataWhereBy"))
          ))
      )

      operator fun invoke(reader: ResponseReader): JoinVideoCall = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Example: if __typename matches the second condition, this read returns null and the next
        // one builds an object from url. If __typename matches neither condition, both stay null,
        // so a JoinVideoCall can carry no join data at all.
        val asVideoCallJoinDataVonage = readFragment<AsVideoCallJoinDataVonage>(RESPONSE_FIELDS[1]) { reader ->
          AsVideoCallJoinDataVonage(reader)
        }
        val asVideoCallJoinDataWhereBy = readFragment<AsVideoCallJoinDataWhereBy>(RESPONSE_FIELDS[2]) { reader ->
          AsVideoCallJoinDataWhereBy(reader)
        }
        JoinVideoCall(
          __typename = __typename,
          asVideoCallJoinDataVonage = asVideoCallJoinDataVonage,
          asVideoCallJoinDataWhereBy = asVideoCallJoinDataWhereBy
        )
      }

      fun Mapper(): ResponseFieldMapper<JoinVideoCall> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Has the same shape as User but is used for createdBy.user, which is optional. It has its own
   * Fragments and companion, separate from User's.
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

      operator fun invoke(reader: ResponseReader): User1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        User1(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * userId is a required String, while user is optional. A creator whose user is null still
   * parses, with userId set.
   */
  data class CreatedBy(
    val __typename: String = "ChannelUser",
    val userId: String,
    val user: User1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreatedBy.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CreatedBy.userId)
      writer.writeObject(RESPONSE_FIELDS[2], this@CreatedBy.user?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userId", "userId", null, false, null),
          ResponseField.forObject("user", "user", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreatedBy = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userId = readString(RESPONSE_FIELDS[1])!!
        val user = readObject<User1>(RESPONSE_FIELDS[2]) { reader ->
          User1(reader)
        }
        CreatedBy(
          __typename = __typename,
          userId = userId,
          user = user
        )
      }

      fun Mapper(): ResponseFieldMapper<CreatedBy> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The descriptor order matches the fragment text and the property order. optional is true only
     * for url, joinVideoCall and createdBy. id uses CustomType.UUID and createdAt uses
     * CustomType.DATETIME.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forList("participants", "participants", null, false, null),
        ResponseField.forObject("joinVideoCall", "joinVideoCall", null, true, null),
        ResponseField.forBoolean("hasEnded", "hasEnded", null, false, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null),
        ResponseField.forObject("createdBy", "createdBy", null, true, null),
        ResponseField.forBoolean("isParticipant", "isParticipant", null, false, null)
    )

    /**
     * This fragment spreads UserFragment twice, so a document using it must also include
     * UserFragment's definition and, through that, the five fragments UserFragment spreads.
     */
    val FRAGMENT_DEFINITION: String = """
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

    operator fun invoke(reader: ResponseReader): VideoCallRoom = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val url = readString(RESPONSE_FIELDS[2])
      // The first !! requires the list itself, and map { it!! } requires every element. For three
      // participants where one is null, the parse throws instead of returning two.
      val participants = readList<Participant>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<Participant> { reader ->
          Participant(reader)
        }
      }!!.map { it!! }
      // An optional object: when joinVideoCall is null the lambda is not needed and the value
      // stays null.
      val joinVideoCall = readObject<JoinVideoCall>(RESPONSE_FIELDS[4]) { reader ->
        JoinVideoCall(reader)
      }
      val hasEnded = readBoolean(RESPONSE_FIELDS[5])!!
      // readCustomType converts the raw value through the client's adapter for
      // CustomType.DATETIME. The result is requested as a ZonedDateTime, and !! rejects null.
      val createdAt = readCustomType<ZonedDateTime>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
      val createdBy = readObject<CreatedBy>(RESPONSE_FIELDS[7]) { reader ->
        CreatedBy(reader)
      }
      // isParticipant is required, and like hasEnded a missing value throws.
      val isParticipant = readBoolean(RESPONSE_FIELDS[8])!!
      VideoCallRoom(
        __typename = __typename,
        id = id,
        url = url,
        participants = participants,
        joinVideoCall = joinVideoCall,
        hasEnded = hasEnded,
        createdAt = createdAt,
        createdBy = createdBy,
        isParticipant = isParticipant
      )
    }

    /**
     * Delegates to invoke, so callers that hold a ResponseFieldMapper get the same parsing as a
     * direct call.
     */
    fun Mapper(): ResponseFieldMapper<VideoCallRoom> = ResponseFieldMapper { invoke(it) }
  }
}
