/*
 * Sends the Core_bookmarkPlanning GraphQL mutation for one programId and reads back the item's id,
 * bookmark flag and attendee count. The outer class holds programId, exposes it through a
 * variables object, and gives Apollo's OperationRequestBodyComposer the document, id and name it
 * needs to build a request body. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data builds the nested Core_bookmarkPlanning from the
 * same reader. Each nested class has its own RESPONSE_FIELDS array, and its reads and writes use
 * the array's indexes in declaration order.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.type.CustomType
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

data class ToggleBookmarkProgramMutation(val programId: String) :
        Mutation<ToggleBookmarkProgramMutation.Data, ToggleBookmarkProgramMutation.Data, Operation.Variables> {
  /**
   * Both valueMap and marshaller read programId from the enclosing instance, so the map and the
   * marshalled JSON always carry the same value.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      // The key must match the $programId variable declared in QUERY_DOCUMENT, or the server sees
      // the variable as unset.
      this["programId"] = this@ToggleBookmarkProgramMutation.programId
    }

    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
          writer.writeCustom("programId", CustomType.ID, programId)
        }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copying the bytes into an okio Buffer routes this overload through the BufferedSource parse,
    // so every parse ends in SimpleOperationResponseParser.
    val buffer = okio.Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * With these defaults, autoPersistQueries is false and withQueryDocument is true, so the full
   * document text is sent.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Core_bookmarkPlanning(
    val __typename: String = "Core_Planning",
    val id: String,
    val isBookmarked: Boolean,
    val totalAttendees: Int
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 was built with forCustomType; writeCustom needs a
      // CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isBookmarked)
      writer.writeInt(RESPONSE_FIELDS[3], totalAttendees)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, null),
        ResponseField.forInt("totalAttendees", "totalAttendees", null, false, null)
      )

      /**
       * Every read ends in !!, so a null or missing field throws NullPointerException and no
       * object is built. Because the read value is always passed, the "Core_Planning" default
       * applies only when the class is constructed directly.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Core_bookmarkPlanning = Core_bookmarkPlanning(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String,
        isBookmarked = reader.readBoolean(RESPONSE_FIELDS[2])!!,
        totalAttendees = reader.readInt(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Core_bookmarkPlanning> = ResponseFieldMapper { responseReader ->
        Core_bookmarkPlanning(responseReader)
      }
    }
  }

  data class Data(val core_bookmarkPlanning: Core_bookmarkPlanning) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], core_bookmarkPlanning.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("Core_bookmarkPlanning", "Core_bookmarkPlanning", mapOf("id" to mapOf("kind" to "Variable",
                "variableName" to "programId")), false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
        core_bookmarkPlanning = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          Core_bookmarkPlanning(reader)
        }!! as Core_bookmarkPlanning
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "98053dd3bc109dbf6ac7ccfde5f8630979a93b4baa401faadbcb27b8afbcf1c7"

    /**
     * ${'$'} produces a literal dollar sign so Kotlin does not treat $programId as a template.
     * trimMargin strips the | margins before the document is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation ToggleBookmarkProgramMutation(${'$'}programId: ID!) {
        |  Core_bookmarkPlanning(id: ${'$'}programId) {
        |    __typename
        |    id: _id
        |    isBookmarked
        |    totalAttendees
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ToggleBookmarkProgramMutation"
    }
  }
}
