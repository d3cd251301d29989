/*
 * Defines one GraphQL query that calls Core_exportEventAgendaAsICalendar for an event and reads
 * back a single string that may be null. The query takes the event id plus an optional input
 * object of options. The variables object writes both into the request, composeRequestBody packs
 * them with QUERY_DOCUMENT, and parse turns the reply into Data through responseFieldMapper. The
 * only result field is declared optional, so a null value from the server is kept as null and does
 * not fail the parse.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.dravono.apps.android.coreapi.type.Core_ExportEventAgendaAsICalendarInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * options defaults to Input.absent(), which leaves the variable out of both the value map and the
 * written request.
 */
data class ExportMeetingCalendarQuery(
  val eventId: String,
  val options: Input<Core_ExportEventAgendaAsICalendarInput> = Input.absent()
) : Query<ExportMeetingCalendarQuery.Data, ExportMeetingCalendarQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // eventId is always added. options is added only when defined, and it is stored as the input
    // object itself, not broken into its fields.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["eventId"] = this@ExportMeetingCalendarQuery.eventId
      if (this@ExportMeetingCalendarQuery.options.defined) {
        this["options"] = this@ExportMeetingCalendarQuery.options.value
      }
    }

    // When options is defined, its own marshaller writes it as a nested object. If options is
    // defined with a null value, no marshaller is passed, and options is written as an explicit
    // null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("eventId", CustomType.ID, this@ExportMeetingCalendarQuery.eventId)
      if (this@ExportMeetingCalendarQuery.options.defined) {
        writer.writeObject("options", this@ExportMeetingCalendarQuery.options.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser passes in a reader on the top-level data object, and Data's invoke reads the one
   * calendarUrl field from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every parse overload ends here, which reads the reply with this query's field mapper and the
   * given scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a new okio Buffer so that the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * Both shorter overloads send the query text and no persisted-query id; the three-argument
   * overload can change either flag.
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
   * calendarUrl is nullable because its field is declared optional below, so a null value leaves
   * Data with a null calendarUrl instead of raising an error.
   */
  data class Data(
    val calendarUrl: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Data.calendarUrl)
    }

    companion object {
      /**
       * calendarUrl is the alias for Core_exportEventAgendaAsICalendar. The argument map names the
       * eventId and options variables the same way the document does, and the true marks the field
       * as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("calendarUrl", "Core_exportEventAgendaAsICalendar", mapOf<String, Any>(
            "eventId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "eventId"),
            "options" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "options")), true, null)
          )

      /**
       * There is no non-null assertion, so a null from the server passes straight into Data.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val calendarUrl = readString(RESPONSE_FIELDS[0])
        Data(
          calendarUrl = calendarUrl
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() and sent only in request bodies composed with autoPersistQueries
     * set to true.
     */
    const val OPERATION_ID: String =
        "9988c78686a84b5f4a850143888f72dccad8b9343034c374340a4f83e4b75da5"

    /**
     * The ${'$'} escapes become literal dollar signs, and trimMargin strips each line up to its |.
     * The query selects one aliased scalar field, so it needs no fragments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ExportMeetingCalendarQuery(${'$'}eventId: ID!, ${'$'}options: Core_ExportEventAgendaAsICalendarInput) {
          |  calendarUrl: Core_exportEventAgendaAsICalendar(eventId: ${'$'}eventId, options: ${'$'}options)
          |}
          """.trimMargin()
        )

    /**
     * Matches the query name declared in QUERY_DOCUMENT; the composer sends it as operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExportMeetingCalendarQuery"
    }
  }
}
