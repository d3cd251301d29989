/*
 * Defines one Apollo GraphQL query that asks, for the current viewer, for the owned users matching
 * userId and their channel-user entries for the channel id, each expanded through
 * ChannelUserFragment. The query object gives the Apollo runtime its operation id, minified
 * document, name and variables, and the composeRequestBody overloads build the request body.
 * Responses go through SimpleOperationResponseParser with this operation, and mapping descends
 * Data, Viewer, OwnedUser, ChannelsUser and then Fragments, each reading fields by index from its
 * own RESPONSE_FIELDS. Each nested marshaller writes the same fields back in the same order.
 * Non-null assertions throw when a required value comes back null.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

/**
 * Both constructor values feed the variables object; as a data class, equality and hashing use
 * only id and userId, not the variables property declared in the body.
 */
data class OwnedChannelQuery(
  val id: String,
  val userId: String
) : Query<OwnedChannelQuery.Data, OwnedChannelQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID, which the request composer can send instead of, or beside, the
   * document when automatic persisted queries are turned on.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the variables object built once from id and userId when the query is constructed.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The wrapped data type is Data itself, so the parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Same mapping as Data.Mapper(): every response is read through Data.invoke.
       */
      override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    }
  }

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, and every parse path ends in the
   * two-argument source version below.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so the source-based overload can read them as a stream.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here; the parser reads the JSON and uses this operation's mapper to
   * build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Default request: autoPersistQueries is false and withQueryDocument is true, so the full
   * document text is sent.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose persisted-query mode and whether the document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Kept out of Java serialization of the query object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // id goes out as the UUID custom scalar, so the given scalarTypeAdapters decide its JSON
        // form; userId is written as a plain string. These two names must match $id and $userId in
        // QUERY_DOCUMENT.
        writer.writeCustom("id", CustomType.UUID, id)
        writer.writeString("userId", userId)
      }
    }

    // Raw values keyed by variable name; unlike marshal, id is stored as given and does not pass
    // through a scalar adapter.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["id"] = id
      result["userId"] = userId
      return result
    }
  }

  data class Data(
    val viewer: Viewer
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // viewer is written under RESPONSE_FIELDS[0], the same entry invoke reads from.
        writer.writeObject(RESPONSE_FIELDS[0], viewer.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument is false, so viewer is declared as a required field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewer", "viewer", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
        }
      }

      /**
       * readObject returns a nullable Viewer, so a missing or null viewer makes the !! throw and
       * the whole Data fails to map.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
        Data(viewer = readObject<Viewer>(RESPONSE_FIELDS[0]) { reader ->
          Viewer.invoke(reader)
        }!!)
      }
    }
  }

  /**
   * The __typename default applies only when a Viewer is built by hand; invoke always passes the
   * value read from the response.
   */
  data class Viewer(
    val __typename: String = "Viewer",
    val ownedUsers: List<OwnedUser>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes each owned user through its own marshaller; a null list writes no items.
        writer.writeList(RESPONSE_FIELDS[1], ownedUsers) { value, listItemWriter ->
          value?.let {
            for (listItem in it) {
              listItemWriter.writeObject(listItem.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * The ownedUsers argument map mirrors ownedUsers(ids: [$userId]): a single-element list
       * holding a variable reference, resolved from this query's variables rather than stored as a
       * literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("ownedUsers", "ownedUsers", mapOf<String, Any>("ids" to listOf<Any>(mapOf<String, Any>("kind" to "Variable",
            "variableName" to "userId"))), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Viewer> {
        return object : ResponseFieldMapper<Viewer> {
          override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Viewer = Viewer.invoke(reader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Viewer = reader.run {
        // Both the list and every element are asserted non-null, so a response like ownedUsers:
        // [userA, null] throws on the second element instead of dropping it.
        Viewer(__typename = readString(RESPONSE_FIELDS[0])!!, ownedUsers = readList<OwnedUser>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<OwnedUser> { reader ->
            OwnedUser.invoke(reader)
          }
        }!!.map { it!! })
      }
    }
  }

  /**
   * One owned user and the channel-user rows it has for the requested channel.
   */
  data class OwnedUser(
    val __typename: String = "User",
    val channelsUsers: List<ChannelsUser>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], channelsUsers) { value, listItemWriter ->
          value?.let {
            for (listItem in it) {
              listItemWriter.writeObject(listItem.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * channels_ids refers to the $id variable, so the returned rows are narrowed to the channel
       * given in the constructor.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("channelsUsers", "channelsUsers", mapOf<String, Any>("channels_ids" to listOf<Any>(mapOf<String, Any>("kind"
            to "Variable", "variableName" to "id"))), false, null)
      )

      fun Mapper(): ResponseFieldMapper<OwnedUser> {
        return object : ResponseFieldMapper<OwnedUser> {
          override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): OwnedUser = OwnedUser.invoke(reader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OwnedUser = reader.run {
        // As with ownedUsers, a null channelsUsers list or any null element makes the !! throw.
        OwnedUser(__typename = readString(RESPONSE_FIELDS[0])!!, channelsUsers = readList<ChannelsUser>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<ChannelsUser> { reader ->
            ChannelsUser.invoke(reader)
          }
        }!!.map { it!! })
      }
    }
  }

  /**
   * A channel-user row; its other fields are read through ChannelUserFragment rather than declared
   * here.
   */
  data class ChannelsUser(
    val __typename: String = "ChannelUser",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same writer after __typename, not as a nested
        // object.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<ChannelsUser> {
        return object : ResponseFieldMapper<ChannelsUser> {
          override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): ChannelsUser = ChannelsUser.invoke(reader)
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ChannelsUser = reader.run {
        // Fragments.invoke reuses this same reader, so the fragment fields are read from the same
        // JSON object as __typename.
        ChannelsUser(__typename = readString(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))
      }
    }

    data class Fragments(
      val channelUserFragment: ChannelUserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // Writes the fragment's fields at the current level through the fragment's own
          // marshaller.
          writer.writeFragment(channelUserFragment.marshaller())
        }
      }

      companion object {
        /**
         * The fragment entry has no type conditions, so ChannelUserFragment is always read for
         * this object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments.invoke(reader)
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          // A fragment that cannot be read yields null and the !! throws, so every ChannelsUser
          // carries a ChannelUserFragment.
          Fragments(channelUserFragment = readFragment<ChannelUserFragment>(RESPONSE_FIELDS[0]) { reader ->
            ChannelUserFragment.invoke(reader)
          }!!)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8fc5f403bead480a4b2cad1e7ce0e38dace842ce1bf1c9e92b94416bebce5dba"

    /**
     * Minified once when the class is initialized. It declares $id as UUID! and $userId as
     * String!, which match the marshal calls, and it carries every fragment that
     * ChannelUserFragment reaches, directly or through other fragments, so the server can resolve
     * them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query OwnedChannelQuery(\$id: UUID!, \$userId: String!) {\n  viewer {\n    __typename\n    ownedUsers(ids: [\$userId]) {\n      __typename\n      channelsUsers(channels_ids: [\$id]) {\n        __typename\n        ...ChannelUserFragment\n      }\n    }\n  }\n}\nfragment ChannelUserFragment on ChannelUser {\n  __typename\n  id\n  channelId\n  createdAt\n  updatedAt\n  hasLeaved\n  isChannelAdmin\n  isTyping\n  notSeenMessageCount\n  channelDisplayName\n  latestActivityAt\n  latestMessageSeen {\n    __typename\n    ...MessageFragment\n  }\n  channel {\n    __typename\n    ...ChannelFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n}\nfragment MessageFragment on Message {\n  __typename\n  id\n  channelId\n  content\n  deleted\n  createdAt\n  updatedAt\n  type\n  score\n  ownVote\n  reactions {\n    __typename\n    name\n    count\n    char\n    channelUsers {\n      __typename\n      userId\n    }\n  }\n  attachments {\n    __typename\n    ... on ExternalMessageAttachment {\n      userId: id\n      type\n      displayName\n    }\n  }\n  mentions {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n    position {\n      __typename\n      start\n      end\n    }\n  }\n  files {\n    __typename\n    comment\n    file {\n      __typename\n      ...FileFragment\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  links {\n    __typename\n    ...MessageLinkFragment\n  }\n  channelUser {\n    __typename\n    id\n  }\n  videoCallRoom {\n    __typename\n    ...VideoCallRoom\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  externalRessource {\n    __typename\n    ...ExternalRessourceInterfaceFragment\n    ...ExternalUser\n    ...ExternalBotFragment\n    ...ExternalEventFragment\n    ...ExternalExhibitorFragment\n  }\n  unreadMessageCount\n}\nfragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalUser on ExternalUser {\n  __typename\n  id\n  firstName\n  lastName\n  jobTitle\n  organization\n  pictureUrl\n  displayName\n}\nfragment ExternalBotFragment on Bot {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalEventFragment on Event {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalExhibitorFragment on Exhibitor {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment MessageLinkFragment on MessageLink {\n  __typename\n  author\n  date\n  description\n  imageUrl\n  lang\n  logoUrl\n  position {\n    __typename\n    end\n    start\n  }\n  publisher\n  title\n  url\n}\nfragment VideoCallRoom on VideoCallRoom {\n  __typename\n  id\n  url\n  participants {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  joinVideoCall {\n    __typename\n    ... on VideoCallJoinDataVonage {\n      sessionId\n      token\n      apiKey\n    }\n    ... on VideoCallJoinDataWhereBy {\n      url\n    }\n  }\n  hasEnded\n  createdAt\n  createdBy {\n    __typename\n    userId\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  isParticipant\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n  contentType\n  downloadUrl\n}\nfragment ChannelFragment on Channel {\n  __typename\n  id\n  name\n  description\n  channelUserCount\n  createdAt\n  updatedAt\n  isClosed\n  messageCount\n  type\n  imageFile {\n    __typename\n    ...FileFragment\n  }\n  lastMessage: messages(pagination: {limit: 1}) {\n    __typename\n    ...MessageFragment\n  }\n  users {\n    __typename\n    ...UserFragment\n  }\n  externalLinks {\n    __typename\n    id\n    type\n  }\n  isPrivate\n  imageUrl\n}")

    /**
     * Name matching the one after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OwnedChannelQuery"
    }
  }
}
