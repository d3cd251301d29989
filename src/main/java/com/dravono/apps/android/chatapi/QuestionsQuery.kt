/*
 * Builds the GraphQL query that fetches one public channel as seen by a given user, with its
 * question count and a page of question messages, plus the types that turn the response into
 * Kotlin objects and back. A caller creates QuestionsQuery with userId, channelId and an optional
 * before cursor, and variables() exposes them both as a map and as a marshaller that writes
 * channelId and before through the UUID and OBJECTID custom-type adapters. composeRequestBody
 * pairs those variables with QUERY_DOCUMENT, and parse hands the response to
 * SimpleOperationResponseParser, which reads it through responseFieldMapper. Reading then descends
 * from Data to PublicChannel, Channel, Message, Fragments and MessageFragment, each companion
 * invoke reading its own RESPONSE_FIELDS by index. Each marshaller writes the same fields in the
 * same order to rebuild that shape.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.type.CustomType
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
import okio.ByteString

/**
 * Query for one public channel's questions, seen as userId. before defaults to Input.absent(). It reaches
 * the request only when its defined flag is set, so an unset cursor is left out of the request and is
 * never sent as null.
 */
public data class QuestionsQuery(
  public val userId: String,
  public val channelId: String,
  public val before: Input<String> = Input.absent()
) : Query<QuestionsQuery.Data, QuestionsQuery.Data, Operation.Variables> {
  /**
   * Returns the companion constant, so every instance reports the same id whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * QUERY_DOCUMENT is minified once when the companion is initialised, so every call returns that
   * same whitespace-collapsed string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped result are the same type here, so the parsed data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one Variables object built with this instance; it reads the constructor vals, so
   * its map and marshaller always reflect this instance's arguments.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper is created on each call; it starts reading at the root through Data's companion
   * invoke, the same path as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(responseReader)
  }

  /**
   * Returns the shared OPERATION_NAME object rather than building a new one.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every parse overload ends up here. The byte-string overloads wrap the bytes in Buffer, and the
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Only this overload lets the caller choose the flags; the two below always pass
   * autoPersistQueries false and withQueryDocument true, so they embed the full query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Declared in the body rather than the constructor, so it is not part of equals, hashCode or
   * copy; a copy gets its own Variables bound to the copy's values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a fresh map, so callers may change it without touching the query. With
    // before absent the map holds only userId and channelId; when before is defined its value is
    // stored as is, null included.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["userId"] = this@QuestionsQuery.userId
      this["channelId"] = this@QuestionsQuery.channelId
      if (this@QuestionsQuery.before.defined) {
        this["before"] = this@QuestionsQuery.before.value
      }
    }

    // The names written here must match the variable names declared in QUERY_DOCUMENT: userId goes
    // out as a plain string for String!, while channelId and before go through the adapters
    // registered for CustomType.UUID and CustomType.OBJECTID, matching UUID! and ObjectID.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("userId", this@QuestionsQuery.userId)
        writer.writeCustom("channelId", CustomType.UUID,
            this@QuestionsQuery.channelId)
        // Same defined check as in valueMap, so the map and the marshalled request agree on
        // whether before is present.
        if (before.defined) {
          writer.writeCustom("before", CustomType.OBJECTID,
              before.value)
        }
      }
    }
  }

  /**
   * Public channels given their ids and userId
   */
  public data class PublicChannel(
    public val __typename: String = "PublicChannelWrapper",
    public val joined: Boolean,
    public val channel: Channel
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order and nests the channel through Channel's own
     * marshaller, mirroring how invoke reads them.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], joined)
        writer.writeObject(RESPONSE_FIELDS[2], channel.marshaller())
      }
    }

    public companion object {
      /**
       * Index positions are shared by invoke and marshaller, so reordering or inserting an entry
       * means changing both. The fourth argument false marks each field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forBoolean("joined", "joined", null, false, null),
              ResponseField.forObject("channel", "channel", null, false, null)
          )

      /**
       * Each read is forced with !!, so a null __typename, joined or channel in the response
       * throws NullPointerException instead of producing a partial object.
       */
      public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PublicChannel {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val joined = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val channel = reader.readObject<Channel>(RESPONSE_FIELDS[2]) { reader ->
          Channel(reader)
        }!!

        return PublicChannel(
          __typename = __typename,
          joined = joined,
          channel = channel
        )
      }

      /**
       * Wraps the companion invoke so the library can map a PublicChannel object when it needs a
       * ResponseFieldMapper.
       */
      public fun Mapper(): ResponseFieldMapper<PublicChannel> = object : ResponseFieldMapper<PublicChannel> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): PublicChannel =
            PublicChannel(responseReader)
      }
    }
  }

  public data class Channel(
    public val __typename: String = "Channel",
    public val id: String,
    public val channelName: String?,
    /**
     * The number of messages from certain types in this channel
     */
    public val messageCount: Int,
    /**
     * The list of messages in the channel given pagination parameters
     */
    public val messages: List<Message>
  ) {
    /**
     * Mirrors Channel's invoke field by field; channelName may be written as null because its
     * field is declared optional.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The array is typed ResponseField, so the entry built by forCustomType must be cast back
        // to CustomTypeField before writeCustom accepts it.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], channelName)
        writer.writeInt(RESPONSE_FIELDS[3], messageCount)
        // The lambda is null-safe on the list itself and writes each Message through its own
        // marshaller, so message fields come out in the order Message.marshaller defines.
        writer.writeList(RESPONSE_FIELDS[4], messages) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    public companion object {
      /**
       * The argument maps repeat the arguments in QUERY_DOCUMENT; channelName is the response name
       * while name is the server field, and the kind/variableName map makes before refer to the
       * query's $before variable rather than a literal. The limit is stored as the string "150".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("id", "id", null, false,
              CustomType.UUID, null),
              ResponseField.forString("channelName", "name", null, true, null),
              ResponseField.forInt("messageCount", "messageCount",
              mapOf("types" to listOf("QUESTION")), false, null),
              ResponseField.forList("messages", "messages",
              mapOf(
                "pagination" to mapOf(
                  "limit" to "150",
                  "before" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "before"
                  )
                ),
                "filters" to listOf(
                  mapOf(
                    "types" to listOf("QUESTION")
                  )),
                "sort" to listOf(
                  mapOf(
                    "field" to "SCORE",
                    "order" to "DESC"
                  ))
              ), false, null)
          )

      /**
       * Only channelName is read without !!, so a null name stays null while any other null field
       * throws. The messages list is forced twice: a null list throws, and map { it!! } throws on
       * any null element, so [m1, null] fails instead of being shortened to [m1].
       */
      public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Channel {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The id is decoded through whatever adapter is registered for CustomType.UUID and then
        // used as a String.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val channelName = reader.readString(RESPONSE_FIELDS[2])
        val messageCount = reader.readInt(RESPONSE_FIELDS[3])!!
        val messages = reader.readList<Message>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Message> { reader ->
            Message(reader)
          }
        }!!.map { it!! }

        return Channel(
          __typename = __typename,
          id = id,
          channelName = channelName,
          messageCount = messageCount,
          messages = messages
        )
      }

      public fun Mapper(): ResponseFieldMapper<Channel> = object : ResponseFieldMapper<Channel> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Channel =
            Channel(responseReader)
      }
    }
  }

  /**
   * Holds only __typename; all message fields live in the MessageFragment inside fragments.
   */
  public data class Message(
    public val __typename: String = "Message",
    public val fragments: Fragments
  ) {
    /**
     * Fragment fields are written into the same writer after __typename, not as a nested object,
     * because the fragment is spread inline in the query.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Groups the fragment spreads selected on Message; this query selects only MessageFragment.
     */
    public data class Fragments(
      public val messageFragment: MessageFragment
    ) {
      /**
       * Writes the fragment through writeFragment so its fields land at the level of the enclosing
       * Message.
       */
      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeFragment(messageFragment.marshaller())
        }
      }

      public companion object {
        /**
         * The fragment entry carries no conditions, so MessageFragment is read for every Message,
         * matching the plain ...MessageFragment spread in the document.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * Reads the fragment from the same reader that Message.invoke holds, so its fields come
         * from the enclosing message object; a null result throws on the !!.
         */
        public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val messageFragment = reader.readFragment<MessageFragment>(RESPONSE_FIELDS[0]) { reader ->
            MessageFragment(reader)
          }!!

          return Fragments(
            messageFragment = messageFragment
          )
        }

        /**
         * Wraps the companion invoke for callers that need a ResponseFieldMapper for Fragments.
         */
        public fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
              Fragments(responseReader)
        }
      }
    }

    public companion object {
      /**
       * invoke and marshaller use index 0 for __typename; the fragment fields themselves are
       * described by Fragments' own RESPONSE_FIELDS.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename first and then builds Fragments from the same reader, so the fragment is
       * taken from this message object and not from a nested field.
       */
      public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Message {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Message.Fragments(reader)

        return Message(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Lets Channel's list reading and other library code map a single Message object through
       * invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Message> = object : ResponseFieldMapper<Message> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Message =
            Message(responseReader)
      }
    }
  }

  public data class Data(
    /**
     * Public channels given their ids and userId
     */
    public val publicChannels: List<PublicChannel>
  ) : Operation.Data {
    /**
     * Writes the whole publicChannels list under the one root field, each entry through
     * PublicChannel's marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeList(RESPONSE_FIELDS[0], publicChannels) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    public companion object {
      /**
       * The ids argument is a one-element list holding the channelId variable, matching ids:
       * [$channelId], and asUserId refers to the userId variable; both are variable references,
       * not literal values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forList("publicChannels", "publicChannels",
              mapOf(
                "ids" to listOf(
                  mapOf(
                    "kind" to "Variable",
                    "variableName" to "channelId"
                  )),
                "asUserId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "userId"
                )
              ), false, null)
          )

      /**
       * An empty list gives empty publicChannels, while a null list or any null element throws
       * NullPointerException through the !! checks.
       */
      public operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        val publicChannels = reader.readList<PublicChannel>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<PublicChannel> { reader ->
            PublicChannel(reader)
          }
        }!!.map { it!! }

        return Data(
          publicChannels = publicChannels
        )
      }

      /**
       * Same mapping as responseFieldMapper() on the query, exposed on Data for callers that only
       * have the type.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
            Data(responseReader)
      }
    }
  }

  /**
   * Holds the values every instance shares: the operation id, the minified document and the
   * operation name.
   */
  public companion object {
    /**
     * Returned unchanged by operationId() for every instance.
     */
    public const val OPERATION_ID: String =
        "669bff08123851e41a6c05cfd5aa34a59526cdf8f2d857c624bdd13e5e2ea115"

    /**
     * The GraphQL document sent with this query:
     *
     * query QuestionsQuery($userId: String!, $channelId: UUID!, $before: ObjectID) {
     *   publicChannels(ids: [$channelId], asUserId: $userId) {
     *     __typename
     *     joined
     *     channel {
     *       __typename
     *       id
     *       channelName: name
     *       messageCount(types: [QUESTION])
     *       messages(pagination: {limit: 150, before: $before}, filters: [{ types: [QUESTION] }], sort: [{ field: SCORE, order: DESC }]) {
     *         __typename
     *         ...MessageFragment
     *       }
     *     }
     *   }
     * }
     * fragment MessageFragment on Message {
     *   __typename
     *   id
     *   channelId
     *   content
     *   deleted
     *   createdAt
     *   updatedAt
     *   type
     *   score
     *   ownVote
     *   reactions {
     *     __typename
     *     name
     *     count
     *     char
     *     channelUsers {
     *       __typename
     *       userId
     *     }
     *   }
     *   attachments {
     *     __typename
     *     ... on ExternalMessageAttachment {
     *       userId: id
     *       type
     *       displayName
     *     }
     *   }
     *   mentions {
     *     __typename
     *     user {
     *       __typename
     *       ...UserFragment
     *     }
     *     position {
     *       __typename
     *       start
     *       end
     *     }
     *   }
     *   files {
     *     __typename
     *     comment
     *     file {
     *       __typename
     *       ...FileFragment
     *     }
     *   }
     *   user {
     *     __typename
     *     ...UserFragment
     *   }
     *   links {
     *     __typename
     *     ...MessageLinkFragment
     *   }
     *   channelUser {
     *     __typename
     *     id
     *   }
     *   videoCallRoom {
     *     __typename
     *     ...VideoCallRoom
     *   }
     * }
     * fragment UserFragment on User {
     *   __typename
     *   id
     *   externalRessource {
     *     __typename
     *     ...ExternalRessourceInterfaceFragment
     *     ...ExternalUser
     *     ...ExternalBotFragment
     *     ...ExternalEventFragment
     *     ...ExternalExhibitorFragment
     *   }
     *   unreadMessageCount
     * }
     * fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {
     *   __typename
     *   id
     *   displayName
     *   pictureUrl
     * }
     * fragment ExternalUser on ExternalUser {
     *   __typename
     *   id
     *   firstName
     *   lastName
     *   jobTitle
     *   organization
     *   pictureUrl
     *   displayName
     * }
     * fragment ExternalBotFragment on Bot {
     *   __typename
     *   id
     *   displayName
     *   pictureUrl
     * }
     * fragment ExternalEventFragment on Event {
     *   __typename
     *   id
     *   displayName
     *   pictureUrl
     * }
     * fragment ExternalExhibitorFragment on Exhibitor {
     *   __typename
     *   id
     *   displayName
     *   pictureUrl
     * }
     * fragment MessageLinkFragment on MessageLink {
     *   __typename
     *   author
     *   date
     *   description
     *   imageUrl
     *   lang
     *   logoUrl
     *   position {
     *     __typename
     *     end
     *     start
     *   }
     *   publisher
     *   title
     *   url
     * }
     * fragment VideoCallRoom on VideoCallRoom {
     *   __typename
     *   id
     *   url
     *   participants {
     *     __typename
     *     user {
     *       __typename
     *       ...UserFragment
     *     }
     *   }
     *   joinVideoCall {
     *     __typename
     *     ... on VideoCallJoinDataVonage {
     *       sessionId
     *       token
     *       apiKey
     *     }
     *     ... on VideoCallJoinDataWhereBy {
     *       url
     *     }
     *   }
     *   hasEnded
     *   createdAt
     *   createdBy {
     *     __typename
     *     userId
     *     user {
     *       __typename
     *       ...UserFragment
     *     }
     *   }
     *   isParticipant
     * }
     * fragment FileFragment on File {
     *   __typename
     *   id
     *   name
     *   contentType
     *   downloadUrl
     * }
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query QuestionsQuery(\$userId: String!, \$channelId: UUID!, \$before: ObjectID) {\n  publicChannels(ids: [\$channelId], asUserId: \$userId) {\n    __typename\n    joined\n    channel {\n      __typename\n      id\n      channelName: name\n      messageCount(types: [QUESTION])\n      messages(pagination: {limit: 150, before: \$before}, filters: [{ types: [QUESTION] }], sort: [{ field: SCORE, order: DESC }]) {\n        __typename\n        ...MessageFragment\n      }\n    }\n  }\n}\nfragment MessageFragment on Message {\n  __typename\n  id\n  channelId\n  content\n  deleted\n  createdAt\n  updatedAt\n  type\n  score\n  ownVote\n  reactions {\n    __typename\n    name\n    count\n    char\n    channelUsers {\n      __typename\n      userId\n    }\n  }\n  attachments {\n    __typename\n    ... on ExternalMessageAttachment {\n      userId: id\n      type\n      displayName\n    }\n  }\n  mentions {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n    position {\n      __typename\n      start\n      end\n    }\n  }\n  files {\n    __typename\n    comment\n    file {\n      __typename\n      ...FileFragment\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  links {\n    __typename\n    ...MessageLinkFragment\n  }\n  channelUser {\n    __typename\n    id\n  }\n  videoCallRoom {\n    __typename\n    ...VideoCallRoom\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  externalRessource {\n    __typename\n    ...ExternalRessourceInterfaceFragment\n    ...ExternalUser\n    ...ExternalBotFragment\n    ...ExternalEventFragment\n    ...ExternalExhibitorFragment\n  }\n  unreadMessageCount\n}\nfragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalUser on ExternalUser {\n  __typename\n  id\n  firstName\n  lastName\n  jobTitle\n  organization\n  pictureUrl\n  displayName\n}\nfragment ExternalBotFragment on Bot {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalEventFragment on Event {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalExhibitorFragment on Exhibitor {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment MessageLinkFragment on MessageLink {\n  __typename\n  author\n  date\n  description\n  imageUrl\n  lang\n  logoUrl\n  position {\n    __typename\n    end\n    start\n  }\n  publisher\n  title\n  url\n}\nfragment VideoCallRoom on VideoCallRoom {\n  __typename\n  id\n  url\n  participants {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  joinVideoCall {\n    __typename\n    ... on VideoCallJoinDataVonage {\n      sessionId\n      token\n      apiKey\n    }\n    ... on VideoCallJoinDataWhereBy {\n      url\n    }\n  }\n  hasEnded\n  createdAt\n  createdBy {\n    __typename\n    userId\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  isParticipant\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n  contentType\n  downloadUrl\n}"
      )

    /**
     * One shared instance; its name matches the operation name QuestionsQuery declared at the
     * start of QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "QuestionsQuery"
    }
  }
}
