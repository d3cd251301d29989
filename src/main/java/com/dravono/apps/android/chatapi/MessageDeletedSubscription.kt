/*
 * Defines a GraphQL subscription that asks the server about deleted messages in one channel,
 * sending a channel id and a token as variables, and turns each pushed payload into typed Kotlin
 * objects. The outer class supplies the minified query text, a fixed id and name, and the two
 * variables; the client calls composeRequestBody to serialize a request and parse or
 * responseFieldMapper to read replies. Reading runs Data.invoke, then MessageDeleted.invoke, then
 * Fragments.invoke, which hands the same reader on to MessageFragment.invoke. Each level's
 * marshaller writes its fields back in the order they are read, and each companion's
 * RESPONSE_FIELDS array is indexed by position, so readers, writers and the query text must change
 * together.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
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
 * Both constructor values become the query's $channelId and $jwtToken; since only they are
 * constructor properties, two instances with equal values compare equal and share a hash code.
 */
data class MessageDeletedSubscription(
    val channelId: String,
    val jwtToken: String
) : Subscription<MessageDeletedSubscription.Data, MessageDeletedSubscription.Data, Operation.Variables> {
    /**
     * The same constant is returned for every instance, whatever channel or token it carries.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Both values go through writeCustom with their custom scalar types, so the
                    // ScalarTypeAdapters given to composeRequestBody decide how the UUID and
                    // JWTTOKEN values are encoded.
                    writer.writeCustom("channelId", CustomType.UUID, channelId)
                    writer.writeCustom("jwtToken", CustomType.JWTTOKEN, jwtToken)
                }
            }
        }

        // Returns a new map on each call, holding the raw strings under the same names the
        // marshaller uses, with no scalar conversion.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("channelId", channelId)
            put("jwtToken", jwtToken)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Raw and wrapped data share one type here, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Each call gives a new mapper whose reading starts at Data.invoke, the top of the Data,
     * MessageDeleted, Fragments chain.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * Passes this operation to the library parser so it can reach the mapper above; malformed or
     * truncated input surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so byte-string input takes the same parsing path
     * as stream input.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters use ScalarTypeAdapters.DEFAULT, so adapters a caller would
     * otherwise pass for UUID or JWTToken are not applied.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same default-adapter rule as the stream overload, then the same Buffer copy.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * All three overloads end in OperationRequestBodyComposer.compose; this one lets the caller
     * choose persisted-query mode and whether the document text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text is
     * always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as the overload above, with default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the payload; messageDeleted is non-nullable, matching the non-null flag on its
     * descriptor.
     */
    data class Data(val messageDeleted: MessageDeleted) : Operation.Data {
        // Writes messageDeleted under RESPONSE_FIELDS[0], the same descriptor invoke reads, so
        // written output can be read back by invoke.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], messageDeleted.marshaller())
        }

        companion object {
            /**
             * The one descriptor uses messageDeleted as both response name and field name; its
             * arguments refer to variables rather than literal values: channelsIds is a list
             * holding one reference to $channelId, and jwtToken refers to $jwtToken. false marks
             * the field non-null, and null means no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "messageDeleted",
                    "messageDeleted",
                    mapOf(
                        "channelsIds" to listOf(mapOf(
                            "kind" to "Variable",
                            "variableName" to "channelId"
                        )),
                        "jwtToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "jwtToken"
                        )
                    ),
                    false, null
                )
            )

            fun invoke(reader: ResponseReader): Data {
                // The nested reader is positioned on the messageDeleted object; !! throws
                // NullPointerException if the reader yields null, for example when the field is
                // absent.
                val messageDeleted = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    MessageDeleted.invoke(reader)
                }!!
                return Data(messageDeleted)
            }

            /**
             * Gives the same result as calling invoke directly; it simply wraps invoke as a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * The default "Message" applies only to objects built by hand; invoke always passes the string
     * read from the response.
     */
    data class MessageDeleted(
        val __typename: String = "Message",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then the fragment's fields into the same writer, with no
         * nested object, because the fragment's fields sit flat beside __typename in the query.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the single fragment spread in the query; the message fields themselves live in
         * MessageFragment.
         */
        data class Fragments(val messageFragment: MessageFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(messageFragment.marshaller())
            }

            companion object {
                /**
                 * The one descriptor keys on __typename and carries no type conditions.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads nothing of its own; it only delegates to the fragment reader.
                 */
                fun invoke(reader: ResponseReader): Fragments {
                    // readFragment hands MessageFragment.invoke a reader over the same object that
                    // MessageDeleted.invoke is reading; !! throws if it yields null.
                    val messageFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                        MessageFragment.invoke(reader)
                    }!!
                    return Fragments(messageFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first and then the fragment fields from the same reader, the order
             * the marshaller writes them.
             */
            fun invoke(reader: ResponseReader): MessageDeleted {
                // A missing or null __typename throws NullPointerException here rather than
                // producing an object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return MessageDeleted(__typename, fragments)
            }

            /**
             * Wraps invoke unchanged, for callers that need a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<MessageDeleted> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "97e112c1804f2ac905553d309aa4167b2047e8b73e0b61e02e7d9ef98cde35aa"

        /**
         * The document holds the subscription plus every fragment it reaches: MessageFragment
         * spreads UserFragment, FileFragment, MessageLinkFragment and VideoCallRoom, and
         * UserFragment spreads the five External fragments, so each must be present for the server
         * to accept it. ${"$"} writes a literal dollar sign that a raw string would otherwise
         * treat as a template, and the text is minified once, when the companion object is
         * initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
          subscription MessageDeletedSubscription(${"$"}channelId: UUID!, ${"$"}jwtToken: JWTToken!) {
          ${"\u0020\u0020"}messageDeleted(channelsIds: [${"$"}channelId], jwtToken: ${"$"}jwtToken) {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}...MessageFragment
          ${"\u0020\u0020"}}
          }
          fragment MessageFragment on Message {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}channelId
          ${"\u0020\u0020"}content
          ${"\u0020\u0020"}deleted
          ${"\u0020\u0020"}createdAt
          ${"\u0020\u0020"}updatedAt
          ${"\u0020\u0020"}type
          ${"\u0020\u0020"}score
          ${"\u0020\u0020"}ownVote
          ${"\u0020\u0020"}reactions {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}name
          ${"\u0020\u0020\u0020\u0020"}count
          ${"\u0020\u0020\u0020\u0020"}char
          ${"\u0020\u0020\u0020\u0020"}channelUsers {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}userId
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}attachments {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}... on ExternalMessageAttachment {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}userId: id
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}type
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}displayName
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}mentions {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}user {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}...UserFragment
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020\u0020\u0020"}position {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}start
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}end
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}files {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}comment
          ${"\u0020\u0020\u0020\u0020"}file {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}...FileFragment
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}user {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}...UserFragment
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}links {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}...MessageLinkFragment
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}channelUser {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}id
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}videoCallRoom {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}...VideoCallRoom
          ${"\u0020\u0020"}}
          }
          fragment UserFragment on User {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}externalRessource {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}...ExternalRessourceInterfaceFragment
          ${"\u0020\u0020\u0020\u0020"}...ExternalUser
          ${"\u0020\u0020\u0020\u0020"}...ExternalBotFragment
          ${"\u0020\u0020\u0020\u0020"}...ExternalEventFragment
          ${"\u0020\u0020\u0020\u0020"}...ExternalExhibitorFragment
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}unreadMessageCount
          }
          fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}displayName
          ${"\u0020\u0020"}pictureUrl
          }
          fragment ExternalUser on ExternalUser {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}firstName
          ${"\u0020\u0020"}lastName
          ${"\u0020\u0020"}jobTitle
          ${"\u0020\u0020"}organization
          ${"\u0020\u0020"}pictureUrl
          ${"\u0020\u0020"}displayName
          }
          fragment ExternalBotFragment on Bot {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}displayName
          ${"\u0020\u0020"}pictureUrl
          }
          fragment ExternalEventFragment on Event {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}displayName
          ${"\u0020\u0020"}pictureUrl
          }
          fragment ExternalExhibitorFragment on Exhibitor {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}displayName
          ${"\u0020\u0020"}pictureUrl
          }
          fragment MessageLinkFragment on MessageLink {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}author
          ${"\u0020\u0020"}date
          ${"\u0020\u0020"}description
          ${"\u0020\u0020"}imageUrl
          ${"\u0020\u0020"}lang
          ${"\u0020\u0020"}logoUrl
          ${"\u0020\u0020"}position {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}end
          ${"\u0020\u0020\u0020\u0020"}start
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}publisher
          ${"\u0020\u0020"}title
          ${"\u0020\u0020"}url
          }
          fragment VideoCallRoom on VideoCallRoom {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}url
          ${"\u0020\u0020"}participants {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}user {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}...UserFragment
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}joinVideoCall {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}... on VideoCallJoinDataVonage {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}sessionId
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}token
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}apiKey
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020\u0020\u0020"}... on VideoCallJoinDataWhereBy {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}url
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}hasEnded
          ${"\u0020\u0020"}createdAt
          ${"\u0020\u0020"}createdBy {
          ${"\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020"}userId
          ${"\u0020\u0020\u0020\u0020"}user {
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}__typename
          ${"\u0020\u0020\u0020\u0020\u0020\u0020"}...UserFragment
          ${"\u0020\u0020\u0020\u0020"}}
          ${"\u0020\u0020"}}
          ${"\u0020\u0020"}isParticipant
          }
          fragment FileFragment on File {
          ${"\u0020\u0020"}__typename
          ${"\u0020\u0020"}id
          ${"\u0020\u0020"}name
          ${"\u0020\u0020"}contentType
          ${"\u0020\u0020"}downloadUrl
          }
          """.trimIndent())

        /**
         * The name matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MessageDeletedSubscription"
        }
    }
}
