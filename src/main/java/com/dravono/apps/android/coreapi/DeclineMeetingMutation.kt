/*
 * Sends a GraphQL mutation through the Apollo API that declines a meeting by id, and reads back
 * the typename and id of the returned meeting slot. On the request side, the meetingId constructor
 * value feeds the variables object, and composeRequestBody hands this operation to
 * OperationRequestBodyComposer. On the response side, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads the
 * aliased "meeting" object and passes its reader to Meeting. Data and Meeting can also write
 * themselves back through marshallers, which index into the same RESPONSE_FIELDS arrays their
 * readers use.
 */
package com.dravono.apps.android.coreapi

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

data class DeclineMeetingMutation(val meetingId: String) : Mutation<DeclineMeetingMutation.Data, DeclineMeetingMutation.Data, Operation.Variables> {
	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { reader ->
			Data(reader)
		}
	}

	/**
	 * Data is both the parsed type and the wrapped type, so the parsed value is returned
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		// The overloads without scalarTypeAdapters fall back to ScalarTypeAdapters.DEFAULT, as composeRequestBody()
		// does.
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// Copies the bytes into an okio Buffer so the ByteString overloads reuse the
		// BufferedSource path.
		return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: okio.BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	override fun composeRequestBody(): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

	/**
	 * Uses the same fixed flags as the no-argument overload and varies only the scalar adapters.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(withQueryDocument: Boolean, withAutoPersistedQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, withQueryDocument, withAutoPersistedQueries, scalarTypeAdapters)
	}

	// Variables sent with the mutation: the id of the meeting to decline.
	@Transient
	private val variables: Operation.Variables = object: Operation.Variables() {

		// The single key "meetingId" matches the $meetingId variable declared in QUERY_DOCUMENT.
		public override fun valueMap(): Map<String, Any> = mutableMapOf(
            "meetingId" to meetingId
        )

		// Writing through CustomType.ID lets the scalar adapters passed at compose time decide how
		// the id is encoded.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->           
			writer.writeCustom("meetingId", CustomType.ID, this@DeclineMeetingMutation.meetingId)
		}
	}

	data class Data(
		val meeting: Meeting
	) : Operation.Data {
		override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
            writer.writeObject(Data.RESPONSE_FIELDS[0], this@Data.meeting.marshaller())
        }

		companion object {
			/**
			 * Declares one non-null object field aliased "meeting" for Core_declineMeeting, with
			 * its id argument bound to the meetingId variable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("meeting", "Core_declineMeeting", mapOf(
                            "id" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "meetingId"
                            )
                        ), false, null)
            )

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

			/**
			 * The !! on readObject means a null meeting in the response throws
			 * NullPointerException instead of producing Data.
			 */
			operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(
                    meeting = reader.readObject(RESPONSE_FIELDS[0]) { 
						reader -> Meeting(reader) 
					}!!
                )
            }
		}
	}

	data class Meeting(
		val __typename: String = "Core_MeetingSlot",
		val id: String
	) {
		fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
            writer.writeString(Meeting.RESPONSE_FIELDS[0], this@Meeting.__typename)
            // The cast holds because index 1 is built with forCustomType, and writeCustom needs a
            // CustomTypeField.
            writer.writeCustom(Meeting.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Meeting.id)
        }

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )

			fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

			operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Meeting {
                return Meeting(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
		}
	}

	companion object {
		const val OPERATION_ID: String = "d6cd1eacdaf27561efb672195752a179745578db582eaf6f70fb07f0a4aae104"

		/**
		 * The document is minified once, when the class initializes; the escaped dollar signs stop
		 * Kotlin interpolation and leave $meetingId as a GraphQL variable.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeclineMeetingMutation(\$meetingId: ID!) {\n" +
				"  meeting: Core_declineMeeting(id: \$meetingId) {\n" +
				"    __typename\n" +
				"    id\n" +
				"  }\n" +
				"}")

		val OPERATION_NAME: OperationName = object: OperationName {
			override fun name(): String {
        	// Matches the operation name written in QUERY_DOCUMENT.
        	return "DeclineMeetingMutation"
      	}
		}
	}
}
