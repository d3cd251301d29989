/*
 * Describes one GraphQL query that loads the owned channel with the given id, along with its
 * members, metadata and a cursor-paged page of its messages, and converts it to and from wire form
 * for the Apollo client. The two constructor values become the operation's variables: the id is
 * written through the UUID custom scalar and the pagination through its own marshaller. Responses
 * pass from the parse overloads into SimpleOperationResponseParser. That parser calls back into
 * responseFieldMapper and so into Data, OwnedChannel and Fragments in that nesting order, and the
 * message details are handed to ChannelMessagesFragment. The marshaller methods walk the same tree
 * to write a Data back through a field writer.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelMessagesFragment
import com.dravono.apps.android.chatapi.type.CursorPaginationInput
import com.dravono.apps.android.chatapi.type.CustomType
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
import okio.ByteString

data class OwnedChannelMessagesQuery(
  val channelId: String,
  val pagination: CursorPaginationInput
) : Query<OwnedChannelMessagesQuery.Data, OwnedChannelMessagesQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys here must match the variable names declared in QUERY_DOCUMENT, $channelId and
    // $pagination. A fresh mutable map is built on every call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("channelId", channelId)
      put("pagination", pagination)
    }
    // channelId goes through the CustomType.UUID scalar, so the registered adapter decides its
    // wire form. pagination is written as a nested input object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("channelId", CustomType.UUID, channelId)
      writer.writeObject("pagination", pagination.marshaller())
    }
  }

  /**
   * A fixed identifier shared by every instance, whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * SimpleOperationResponseParser applies this mapper to the response's data object, so
   * Data.invoke is where all response reading starts.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Data and the wrapped type are the same class, so the parsed value passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so that the ByteString path ends in the same
   * BufferedSource parser as a streamed response.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here. This query object is handed to the parser so it can reach
   * responseFieldMapper, and scalarTypeAdapters decodes custom scalars such as the UUID.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The adapter-less overload and the adapter overload pass the same fixed flags, false then true.
   * They differ only in which ScalarTypeAdapters encode channelId.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose both flags; the two shorter overloads are this call with the flags
   * fixed.
   */
  override fun composeRequestBody(
    withOptimization: Boolean,
    withAutoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withOptimization, withAutoPersistQuery, scalarTypeAdapters)

  /**
   * Root of the response. The list is non-null and holds no null entries, which invoke enforces.
   */
  data class Data(
    val ownedChannels: List<OwnedChannel>
  ) : Operation.Data {
    // Writes ownedChannels under the same ResponseField used for reading and hands each entry to
    // OwnedChannel.marshaller. The null check on value covers the list writer's nullable callback
    // even though Data's list is never null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], ownedChannels) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
      }
    }
    companion object {
      /**
       * Arguments mirror the literal ones in QUERY_DOCUMENT. ids is a one-element list bound to
       * the channelId variable, and pagination is fixed at limit 1, offset 0, stored as strings.
       * The false after the arguments marks the field as not optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("ownedChannels", "ownedChannels", mapOf<String, Any>(
          "ids" to listOf(mapOf<String, Any>("kind" to "Variable", "variableName" to "channelId")), 
          "pagination" to mapOf<String, Any>(
            "limit" to "1",
            "offset" to "0"
          )), false, null)
      )
      /**
       * Reads the list with a nested object reader per element. A missing list or any null element
       * throws NullPointerException through the double-bang calls rather than returning a partial
       * Data. An empty array yields Data with an empty list.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
        val ownedChannels = readList<OwnedChannel>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<OwnedChannel> { reader ->
            OwnedChannel.invoke(reader)
          }
        }!!.map { it!! }
        Data(ownedChannels)
      }

      /**
       * Does the same reading as invoke, wrapped as a mapper for callers that need a
       * ResponseFieldMapper value.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * __typename defaults to Channel only when the class is constructed directly; invoke always
   * passes the value read from the response.
   */
  data class OwnedChannel(
    val __typename: String = "Channel",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer as __typename, so they appear inline in
      // this object and not as a nested field.
      fragments.marshaller().marshal(writer)
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      /**
       * Reads __typename first, then hands the same reader to Fragments, which reads the
       * fragment's fields from this same object level. Only the first entry of RESPONSE_FIELDS is
       * read.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OwnedChannel = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        OwnedChannel(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<OwnedChannel> = ResponseFieldMapper { reader ->
        OwnedChannel.invoke(reader)
      }
    }

    /**
     * Holds the fragment spreads of this selection. There is one, ChannelMessagesFragment, whose
     * selection in QUERY_DOCUMENT covers channel users, name, external links, counts and the paged
     * messages.
     */
    data class Fragments(
      val channelMessagesFragment: ChannelMessagesFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.channelMessagesFragment.marshaller())
      }
      companion object {
        /**
         * The fragment field is keyed on __typename; the fragment is read from the current object,
         * not from a child field.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          // A null fragment result throws NullPointerException, so an object the reader does not
          // resolve to ChannelMessagesFragment fails the whole parse.
          val channelMessagesFragment = readFragment<ChannelMessagesFragment>(RESPONSE_FIELDS[0]) { reader ->
            ChannelMessagesFragment.invoke(reader)
          }!!
          Fragments(channelMessagesFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is a fixed value, not computed from QUERY_DOCUMENT at runtime,
     * so editing the document text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "fe553c609f51093f7bc0659822b36bb54803f594142fcd4f73c1b869a0c2e017"

    /**
     * trimMargin strips the leading pipe margins, then QueryDocumentMinifier compacts the text,
     * once when the companion is initialised. Every fragment spread in the query needs its
     * definition in this text. Only the messages field uses $pagination. ownedChannels takes a
     * literal limit of 1 and channelUsers a literal limit of 1000, so neither changes with the
     * variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query OwnedChannelMessagesQuery(${'$'}channelId:UUID!, ${'$'}pagination: CursorPaginationInput!) {
        |  ownedChannels(ids: [${'$'}channelId], pagination: {limit: 1, offset: 0}) {
        |    __typename
        |    ...ChannelMessagesFragment
        |  }
        |}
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
      """.trimMargin())

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OwnedChannelMessagesQuery"
    }
  }
}
