/*
 * Builds a GraphQL mutation that adds a reaction to a message on behalf of a user, and parses the
 * server's answer with the Apollo runtime. The three constructor values become the operation
 * variables: valueMap exposes them as a map, and the marshaller writes them into the request body
 * that composeRequestBody produces together with the minified QUERY_DOCUMENT. On the way back,
 * every parse overload reaches SimpleOperationResponseParser, which calls responseFieldMapper.
 * That mapper descends Data.invoke, then AddReactionOnMessage.invoke, then Fragments.invoke, and
 * ends in MessageFragment.invoke. Each level also has a marshaller that writes its data back out
 * in the same shape it was read.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.type.CustomType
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
 * Only asUserId, messageId and reaction are constructor properties, so only they take part in
 * equals, hashCode and copy; a copy gets its own variables object bound to the new values.
 */
data class AddReactionMutation(
  val asUserId: String,
  val messageId: String,
  val reaction: String
) : Mutation<AddReactionMutation.Data, AddReactionMutation.Data, Operation.Variables> {
  /**
   * kotlin.jvm.Transient marks the backing field transient, so Java serialization skips this
   * anonymous object and keeps only the three constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. The keys match the $-variable names declared in
    // QUERY_DOCUMENT, so renaming one side without the other breaks variable binding.
    override fun valueMap(): MutableMap<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        put("asUserId", this@AddReactionMutation.asUserId)
        put("messageId", this@AddReactionMutation.messageId)
        put("reaction", this@AddReactionMutation.reaction)
      }
    }

    // The write order and names mirror valueMap. Both must list the same three variables.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("asUserId", this@AddReactionMutation.asUserId)
        // The document declares $messageId as ObjectID!, so it is written through the
        // custom-scalar path for CustomType.OBJECTID rather than as a plain string.
        writer.writeCustom("messageId", CustomType.OBJECTID, this@AddReactionMutation.messageId)
        writer.writeString("reaction", this@AddReactionMutation.reaction)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the operation's data type and its wrapped type, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This is the entry point SimpleOperationResponseParser uses to turn the response's data object
   * into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * This uses sendNulls false, sendDefaults true and the ScalarTypeAdapters.DEFAULT adapters, the same defaults the parse
   * overloads use.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Keeps the same fixed sendNulls false and sendDefaults true as the no-argument overload; only
   * the adapters are chosen by the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  /**
   * The only overload that lets the caller choose whether null and default-valued variables are
   * sent.
   */
  override fun composeRequestBody(
    sendNulls: Boolean,
    sendDefaults: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendNulls, sendDefaults, scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so a caller whose ObjectID values need a registered
   * adapter should pass its own through the two-argument overload.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Reads the response JSON and builds Data through responseFieldMapper; an IOException from the
   * source propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This delegates to the source overload, so every parse overload ends in the same SimpleOperationResponseParser.parse call.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val addReactionOnMessage: AddReactionOnMessage
  ) : Operation.Data {
    // Writes the single root field under the same ResponseField that invoke reads, so written and
    // parsed data have the same shape.
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addReactionOnMessage.marshaller())
    }

    companion object {
      /**
       * The argument map records that each of the field's three arguments takes its value from the
       * operation variable of the same name. The false flag marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("addReactionOnMessage", "addReactionOnMessage", mapOf<String, Any>(
          "asUserId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "asUserId"
          ),
          "messageId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "messageId"
          ),
          "reaction" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "reaction"
          )
          ), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The field is non-optional, so a null here fails with a NullPointerException from !!
        // instead of producing a Data with a missing value.
        val addReactionOnMessage = reader.readObject<AddReactionOnMessage>(RESPONSE_FIELDS[0]) { reader ->
          AddReactionOnMessage.invoke(reader)
        }!!
        return Data(addReactionOnMessage)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }

  /**
   * The "Message" default for __typename applies only when an instance is built by hand; invoke
   * always passes the value read from the response.
   */
  data class AddReactionOnMessage(
    val __typename: String = "Message",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragments marshal into the same writer. The fragment's
     * fields sit at the same level as __typename, as in the response.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val messageFragment: MessageFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the enclosing object rather than nesting
       * them under a key.
       */
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
          com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
        writer.writeFragment(messageFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field with no type conditions, so readFragment always hands the current
         * object to the mapper.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Uses the reader of the enclosing addReactionOnMessage object, so MessageFragment reads
         * its fields from that same JSON object. A null result fails on !!.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val messageFragment = reader.readFragment<MessageFragment>(RESPONSE_FIELDS[0]) { reader ->
            MessageFragment.invoke(reader)
          }!!
          return Fragments(messageFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first from this object. The same reader is then passed to
       * Fragments.invoke, because the fragment's fields are not in a nested object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AddReactionOnMessage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = AddReactionOnMessage.Fragments.invoke(reader)
        return AddReactionOnMessage(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<AddReactionOnMessage> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() as the fixed identifier of this operation's document; it
     * is used as it stands and nothing here derives it.
     */
    const val OPERATION_ID: String = "6e54e0fc28da2cf2d2a760a5fd8a910ee8ecc13b4555a43b2637b35f1834121f"

    /**
     * Built once when the companion object is initialized. ${"$"} puts a literal $ into the raw
     * string, where a bare $ would start a Kotlin template. trimMargin strips everything up to
     * each "|", and minify shortens the text before it is sent. Every fragment that the mutation
     * reaches, directly or through other fragments, is defined here, because a document that
     * spreads a fragment must also contain its definition.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation AddReactionMutation(${"$"}asUserId: String!, ${"$"}messageId: ObjectID!, ${"$"}reaction: String!) {
        |  addReactionOnMessage(asUserId: ${"$"}asUserId, messageId: ${"$"}messageId, reaction: ${"$"}reaction) {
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
        """.trimMargin()
    )

    /**
     * Returns the same name the mutation carries in QUERY_DOCUMENT, so the operation name and the
     * document agree.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddReactionMutation"
    }
  }
}
