/*
 * Describes one GraphQL mutation that casts a vote on a message for a given acting user, and turns
 * the server's reply back into typed objects. The constructor arguments become request variables
 * through the variables object, and composeRequestBody sends them along with the minified query
 * document. parse feeds a reply through the response parser, which calls responseFieldMapper and
 * then Data.invoke, Message.invoke and Fragments.invoke in turn. The marshaller methods walk the
 * same tree the other way: Data, then Message's __typename, then the MessageFragment fields. Data
 * is both the raw and the wrapped result type, so wrapData passes it through unchanged.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.type.CustomType
import com.dravono.apps.android.chatapi.type.VoteState
import java.io.IOException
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
 * As a data class, equals and hashCode cover only asUserId, messageId and vote, because the
 * variables property sits in the body. For example, two instances built with the same three values
 * compare equal.
 */
data class VoteOnMessageMutation(
    val asUserId: String,
    val messageId: String,
    val vote: VoteState
) : Mutation<VoteOnMessageMutation.Data, VoteOnMessageMutation.Data, Operation.Variables> {
    companion object {
        /**
         * Fixed identifier handed out unchanged by operationId().
         */
        const val OPERATION_ID: String = "9a0e9d526fe6a195cfb1a6d886fa9a69fa690509dfe417b08f97a9d0345be75c"
        /**
         * Built once, when the companion is first initialized. The document aliases voteOnMessage
         * as message and appends every fragment it spreads, whether directly or through
         * MessageFragment, UserFragment and VideoCallRoom, so each spread has a definition.
         * messageId is declared as ObjectID, which matches the writeCustom call with
         * CustomType.OBJECTID in the variables marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation VoteOnMessageMutation(\$asUserId: String!, \$messageId:ObjectID!, \$vote: VoteState!) {\n"
                    + "  message: voteOnMessage(asUserId:\$asUserId, messageId:\$messageId, vote: \$vote) {\n"
                    + "    __typename\n"
                    + "    ...MessageFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment MessageFragment on Message {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  channelId\n"
                    + "  content\n"
                    + "  deleted\n"
                    + "  createdAt\n"
                    + "  updatedAt\n"
                    + "  type\n"
                    + "  score\n"
                    + "  ownVote\n"
                    + "  reactions {\n"
                    + "    __typename\n"
                    + "    name\n"
                    + "    count\n"
                    + "    char\n"
                    + "    channelUsers {\n"
                    + "      __typename\n"
                    + "      userId\n"
                    + "    }\n"
                    + "  }\n"
                    + "  attachments {\n"
                    + "    __typename\n"
                    + "    ... on ExternalMessageAttachment {\n"
                    + "      userId: id\n"
                    + "      type\n"
                    + "      displayName\n"
                    + "    }\n"
                    + "  }\n"
                    + "  mentions {\n"
                    + "    __typename\n"
                    + "    user {\n"
                    + "      __typename\n"
                    + "      ...UserFragment\n"
                    + "    }\n"
                    + "    position {\n"
                    + "      __typename\n"
                    + "      start\n"
                    + "      end\n"
                    + "    }\n"
                    + "  }\n"
                    + "  files {\n"
                    + "    __typename\n"
                    + "    comment\n"
                    + "    file {\n"
                    + "      __typename\n"
                    + "      ...FileFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "  user {\n"
                    + "    __typename\n"
                    + "    ...UserFragment\n"
                    + "  }\n"
                    + "  links {\n"
                    + "    __typename\n"
                    + "    ...MessageLinkFragment\n"
                    + "  }\n"
                    + "  channelUser {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "  }\n"
                    + "  videoCallRoom {\n"
                    + "    __typename\n"
                    + "    ...VideoCallRoom\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment UserFragment on User {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  externalRessource {\n"
                    + "    __typename\n"
                    + "    ...ExternalRessourceInterfaceFragment\n"
                    + "    ...ExternalUser\n"
                    + "    ...ExternalBotFragment\n"
                    + "    ...ExternalEventFragment\n"
                    + "    ...ExternalExhibitorFragment\n"
                    + "  }\n"
                    + "  unreadMessageCount\n"
                    + "}\n"
                    + "fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  displayName\n"
                    + "  pictureUrl\n"
                    + "}\n"
                    + "fragment ExternalUser on ExternalUser {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  firstName\n"
                    + "  lastName\n"
                    + "  jobTitle\n"
                    + "  organization\n"
                    + "  pictureUrl\n"
                    + "  displayName\n"
                    + "}\n"
                    + "fragment ExternalBotFragment on Bot {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  displayName\n"
                    + "  pictureUrl\n"
                    + "}\n"
                    + "fragment ExternalEventFragment on Event {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  displayName\n"
                    + "  pictureUrl\n"
                    + "}\n"
                    + "fragment ExternalExhibitorFragment on Exhibitor {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  displayName\n"
                    + "  pictureUrl\n"
                    + "}\n"
                    + "fragment MessageLinkFragment on MessageLink {\n"
                    + "  __typename\n"
                    + "  author\n"
                    + "  date\n"
                    + "  description\n"
                    + "  imageUrl\n"
                    + "  lang\n"
                    + "  logoUrl\n"
                    + "  position {\n"
                    + "    __typename\n"
                    + "    end\n"
                    + "    start\n"
                    + "  }\n"
                    + "  publisher\n"
                    + "  title\n"
                    + "  url\n"
                    + "}\n"
                    + "fragment VideoCallRoom on VideoCallRoom {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  url\n"
                    + "  participants {\n"
                    + "    __typename\n"
                    + "    user {\n"
                    + "      __typename\n"
                    + "      ...UserFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "  joinVideoCall {\n"
                    + "    __typename\n"
                    + "    ... on VideoCallJoinDataVonage {\n"
                    + "      sessionId\n"
                    + "      token\n"
                    + "      apiKey\n"
                    + "    }\n"
                    + "    ... on VideoCallJoinDataWhereBy {\n"
                    + "      url\n"
                    + "    }\n"
                    + "  }\n"
                    + "  hasEnded\n"
                    + "  createdAt\n"
                    + "  createdBy {\n"
                    + "    __typename\n"
                    + "    userId\n"
                    + "    user {\n"
                    + "      __typename\n"
                    + "      ...UserFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "  isParticipant\n"
                    + "}\n"
                    + "fragment FileFragment on File {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  name\n"
                    + "  contentType\n"
                    + "  downloadUrl\n"
                    + "}"
        )
        /**
         * Returned by name(); the string matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "VoteOnMessageMutation"
        }
    }

    /**
     * Root of the parsed reply; it holds the single object returned under the alias message.
     */
    data class Data(val message: Message) : Operation.Data {

        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            // Writes the message under the same response field that invoke reads from. Message's
            // own marshaller fills in the nested object.
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], message.marshaller()) }
        }

        /**
         * The field uses response name message with real field voteOnMessage, mirroring the alias
         * in the document, and the false argument marks it as not optional.
         */
        companion object {
            // The operation arguments are bound to the variables of the same name
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "message", "voteOnMessage", mapOf(
                        Pair("asUserId", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "asUserId")
                        )),
                        Pair("messageId", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "messageId")
                        )),
                        Pair("vote", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "vote")
                        ))
                    ), false, null
                )
            )

            /**
             * Delegates to invoke, so mapping through Mapper() or calling Data(reader) reads the
             * reply the same way.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                // The reader looks the object up by the response name message. The !! throws a
                // NullPointerException when the reply carries a null there, so a built Data never
                // holds a null message.
                val message = reader.readObject(RESPONSE_FIELDS[0]) { reader2: com.apollographql.apollo.api.internal.ResponseReader ->
                    Message.invoke(reader2)
                }!!
                return Data(message)
            }
        }
    }

    /**
     * Only __typename is read as its own field here. Every other message field comes from
     * MessageFragment, which reads the same JSON object.
     */
    data class Message(
        val __typename: String = "Message",
        val fragments: Fragments
    ) {

        /**
         * The order is __typename first, then the fragment fields, written into the same writer,
         * so all of them land in one object rather than in a nested one.
         */
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val messageFragment: MessageFragment
        ) {

            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                // writeFragment merges the fragment's fields into the current object instead of
                // adding a named child field.
                return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> writer.writeFragment(messageFragment.marshaller()) }
            }

            companion object {
                /**
                 * The fragment is tied to __typename, so the reader hands MessageFragment the
                 * object that owns that field.
                 */
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // MessageFragment.invoke reads its fields from the shared object. The !!
                    // throws if the reader returns null for the fragment.
                    val messageFragment = reader.readFragment(RESPONSE_FIELDS[0]
                    ) { reader2: com.apollographql.apollo.api.internal.ResponseReader ->
                        MessageFragment.invoke(reader2)
                    }!!
                    return Fragments(messageFragment)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Same delegation pattern as Data.Mapper(): the mapper and invoke share one reading
             * path.
             */
            fun Mapper(): ResponseFieldMapper<Message> = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Message {
                // __typename is required, and a null value throws here. The constructor default
                // "Message" applies only when a Message is built by hand, never on this path.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments receives the same reader, not a nested one, because the fragment
                // fields sit beside __typename in the same object.
                val fragments = Fragments.invoke(reader)
                // The typename is taken from the reply rather than the default, so a server-sent
                // value is kept as is.
                return Message(__typename, fragments)
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, *> {
            // LinkedHashMap keeps insertion order, so the map iterates as asUserId, messageId,
            // vote. vote is stored as the VoteState value itself here, while the marshaller below
            // sends its rawValue.
            val result: MutableMap<String, Any> = LinkedHashMap()
            result["asUserId"] = asUserId
            result["messageId"] = messageId
            result["vote"] = vote
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("asUserId", asUserId)
                // messageId is written through the custom scalar path for OBJECTID, so the adapter
                // chosen in the ScalarTypeAdapters in use decides its wire form.
                writer.writeCustom("messageId", CustomType.OBJECTID, messageId)
                // The enum goes out as its rawValue string, which must be a value the server's
                // VoteState type accepts.
                writer.writeString("vote", vote.rawValue)
            }
        }
    }

    /**
     * Uses the default adapters, with no automatic persisted queries, and includes the query
     * document.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The false and true arguments are, in order, autoPersistQueries and withQueryDocument.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Lets callers choose persisted-query and document inclusion themselves. The other two
        // overloads fix both flags.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Parses with ScalarTypeAdapters.DEFAULT, so custom scalars such as OBJECTID decode with the
     * default adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser receives this operation, which lets it reach responseFieldMapper and build
        // Data from the data section of the reply.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // This builds a new Buffer from the bytes and hands it to the source overload, so both paths
        // parse the same way.
        return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun operationId(): String {
        // Always the same constant, whatever the variables hold.
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        // Returns the document minified once in the companion, not re-minified per call.
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        // Returns the instance built at construction, so repeated calls yield the same object.
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Creates a new mapper on each call. It reads exactly as Data.Mapper() does, since both
        // end in Data.invoke.
        return ResponseFieldMapper { responseReader: com.apollographql.apollo.api.internal.ResponseReader ->
            Data.invoke(responseReader)
        }
    }

    /**
     * Identity, because the wrapped type is Data itself: a null stays null and a Data comes back
     * as the same object.
     */
    override fun wrapData(data: Data?) = data

    override fun name(): OperationName {
        return OPERATION_NAME
    }
}
