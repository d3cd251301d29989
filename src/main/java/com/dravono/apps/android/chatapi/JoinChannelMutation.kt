/*
 * Defines a GraphQL join-channel mutation for the Apollo client: it carries a user id and a
 * channel id, supplies the query text, operation id and name, builds request bodies and parses
 * responses. The request path runs through variables(), whose marshaller writes both values, into
 * OperationRequestBodyComposer. The response path runs the other way:
 * SimpleOperationResponseParser calls responseFieldMapper(), which builds Data, then JoinChannel,
 * then Fragments, then ChannelUserFragment, each from the same ResponseReader. Every level asserts
 * non-null with !!, so a missing joinChannel, __typename or fragment throws during parsing. The
 * marshaller() methods walk the same tree in reverse to write a Data back out.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
import com.dravono.apps.android.chatapi.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * Equality, hashCode and copy depend only on asUserId and channelId, because variables is declared
 * in the body and not in the primary constructor.
 */
data class JoinChannelMutation(val asUserId: String, val channelId: String) : Mutation<JoinChannelMutation.Data,
        JoinChannelMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // linkedMapOf keeps insertion order, so variables come out as asUserId then channelId, the
        // same order as the declaration in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = linkedMapOf("asUserId" to asUserId,
                "channelId" to channelId)

        // This is what request composition uses to serialize the variables; the two writes must
        // keep the names declared in the query ($asUserId, $channelId).
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("asUserId", asUserId)
            // channelId is held as a String but written through CustomType.UUID, so the
            // ScalarTypeAdapters passed to composeRequestBody decide its encoding; asUserId is
            // written as a plain string.
            writer.writeCustom("channelId", CustomType.UUID, channelId)
        }
    }

    /**
     * Returns the fixed OPERATION_ID constant, so every instance reports the same id whatever its
     * variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type parameter, so no conversion is needed and the
     * value, including null, passes through as is.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one object built at construction instead of a new one per call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The response parser uses this mapper to turn the response's data object into Data, through
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT as the scalar adapters when the caller supplies none.
     */
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * All four parse overloads end here: the ByteString forms copy into a Buffer and the
     * no-adapter forms add ScalarTypeAdapters.DEFAULT before reaching this call.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
            scalarTypeAdapters)

    /**
     * Chains first to the ByteString-plus-adapters overload, which then calls the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Writes the byte string into a new Buffer and parses from that, so both parse paths share one
     * implementation.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Default body: autoPersistQueries false and withQueryDocument true, so the full query text is
     * sent, and the UUID scalar uses the default adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Same flags as the default body, but custom scalars such as the UUID channelId go through the
     * caller's adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            scalarTypeAdapters)

    /**
     * The only overload that lets the caller choose whether persisted-query data is used and
     * whether the document text is included.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the shared OPERATION_NAME object, whose name matches the operation declared in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root of the response tree: holds only the result of the joinChannel field.
     */
    data class Data(val joinChannel: JoinChannel) : Operation.Data {

        /**
         * Writes joinChannel under the same ResponseField used for reading, handing the nested
         * fields to JoinChannel.marshaller.
         */
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
                com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                    writer.writeObject(RESPONSE_FIELDS[0], joinChannel.marshaller())
                }

        companion object {
            /**
             * Response name and field name are both joinChannel, so no alias is used; the
             * arguments refer to the operation variables by name, and false marks the field as
             * non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("joinChannel", "joinChannel",
                    mapOf("asUserId" to mapOf("kind" to "Variable", "variableName" to "asUserId"),
                    "channelId" to mapOf("kind" to "Variable", "variableName" to "channelId")),
                    false, null))

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                // readObject gives null if the response has no joinChannel value; !! then throws
                // NullPointerException, so the parse fails rather than returning a Data with
                // nothing in it.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { JoinChannel(it) }!!)
            }

            /**
             * Does the same as the operation's responseFieldMapper and can be used to read a Data
             * from a reader directly.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data(responseReader)
            }
        }
    }

    /**
     * The "ChannelUser" default is used only when code builds an instance directly; parsing always
     * passes the __typename read from the response.
     */
    data class JoinChannel(val __typename: String = "ChannelUser", val fragments: Fragments) {

        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
                com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Fragment fields are written into the same writer, beside __typename, not
                    // nested under a field of their own, matching the spread of the fragment in
                    // the query.
                    fragments.marshaller().marshal(writer)
                }

        companion object {
            /**
             * invoke and marshaller both use only index 0.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): JoinChannel {
                // __typename is requested on every object in the query, so a null here throws
                // instead of falling back to the default.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                // Fragments reads from the same reader, so the fragment's fields come from the
                // same JSON object as __typename.
                return JoinChannel(__typename, Fragments(reader))
            }

            fun Mapper(): ResponseFieldMapper<JoinChannel> = ResponseFieldMapper { responseReader ->
                JoinChannel(responseReader)
            }
        }

        /**
         * Holds the fields spread into joinChannel by ...ChannelUserFragment, parsed by
         * ChannelUserFragment itself.
         */
        data class Fragments(val channelUserFragment: ChannelUserFragment) {

            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
                    com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                        writer.writeFragment(channelUserFragment.marshaller())
                    }

            companion object {
                /**
                 * A fragment entry keyed on __typename with no type conditions attached.
                 */
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // The reader parameter of the lambda hides the outer reader; the non-null
                    // assertion makes a null fragment result fail the parse.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                        ChannelUserFragment(reader)
                    }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
                    Fragments(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * The fixed operation identifier returned by operationId(); it is opaque here and must not
         * be edited by hand apart from the document.
         */
        const val OPERATION_ID: String = "f30a3b8247ca3c5b45916417acdfda2ad66b683dce2e853bc16dd2eb3241c20f"

        /**
         * Minified once when the companion is initialized. Besides the mutation, the text defines
         * every fragment reached from ChannelUserFragment, directly or through other fragments
         * (MessageFragment, ChannelFragment, UserFragment, FileFragment and more), since GraphQL
         * requires each spread fragment to be defined in the document. A field added or removed
         * here also has to change in the matching fragment class, or parsing reads fields that
         * were never requested.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation JoinChannelMutation(\$asUserId: String!, \$channelId: UUID!) {\n" +
                "  joinChannel(asUserId: \$asUserId, channelId: \$channelId) {\n" +
                "    __typename\n" +
                "    ...ChannelUserFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment ChannelUserFragment on ChannelUser {\n" +
                "  __typename\n" +
                "  id\n" +
                "  channelId\n" +
                "  createdAt\n" +
                "  updatedAt\n" +
                "  hasLeaved\n" +
                "  isChannelAdmin\n" +
                "  isTyping\n" +
                "  notSeenMessageCount\n" +
                "  channelDisplayName\n" +
                "  latestActivityAt\n" +
                "  latestMessageSeen {\n" +
                "    __typename\n" +
                "    ...MessageFragment\n" +
                "  }\n" +
                "  channel {\n" +
                "    __typename\n" +
                "    ...ChannelFragment\n" +
                "  }\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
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
                "}\n" +
                "fragment ChannelFragment on Channel {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  description\n" +
                "  channelUserCount\n" +
                "  createdAt\n" +
                "  updatedAt\n" +
                "  isClosed\n" +
                "  messageCount\n" +
                "  type\n" +
                "  imageFile {\n" +
                "    __typename\n" +
                "    ...FileFragment\n" +
                "  }\n" +
                "  lastMessage: messages(pagination: {limit: 1}) {\n" +
                "    __typename\n" +
                "    ...MessageFragment\n" +
                "  }\n" +
                "  users {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  externalLinks {\n" +
                "    __typename\n" +
                "    id\n" +
                "    type\n" +
                "  }\n" +
                "  isPrivate\n" +
                "  imageUrl\n" +
                "}")

        /**
         * Created once and shared by every instance through name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "JoinChannelMutation"
        }
    }
}
