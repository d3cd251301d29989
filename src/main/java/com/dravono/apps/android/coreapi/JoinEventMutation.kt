/*
 * Builds and parses a GraphQL mutation that joins an event by a code string, using the Apollo
 * Android runtime. The constructor's `code` is the only variable, and it is sent in the request
 * body together with the minified query document. On the way back, responseFieldMapper hands a
 * ResponseReader to Data.invoke. That reads the Core_joinEventWithCode object, which in turn reads
 * an optional event whose fields come from the EventBasicInfo fragment. Each nested type keeps a
 * RESPONSE_FIELDS array that its reader and its marshaller index in the same order, so the two
 * must change together.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing of the operation depend on `code` alone, because `variables` is declared in
 * the class body rather than in the constructor.
 */
data class JoinEventMutation(
  val code: String
) : Mutation<JoinEventMutation.Data, JoinEventMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "code" must match the `$code` variable declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("code", code)
    }

    // Gives the same single entry as a map, for example code "ABC" yields {"code" to "ABC"}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["code"] = code
      return result
    }
  }

  /**
   * The runtime calls this with a reader positioned on the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The operation's data type and wrapped type are both Data, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The arguments false and true mean no automatic persisted query and include the full query
   * document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          ScalarTypeAdapters.DEFAULT
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          autoPersistQueries,
          withQueryDocument,
          scalarTypeAdapters
      )

  /**
   * SimpleOperationResponseParser drives parsing through this operation's responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wrapping the bytes in an okio Buffer lets the byte path reuse the stream parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val core_joinEventWithCode: Core_joinEventWithCode
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.core_joinEventWithCode.marshaller())
    }

    companion object {
      /**
       * The argument map marks "code" as a Variable, so the value is taken from the operation's
       * variables rather than a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("Core_joinEventWithCode", "Core_joinEventWithCode", mapOf(
            "code" to mapOf(
            "kind" to "Variable",
            "variableName" to "code"
            )
            ), false, null)
      )

      /**
       * `!!` throws if the reader returns no Core_joinEventWithCode object, which matches the
       * field's non-optional flag (false).
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        Data(
          this.readObject<Core_joinEventWithCode>(RESPONSE_FIELDS[0]) { reader ->
            Core_joinEventWithCode.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * alreadyInEvent and event are nullable to match their optional flags (true) in RESPONSE_FIELDS.
   */
  data class Core_joinEventWithCode(
    val __typename: String = "Core_JoinEventWithCodeResult",
    val alreadyInEvent: Boolean?,
    val event: Event?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this.alreadyInEvent)
      // The safe call writes null when there is no event.
      writer.writeObject(RESPONSE_FIELDS[2], this.event?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("alreadyInEvent", "alreadyInEvent", null, true, null),
        ResponseField.forObject("event", "event", null, true, null)
      )

      /**
       * Arguments are read in RESPONSE_FIELDS order; `__typename` is required, so a missing value
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Core_joinEventWithCode = with(reader) {
        Core_joinEventWithCode(
          this.readString(RESPONSE_FIELDS[0])!!,
          this.readBoolean(RESPONSE_FIELDS[1]),
          this.readObject<Event>(RESPONSE_FIELDS[2]) { reader -> Event.invoke(reader) }
        )
      }

      fun Mapper(): ResponseFieldMapper<Core_joinEventWithCode> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The fragment writes its fields into the same writer, so they sit flat beside `__typename`
      // in this object and are not nested.
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Fragments.invoke receives the same reader, so the fragment's fields are read from this
       * event object itself.
       */
      operator fun invoke(reader: ResponseReader): Event = with(reader) {
        Event(
          this.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * `!!` throws if readFragment yields null, so an event without EventBasicInfo data fails
         * the whole parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          Fragments(
            this.readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
              EventBasicInfo.invoke(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    const val OPERATION_ID =
        "ab0089f457f7f8b74d1ffdbbc5713478261b4edc5ddf37dfe2c04d51ac0e0972"

    /**
     * The document also carries both fragment definitions because EventBasicInfo spreads
     * MyVisitEventView. `${'$'}` puts a literal dollar sign into the raw string, and minification
     * runs once, when the companion initializes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation JoinEventMutation(${'$'}code: String!) {
    |  Core_joinEventWithCode(code: ${'$'}code) {
    |    __typename
    |    alreadyInEvent
    |    event {
    |      __typename
    |      ...EventBasicInfo
    |    }
    |  }
    |}
    |fragment EventBasicInfo on Core_Event {
    |  __typename
    |  id: _id
    |  title
    |  beginsAt(format: ISO8601)
    |  bannerUrl
    |  endsAt(format: ISO8601)
    |  type
    |  timezone
    |  contents {
    |    __typename
    |    views {
    |      __typename
    |      ...MyVisitEventView
    |    }
    |  }
    |  userStatus {
    |    __typename
    |    isAdmin
    |    isAttending
    |  }
    |  canRegister
    |  ticketUrl
    |}
    |fragment MyVisitEventView on Core_EventMyVisitView {
    |  __typename
    |  tabs
    |}
    """.trimMargin())

    /**
     * The name that name() reports for this operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "JoinEventMutation"
    }
  }
}
