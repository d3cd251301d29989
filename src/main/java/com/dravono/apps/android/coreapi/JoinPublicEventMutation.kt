/*
 * Defines one GraphQL mutation on the Apollo runtime that sends an event id and turns the server's
 * reply into typed Kotlin objects. The outer class carries the `eventId` variable, the shared
 * query document and the request-body and parse entry points. Every `parse` overload ends in
 * `SimpleOperationResponseParser`, which reads the reply through `responseFieldMapper` and then
 * `Data.invoke`. Reading then descends into `Core_joinPublicEvent`, `Event` and `Error`, each with
 * its own `invoke`. Each nested type also has a `marshaller` for the reverse path, and each one's
 * private `RESPONSE_FIELDS` indices must stay aligned between its reader and its writer.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.PayloadError
import com.dravono.apps.android.coreapi.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The data-class `equals` and `hashCode` cover only `eventId`, so two instances with the same id
 * compare equal.
 */
data class JoinPublicEventMutation(val eventId: String) : Mutation<JoinPublicEventMutation.Data,
    JoinPublicEventMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller{
        @Throws(java.io.IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // Written as the `ID` custom scalar, so the active `ScalarTypeAdapters` decides how the
          // string is encoded in the request variables.
          writer.writeCustom("eventId", CustomType.ID, this@JoinPublicEventMutation.eventId)
        }
      }
    }

    override fun valueMap(): Map<String, Any> {
      // Insertion-ordered map with a single entry, whose key must match the `variableName` used in
      // `Data.RESPONSE_FIELDS`.
      val valueMap = LinkedHashMap<String, Any>()
      valueMap["eventId"] = eventId
      return valueMap
    }
  }

  data class Data(val core_joinPublicEvent: Core_joinPublicEvent) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller{
          override fun marshal(writer: ResponseWriter) {
            // The root object is always written, because the constructor guarantees
            // `core_joinPublicEvent` is non-null.
            writer.writeObject(RESPONSE_FIELDS[0], core_joinPublicEvent.marshaller())
          }

      }
    }

    companion object {
      /**
       * The argument map tells the runtime that the field takes an `input` object whose `eventId`
       * is bound to the operation variable `eventId`; renaming either side breaks the binding.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Core_joinPublicEvent", "Core_joinPublicEvent", mapOf("input" to
              mapOf("eventId" to mapOf("kind" to "Variable", "variableName" to "eventId"))), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper { invoke(it) }

      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): Data {
        // `!!` turns a missing or null root field into a `NullPointerException` instead of a
        // `Data` with a null payload.
        return Data(
            core_joinPublicEvent = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              Core_joinPublicEvent.invoke(reader) }!!
        )
      }
    }
  }

  /**
   * Join public event
   */
  data class Core_joinPublicEvent(
    val __typename: String = "Core_JoinPublicEventPayload",
    val event: Event?,
    val errors: List<Error>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller{ writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null `event` is passed on as a null marshaller, so the writer records the field as
        // null.
        writer.writeObject(RESPONSE_FIELDS[1], event?.marshaller())
        // When `errors` is null the lambda writes no items; otherwise each error writes one object
        // in list order.
        writer.writeList(RESPONSE_FIELDS[2], errors) { list, listItemWriter ->
          if (list != null) {
            for (error in list) {
              listItemWriter.writeObject( error.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * Index 0 is the type name, 1 is `event` and 2 is `errors`; `marshaller` and `invoke` both
       * depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("event", "event", null, true, null),
          ResponseField.forList("errors", "errors", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Core_joinPublicEvent> =
          ResponseFieldMapper { invoke(it) }

      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): Core_joinPublicEvent {
        // `__typename` must be present, while `event` and `errors` may be null; any null element
        // inside a present errors list makes `it!!` throw, so `[null]` fails and an empty list
        // yields an empty list.
        return Core_joinPublicEvent(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            event = reader.readObject(RESPONSE_FIELDS[1]) { reader -> Event.invoke(reader) },
            errors = reader.readList(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject { reader ->Error.invoke(
                reader) }
            }?.map { it!! }
        )
      }
    }
  }

  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into the same writer as `__typename`, so they land flat on the event
        // object rather than under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(eventBasicInfo.marshaller())
        }
      }

      companion object {
        /**
         * A single fragment marker keyed on `__typename` lets the reader pick the fragment for the
         * object's concrete type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper { invoke(it) }

        @Suppress("NAME_SHADOWING")
        operator fun invoke(reader: ResponseReader): Fragments {
          // Throws if the reader yields null for the fragment, so every parsed `Event` carries an
          // `EventBasicInfo`.
          return Fragments(
              eventBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->EventBasicInfo.invoke(reader) }!!
          )
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read and written here; the fragment fields are handled by `Fragments`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Event> =
          ResponseFieldMapper { invoke(it) }

      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): Event {
        // `Fragments.invoke` gets the same reader, because the fragment's fields sit on this same
        // JSON object.
        return Event(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  data class Error(
    val __typename: String = "Core_PayloadError",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the error's fragment fields flat into the same object, as `Event` does.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val payloadError: PayloadError
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(payloadError.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper { invoke(it) }

        @Suppress("NAME_SHADOWING")
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              payloadError = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->PayloadError.invoke(
                 reader) }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Error> =
          ResponseFieldMapper { invoke(it) }

      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): Error {
        // Reads the type name, then reuses the same reader for the fragment fields beside it.
        return Error(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * These values are shared by every instance because they do not depend on `eventId`.
   */
  companion object {
    /**
     * Identifier returned by [operationId].
     */
    const val OPERATION_ID: String = "e05a4c12a3a9a9ebbfffd58d11f379702c84e263584981f415f0d7f530a33599"

    /**
     * The minified GraphQL document of this mutation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation JoinPublicEventMutation(${'$'}eventId: ID!) {
        |  Core_joinPublicEvent(input: {eventId: ${'$'}eventId}) {
        |    __typename
        |    event {
        |      __typename
        |      ...EventBasicInfo
        |    }
        |    errors {
        |      __typename
        |      ...PayloadError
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
        |fragment PayloadError on Core_PayloadError {
        |  __typename
        |  code
        |  message
        |}
        """.trimMargin()
    )

    /**
     * Human-readable name of this operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // Reports the operation name as it appears in the query document.
      override fun name(): String {
        return "JoinPublicEventMutation"
      }
    }
  }

  /**
   * Returns the fixed identifier that the request composer can send when persisted queries are
   * requested.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun composeRequestBody(): ByteString {
    // Uses `autoPersistQueries = false` and `withQueryDocument = true`, so the full document is
    // sent, encoded with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Same flags as the default overload, but with caller-supplied adapters for the `ID` variable.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Lets the caller choose persisted-query and document-inclusion behaviour directly.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Creates a new mapper on each call; it keeps no state and only delegates to `Data.invoke`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
      }
    }
  }

  /**
   * Returns its argument unchanged, because `Data` serves as both the raw and the wrapped result
   * type.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  @Throws(java.io.IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // Falls back to the default scalar adapters and forwards to the adapter-taking overload.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(java.io.IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Every parse overload ends here; the parser uses this operation's mapper to build `Data`.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(java.io.IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    // Uses the default adapters, then follows the same chain as the source-based overloads.
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(java.io.IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio `Buffer`, so byte input goes through the same source-based
    // parsing path.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }
}
