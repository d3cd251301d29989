/*
 * Defines one GraphQL mutation that posts a message as a given user and parses the returned
 * message. Callers build it with asUserId and a CreateMessageInput. composeRequestBody serialises
 * the query document together with the variables object, and the variables object writes those two
 * values. When the response arrives, parse hands it to SimpleOperationResponseParser, which calls
 * responseFieldMapper. The reading then runs from Data.invoke to PostMessage.invoke to
 * Fragments.invoke, which delegates the message fields to MessageFragment. Every reader step
 * asserts non-null with !!, so a missing postMessage or __typename ends parsing with a
 * NullPointerException rather than returning partial data.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.type.CreateMessageInput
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
 * Both the data and the wrapped types are Data, so one class serves as the parsed result and the
 * value handed back to callers. As a data class, two instances with equal asUserId and message
 * compare equal.
 */
data class SendMessageMutation(
    val asUserId: String,
    val message: CreateMessageInput
) : Mutation<SendMessageMutation.Data, SendMessageMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is an identity function because the data type and the wrapped type are the same.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A new mapper is built on each call; it reads the whole response tree starting at the root
     * Data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data.invoke(it)
            }

    override fun variables(): Operation.Variables = variables

    /**
     * Overloads without scalarTypeAdapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Both ByteString overloads end here, so every parse path goes through
     * SimpleOperationResponseParser with the given adapters. It throws IOException on malformed
     * input.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The bytes are copied into a fresh okio Buffer so that they can take the BufferedSource path
     * above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The flags false and true mean no automatic persisted-query mode and include the full
     * document. This is the same as the three-argument overload called with those flags and
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    )

    /**
     * This is the only overload that lets callers turn on autoPersistQueries or leave out the
     * query document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call. Its keys must match the variable names declared in
        // QUERY_DOCUMENT; for example, asUserId "u1" yields {asUserId=u1, message=<the input
        // object>}.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["asUserId"] = asUserId
            result["message"] = message
            return result
        }

        // asUserId is written as a plain string, while message is written as a nested object
        // through its own marshaller.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("asUserId", asUserId)
                writer.writeObject("message", message.marshaller())
            }
        }
    }

    /**
     * Holds the object returned by the postMessage field. __typename defaults to "Message", but
     * the value read from a response overrides it.
     */
    data class PostMessage(
        val __typename: String = "Message",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then lets the fragment write its fields into the same
         * writer, so the message fields sit at the same level as __typename rather than in a
         * nested object.
         */
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val messageFragment: MessageFragment
        ) {
            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                writer ->
                writer.writeFragment(messageFragment.marshaller())
            }

            companion object {
                /**
                 * Passing null type conditions to forFragment means the fragment is read whatever
                 * the concrete __typename is.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                    invoke(it)
                }

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // The fragment is read from the same object the reader is positioned on. The
                    // !! below throws if the reader returns null.
                    val messageFragment = reader.readFragment<MessageFragment>(RESPONSE_FIELDS[0]) { reader ->
                        MessageFragment.invoke(reader)
                    }
                    return Fragments(
                        messageFragment = messageFragment!!
                    )
                }
            }
        }

        companion object {
            /**
             * Only index 0 is read or written.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<PostMessage> = ResponseFieldMapper {
                invoke(it)
            }

            /**
             * __typename and the fragment fields come from one response object, because
             * Fragments.invoke receives the same reader.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PostMessage = PostMessage(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )
        }
    }

    /**
     * Root of the response. It contains only the non-null postMessage result.
     */
    data class Data(
        val postMessage: PostMessage
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], postMessage.marshaller())
        }

        companion object {
            /**
             * The arguments map tells the reader that postMessage was called with the asUserId and
             * message variables. The false flag marks the field as non-nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("postMessage", "postMessage",
            mapOf("asUserId" to mapOf("kind" to "Variable", "variableName" to "asUserId"),
                "message" to mapOf("kind" to "Variable", "variableName" to "message")), false, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }

            /**
             * If the server returns null for postMessage, for example when the mutation fails, the
             * !! throws instead of producing a Data.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
                postMessage = reader.readObject<PostMessage>(RESPONSE_FIELDS[0]) { reader ->
                    PostMessage.invoke(reader)
                }!!
            )
        }
    }

    companion object {
        /**
         * Returns the same name as the operation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SendMessageMutation"
        }

        /**
         * The raw GraphQL document, as an easy to read String
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation SendMessageMutation(${'$'}asUserId: String!, ${'$'}message: CreateMessageInput!) {
          |  postMessage(asUserId: ${'$'}asUserId, message: ${'$'}message) {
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
          |}""".trimMargin())

        /**
         * This is a fixed constant returned by operationId(). It is not derived from
         * QUERY_DOCUMENT at runtime, so editing the document leaves this value unchanged.
         */
        const val OPERATION_ID: String = "271ef00bb4ff5220aaeb0459a0f29109b930148b094ae92b19d95d63c2ea072b"
    }
}
