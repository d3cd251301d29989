/*
 * Describes a GraphQL mutation that calls declareLatestMessageSeen with a channelUserId and a
 * message id, and reads back the returned object's id and notSeenMessageCount. Both ids leave
 * through variables() as ObjectID custom scalars, and composeRequestBody sends them with the
 * minified QUERY_DOCUMENT. SimpleOperationResponseParser parses the reply and, through
 * responseFieldMapper, runs Data.invoke and then DeclareLatestMessageSeen.invoke. The local
 * variable lastSeenMessageId feeds the schema argument messageId, and both the document and
 * RESPONSE_FIELDS carry that mapping.
 */
package com.dravono.apps.android.chatapi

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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeclareLatestMessageSeenMutation(
  val channelUserId: String,
  val lastSeenMessageId: String
) : Mutation<DeclareLatestMessageSeenMutation.Data, DeclareLatestMessageSeenMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["channelUserId"] = this@DeclareLatestMessageSeenMutation.channelUserId
      this["lastSeenMessageId"] = this@DeclareLatestMessageSeenMutation.lastSeenMessageId
    }

    // Both ids go out as the OBJECTID custom scalar, matching the two ObjectID! declarations in
    // the document, so the adapters in use decide their encoding.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("channelUserId", CustomType.OBJECTID, this@DeclareLatestMessageSeenMutation.channelUserId)
      writer.writeCustom("lastSeenMessageId", CustomType.OBJECTID, this@DeclareLatestMessageSeenMutation.lastSeenMessageId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its argument unchanged, since the raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The ByteString overloads copy into an okio Buffer and the adapter-free overloads pass
   * ScalarTypeAdapters.DEFAULT, so every parse ends here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full mutation text without persisted queries; the three-argument overload is the
   * only one that lets the caller choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes the caller's flags straight through to the composer.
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

  data class Data(
    val declareLatestMessageSeen: DeclareLatestMessageSeen
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.declareLatestMessageSeen.marshaller())
    }

    companion object {
      /**
       * channelUserId is bound to the variable of the same name, but the messageId argument is
       * bound to lastSeenMessageId, so renaming either side means changing both this map and
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("declareLatestMessageSeen", "declareLatestMessageSeen", mapOf<String, Any>(
          "channelUserId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "channelUserId"),
          "messageId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "lastSeenMessageId")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null result makes the !! throw a NullPointerException instead of building a Data.
        val declareLatestMessageSeen = readObject<DeclareLatestMessageSeen>(RESPONSE_FIELDS[0]) { reader ->
          DeclareLatestMessageSeen(reader)
        }!!
        Data(
          declareLatestMessageSeen = declareLatestMessageSeen
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class DeclareLatestMessageSeen(
    val __typename: String = "ChannelUser",
    val id: String,
    val notSeenMessageCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DeclareLatestMessageSeen.__typename)
      // The id entry is declared with forCustomType, so it is cast to CustomTypeField and written
      // through the OBJECTID adapter rather than as a plain string; the cast holds only while
      // index 1 stays that entry.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@DeclareLatestMessageSeen.id)
      writer.writeInt(RESPONSE_FIELDS[2], this@DeclareLatestMessageSeen.notSeenMessageCount)
    }

    companion object {
      /**
       * Index 0 is __typename, 1 is id and 2 is notSeenMessageCount; both marshaller and invoke
       * rely on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.OBJECTID, null),
          ResponseField.forInt("notSeenMessageCount", "notSeenMessageCount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DeclareLatestMessageSeen = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readCustomType decodes the id through the OBJECTID adapter, and !! turns a missing id
        // into a NullPointerException.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // A missing or null count throws rather than defaulting to zero.
        val notSeenMessageCount = readInt(RESPONSE_FIELDS[2])!!
        DeclareLatestMessageSeen(
          __typename = __typename,
          id = id,
          notSeenMessageCount = notSeenMessageCount
        )
      }

      fun Mapper(): ResponseFieldMapper<DeclareLatestMessageSeen> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "cf8358a9c3737beda8c688762d6461bc88444f0f5e8264721c9c65fbe425f377"

    /**
     * ${'$'} gives a literal dollar sign inside the Kotlin string, and trimMargin strips the |
     * margins before the text is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation DeclareLatestMessageSeenMutation(${'$'}channelUserId: ObjectID!, ${'$'}lastSeenMessageId: ObjectID!) {
        |  declareLatestMessageSeen(channelUserId: ${'$'}channelUserId, messageId: ${'$'}lastSeenMessageId) {
        |    __typename
        |    id
        |    notSeenMessageCount
        |  }
        |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeclareLatestMessageSeenMutation"
    }
  }
}
