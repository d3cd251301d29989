/*
 * Describes one GraphQL query for the Apollo Android runtime: it holds the query text and two
 * variables, turns the variables into a request body and maps the JSON reply back into Kotlin
 * objects. A request is built by composeRequestBody, which hands this operation to
 * OperationRequestBodyComposer; the composer reads queryDocument() and variables(). A reply enters
 * through parse, which hands it to SimpleOperationResponseParser; that parser builds the result
 * through responseFieldMapper(), which calls Data.invoke, and Data.invoke calls the readers of
 * PublicChannel, Channel, Fragments and ChannelUser in turn. Each nested type keeps a
 * RESPONSE_FIELDS array whose indices are shared by its marshaller and its invoke reader, so the
 * array, the writer and the reader must change together.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelFragment
import com.dravono.apps.android.chatapi.type.CustomType
import com.dravono.apps.android.chatapi.type.PublicChannelFilterInput
import java.io.IOException
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * asUserId is always sent. filters defaults to Input.absent(), so a query built with only a user
 * id leaves filters out of the request entirely instead of sending null. Because this is a data
 * class, two queries with equal arguments compare equal.
 */
data class PublicChannelsQuery(val asUserId: String, val filters: Input<List<PublicChannelFilterInput>> = Input.absent()) : Query<PublicChannelsQuery.Data, PublicChannelsQuery.Data, Operation.Variables> {
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the plain map form of the variables. Its keys must match the $asUserId and $filters
    // names in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = run {
      val result = mutableMapOf<String, Any?>()
      result["asUserId"] = asUserId
      // Optional input is only sent when it was explicitly given
      if (this@PublicChannelsQuery.filters.defined) {
        // If filters was defined with a null value, the key is still added with null, which is
        // different from leaving the key out.
        result["filters"] = this@PublicChannelsQuery.filters.value
      }
      result
    }
  
    // Writes the same variables as valueMap, but as typed JSON through an InputFieldWriter, which
    // is the form OperationRequestBodyComposer uses for the request body.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("asUserId", asUserId)
        if (this@PublicChannelsQuery.filters.defined) {
          // A defined but null filters value gives a null ListWriter, so the list is written as
          // null. Otherwise each PublicChannelFilterInput writes itself through its own
          // marshaller, in list order.
          writer.writeList("filters", (this@PublicChannelsQuery.filters.value)?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
          })
        }
      }
    }
  }
  
  /**
   * Default request: the full query text is included, automatic persisted queries are off, and the
   * default scalar adapters are used.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )
  
  /**
   * Same as the default request, except the caller supplies the adapters used for custom scalars
   * such as ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  /**
   * Lets the caller choose whether to use persisted queries and whether to send the query text,
   * for example sending only the operation id instead of the document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  /**
   * The response data is already the final result type, so it is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = `data`
  
  /**
   * The parser uses this mapper to turn the top-level "data" object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }
  
  override fun name(): OperationName = OPERATION_NAME
  
  override fun operationId(): String = OPERATION_ID
  
  /**
   * Parses with the default scalar adapters by passing them to the two-argument overload.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<PublicChannelsQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)
  
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<PublicChannelsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<PublicChannelsQuery.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)
  
  /**
   * The ByteString overloads copy the bytes into an okio Buffer and reuse the BufferedSource path,
   * so all four parse methods end in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<PublicChannelsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
  
  /**
   * The list and its items are non-null here because the query declares them required. Data.invoke
   * enforces this while reading.
   */
  data class Data(
    val publicChannels: List<PublicChannel>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Each PublicChannel writes itself as a list item through its own marshaller. The null check
      // on value only guards the callback signature, since publicChannels cannot be null.
      it.writeList(RESPONSE_FIELDS[0], this@Data.publicChannels) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
  
    companion object {
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
  
      /**
       * The arguments map ties the field arguments to the query variables. Each "kind" to
       * "Variable" entry names a variable to look up rather than a literal value, and the false
       * marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          "publicChannels",
          "publicChannels",
          mapOf<String, Any?>("asUserId" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "asUserId"),
              "filters" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "filters")),
          false,
          null
        )
      )
  
      /**
       * Reads publicChannels and maps each list item through PublicChannel.invoke. The !! on the
       * list and on each item means a null list or a null entry in the reply throws a
       * NullPointerException instead of producing partial data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val publicChannels = reader.readList<PublicChannel>(RESPONSE_FIELDS[0]) {
          it.readObject<PublicChannel> { PublicChannel.invoke(it) }
        }
        return Data(
          publicChannels = publicChannels!!.map {
            it!!
          }
        )
      }
    }
  }
  
  /**
   * __typename defaults to "PublicChannelWrapper" when built in code. When read from a reply it
   * holds whatever type name the server sent.
   */
  data class PublicChannel(
    val __typename: String = "PublicChannelWrapper",
    val channel: Channel,
    val channelUser: ChannelUser?,
    val joined: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@PublicChannel.__typename)
      it.writeObject(RESPONSE_FIELDS[1], this@PublicChannel.channel.marshaller())
      // A null channelUser is written as a JSON null object, which matches the optional flag on
      // RESPONSE_FIELDS[2].
      it.writeObject(RESPONSE_FIELDS[2], this@PublicChannel.channelUser?.marshaller())
      it.writeBoolean(RESPONSE_FIELDS[3], this@PublicChannel.joined)
    }
  
    companion object {
      fun Mapper(): ResponseFieldMapper<PublicChannel> = ResponseFieldMapper {
        PublicChannel.invoke(it)
      }
  
      /**
       * The order is __typename, channel, channelUser, joined. The marshaller and invoke both use
       * these indices, so reordering the array without changing them would read and write the
       * wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forObject(
          "channel",
          "channel",
          null,
          false,
          null
        ),
        ResponseField.forObject(
          "channelUser",
          "channelUser",
          null,
          true,
          null
        ),
        ResponseField.forBoolean(
          "joined",
          "joined",
          null,
          false,
          null
        )
      )
  
      /**
       * channelUser is the only field that may be null. A missing __typename, channel or joined
       * makes the matching !! throw.
       */
      operator fun invoke(reader: ResponseReader): PublicChannel {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val channel = reader.readObject<Channel>(RESPONSE_FIELDS[1]) {
          Channel.invoke(it)
        }!!
        val channelUser = reader.readObject<ChannelUser>(RESPONSE_FIELDS[2]) {
          ChannelUser.invoke(it)
        }
        val joined = reader.readBoolean(RESPONSE_FIELDS[3])
        return PublicChannel(
          __typename = __typename,
          channel = channel,
          channelUser = channelUser,
          joined = joined!!
        )
      }
    }
  }
  
  /**
   * The channel's own fields are not stored directly; they live in fragments.channelFragment,
   * which ChannelFragment reads.
   */
  data class Channel(
    val __typename: String = "Channel",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Channel.__typename)
      // The fragment writes its fields into the same writer, so they land flat inside the channel
      // object rather than in a nested object.
      this@Channel.fragments.marshaller().marshal(it)
    }
  
    data class Fragments(
      val channelFragment: ChannelFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // writeFragment merges the fragment's fields into the current object instead of creating a
        // new key.
        it.writeFragment(this@Fragments.channelFragment.marshaller())
      }
  
      companion object {
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }
  
        /**
         * The fragment is keyed on __typename with no type conditions, so ChannelFragment is read
         * for every channel object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
  
        /**
         * channelFragment!! throws if the fragment could not be read from the reply.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val channelFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
            ChannelFragment.invoke(it)
          }
          return Fragments(
            channelFragment = channelFragment!!
          )
        }
      }
    }
  
    companion object {
      fun Mapper(): ResponseFieldMapper<Channel> = ResponseFieldMapper {
        Channel.invoke(it)
      }
  
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )
  
      /**
       * The reader is positioned on the channel object. Fragments.invoke reads from that same
       * reader right after __typename.
       */
      operator fun invoke(reader: ResponseReader): Channel {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment data is read from the same object
        val fragments = Fragments.invoke(reader)
        return Channel(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }
  
  data class ChannelUser(
    val __typename: String = "ChannelUser",
    val id: String,
    val notSeenMessageCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@ChannelUser.__typename)
      // id is a custom ID scalar. The cast is required because writeCustom takes a
      // CustomTypeField, and the ScalarTypeAdapters passed to parse or to the composer decide how
      // the value is encoded.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeInt(RESPONSE_FIELDS[2], this@ChannelUser.notSeenMessageCount)
    }
  
    companion object {
      fun Mapper(): ResponseFieldMapper<ChannelUser> = ResponseFieldMapper {
        ChannelUser.invoke(it)
      }
  
      /**
       * The order is __typename, id, notSeenMessageCount. Index 1 must stay a custom-type field
       * for the casts in the marshaller and invoke to succeed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forCustomType(
          "id",
          "id",
          null,
          false,
          CustomType.ID,
          null
        ),
        ResponseField.forInt(
          "notSeenMessageCount",
          "notSeenMessageCount",
          null,
          false,
          null
        )
      )
  
      /**
       * id is read through the custom-type adapter as a Kotlin String. A null id or a null
       * notSeenMessageCount makes the !! calls throw.
       */
      operator fun invoke(reader: ResponseReader): ChannelUser {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        val notSeenMessageCount = reader.readInt(RESPONSE_FIELDS[2])
        return ChannelUser(
          __typename = __typename,
          id = id!!,
          notSeenMessageCount = notSeenMessageCount!!
        )
      }
    }
  }
  
  companion object {
    /**
     * Returned by operationId(). This is the id sent instead of the query text when a request is
     * composed with autoPersistQueries true and withQueryDocument false.
     */
    const val OPERATION_ID: String =
        "dc784d976a0e03eb05468cebc7017155be4df3f3a64573129eba2a351805ec2e"
  
    /**
     * The text holds the query and every fragment it uses directly or indirectly. minify removes
     * extra whitespace before the text is sent. The \$ escapes keep Kotlin from treating $asUserId
     * and $filters as string templates. The fields selected here must match what the mappers read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PublicChannelsQuery(\$asUserId: String!, \$filters:[PublicChannelFilterInput!]) {\n  publicChannels(asUserId: \$asUserId, filters: \$filters) {\n    __typename\n    channel {\n      __typename\n      ...ChannelFragment\n    }\n    channelUser {\n      __typename\n      id\n      notSeenMessageCount\n    }\n    joined\n  }\n}\nfragment ChannelFragment on Channel {\n  __typename\n  id\n  name\n  description\n  channelUserCount\n  createdAt\n  updatedAt\n  isClosed\n  messageCount\n  type\n  imageFile {\n    __typename\n    ...FileFragment\n  }\n  lastMessage: messages(pagination: {limit: 1}) {\n    __typename\n    ...MessageFragment\n  }\n  users {\n    __typename\n    ...UserFragment\n  }\n  externalLinks {\n    __typename\n    id\n    type\n  }\n  isPrivate\n  imageUrl\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n  contentType\n  downloadUrl\n}\nfragment MessageFragment on Message {\n  __typename\n  id\n  channelId\n  content\n  deleted\n  createdAt\n  updatedAt\n  type\n  score\n  ownVote\n  reactions {\n    __typename\n    name\n    count\n    char\n    channelUsers {\n      __typename\n      userId\n    }\n  }\n  attachments {\n    __typename\n    ... on ExternalMessageAttachment {\n      userId: id\n      type\n      displayName\n    }\n  }\n  mentions {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n    position {\n      __typename\n      start\n      end\n    }\n  }\n  files {\n    __typename\n    comment\n    file {\n      __typename\n      ...FileFragment\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  links {\n    __typename\n    ...MessageLinkFragment\n  }\n  channelUser {\n    __typename\n    id\n  }\n  videoCallRoom {\n    __typename\n    ...VideoCallRoom\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  externalRessource {\n    __typename\n    ...ExternalRessourceInterfaceFragment\n    ...ExternalUser\n    ...ExternalBotFragment\n    ...ExternalEventFragment\n    ...ExternalExhibitorFragment\n  }\n  unreadMessageCount\n}\nfragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalUser on ExternalUser {\n  __typename\n  id\n  firstName\n  lastName\n  jobTitle\n  organization\n  pictureUrl\n  displayName\n}\nfragment ExternalBotFragment on Bot {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalEventFragment on Event {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalExhibitorFragment on Exhibitor {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment MessageLinkFragment on MessageLink {\n  __typename\n  author\n  date\n  description\n  imageUrl\n  lang\n  logoUrl\n  position {\n    __typename\n    end\n    start\n  }\n  publisher\n  title\n  url\n}\nfragment VideoCallRoom on VideoCallRoom {\n  __typename\n  id\n  url\n  participants {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  joinVideoCall {\n    __typename\n    ... on VideoCallJoinDataVonage {\n      sessionId\n      token\n      apiKey\n    }\n    ... on VideoCallJoinDataWhereBy {\n      url\n    }\n  }\n  hasEnded\n  createdAt\n  createdBy {\n    __typename\n    userId\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  isParticipant\n}")
  
    /**
     * Returned by name(). It must equal the operation name inside QUERY_DOCUMENT,
     * "PublicChannelsQuery".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PublicChannelsQuery"
    }
  }
}
