/*
 * Defines a GraphQL subscription that streams new messages for one channel, authorised by a token,
 * through the Apollo Android runtime. The outer class holds the two inputs and exposes them as
 * Operation.Variables. It also supplies the minified document, id and name that the runtime sends.
 * Request bodies are composed and responses parsed by Apollo helpers, using either the scalar
 * adapters passed in or the default set. Each incoming payload is read top down: Data reads the
 * newMessage object, NewMessage reads its __typename, and Fragments reads the same object again as
 * a MessageFragment. The marshallers follow the same path in reverse to write the structure back
 * out.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * As a data class, its equality, hashCode and copy depend only on channelsId and jwtToken; the
 * variables object is a body property and is left out of them.
 */
data class NewMessageSubscription(
  val channelsId: kotlin.String,
  val jwtToken: kotlin.String
) : Subscription<NewMessageSubscription.Data, NewMessageSubscription.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<kotlin.String, Any> = mapOf("channelsId" to channelsId, ("jwtToken" to jwtToken)) 

    // Both values go through writeCustom with their schema scalar types, so the ScalarTypeAdapters
    // in use decide how the strings are encoded in the request variables.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("channelsId", CustomType.UUID, channelsId)
      writer.writeCustom("jwtToken", CustomType.JWTTOKEN, jwtToken)
        }
}
  
  override fun operationId(): kotlin.String = OPERATION_ID

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data and the wrapped type are the same class here, so the parsed value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data(responseReader)
        }

  /**
   * Default body: autoPersistQueries is false and withQueryDocument is true, so the full
   * QUERY_DOCUMENT text is included alongside the variables.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose both flags, for example leaving out the document text so that only the
   * operation id identifies the subscription.
   */
  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
          withQueryDocument,
      scalarTypeAdapters)

  /**
   * The parse overloads without adapters fall back to the same ScalarTypeAdapters.DEFAULT set that composeRequestBody()
   * uses, so encoding and decoding agree.
   */
  @Throws(IOException::class)
  @Suppress("DEPRECATION")
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
          scalarTypeAdapters)

  @Throws(IOException::class)
  @Suppress("DEPRECATION")
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a fresh okio Buffer, so both ByteString overloads end up in the
   * BufferedSource parser above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  companion object {
    // Returned by operationId(), which the request composer uses to identify this operation.
    const val OPERATION_ID: kotlin.String = "97ae133723d9020517971b03275392dde258ea30bbaabf9ced1ef3ba212eddd8"

    // trimMargin strips everything up to each leading pipe, and ${'$'} yields a literal dollar so
    // the GraphQL variables are not treated as Kotlin templates; minify then compacts the
    // whitespace. Every fragment is sent in this one document because MessageFragment nests
    // UserFragment, FileFragment, MessageLinkFragment and VideoCallRoom.
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("""
        |subscription NewMessageSubscription(${'$'}channelsId: UUID!, ${'$'}jwtToken: JWTToken!) {
        |  newMessage(channelsIds: [${'$'}channelsId], jwtToken: ${'$'}jwtToken) {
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

    // Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "NewMessageSubscription"
    }
  }

  /**
   * A data structure returned for `subscription`.
   */
  data class Data(
    val newMessage: NewMessage
  ) : Operation.Data {
    /**
     * Writes newMessage back under the same ResponseField it was read with, delegating the nested
     * content to NewMessage.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                  writer.writeObject(RESPONSE_FIELDS[0], newMessage.marshaller())
        }

    companion object {
      /**
       * Describes the single field. The channelsIds argument is a one-element list holding a
       * reference to the channelsId variable, jwtToken refers to its own variable, and false marks
       * the field non-optional. For example, channelsId X resolves to channelsIds: [X].
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forObject("newMessage", "newMessage", mapOf("channelsIds" to listOf(mapOf("kind" to
          "Variable", "variableName" to
          "channelsId")), "jwtToken" to mapOf("kind" to "Variable", "variableName" to
          "jwtToken")), false, null))

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The !! turns a null newMessage into a NullPointerException, in line with the
        // non-optional field declared above.
        val newMessage = reader.readObject<NewMessage>(RESPONSE_FIELDS[0]) { reader ->
          NewMessage(reader)
        }!!

        return Data(
        newMessage = newMessage)
      }
    }
  }

  /**
   * __typename defaults to Message, the type MessageFragment is declared on; a parsed object keeps
   * whatever the server sent.
   */
  data class NewMessage(
    val __typename: kotlin.String = "Message",
    val fragments: Fragments
  ) {
    /**
     * __typename is written first, then the fragment marshaller writes its fields into the same
     * object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                  writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
        }

    companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun Mapper(): ResponseFieldMapper<NewMessage> = ResponseFieldMapper { responseReader ->
        NewMessage(responseReader)
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): NewMessage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the MessageFragment fields are taken from this
        // newMessage object at the same level as __typename.
        val fragments = Fragments(reader)

        return NewMessage(
        __typename = __typename,
        fragments = fragments)
      }
    }

    data class Fragments(
      val messageFragment: MessageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                val fragment_messageFragment = messageFragment.marshaller()
                writer.writeFragment(fragment_messageFragment)
        }

      companion object {
        /**
         * A fragment field with null type conditions, so MessageFragment is read for every
         * newMessage whatever its __typename.
         */
        private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // The !! throws if the reader yields no fragment, so every parsed NewMessage carries a
          // MessageFragment.
          val messageFragment = reader.readFragment<MessageFragment>(RESPONSE_FIELDS[0]) { reader ->
            MessageFragment(reader)
          }!!

          return Fragments(
          messageFragment = messageFragment)
        }
      }
    }
  }
}
