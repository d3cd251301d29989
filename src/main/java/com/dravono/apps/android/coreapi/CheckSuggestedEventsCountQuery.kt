/*
 * Asks the server how many suggested events there are; the query has no variables. Responses go
 * through SimpleOperationResponseParser and responseFieldMapper into Data. Data holds a nullable
 * Core_suggestedEvents whose totalCount is required. Request bodies carry the minified document
 * text unless the three-argument composeRequestBody says otherwise.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
class CheckSuggestedEventsCountQuery : Query<CheckSuggestedEventsCountQuery.Data, CheckSuggestedEventsCountQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * The query declares no variables, so the shared empty variables object is returned and no
   * variable values are written.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper that builds Data from the reader for the response's data
   * object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Buffers the bytes so that the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Uses the defaults: full document text, automatic persisted queries off, and DEFAULT scalar
   * adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = DEFAULT
  )

  /**
   * Lets the caller drop the document text or turn on automatic persisted queries, which identify
   * the query by operationId.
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

  /**
   * Only __typename and totalCount are selected from the connection.
   */
  data class Core_suggestedEvents(
    val __typename: String = "Core_EventsConnection",
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Core_suggestedEvents.__typename)
      // Each write uses the descriptor at a fixed index, so RESPONSE_FIELDS must keep __typename
      // first and totalCount second.
      writer.writeInt(RESPONSE_FIELDS[1], this@Core_suggestedEvents.totalCount)
    }

    companion object {
      /**
       * Both descriptors are marked non-optional (false), which matches the !! reads in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Core_suggestedEvents = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // An absent or null totalCount throws here instead of defaulting to 0. For example,
        // {"__typename":"Core_EventsConnection","totalCount":3} produces
        // Core_suggestedEvents("Core_EventsConnection", 3).
        val totalCount = readInt(RESPONSE_FIELDS[1])!!
        Core_suggestedEvents(
          __typename = __typename,
          totalCount = totalCount
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Core_suggestedEvents> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Data(
    val core_suggestedEvents: Core_suggestedEvents?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.core_suggestedEvents?.marshaller())
    }

    companion object {
      /**
       * The field takes no arguments (a null map) and is optional (true), so a null object in the
       * response is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_suggestedEvents", "Core_suggestedEvents", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // When the server returns null, the block is skipped and Data holds null, so callers must
        // check it before reading totalCount.
        val core_suggestedEvents = readObject<Core_suggestedEvents>(RESPONSE_FIELDS[0]) { reader ->
          Core_suggestedEvents(reader)
        }
        Data(
          core_suggestedEvents = core_suggestedEvents
        )
      }

      /**
       * Provides the same parsing as invoke, wrapped as a ResponseFieldMapper for code that
       * expects a mapper object.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "19af2ca0c8a77c1c87477b9d971b593081ea7f23e6a02747fbd55808bc1602a1"

    /**
     * The document declares no variables, which matches EMPTY_VARIABLES. minify collapses
     * whitespace after trimMargin removes the | prefixes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CheckSuggestedEventsCountQuery {
          |  Core_suggestedEvents {
          |    __typename
          |    totalCount
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CheckSuggestedEventsCountQuery"
    }
  }
}
