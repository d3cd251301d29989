/*
 * Describes one GraphQL mutation for the Apollo client that deletes messages in the name of a
 * given user and reads back each affected message. The constructor values leave through the
 * variables object, whose map and marshaller feed OperationRequestBodyComposer when a request body
 * is composed. A response goes the other way: every parse overload ends in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper, then one
 * DeleteMessage per list item, then Fragments, which hands the same reader to MessageFragment.
 * Each nested class pairs a reader-based invoke with a marshaller that writes the same fields
 * back, keyed by its RESPONSE_FIELDS array.
 */
package com.dravono.apps.android.chatapi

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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come only from asUserId and messagesIds, because data class members cover
 * just the primary constructor. Two mutations with the same user and the same ids in the same
 * order are therefore equal.
 */
data class DeleteMessagesMutation(
  val asUserId: String,
  val messagesIds: List<String>
) : Mutation<DeleteMessagesMutation.Data, DeleteMessagesMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variable names declared in QUERY_DOCUMENT. A new map is built on every
    // call, so changing the returned map does not alter this instance.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["asUserId"] = asUserId
      result["messagesIds"] = messagesIds
      return result
    }

    // Writes asUserId as a plain string and messagesIds as an array whose items each go through
    // the OBJECTID custom scalar, matching the [ObjectID!]! type in the document. An empty list is
    // written as an empty array.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("asUserId", asUserId)
      writer.writeList("messagesIds") { listItemWriter ->
        messagesIds.forEach { listItemWriter.writeCustom(CustomType.OBJECTID, it) }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Fixed to autoPersistQueries false and withQueryDocument true, so the body always carries the
   * full document text. The next overload does the same with caller-supplied scalar adapters,
   * which decide how OBJECTID values are encoded.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * The only overload that lets the caller choose whether to send the document text or rely on
   * persisted queries.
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

  override fun variables(): Operation.Variables = variables

  /**
   * Each parse overload narrows to the last one. A ByteString is copied into an okio Buffer, and
   * missing adapters default to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The mapper the response parser uses for the top-level data object. Data.Mapper in the
   * companion builds the same thing.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { reader -> Data(reader) }
  }

  /**
   * Data is both the raw and the wrapped type in the Mutation signature, so it is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val deleteMessages: List<DeleteMessage>
  ) : Operation.Data {
    /**
     * Writes deleteMessages as a list of objects and delegates each item to
     * DeleteMessage.marshaller. The null check on value only guards the lambda's nullable
     * parameter.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], deleteMessages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The field takes the arguments asUserId and messagesIds, each pointing at the operation
       * variable of the same name, and is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList(
              "deleteMessages", "deleteMessages", mapOf<String, Any>("asUserId" to
                  mapOf<String, Any>("kind" to "Variable", "variableName" to "asUserId"), "messagesIds" to
                  mapOf<String, Any>("kind" to "Variable", "variableName" to "messagesIds")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Both the list and each element are forced non-null with !!, so a null deleteMessages
        // field or a null entry ends parsing with a NullPointerException. For example, a payload
        // holding two message objects yields a Data with two DeleteMessage values in the same
        // order.
        val deleteMessages = reader.readList<DeleteMessage>(RESPONSE_FIELDS[0]) {
          it.readObject<DeleteMessage> { itemReader -> DeleteMessage(itemReader) }
        }!!.map { it!! }
        return Data(
            deleteMessages)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename defaults to Message, but invoke always passes the value read from the response.
   */
  data class DeleteMessage(
    val __typename: String = "Message",
    val fragments: Fragments
  ) {
    /**
     * __typename is written first, and then the fragment's fields are written into this same
     * object rather than into a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DeleteMessage {
        // Throws NullPointerException if the response lacks __typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so the fragment reads its fields from this very object.
        val fragments = Fragments(reader)
        return DeleteMessage(
            __typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<DeleteMessage> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val messageFragment: MessageFragment
    ) {
      /**
       * Delegates entirely to MessageFragment's marshaller through writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        val `$messageFragment` = messageFragment.marshaller()
        writer.writeFragment(`$messageFragment`)
      }

      companion object {
        /**
         * Holds the single entry that invoke uses to read the MessageFragment spread.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a null fragment result throw, so every DeleteMessage needs a
          // MessageFragment that can be read.
          val messageFragment = reader.readFragment<MessageFragment>(RESPONSE_FIELDS[0]) {
            MessageFragment(it)
          }!!
          return Fragments(
              messageFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and the same for every instance of this operation.
     */
    const val OPERATION_ID: String = "42643350979082d540ca4983f1dcdb14cb952636201279d8a1a633230649bbb5"

    /**
     * The raw string uses ${'$'} to emit a literal dollar sign, because a bare $asUserId would be
     * a Kotlin string template. trimMargin drops everything up to each leading |, and
     * QueryDocumentMinifier then compacts the whitespace once, when the companion is initialized.
     * The text carries the definitions of every fragment MessageFragment spreads, so they are sent
     * along with the mutation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |mutation DeleteMessagesMutation(${'$'}asUserId: String!, ${'$'}messagesIds: [ObjectID!]!) {
          |  deleteMessages(asUserId: ${'$'}asUserId, messagesIds: ${'$'}messagesIds) {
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
     * Returned by name() and matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteMessagesMutation"
    }
  }
}
