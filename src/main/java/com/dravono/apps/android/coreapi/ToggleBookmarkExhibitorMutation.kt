/*
 * Sends a mutation that targets the bookmark of one exhibitor, identified by an ID, and reads back
 * that exhibitor's id and its isBookmarked flag. The variables marshaller writes exhibitorId as
 * the ID custom scalar, and the argument map binds it to the field's "id" argument. The server's
 * _id field comes back under the alias id. Parsing funnels through SimpleOperationResponseParser
 * into Data and then Core_bookmarkExhibitor, each reading the fields of its RESPONSE_FIELDS array,
 * and the marshaller methods write the same shape back out.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ToggleBookmarkExhibitorMutation(
  val exhibitorId: String
) : Mutation<ToggleBookmarkExhibitorMutation.Data, ToggleBookmarkExhibitorMutation.Data, Operation.Variables> {
  /**
   * A transient, body-declared field, so Java serialization skips it and equals and hashCode
   * compare exhibitorId only.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "exhibitorId" must equal the variable name declared in QUERY_DOCUMENT and the one
    // named in Data's argument map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["exhibitorId"] = this@ToggleBookmarkExhibitorMutation.exhibitorId
    }

    // Written with CustomType.ID, so the scalar adapter registered for ID encodes the value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("exhibitorId", CustomType.ID, this@ToggleBookmarkExhibitorMutation.exhibitorId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The result and the data are one type, so Data passes through as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Buffers the bytes for the source overload. The no-adapter overloads use DEFAULT, so all four
   * end in SimpleOperationResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * The short overloads always include the document text and turn persisted queries off.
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
    scalarTypeAdapters = DEFAULT
  )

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

  /**
   * The "Core_Exhibitor" default applies only when building an instance by hand, since invoke
   * passes the __typename read from the response.
   */
  data class Core_bookmarkExhibitor(
    val __typename: String = "Core_Exhibitor",
    val id: String,
    val isBookmarked: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Core_bookmarkExhibitor.__typename)
      // The cast is required because writeCustom takes a CustomTypeField, and the ID adapter
      // encodes the value.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Core_bookmarkExhibitor.id)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Core_bookmarkExhibitor.isBookmarked)
    }

    companion object {
      /**
       * The second entry maps the response name "id" to the server field "_id", mirroring the "id:
       * _id" alias in QUERY_DOCUMENT. The third entry is nullable (true), so isBookmarked may be
       * null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forBoolean("isBookmarked", "isBookmarked", null, true, null)
          )

      /**
       * For example, {"__typename":"Core_Exhibitor","id":"42","isBookmarked":true} gives
       * Core_bookmarkExhibitor("Core_Exhibitor", "42", true). A null id makes !! throw
       * NullPointerException, while a null isBookmarked simply stays null.
       */
      operator fun invoke(reader: ResponseReader): Core_bookmarkExhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val isBookmarked = readBoolean(RESPONSE_FIELDS[2])
        Core_bookmarkExhibitor(
          __typename = __typename,
          id = id,
          isBookmarked = isBookmarked
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Core_bookmarkExhibitor> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The root of the result. It is non-nullable, matching the false flag and the !! below.
   */
  data class Data(
    val core_bookmarkExhibitor: Core_bookmarkExhibitor
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.core_bookmarkExhibitor.marshaller())
    }

    companion object {
      /**
       * Binds the server argument "id" to the operation variable "exhibitorId"; the false marks
       * the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_bookmarkExhibitor", "Core_bookmarkExhibitor", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "exhibitorId")), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null Core_bookmarkExhibitor in the response makes !! throw NullPointerException.
        val core_bookmarkExhibitor = readObject<Core_bookmarkExhibitor>(RESPONSE_FIELDS[0]) { reader ->
          Core_bookmarkExhibitor(reader)
        }!!
        Data(
          core_bookmarkExhibitor = core_bookmarkExhibitor
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The value returned by operationId(), identifying the document below.
     */
    const val OPERATION_ID: String =
        "1f602e9b5c1f78c47718a95a967dc8b2af1e28365e3442cd47814f24f160d22b"

    /**
     * The alias "id: _id" in this document is what lets the mapper find the value under the
     * response name "id".
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ToggleBookmarkExhibitorMutation(${'$'}exhibitorId: ID!) {
          |  Core_bookmarkExhibitor(id: ${'$'}exhibitorId) {
          |    __typename
          |    id: _id
          |    isBookmarked
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returned by name(); it equals the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ToggleBookmarkExhibitorMutation"
    }
  }
}
