/*
 * Defines a GraphQL mutation for the Apollo Android client. It asks the server to run leaveChannel
 * for one user id and one channel-user id, then reads back the resulting channel user. The outer
 * class holds the two arguments, builds the request body from them and the minified query
 * document, and hands response parsing to SimpleOperationResponseParser. Parsing goes through
 * responseFieldMapper into Data, then LeaveChannel, then Fragments, each reading its own fields
 * from a ResponseReader. The marshaller methods walk the same tree the other way to write a parsed
 * response back out, and each instance stands for one call with fixed arguments.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class LeaveChannelMutation(
  val asUserId: String,
  val channelUserId: String
) : com.apollographql.apollo.api.Mutation<LeaveChannelMutation.Data, LeaveChannelMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. The anonymous object reads asUserId and channelUserId from the
   * enclosing instance each time it is asked, so it holds no copy of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // The keys must match the $asUserId and $channelUserId variable names declared in
      // QUERY_DOCUMENT, or the server receives unbound variables.
      return mapOf<String, Any>("asUserId" to asUserId, "channelUserId" to channelUserId)
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        // asUserId is written as a plain string. channelUserId goes through CustomType.OBJECTID,
        // so whichever scalar adapter is registered for that custom type controls its JSON form,
        // matching the ObjectID! type declared in the query.
        it.writeString("asUserId", asUserId)
        CustomType.OBJECTID.let { cT ->
          it.writeCustom("channelUserId", cT, channelUserId)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = Companion.OPERATION_NAME

  override fun queryDocument(): String = Companion.QUERY_DOCUMENT

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the full query text is sent, and
   * the default scalar adapters are used.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * General form that the two shorter overloads delegate to with fixed flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every parse overload ends in the BufferedSource version below: ByteString input is first
   * copied into an okio Buffer, and the default adapters are filled in when none are given.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun operationId(): String = Companion.OPERATION_ID

  /**
   * Data is both the parsed type and the wrapped type of this operation, so it is returned
   * unchanged.
   */
  override fun wrapData(data: Data?) = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data.invoke(it) }

  /**
   * Root of a parsed response; leaveChannel is non-nullable here, matching the false nullability
   * flag in RESPONSE_FIELDS.
   */
  data class Data(
    val leaveChannel: LeaveChannel
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Writes under the same ResponseField used for reading, so the output key is "leaveChannel"
      // and round-trips through invoke.
      it.writeObject(RESPONSE_FIELDS[0]!!, leaveChannel.marshaller())
    }

    companion object {
      /**
       * Each argument is given as a Variable reference naming an operation variable, not a literal
       * value, so it resolves against valueMap at run time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("leaveChannel", "leaveChannel", mapOf<String, Any>("asUserId" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "asUserId"),
              "channelUserId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "channelUserId")), false, null))
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

      /**
       * The !! throws a NullPointerException when the reader yields null for leaveChannel, so a
       * null result fails the parse instead of producing a Data with a missing value.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          leaveChannel = reader.readObject<LeaveChannel>(RESPONSE_FIELDS[0]!!) {
              LeaveChannel.invoke(it)
            }!!
        )
      }
    }
  }

  /**
   * The "ChannelUser" default only applies when building an instance by hand; invoke always passes
   * the value read from the response.
   */
  data class LeaveChannel(
    val __typename: String = "ChannelUser",
    val fragments: Fragments
  ) {
    /**
     * __typename and the fragment fields go into the same writer, so the fragment's fields come
     * out flat beside __typename, not nested under a key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0]!!, __typename)
      fragments.marshaller().marshal(it)
    }

    /**
     * Holds the ChannelUserFragment spread, which carries all the channel user's data apart from
     * __typename.
     */
    data class Fragments(
      val channelUserFragment: com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(channelUserFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field keyed on __typename, which lets the reader check the response's type
         * before it reads the fragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }

        /**
         * The !! throws if readFragment yields null, for example when the fragment is not read for
         * the returned type, so a missing channel user fails the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            channelUserFragment =
                reader.readFragment<com.dravono.apps.android.chatapi.fragment.ChannelUserFragment>
                    (RESPONSE_FIELDS[0]!!) {
                  com.dravono.apps.android.chatapi.fragment.ChannelUserFragment.invoke(it)
                }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))
      fun Mapper(): ResponseFieldMapper<LeaveChannel> = ResponseFieldMapper {
          LeaveChannel.invoke(it) }

      /**
       * Fragments reads from the same reader as LeaveChannel, not from a nested object, because a
       * fragment spread's fields sit at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): LeaveChannel {
        return LeaveChannel(
          __typename = reader.readString(RESPONSE_FIELDS[0]!!)!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier string returned by operationId() for this operation.
     */
    const val OPERATION_ID: String =
        "1208a0f39b0bf2a9ed3f5558d2200ce91b20cd2d3a12dd6fd08cfaa097e79db1"

    /**
     * trimMargin first strips the leading pipes, then minify collapses whitespace. ${'$'} yields a
     * literal dollar sign inside the raw string. The document holds the mutation plus each
     * fragment it spreads, directly or through other fragments, since the server needs every
     * spread fragment defined in the same request.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation LeaveChannelMutation(${'$'}asUserId: String!, ${'$'}channelUserId: ObjectID!) {
      |  leaveChannel(asUserId: ${'$'}asUserId, channelUserId: ${'$'}channelUserId) {
      |    __typename
      |    ...ChannelUserFragment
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
     * Returns "LeaveChannelMutation", matching the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LeaveChannelMutation"
    }
  }
}
