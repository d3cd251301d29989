/*
 * Defines a GraphQL query that fetches, for the user ids given, each owned user's channel count
 * and one page of channel memberships. The three constructor values become the query variables:
 * variables() exposes them as a map and as a marshaller, and the composeRequestBody overloads pass
 * the query to OperationRequestBodyComposer to build the request body. A response goes through
 * parse to SimpleOperationResponseParser, which calls responseFieldMapper. That mapper reads the
 * JSON tree from the top: Data, then Viewer, then each OwnedUser, then each ChannelsUser and its
 * Fragments, ending in ChannelUserFragment. Each nested type reads and writes its fields by
 * position in its own RESPONSE_FIELDS array, so reading and marshalling follow the same field
 * order.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality, hashing and copy() cover only userIds, limit and offset; the
 * variables object is derived from them.
 */
data class MyChannelQuery(
  val userIds: List<String>,
  val limit: Int,
  val offset: Int
) : Query<MyChannelQuery.Data, MyChannelQuery.Data, Operation.Variables> {
  /**
   * Built once per instance and capturing the constructor values. The JVM field is marked
   * transient, so Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $userIds, $limit and $offset names declared in QUERY_DOCUMENT and the
    // "variableName" entries in the RESPONSE_FIELDS arguments, or those arguments cannot be
    // resolved. A new map is built on each call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this["userIds"] = userIds
        this["limit"] = limit
        this["offset"] = offset
      }

    // Writes the same three variables in JSON form; each id becomes one string element, and an
    // empty userIds list gives an empty array.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeList("userIds") { listItemWriter ->
          userIds.forEach {
            listItemWriter.writeString(it)
          }
        }
        writer.writeInt("limit", limit)
        writer.writeInt("offset", offset)
      }
  }

  /**
   * Defaults to automatic persisted queries off and the full query document included, with the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * The other two overloads end here, so any change to how the body is built belongs in this one.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Exceptions from reading the source propagate to the caller as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser reads the JSON body and hands the "data" object to responseFieldMapper, so the
   * result follows the Data tree below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload can do the parsing, which
   * keeps a single parse path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    Buffer().write(byteString).let {
      return parse(it, scalarTypeAdapters)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Entry point for reading responses; everything below Data is read by the nested invoke
   * functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The query's data type and its wrapped type are both Data, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * One element of OwnedUser.channelsUsers: the object's __typename plus the fields selected by
   * ChannelUserFragment.
   */
  data class ChannelsUser(
    val __typename: String = "ChannelUser",
    val fragments: Fragments
  ) {

    /**
     * The fragment writes into the same writer after __typename, so its fields land in this same
     * JSON object and not in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    override fun toString(): String = "ChannelsUser(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean = (this === other) || (other is ChannelsUser) &&
        this.__typename == other.__typename &&
        this.fragments == other.fragments

    /**
     * Combines the fields with the usual 31 multiplier, so objects that are equal under equals
     * also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + __typename.hashCode()
        result = 31 * result + fragments.hashCode()
        return result
      }

    /**
     * Holds the fragment data read from the same JSON object as its parent ChannelsUser.
     */
    data class Fragments(
      val channelUserFragment: ChannelUserFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(channelUserFragment.marshaller())
        }

      override fun toString(): String = "Fragments(channelUserFragment=$channelUserFragment)"

      override fun equals(other: Any?): Boolean = (this === other) || (other is Fragments) &&
          this.channelUserFragment == other.channelUserFragment

      override fun hashCode(): Int = channelUserFragment.hashCode()

      companion object {
        // A fragment entry keyed on __typename with no conditions, so readFragment below applies
        // it without a type check.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }

        // The !! turns a null fragment result into a NullPointerException, which ends the parse of
        // the whole response.
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val channelUserFragment = readFragment<ChannelUserFragment>(RESPONSE_FIELDS[0]) { reader ->
            ChannelUserFragment.invoke(reader)
          }!!
          Fragments(
            channelUserFragment = channelUserFragment
          )
        }
      }
    }

    companion object {
      /**
       * Both reading and writing use only index 0, the __typename entry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<ChannelsUser> = ResponseFieldMapper {
        ChannelsUser.invoke(it)
      }

      /**
       * Passes this same reader to Fragments, so the fragment fields come from the JSON object
       * that held __typename; a missing __typename throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): ChannelsUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        ChannelsUser(
          __typename = __typename,
          fragments = Fragments.invoke(this)
        )
      }
    }
  }

  /**
   * One user returned by ownedUsers: its channel count and one page of its channel memberships.
   */
  data class OwnedUser(
    val __typename: String = "User",
    val channelUserCount: Int,
    val channelsUsers: List<ChannelsUser>
  ) {

    /**
     * Writes the three fields in the order of RESPONSE_FIELDS; each ChannelsUser writes its own
     * nested object through its marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], channelUserCount)
        writer.writeList(RESPONSE_FIELDS[2], channelsUsers) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
      }

    override fun toString(): String =
        "OwnedUser(__typename=$__typename, channelUserCount=$channelUserCount, channelsUsers=$channelsUsers)"

    override fun equals(other: Any?): Boolean = (this === other) || (other is OwnedUser) &&
        this.__typename == other.__typename &&
        this.channelUserCount == other.channelUserCount &&
        this.channelsUsers == other.channelsUsers

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + __typename.hashCode()
        result = 31 * result + channelUserCount.hashCode()
        result = 31 * result + channelsUsers.hashCode()
        return result
      }

    companion object {
      /**
       * The channelsUsers entry carries its pagination argument as variable references. With limit
       * = 20 and offset = 40, the argument resolves against valueMap() to {limit: 20, offset: 40},
       * the same values sent in the request.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("channelUserCount", "channelUserCount", null, false, null),
          ResponseField.forList("channelsUsers", "channelsUsers", mapOf<String, Any>(
            "pagination" to mapOf<String, Any>(
              "limit" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "limit"
              ),
              "offset" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "offset"
              )
            )
          ), false, null)
        )

      fun Mapper(): ResponseFieldMapper<OwnedUser> = ResponseFieldMapper {
        OwnedUser.invoke(it)
      }

      /**
       * Every field is required: a null __typename, a null count, a null list or a null element in
       * the list each throws a NullPointerException at its !!.
       */
      operator fun invoke(reader: ResponseReader): OwnedUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val channelUserCount = readInt(RESPONSE_FIELDS[1])!!
        val channelsUsers = readList<ChannelsUser>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<ChannelsUser> { reader ->
            ChannelsUser.invoke(reader)
          }
        }!!.map { it!! }
        // readInt already gives an Int, so toInt() leaves the value unchanged.
        OwnedUser(
          __typename = __typename,
          channelUserCount = channelUserCount.toInt(),
          channelsUsers = channelsUsers
        )
      }
    }
  }

  /**
   * The viewer object: the users whose ids were passed in userIds, as returned in ownedUsers.
   */
  data class Viewer(
    val __typename: String = "Viewer",
    val ownedUsers: List<OwnedUser>
  ) {

    /**
     * A null list is written without items because of the safe call; each user writes a nested
     * object through OwnedUser.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], ownedUsers) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
      }

    override fun toString(): String = "Viewer(__typename=$__typename, ownedUsers=$ownedUsers)"

    override fun equals(other: Any?): Boolean = (this === other) || (other is Viewer) &&
        this.__typename == other.__typename &&
        this.ownedUsers == other.ownedUsers

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + __typename.hashCode()
        result = 31 * result + ownedUsers.hashCode()
        return result
      }

    companion object {
      /**
       * The ids argument of ownedUsers points to the userIds variable, so that list goes to the
       * server as given, duplicates included.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("ownedUsers", "ownedUsers", mapOf<String, Any>(
            "ids" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userIds"
            )
          ), false, null)
        )

      fun Mapper(): ResponseFieldMapper<Viewer> = ResponseFieldMapper {
        Viewer.invoke(it)
      }

      /**
       * As in OwnedUser, a missing list or a null element fails the parse with a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Viewer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val ownedUsers = readList<OwnedUser>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<OwnedUser> { reader ->
            OwnedUser.invoke(reader)
          }
        }!!.map { it!! }
        Viewer(
          __typename = __typename,
          ownedUsers = ownedUsers
        )
      }
    }
  }

  /**
   * Root of the response data; responseFieldMapper builds it, and its marshaller writes the tree
   * back out.
   */
  data class Data(
    val viewer: Viewer
  ) : Operation.Data {

    /**
     * Writes viewer as a nested object by delegating to Viewer.marshaller, which recurses down
     * through each level.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], viewer.marshaller())
      }

    override fun toString(): String = "Data(viewer=$viewer)"

    override fun equals(other: Any?): Boolean = (this === other) || (other is MyChannelQuery.Data) &&
        this.viewer == other.viewer

    override fun hashCode(): Int = viewer.hashCode()

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewer", "viewer", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }

      // A null or missing viewer in the response throws at viewer!!, so a parsed Data always holds
      // a Viewer.
      operator fun invoke(reader: ResponseReader): MyChannelQuery.Data = reader.run {
          val viewer = readObject<MyChannelQuery.Viewer>(RESPONSE_FIELDS[0]) { reader ->
            MyChannelQuery.Viewer.invoke(reader)
          }
          MyChannelQuery.Data(
            viewer = viewer!!
          )
        }
    }
  }

  companion object {
    /**
     * Returned by operationId() and kept with the exact value it has here.
     */
    const val OPERATION_ID: String =
        "c4318d4407a2968eac765f8b0ba370b4fdf821e3855fa22b2205c8fd17d280ed"

    /**
     * Minified once, when the companion object is first initialized. The document includes every
     * fragment that ChannelUserFragment uses directly or through nested fragments, and its field
     * names and argument names must match the RESPONSE_FIELDS entries above for the response to
     * map.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query MyChannelQuery(\$userIds: [String!]!, \$limit: Int!, \$offset: Int!) {\n  viewer {\n    __typename\n    ownedUsers(ids: \$userIds) {\n      __typename\n      channelUserCount\n      channelsUsers(pagination: {limit: \$limit, offset: \$offset}) {\n        __typename\n        ...ChannelUserFragment\n      }\n    }\n  }\n}\nfragment ChannelUserFragment on ChannelUser {\n  __typename\n  id\n  channelId\n  createdAt\n  updatedAt\n  hasLeaved\n  isChannelAdmin\n  isTyping\n  notSeenMessageCount\n  channelDisplayName\n  latestActivityAt\n  latestMessageSeen {\n    __typename\n    ...MessageFragment\n  }\n  channel {\n    __typename\n    ...ChannelFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n}\nfragment MessageFragment on Message {\n  __typename\n  id\n  channelId\n  content\n  deleted\n  createdAt\n  updatedAt\n  type\n  score\n  ownVote\n  reactions {\n    __typename\n    name\n    count\n    char\n    channelUsers {\n      __typename\n      userId\n    }\n  }\n  attachments {\n    __typename\n    ... on ExternalMessageAttachment {\n      userId: id\n      type\n      displayName\n    }\n  }\n  mentions {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n    position {\n      __typename\n      start\n      end\n    }\n  }\n  files {\n    __typename\n    comment\n    file {\n      __typename\n      ...FileFragment\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  links {\n    __typename\n    ...MessageLinkFragment\n  }\n  channelUser {\n    __typename\n    id\n  }\n  videoCallRoom {\n    __typename\n    ...VideoCallRoom\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  externalRessource {\n    __typename\n    ...ExternalRessourceInterfaceFragment\n    ...ExternalUser\n    ...ExternalBotFragment\n    ...ExternalEventFragment\n    ...ExternalExhibitorFragment\n  }\n  unreadMessageCount\n}\nfragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalUser on ExternalUser {\n  __typename\n  id\n  firstName\n  lastName\n  jobTitle\n  organization\n  pictureUrl\n  displayName\n}\nfragment ExternalBotFragment on Bot {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalEventFragment on Event {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalExhibitorFragment on Exhibitor {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment MessageLinkFragment on MessageLink {\n  __typename\n  author\n  date\n  description\n  imageUrl\n  lang\n  logoUrl\n  position {\n    __typename\n    end\n    start\n  }\n  publisher\n  title\n  url\n}\nfragment VideoCallRoom on VideoCallRoom {\n  __typename\n  id\n  url\n  participants {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  joinVideoCall {\n    __typename\n    ... on VideoCallJoinDataVonage {\n      sessionId\n      token\n      apiKey\n    }\n    ... on VideoCallJoinDataWhereBy {\n      url\n    }\n  }\n  hasEnded\n  createdAt\n  createdBy {\n    __typename\n    userId\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  isParticipant\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n  contentType\n  downloadUrl\n}\nfragment ChannelFragment on Channel {\n  __typename\n  id\n  name\n  description\n  channelUserCount\n  createdAt\n  updatedAt\n  isClosed\n  messageCount\n  type\n  imageFile {\n    __typename\n    ...FileFragment\n  }\n  lastMessage: messages(pagination: {limit: 1}) {\n    __typename\n    ...MessageFragment\n  }\n  users {\n    __typename\n    ...UserFragment\n  }\n  externalLinks {\n    __typename\n    id\n    type\n  }\n  isPrivate\n  imageUrl\n}"
        )

    /**
     * Returns the operation name declared in QUERY_DOCUMENT, which name() hands back to the
     * caller.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyChannelQuery"
    }
  }
}
