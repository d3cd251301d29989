/*
 * Defines a GraphQL subscription that takes a JWT token and asks for a user's activity: the user's
 * id and up to 100 channel memberships, each expanded through ChannelUserFragment. The Apollo
 * runtime calls composeRequestBody to send QUERY_DOCUMENT with the token variable. It then calls
 * parse, which passes the response through responseFieldMapper into the nested readers in order:
 * Data, then UserActivity, then ChannelsUser, then Fragments. Each nested type keeps a private
 * RESPONSE_FIELDS array that its invoke reads from and its marshaller writes to, so reading and
 * writing share one set of field descriptors. Required values are forced with !!, so a missing
 * value fails the whole parse instead of yielding a partial object.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
import com.dravono.apps.android.chatapi.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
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
import java.io.IOException

/**
 * The token is the only input. As a data class, two instances with the same token are equal, and
 * the variables object below is built from that token.
 */
data class ChannelUserActivitySubscription(
  val jwtToken: String
) : Subscription<ChannelUserActivitySubscription.Data, ChannelUserActivitySubscription.Data, Operation.Variables> {
  /**
   * This field is excluded from Java serialization. Because it is declared in the body rather than
   * the constructor, it also has no part in the data class's equals, hashCode or toString.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must stay "jwtToken", because that is the name the variable reference in Data's
    // RESPONSE_FIELDS and the query document's $jwtToken refer to.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("jwtToken", jwtToken)
    }

    // The token is written through the JWTTOKEN custom scalar, so the ScalarTypeAdapters given to
    // composeRequestBody decide how it is encoded. valueMap, by contrast, holds the raw String.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { it.writeCustom("jwtToken", CustomType.JWTTOKEN, jwtToken) }
  }

  /**
   * Returns the fixed OPERATION_ID constant, which does not depend on the token value.
   */
  override fun operationId(): String =
      OPERATION_ID

  override fun queryDocument(): String =
      QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type of this subscription, so wrapping is the identity
   * and passes null through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends here. SimpleOperationResponseParser uses this operation's
   * responseFieldMapper and variables to build the typed Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so only the default custom-scalar adapters apply on this
   * path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a new okio Buffer, which is a BufferedSource, so byte-string input
    // joins the stream-based parse above.
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Entry point for reading a response: maps the top-level data object to Data, which then reads
   * UserActivity and then ChannelsUser.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data.invoke(it) }

  /**
   * With autoPersistQueries set, the body can carry OPERATION_ID as a persisted-query hash.
   * withQueryDocument controls whether the full QUERY_DOCUMENT text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * This overload and the no-argument one below both turn off the persisted-query extension and
   * always include the full document. The no-argument overload also falls back to the default
   * scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Root of the response tree. Each parsed response holds exactly one non-null userActivity.
   */
  data class Data(
    val userActivity: UserActivity
  ) : Operation.Data {
    // Writes userActivity under the same descriptor that invoke reads, so marshalled output lines
    // up with what invoke would read back.
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], userActivity.marshaller())
        }

    companion object {
      /**
       * The argument map records that userActivity takes jwtToken from the operation variable
       * rather than from a literal value. It is resolved against variables().valueMap() when the
       * field's arguments are needed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("userActivity", "userActivity", mapOf<String, Any>(
          "jwtToken" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "jwtToken"
          )
          ), false, null)
      )

      /**
       * readObject yields null when the field is null or absent. The !! turns that into a
       * NullPointerException, which matches the field being declared non-optional (the false
       * argument above).
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val userActivity = readObject<UserActivity>(RESPONSE_FIELDS[0]) { reader ->
          UserActivity.invoke(reader)
        }!!

        Data(
            userActivity = userActivity
        )
      }

      /**
       * Returns a new mapper that delegates to invoke; it behaves the same as the outer class's
       * responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * The default for __typename applies only when an instance is built by hand. invoke always
   * passes the value read from the response.
   */
  data class UserActivity(
    val __typename: String = "User",
    val id: String,
    val channelsUsers: List<ChannelsUser>
  ) {
    /**
     * The write order follows RESPONSE_FIELDS: index 0 is the typename, index 1 is the id as the
     * ID custom scalar, and index 2 is the list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // The null check on value handles the callback's nullable parameter. Each ChannelsUser
      // writes itself through its own marshaller as one list item.
      writer.writeList(RESPONSE_FIELDS[2], channelsUsers) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The pagination arguments are stored as the strings "100" and "0" and mirror the literal
       * {limit: 100, offset: 0} in QUERY_DOCUMENT. Changing the page size therefore means editing
       * both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forList("channelsUsers", "channelsUsers", mapOf<String, Any>(
          "pagination" to mapOf<String, Any>(
          "limit" to "100",
          "offset" to "0"
          )
          ), false, null)
      )

      /**
       * __typename and id are forced non-null, so a response missing either one aborts parsing
       * with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): UserActivity = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // Both the list and each element are forced non-null. A null list throws at !!, and a list
        // such as [item, null] throws inside map, so channelsUsers never contains nulls. An empty
        // list stays empty.
        val channelsUsers = readList<ChannelsUser>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<ChannelsUser> { reader ->
            ChannelsUser.invoke(reader)
          }
        }!!.map { it!! }

        UserActivity(
            __typename = __typename,
            id = id,
            channelsUsers = channelsUsers
        )
      }

      fun Mapper(): ResponseFieldMapper<UserActivity> = ResponseFieldMapper { UserActivity.invoke(it) }
    }
  }

  /**
   * Holds only its own __typename; all channel-user data lives in fragments, which is read from
   * the same JSON object.
   */
  data class ChannelsUser(
    val __typename: String = "ChannelUser",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer rather than into a nested object. The
      // fragment's fields therefore sit beside __typename, mirroring the ...ChannelUserFragment
      // spread in the query.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val channelUserFragment: ChannelUserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(channelUserFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment descriptor has no type conditions, so readFragment reads
          // ChannelUserFragment for every list item. The !! throws if the reader yields null.
          val channelUserFragment = reader.readFragment<ChannelUserFragment>(RESPONSE_FIELDS[0]) { reader ->
            ChannelUserFragment.invoke(reader)
          }!!

          Fragments(
              channelUserFragment = channelUserFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments.invoke. The fragment
       * fields are therefore taken from this same list element, not from a child object.
       */
      operator fun invoke(reader: ResponseReader): ChannelsUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        ChannelsUser(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<ChannelsUser> = ResponseFieldMapper { ChannelsUser.invoke(it) }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). It is also the value sent as the persisted-query
     * hash when a body is composed with autoPersistQueries.
     */
    const val OPERATION_ID: String =
        "390c76b015c44b6b6bf1c900d35182f7c0f54347f0d488eeee25cc81ba6a9eea"

    /**
     * trimMargin strips the | margins, and ${'$'} produces a literal $ for the GraphQL variable.
     * The result is minified once, when the companion is first initialized. The document includes
     * every fragment the selection reaches, directly or through other fragments, because the
     * server needs them all in one document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |subscription ChannelUserActivitySubscription(${'$'}jwtToken: JWTToken!) {
        |  userActivity(jwtToken: ${'$'}jwtToken) {
        |    __typename
        |    id
        |    channelsUsers(pagination: {limit: 100, offset: 0}) {
        |      __typename
        |      ...ChannelUserFragment
        |    }
        |  }
        |}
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
        |fragment FileFragment on File {
        |  __typename
        |  id
        |  name
        |  contentType
        |  downloadUrl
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
        """.trimMargin()
    )

    /**
     * Returns the same name that QUERY_DOCUMENT gives the operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelUserActivitySubscription"
    }
  }
}
