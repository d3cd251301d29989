/*
 * Describes one GraphQL mutation, built on the Apollo Android runtime, that asks the server to
 * join the event named by eventId. The outer class handles the request side: the eventId variable,
 * the minified query document, the operation id and name, and request bodies composed from them.
 * SimpleOperationResponseParser parses responses through responseFieldMapper. That builds Data,
 * then Core_joinOrganizationEvent, then its optional Event and Error list, and each of those reads
 * its fields through the shared EventBasicInfo or PayloadError fragment types. Each nested type
 * also has a marshaller that writes the same shape back out through a ResponseWriter.
 */
package com.dravono.apps.android.coreapi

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
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.PayloadError
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class JoinOrganizationEventMutation(val eventId: String) : Mutation<JoinOrganizationEventMutation.Data, JoinOrganizationEventMutation.Data, Operation.Variables> {

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {

		// Builds a fresh map on every call with the single "eventId" entry, the variable that the
		// argument reference in Data's RESPONSE_FIELDS names.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			with(result) { put("eventId", eventId) }
			return result
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				// Writes eventId as the ID custom scalar, so the ScalarTypeAdapters passed when
				// composing the body decide how it is encoded.
				writer.writeCustom("eventId", CustomType.ID, eventId)
			}
		}
	}

	/**
	 * Defaults to sending the full query text rather than an automatic persisted query, with
	 * ScalarTypeAdapters.DEFAULT. The two overloads below only let the caller override these
	 * settings.
	 */
	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
		operation = this, 
		autoPersistQueries = false, 
		withQueryDocument = true, 
		scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
	)

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
		operation = this, 
		autoPersistQueries = false, 
		withQueryDocument = true, 
		scalarTypeAdapters = scalarTypeAdapters
	)

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
		operation = this, 
		autoPersistQueries = autoPersistQueries, 
		withQueryDocument = withQueryDocument, 
		scalarTypeAdapters = scalarTypeAdapters
	)

	override fun name(): OperationName = OPERATION_NAME
	
	override fun operationId(): String = OPERATION_ID
	
	/**
	 * Every parse overload ends in the two-argument BufferedSource form; the one-argument forms
	 * only add ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
	
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source = source, operation = this, scalarTypeAdapters = scalarTypeAdapters)
	
	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
	
	/**
	 * Wraps the bytes in a new okio Buffer so the ByteString path reuses the streaming parser.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * The response parser uses this to turn the "data" object into Data; it behaves the same as
	 * Data.Mapper().
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): JoinOrganizationEventMutation.Data {
			return Data(responseReader)
		}
	}

	override fun variables(): Operation.Variables = this.variables

	/**
	 * Returns the parsed Data unchanged, so the Data type parameter serves both the wrapped and
	 * unwrapped sides of Mutation.
	 */
	override fun wrapData(
		data: com.dravono.apps.android.coreapi.JoinOrganizationEventMutation.Data?
	): com.dravono.apps.android.coreapi.JoinOrganizationEventMutation.Data? {
		return data
	}

	data class Data (
		val core_joinOrganizationEvent: Core_joinOrganizationEvent
	): Operation.Data {

		override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeObject(RESPONSE_FIELDS[0], core_joinOrganizationEvent.marshaller())
			}
		}

		companion object {

			/**
			 * The "input" argument holds eventId as a Variable reference, so its value comes from
			 * the operation variables at request time. The false marks the field as non-nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("Core_joinOrganizationEvent", "Core_joinOrganizationEvent", mapOf("input" to mapOf(
							"eventId" to mapOf(
							"kind" to "Variable", 
							"variableName" to "eventId")
							))
				, false, null)
			)

			/**
			 * Because of the !!, a null result from readObject for Core_joinOrganizationEvent
			 * throws a NullPointerException instead of yielding Data.
			 */
			operator fun invoke(reader: ResponseReader): com.dravono.apps.android.coreapi.JoinOrganizationEventMutation.Data {
				return Data(
					core_joinOrganizationEvent = reader.readObject<Core_joinOrganizationEvent>(RESPONSE_FIELDS[0]) { reader ->
								Core_joinOrganizationEvent(reader)
							}!!
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader): JoinOrganizationEventMutation.Data {
					return Data(responseReader)
				}
			}

		}
	}

	/**
	 * Both event and errors are nullable, so the types allow a payload with an event, with errors,
	 * with both or with neither.
	 */
	data class Core_joinOrganizationEvent(
		val __typename: String = "Core_JoinOrganizationEventPayload", 
		val event: Event?, 
		val errors: List<Error>?
	) {

		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeObject(RESPONSE_FIELDS[1], event?.marshaller())
				// Each Error in the list is written as a nested object through its own marshaller.
				// When errors is null, the lambda iterates nothing.
				writer.writeList(RESPONSE_FIELDS[2], errors) { value, listItemWriter ->
					value?.forEach {
						listItemWriter.writeObject(it.marshaller())
					}
				}
			}
		}

		companion object {

			/**
			 * Order matters here: marshaller and invoke address these fields by index, with 0 for
			 * __typename, 1 for event and 2 for errors. The true flags mark event and errors as
			 * nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,  null),
				ResponseField.forObject("event", "event", null, true, null),
				ResponseField.forList("errors", "errors", null, true, null)
			)

			/**
			 * Reads the fields in RESPONSE_FIELDS order, and __typename must be non-null. A null
			 * errors list stays null, but a null item inside a present list fails at map { it!! }.
			 * For example, a list of [Error, null] throws instead of producing one Error.
			 */
			operator fun invoke(reader: ResponseReader): com.dravono.apps.android.coreapi.JoinOrganizationEventMutation.Core_joinOrganizationEvent {
				return Core_joinOrganizationEvent(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					event = reader.readObject<Event>(RESPONSE_FIELDS[1]) { reader ->
								Event(reader)
							},
					errors = reader.readList<Error>(RESPONSE_FIELDS[2]) { listItemReader ->
									listItemReader.readObject<Error> { reader ->
											Error(reader)
										}
								}?.map { it!! }
				)
			}

			fun Mapper(): ResponseFieldMapper<Core_joinOrganizationEvent> = object : ResponseFieldMapper<Core_joinOrganizationEvent> {
				override fun map(responseReader: ResponseReader): JoinOrganizationEventMutation.Core_joinOrganizationEvent {
					return Core_joinOrganizationEvent(responseReader)
				}
			}
		}
	}

	/**
	 * One entry of the payload's errors list. Its details come from the PayloadError fragment in
	 * Fragments, while __typename is read on its own.
	 */
	data class Error(
		val __typename: String = "Core_PayloadError", 
		val fragments: Fragments
	) {

		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The fragment is written into the same writer as __typename, not as a nested
				// object. This mirrors invoke, which reads Fragments from the same reader.
				fragments.marshaller().marshal(writer)
			}
		}

		companion object {

			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,  null),
				ResponseField.forString("__typename", "__typename", null, false,  null)
			)

			/**
			 * Fragments(reader) reuses the current reader, so the fragment's fields are read from
			 * the same JSON object as __typename.
			 */
			operator fun invoke(reader: ResponseReader): com.dravono.apps.android.coreapi.JoinOrganizationEventMutation.Error {
				return Error(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					fragments = Fragments(reader)
				)
			}

			fun Mapper(): ResponseFieldMapper<Error> = object : ResponseFieldMapper<Error> {
				override fun map(responseReader: ResponseReader): JoinOrganizationEventMutation.Error {
					return Error(responseReader)
				}
			}
		}
		/**
		 * Holds the PayloadError fragment, which selects code and message according to the query
		 * document, so Error hands reading and writing of those fields to it.
		 */
		data class Fragments(val payloadError: PayloadError) {

			fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.`writeFragment`(payloadError.marshaller())
				}
			}

			companion object {

				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * readFragment is keyed on the __typename field, and the !! turns a null result
				 * into a NullPointerException, so every Error holds a PayloadError.
				 */
				operator fun invoke(reader: ResponseReader): com.dravono.apps.android.coreapi.JoinOrganizationEventMutation.Error.Fragments {
					return Fragments(
						payloadError = reader.readFragment<PayloadError>(RESPONSE_FIELDS[0]) { reader ->
								PayloadError(reader)
								}!!
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
					override fun map(responseReader: ResponseReader): JoinOrganizationEventMutation.Error.Fragments {
						return Fragments(responseReader)
					}
				}
			}
		}
	}

	/**
	 * The joined event, present only when the server returns one; its fields come from the
	 * EventBasicInfo fragment.
	 */
	data class Event(
		val __typename: String = "Core_Event", 
		val fragments: Fragments
	) {

		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// Uses the same flat layout as Error: the EventBasicInfo fields are written
				// alongside __typename in one object.
				fragments.marshaller().marshal(writer)
			}
		}

		companion object {

			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,  null),
				ResponseField.forString("__typename", "__typename", null, false,  null)
			)

			operator fun invoke(reader: ResponseReader): com.dravono.apps.android.coreapi.JoinOrganizationEventMutation.Event {
				return Event(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					fragments = Fragments(reader)
				)
			}

			fun Mapper(): ResponseFieldMapper<Event> = object : ResponseFieldMapper<Event> {
				override fun map(responseReader: ResponseReader): JoinOrganizationEventMutation.Event {
					return Event(responseReader)
				}
			}
		}
		/**
		 * EventBasicInfo selects id, title, begin and end times in ISO8601, bannerUrl, type,
		 * timezone, content views, userStatus, canRegister and ticketUrl, as listed in
		 * QUERY_DOCUMENT.
		 */
		data class Fragments(val eventBasicInfo: EventBasicInfo) {

			fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.`writeFragment`(eventBasicInfo.marshaller())
				}
			}

			companion object {

				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * As in Error.Fragments, a null from readFragment fails here via !!, so an Event
				 * always carries an EventBasicInfo.
				 */
				operator fun invoke(reader: ResponseReader): com.dravono.apps.android.coreapi.JoinOrganizationEventMutation.Event.Fragments {
					return Fragments(
						eventBasicInfo = reader.readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
								EventBasicInfo(reader)
								}!!
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
					override fun map(responseReader: ResponseReader): JoinOrganizationEventMutation.Event.Fragments {
						return Fragments(responseReader)
					}
				}
			}
		}
	}

	companion object {
		/**
		 * Fixed value that operationId() returns for every instance, whatever the eventId.
		 */
		const val OPERATION_ID: String = "d1df0f31d055f14f3247876f8c80658a9fe7bf90faa3e5a94e6890def1fbb170"

		/**
		 * Minified once when the companion is initialized. The text must carry all three fragment
		 * definitions, because the mutation spreads EventBasicInfo and PayloadError and
		 * EventBasicInfo in turn spreads MyVisitEventView. Its field names must match those in the
		 * RESPONSE_FIELDS arrays above.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"mutation JoinOrganizationEventMutation(\$eventId:ID!) {\n  Core_joinOrganizationEvent(input: {eventId: \$eventId}) {\n    __typename\n    event {\n      __typename\n      ...EventBasicInfo\n    }\n    errors {\n      __typename\n      ...PayloadError\n    }\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment PayloadError on Core_PayloadError {\n  __typename\n  code\n  message\n}"
			)

		/**
		 * The name() result matches the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "JoinOrganizationEventMutation"
			}
		}	
	}
}
