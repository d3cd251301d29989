/*
 * Defines a GraphQL query on the Apollo runtime that fetches public channels by id for a given
 * user, together with each channel's members and a page of its messages. The constructor arguments
 * become the operation's variables, which the library's request composer serialises alongside
 * QUERY_DOCUMENT. parse sends the reply through SimpleOperationResponseParser, which calls
 * responseFieldMapper and so Data.invoke. Reading descends from Data to PublicChannel to Channel,
 * and Channel passes the same reader to its Fragments so the ChannelMessagesFragment fields are
 * read from the channel object itself. Each marshaller walks the same path in reverse to write a
 * model back out.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelMessagesFragment
import com.dravono.apps.android.chatapi.type.CursorPaginationInput
import com.dravono.apps.android.chatapi.type.CustomType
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing cover only the three constructor arguments, so two instances with the same
 * channel, user and pagination compare equal. pagination is sent as the $pagination variable,
 * which the document applies only to the messages field.
 */
data class PublicChannelMessagesQuery(
  val channelId: String,
  val asUserId: String,
  val pagination: CursorPaginationInput
) : Query<PublicChannelMessagesQuery.Data, PublicChannelMessagesQuery.Data, Operation.Variables> {
        
  /**
   * Built once per instance and reads the constructor properties through
   * this@PublicChannelMessagesQuery. It is marked transient, so Java serialisation of the query
   * skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes each variable under the name the query document declares. A missing or renamed entry
    // would leave the non-null $channelId, $asUserId or $pagination unset.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Suppress("DEPRECATION")
      override fun marshal(writer: InputFieldWriter) {
        // channelId goes through the adapter for CustomType.UUID in whichever ScalarTypeAdapters
        // the request is composed with, matching the UUID! type in the document, instead of being
        // written as a plain string.
        writer.writeCustom("channelId", CustomType.UUID, this@PublicChannelMessagesQuery.channelId)
        writer.writeString("asUserId", this@PublicChannelMessagesQuery.asUserId)
        // The input object serialises itself through its own marshaller, nested under the
        // pagination key.
        writer.writeObject("pagination", this@PublicChannelMessagesQuery.pagination.marshaller())
      }
    }

    // Returns raw values, including the CursorPaginationInput object itself rather than its
    // marshalled fields. The keys match those written by marshaller.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("channelId", this@PublicChannelMessagesQuery.channelId)
      put("asUserId", this@PublicChannelMessagesQuery.asUserId)
      put("pagination", this@PublicChannelMessagesQuery.pagination)
    }
  }

  /**
   * Sends the full document without automatic persisted queries and uses the default scalar
   * adapters. A custom UUID adapter has to be passed through the overloads below.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Both flags are passed straight to the composer, which decides from them whether operationId,
   * the document or both go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the companion constant, which the composer uses when persisted queries are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * All other parse overloads end here. The parser reads the response envelope, maps the data
   * object with responseFieldMapper and passes scalarTypeAdapters down for custom scalars.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
    // The parser calls this to build the typed result from the data object. It does the same work
    // as Data.Mapper().
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The query's data type and its wrapped data type are the same, so the value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response: the list of channel wrappers returned by publicChannels.
   */
  data class Data(
    val publicChannels: List<PublicChannel>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Each element writes itself through PublicChannel.marshaller. The null check on value
        // only guards the lambda's nullable parameter.
        writer.writeList(RESPONSE_FIELDS[0], this@Data.publicChannels) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The field arguments mirror the document: asUserId is bound to the $asUserId variable, and
       * ids to a one-element list holding $channelId. The list is declared non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("publicChannels", "publicChannels", mapOf<String, Any>(
          "asUserId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "asUserId"
          ), 
          "ids" to listOf(mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "channelId"
          ))
        ), false, null)
      )

      /**
       * Throws NullPointerException when publicChannels is null or contains a null entry, so a
       * single null channel fails the whole parse instead of leaving a gap in the list.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          publicChannels = reader.readList<PublicChannel>(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<PublicChannel> { reader ->
              PublicChannel.invoke(reader)
            }
          }!!.map { it!! }
        )
      }

      /**
       * Standalone mapper for Data. The query itself uses responseFieldMapper, which builds the
       * same result.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * One entry of publicChannels: whether the asking user has joined, plus the channel itself. The
   * __typename default applies only when an instance is built directly, because invoke always
   * takes the value from the response.
   */
  data class PublicChannel(
    val __typename: String = "PublicChannelWrapper",
    val joined: Boolean,
    val channel: Channel
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@PublicChannel.__typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], this@PublicChannel.joined)
        writer.writeObject(RESPONSE_FIELDS[2], this@PublicChannel.channel.marshaller())
      }
    }

    companion object {
      /**
       * Indices are positional. invoke and marshaller both use 0 for __typename, 1 for joined and
       * 2 for channel, so reordering this array affects both.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forBoolean("joined", "joined", null, false, null),
        ResponseField.forObject("channel", "channel", null, false, null)
      )

      /**
       * All three fields are required, and a null value for any of them throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): PublicChannel {
        return PublicChannel(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          joined = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          channel = reader.readObject<Channel>(RESPONSE_FIELDS[2]) { reader -> Channel.invoke(reader) }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<PublicChannel> = object : ResponseFieldMapper<PublicChannel> {
        override fun map(responseReader: ResponseReader): PublicChannel = PublicChannel.invoke(responseReader)
      }
    }
  }

  /**
   * Channel object whose selected fields, apart from __typename, all come from
   * ChannelMessagesFragment, held in fragments.
   */
  data class Channel(
    val __typename: String = "Channel",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Channel.__typename)
        // Fragment fields are written into the same writer rather than nested, matching the
        // ...ChannelMessagesFragment spread in the document.
        this@Channel.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the fragment models spread into channel, which here is only ChannelMessagesFragment.
     */
    data class Fragments(
      val channelMessagesFragment: ChannelMessagesFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.channelMessagesFragment.marshaller())
        }
      }

      companion object {
        /**
         * The fragment field is given no type conditions, so the fragment is read for every
         * channel whatever its __typename.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads from the channel's own reader, not from a nested object. If the fragment is
         * absent, this throws NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            channelMessagesFragment = reader.readFragment<ChannelMessagesFragment>(RESPONSE_FIELDS[0]) { reader ->
              ChannelMessagesFragment.invoke(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments.invoke so that fragment
       * fields come from this object. Only index 0 of RESPONSE_FIELDS is read here.
       */
      operator fun invoke(reader: ResponseReader): Channel {
        return Channel(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Channel> = object : ResponseFieldMapper<Channel> {
        override fun map(responseReader: ResponseReader): Channel = Channel.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and given to the composer as the operation's identifier.
     */
    const val OPERATION_ID: String = "e1782a3601da488bd682c4376eaaff89536485d20c1ebc4baada4b7a4581bbf0"

    /**
     * Minified once when the companion loads. The string holds the operation and every fragment it
     * spreads, because the server needs all of them in one document. channelUsers is always
     * fetched with a fixed limit and offset, while only messages use $pagination. channelName and
     * the attachment's userId are aliases, so the fragment models read those response names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query PublicChannelMessagesQuery(\$channelId:UUID!, \$asUserId: String!, \$pagination: CursorPaginationInput!) {\n" +
        "  publicChannels(asUserId:\$asUserId, ids: [\$channelId]) {\n" +
        "    __typename\n" +
        "    joined\n" +
        "    channel {\n" +
        "      __typename\n" +
        "      ...ChannelMessagesFragment\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment ChannelMessagesFragment on Channel {\n" +
        "  __typename\n" +
        "  channelUsers(pagination: {limit: 1000, offset: 0}) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    userId\n" +
        "    isChannelAdmin\n" +
        "    user {\n" +
        "      __typename\n" +
        "      ...UserFragment\n" +
        "    }\n" +
        "  }\n" +
        "  channelName: name\n" +
        "  externalLinks {\n" +
        "    __typename\n" +
        "    id\n" +
        "    type\n" +
        "  }\n" +
        "  type\n" +
        "  isPrivate\n" +
        "  messageCount\n" +
        "  messages(pagination: \$pagination) {\n" +
        "    __typename\n" +
        "    ...MessageFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment MessageFragment on Message {\n" +
        "  __typename\n" +
        "  id\n" +
        "  channelId\n" +
        "  content\n" +
        "  deleted\n" +
        "  createdAt\n" +
        "  updatedAt\n" +
        "  type\n" +
        "  score\n" +
        "  ownVote\n" +
        "  reactions {\n" +
        "    __typename\n" +
        "    name\n" +
        "    count\n" +
        "    char\n" +
        "    channelUsers {\n" +
        "      __typename\n" +
        "      userId\n" +
        "    }\n" +
        "  }\n" +
        "  attachments {\n" +
        "    __typename\n" +
        "    ... on ExternalMessageAttachment {\n" +
        "      userId: id\n" +
        "      type\n" +
        "      displayName\n" +
        "    }\n" +
        "  }\n" +
        "  mentions {\n" +
        "    __typename\n" +
        "    user {\n" +
        "      __typename\n" +
        "      ...UserFragment\n" +
        "    }\n" +
        "    position {\n" +
        "      __typename\n" +
        "      start\n" +
        "      end\n" +
        "    }\n" +
        "  }\n" +
        "  files {\n" +
        "    __typename\n" +
        "    comment\n" +
        "    file {\n" +
        "      __typename\n" +
        "      ...FileFragment\n" +
        "    }\n" +
        "  }\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserFragment\n" +
        "  }\n" +
        "  links {\n" +
        "    __typename\n" +
        "    ...MessageLinkFragment\n" +
        "  }\n" +
        "  channelUser {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  videoCallRoom {\n" +
        "    __typename\n" +
        "    ...VideoCallRoom\n" +
        "  }\n" +
        "}\n" +
        "fragment UserFragment on User {\n" +
        "  __typename\n" +
        "  id\n" +
        "  externalRessource {\n" +
        "    __typename\n" +
        "    ...ExternalRessourceInterfaceFragment\n" +
        "    ...ExternalUser\n" +
        "    ...ExternalBotFragment\n" +
        "    ...ExternalEventFragment\n" +
        "    ...ExternalExhibitorFragment\n" +
        "  }\n" +
        "  unreadMessageCount\n" +
        "}\n" +
        "fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  pictureUrl\n" +
        "}\n" +
        "fragment ExternalUser on ExternalUser {\n" +
        "  __typename\n" +
        "  id\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  jobTitle\n" +
        "  organization\n" +
        "  pictureUrl\n" +
        "  displayName\n" +
        "}\n" +
        "fragment ExternalBotFragment on Bot {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  pictureUrl\n" +
        "}\n" +
        "fragment ExternalEventFragment on Event {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  pictureUrl\n" +
        "}\n" +
        "fragment ExternalExhibitorFragment on Exhibitor {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  pictureUrl\n" +
        "}\n" +
        "fragment MessageLinkFragment on MessageLink {\n" +
        "  __typename\n" +
        "  author\n" +
        "  date\n" +
        "  description\n" +
        "  imageUrl\n" +
        "  lang\n" +
        "  logoUrl\n" +
        "  position {\n" +
        "    __typename\n" +
        "    end\n" +
        "    start\n" +
        "  }\n" +
        "  publisher\n" +
        "  title\n" +
        "  url\n" +
        "}\n" +
        "fragment VideoCallRoom on VideoCallRoom {\n" +
        "  __typename\n" +
        "  id\n" +
        "  url\n" +
        "  participants {\n" +
        "    __typename\n" +
        "    user {\n" +
        "      __typename\n" +
        "      ...UserFragment\n" +
        "    }\n" +
        "  }\n" +
        "  joinVideoCall {\n" +
        "    __typename\n" +
        "    ... on VideoCallJoinDataVonage {\n" +
        "      sessionId\n" +
        "      token\n" +
        "      apiKey\n" +
        "    }\n" +
        "    ... on VideoCallJoinDataWhereBy {\n" +
        "      url\n" +
        "    }\n" +
        "  }\n" +
        "  hasEnded\n" +
        "  createdAt\n" +
        "  createdBy {\n" +
        "    __typename\n" +
        "    userId\n" +
        "    user {\n" +
        "      __typename\n" +
        "      ...UserFragment\n" +
        "    }\n" +
        "  }\n" +
        "  isParticipant\n" +
        "}\n" +
        "fragment FileFragment on File {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  contentType\n" +
        "  downloadUrl\n" +
        "}"
        )

    /**
     * Name reported by name(). It equals the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PublicChannelMessagesQuery"
    }
  }
}
