/*
 * Defines a GraphQL query that asks for one owned user's membership in one channel, that channel's
 * details and up to 50 of its messages before an optional message id. The query object supplies
 * the variables, the minified document and the request body, and it parses responses. A parsed
 * response passes through responseFieldMapper into Data.invoke, which descends Viewer, OwnedUser,
 * ChannelsUser, Channel and Message in turn, each reading its fields from the shared
 * ResponseReader. Every nested class pairs a companion invoke, which reads its fields, with a
 * marshaller, which writes the same fields back in the same order, using one RESPONSE_FIELDS array
 * for both directions.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelFragment
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.type.CustomType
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
import okio.ByteString

/**
 * Only the mandatory userId and channelId are constructor arguments without defaults. messageId
 * defaults to Input.absent(), and both variables() paths below check messageId.defined before using it.
 */
data class ChannelMessagesQuery(
    val userId: String,
    val channelId: String,
    val messageId: Input<String> = Input.absent()
) : Query<ChannelMessagesQuery.Data, ChannelMessagesQuery.Data, Operation.Variables> {

    /**
     * Built once per query instance, and variables() hands back this same object on every call. It
     * closes over the constructor vals, which are immutable, so valueMap and marshaller always
     * describe the same userId, channelId and messageId.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Example: userId "u1", channelId "c1" and an absent messageId give a map with exactly two
        // entries. A defined messageId "m9" adds a third entry, "messageId" to "m9".
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
            result["userId"] = userId
            result["channelId"] = channelId
            // messageId is added to the map only when messageId.defined is set. Otherwise the key is
            // absent entirely, not present with a null value.
            if (messageId.defined) {
                result["messageId"] = messageId.value
            }
        }

        // Writes the variables in the order the document declares them, each with the scalar type
        // its declaration names.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // Written as a plain string because the document declares $userId as String!, with
                // no custom scalar.
                writer.writeString("userId", userId)
                // The value is a Kotlin String, but it is written as CustomType.UUID so that the
                // UUID scalar adapter from the chosen ScalarTypeAdapters controls its encoding.
                // This matches the $channelId: UUID! declaration.
                writer.writeCustom("channelId", CustomType.UUID, channelId)
                if (messageId.defined) {
                    // Written through CustomType.OBJECTID to match the $messageId: ObjectID
                    // declaration. The map above and this writer must skip the same case, so both
                    // test messageId.defined.
                    writer.writeCustom("messageId", CustomType.OBJECTID, messageId.value)
                }
            }
        }
    }

    /**
     * Shared by every instance. These values do not depend on the constructor arguments.
     */
    companion object {
        /**
         * Fixed identifier returned by operationId(). It is a constant, so every instance reports
         * the same value.
         */
        const val OPERATION_ID: String = "462ab6d1dabf98e7ed2f6eda7a7f64232bbf0cb345dc78da782a335d7dc4b05c"

        /**
         * GraphQL requires every spread fragment to be defined in the same document. So the text
         * carries ChannelFragment, MessageFragment and each fragment they pull in, such as
         * FileFragment, UserFragment and VideoCallRoom. trimMargin strips each line up to its
         * leading pipe, and ${'$'} puts a literal dollar sign into the text. The minified result
         * is computed once, when the companion object is initialised. Argument literals here, such
         * as limit: 1 and limit: 50, must stay in step with the RESPONSE_FIELDS argument maps
         * below.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query ChannelMessagesQuery(${'$'}userId: String!, ${'$'}channelId: UUID!, ${'$'}messageId: ObjectID) {
      |  viewer {
      |    __typename
      |    ownedUsers(ids: [${'$'}userId]) {
      |      __typename
      |      channelsUsers(pagination: {limit: 1, offset: 0}, channels_ids: [${'$'}channelId]) {
      |        __typename
      |        channel {
      |          __typename
      |          ...ChannelFragment
      |          messages(pagination: {limit: 50, before: ${'$'}messageId}) {
      |            __typename
      |            ...MessageFragment
      |          }
      |        }
      |      }
      |    }
      |  }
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
      |fragment FileFragment on File {
      |  __typename
      |  id
      |  name
      |  contentType
      |  downloadUrl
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
    """.trimMargin())

        /**
         * Gives the operation the same name that appears after the query keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ChannelMessagesQuery"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the single Variables object built in the constructor, not a fresh copy.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Identity, because this query uses Data for both its data type parameters, so there is
     * nothing to wrap.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Produces the same result as Data.Mapper(). Both call Data.invoke, which reads the whole tree
     * from the root viewer field downwards.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Without explicit adapters, UUID and ObjectID values are handled by
     * ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The shorter overloads all delegate here. When the caller passes no adapters, ScalarTypeAdapters.DEFAULT is used.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Routes through the ByteString overload with DEFAULT adapters, which in turn reaches the
     * BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The byte string is loaded into a fresh Buffer and then parsed like any other source.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The flags map to the named parameters of the three-argument overload below:
     * autoPersistQueries false and withQueryDocument true. The body therefore carries the full
     * QUERY_DOCUMENT text.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The other two overloads fix the flags at false and true. Only this one lets a caller choose
     * them.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the parsed response. viewer is non-null, so a response without it cannot be turned
     * into Data.
     */
    data class Data(
        val viewer: Viewer
    ) : Operation.Data {
        // Writes only the viewer object and lets Viewer's own marshaller write its nested fields.
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeObject(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Data.RESPONSE_FIELDS[0],
                    viewer.marshaller())
            }
        }

        companion object {
            /**
             * The forObject arguments are the response name, the field name, the arguments (none
             * here), optional false and no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("viewer", "viewer", null,
                    false, null)
            )

            /**
             * Returns a mapper equivalent to calling invoke directly, for callers that need a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
                    Data.invoke(responseReader)
            }

            /**
             * readObject returns a nullable value. The !! throws a NullPointerException when the
             * reader yields null for viewer, so a null root fails the parse instead of producing
             * Data.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data =
                Data(viewer = reader.readObject<Viewer>(
                    com.dravono.apps.android.chatapi.ChannelMessagesQuery.Data.RESPONSE_FIELDS[0]) { reader ->
                    com.dravono.apps.android.chatapi.ChannelMessagesQuery.Viewer.invoke(reader)
                }!!)
        }
    }

    /**
     * __typename defaults to "Viewer" only for direct construction. invoke always passes the value
     * read from the response.
     */
    data class Viewer(
        val __typename: String = "Viewer",
        val ownedUsers: List<OwnedUser>
    ) {
        /**
         * Writes __typename first and then ownedUsers, the same order as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Viewer.RESPONSE_FIELDS[0],
                    __typename)
                // Each list element is written as an object through its own marshaller. The list?.
                // guard only matters to the writer's nullable callback type, because ownedUsers
                // itself is non-null.
                writer.writeList(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Viewer.RESPONSE_FIELDS[1],
                    ownedUsers) { list, listItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeObject(listItem.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The ids argument holds a map that names the userId variable, not the variable's
             * value. This mirrors ids: [$userId], a one-element list, in the document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("ownedUsers", "ownedUsers",
                    mapOf("ids" to listOf(
                        mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "userId"
                    ))), false, null)
            )

            /**
             * Same mapping as invoke, wrapped as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Viewer> = object : ResponseFieldMapper<Viewer> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Viewer =
                    Viewer.invoke(responseReader)
            }

            /**
             * Both the list and each element must be non-null. The list !! and map { it!! } throw
             * a NullPointerException otherwise. Example: a response list [user, null] fails on its
             * second element.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Viewer = Viewer(
                __typename = reader.readString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Viewer.RESPONSE_FIELDS[0])!!,
                ownedUsers = reader.readList(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Viewer.RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<OwnedUser> { reader ->
                        com.dravono.apps.android.chatapi.ChannelMessagesQuery.OwnedUser.invoke(reader)
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * One entry of Viewer.ownedUsers. Only channelsUsers is selected for it.
     */
    data class OwnedUser(
        val __typename: String = "User",
        val channelsUsers: List<ChannelsUser>
    ) {
        /**
         * Writes __typename and then channelsUsers, the same order in which invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.OwnedUser.RESPONSE_FIELDS[0],
                    __typename)
                // Writes each ChannelsUser element through its own marshaller.
                writer.writeList(com.dravono.apps.android.chatapi.ChannelMessagesQuery.OwnedUser.RESPONSE_FIELDS[1],
                    channelsUsers) { list, listItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeObject(listItem.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * pagination repeats the document's literals as strings, "1" and "0", so a change to
             * limit or offset in QUERY_DOCUMENT needs the same change here. channels_ids refers to
             * the channelId variable by name, mirroring channels_ids: [$channelId].
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("channelsUsers", "channelsUsers",
                    mapOf(
                        "pagination" to mapOf(
                            "limit" to "1",
                            "offset" to "0"
                        ),
                        "channels_ids" to listOf(mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "channelId"
                        ))
                    ), false, null)
            )

            /**
             * Same mapping as invoke, exposed as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<OwnedUser> = object : ResponseFieldMapper<OwnedUser> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OwnedUser =
                    OwnedUser.invoke(responseReader)
            }

            /**
             * Same null rules as Viewer.invoke: the list and each element are forced non-null.
             * With limit 1 in the document, the list holds at most one ChannelsUser when the
             * server honours the limit.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OwnedUser = OwnedUser(
                __typename = reader.readString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.OwnedUser.RESPONSE_FIELDS[0])!!,
                channelsUsers = reader.readList(com.dravono.apps.android.chatapi.ChannelMessagesQuery.OwnedUser.RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<ChannelsUser> { reader ->
                        com.dravono.apps.android.chatapi.ChannelMessagesQuery.ChannelsUser.invoke(reader)
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * A user's membership record. Only its channel is selected.
     */
    data class ChannelsUser(
        val __typename: String = "ChannelUser",
        val channel: Channel
    ) {
        /**
         * Writes __typename and then delegates the channel object to Channel's marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.ChannelsUser.RESPONSE_FIELDS[0],
                    __typename)
                writer.writeObject(com.dravono.apps.android.chatapi.ChannelMessagesQuery.ChannelsUser.RESPONSE_FIELDS[1],
                    channel.marshaller())
            }
        }

        companion object {
            /**
             * channel is declared as a non-optional object with no arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("channel", "channel", null, false, null)
            )

            /**
             * Same mapping as invoke, exposed as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<ChannelsUser> = object : ResponseFieldMapper<ChannelsUser> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ChannelsUser =
                    ChannelsUser.invoke(responseReader)
            }

            /**
             * The !! makes a null channel fail the parse with a NullPointerException.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ChannelsUser = ChannelsUser(
                __typename = reader.readString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.ChannelsUser.RESPONSE_FIELDS[0])!!,
                channel = reader.readObject<Channel>(com.dravono.apps.android.chatapi.ChannelMessagesQuery.ChannelsUser.RESPONSE_FIELDS[1]) { reader ->
                    com.dravono.apps.android.chatapi.ChannelMessagesQuery.Channel.invoke(reader)
                }!!
            )
        }
    }

    /**
     * Carries the 50-message page through messages. The channel's own fields come from
     * ChannelFragment inside fragments, which is read from the same level of the response, not
     * from a nested object.
     */
    data class Channel(
        val __typename: String = "Channel",
        val messages: List<Message>,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then messages, then the fragment fields, in the order invoke reads
         * them.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Channel.RESPONSE_FIELDS[0],
                    __typename)
                writer.writeList(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Channel.RESPONSE_FIELDS[1],
                    messages) { list, listItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeObject(listItem.marshaller())
                    }
                }
                // Fragment fields are written into the same writer, so they appear beside
                // __typename and messages rather than under a key of their own.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the ChannelFragment parsed from the channel object's own fields.
         */
        data class Fragments(
            val channelFragment: ChannelFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    // writeFragment lets ChannelFragment's marshaller write its fields at the
                    // current level.
                    writer.writeFragment(channelFragment.marshaller())
                }
            }

            companion object {
                /**
                 * The single forFragment entry, keyed on __typename, is what readFragment is given
                 * to locate the fragment data.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Same mapping as invoke, exposed as a ResponseFieldMapper.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
                        Fragments.invoke(responseReader)
                }

                /**
                 * The reader is the channel's reader, so ChannelFragment.invoke sees the same
                 * fields the channel object holds.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    val channelFragment = reader.readFragment<ChannelFragment>(
                            com.dravono.apps.android.chatapi.ChannelMessagesQuery.Channel.Fragments.RESPONSE_FIELDS[0]) { reader ->
                        com.dravono.apps.android.chatapi.fragment.ChannelFragment.invoke(reader)
                    }
                    // The !! throws when readFragment yields null, so every parsed Channel carries
                    // a ChannelFragment.
                    return Fragments(channelFragment = channelFragment!!)
                }
            }
        }

        companion object {
            /**
             * The messages arguments mirror messages(pagination: {limit: 50, before: $messageId}).
             * before refers to the messageId variable by name. When messageId.defined is false, that
             * variable is missing from the request.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("messages", "messages",
                    mapOf("pagination" to mapOf(
                        "limit" to "50",
                        "before" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "messageId"
                        )
                    )), false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Same mapping as invoke, exposed as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Channel> = object : ResponseFieldMapper<Channel> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Channel =
                    Channel.invoke(responseReader)
            }

            /**
             * Reads __typename, then the messages list, with the list and every element forced
             * non-null, and then the fragments from the same reader. An empty messages list is
             * accepted; a null list is not.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Channel = Channel(
                __typename = reader.readString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Channel.RESPONSE_FIELDS[0])!!,
                messages = reader.readList(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Channel.RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Message> { reader ->
                        com.dravono.apps.android.chatapi.ChannelMessagesQuery.Message.invoke(reader)
                    }
                }!!.map { it!! },
                fragments = Fragments.invoke(reader)
            )
        }
    }

    /**
     * Holds only __typename and MessageFragment, so every message field lives in MessageFragment.
     */
    data class Message(
        val __typename: String = "Message",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then the fragment fields at the same level.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Message.RESPONSE_FIELDS[0],
                    __typename)
                // Flattens MessageFragment's fields into this message's writer, matching the
                // spread ...MessageFragment in the document.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the MessageFragment parsed from this message object's own fields.
         */
        data class Fragments(
            val messageFragment: MessageFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    // writeFragment lets MessageFragment's marshaller write its fields at the
                    // current level.
                    writer.writeFragment(messageFragment.marshaller())
                }
            }

            companion object {
                /**
                 * The single forFragment entry, keyed on __typename, is what readFragment is given
                 * to locate the fragment data.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Same mapping as invoke, exposed as a ResponseFieldMapper.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
                        Fragments.invoke(responseReader)
                }

                /**
                 * Uses the message's own reader, so MessageFragment.invoke reads the same fields
                 * this message holds.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    val messageFragment = reader.readFragment<MessageFragment>(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Message.Fragments.RESPONSE_FIELDS[0]) { reader ->
                        com.dravono.apps.android.chatapi.fragment.MessageFragment.invoke(reader)
                    }
                    // The !! throws when readFragment yields null, so every parsed Message carries
                    // a MessageFragment.
                    return Fragments(messageFragment = messageFragment!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Same mapping as invoke, exposed as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Message> = object : ResponseFieldMapper<Message> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Message =
                    Message.invoke(responseReader)
            }

            /**
             * __typename must be non-null. The fragments are then read from this same reader,
             * following the read order that marshaller writes in.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Message = Message(
                __typename = reader.readString(com.dravono.apps.android.chatapi.ChannelMessagesQuery.Message.RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }
    }
}
