package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.i

data class DeclineMeetingMutation(val meetingId: String) : n<DeclineMeetingMutation.Data, DeclineMeetingMutation.Data, o.c> {
	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): p {
		return OPERATION_NAME
	}

	override fun variables(): o.c {
		return variables
	}

	override fun responseFieldMapper(): m<Data> {
		return m.a_4 { reader ->
			Data(reader)
		}
	}

	/**
	 * Data serves as both type arguments, so wrapping returns the parsed value unchanged.
	 */
	override fun wrapData(data: Data): Data {
		return data
	}

	@Throws(IOException::class)
	fun parse(byteString: i): r<Data> {
		// The overloads without scalarTypeAdapters fall back to u.d_3, as composeRequestBody()
		// does.
		return parse(byteString, u.d_3)
	}

	@Throws(IOException::class)
	fun parse(byteString: i, scalarTypeAdapters: u): r<Data> {
		return parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> {
		return parse(source, u.d_3)
	}

	@Throws(IOException::class)
	fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> {
		return q.b(source, this, scalarTypeAdapters)
	}

	fun composeRequestBody(): i {
		return h.a(this, false, true, u.d_3)
	}

	fun composeRequestBody(scalarTypeAdapters: u): i {
		return h.a(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(withQueryDocument: Boolean, withAutoPersistedQueries: Boolean, scalarTypeAdapters: u): i {
		return h.a(this, withQueryDocument, withAutoPersistedQueries, scalarTypeAdapters)
	}

	// Variables sent with the mutation: the id of the meeting to decline.
	@Transient
	private val variables: o.c = object: o.c() {

		// The key must match `$meetingId` in QUERY_DOCUMENT, or the server receives no value for
		// the required argument.
		public override fun valueMap(): Map<String, Any> = mutableMapOf(
            "meetingId" to meetingId
        )

		override fun marshaller(): f = f.a_4 { writer ->           
			writer.f("meetingId", CustomType.ID, this@DeclineMeetingMutation.meetingId)
		}
	}

	data class Data(
		val meeting: Meeting
	) : o.b {
		override fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n.a_4 { writer ->
            writer.h(Data.RESPONSE_FIELDS[0], this@Data.meeting.marshaller())
        }

		companion object {
			/**
			 * The field is read under the alias "meeting" and its "id" argument is bound to the
			 * variable "meetingId". Both names must stay in step with QUERY_DOCUMENT and with the
			 * key in valueMap.
			 */
			private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.h("meeting", "Core_declineMeeting", mapOf(
                            "id" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "meetingId"
                            )
                        ), false, null)
            )

			fun Mapper(): m<Data> = m.a_4 { reader ->
                invoke(reader)
            }

			operator fun invoke(reader: o): Data {
                return Data(
                    meeting = reader.d(RESPONSE_FIELDS[0]) { 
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
		fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n.a_4 { writer ->
            writer.d(Meeting.RESPONSE_FIELDS[0], this@Meeting.__typename)
            writer.b(Meeting.RESPONSE_FIELDS[1] as s.d, this@Meeting.id)
        }

		companion object {
			private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                s.g.b("id", "id", null, false, CustomType.ID, null)
            )

			fun Mapper(): m<Meeting> = m.a_4 { reader ->
                invoke(reader)
            }

			operator fun invoke(reader: o): Meeting {
                return Meeting(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!,
                    id = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!
                )
            }
		}
	}

	companion object {
		const val OPERATION_ID: String = "d6cd1eacdaf27561efb672195752a179745578db582eaf6f70fb07f0a4aae104"

		val QUERY_DOCUMENT: String = k.a("mutation DeclineMeetingMutation(\$meetingId: ID!) {\n" +
				"  meeting: Core_declineMeeting(id: \$meetingId) {\n" +
				"    __typename\n" +
				"    id\n" +
				"  }\n" +
				"}")

		val OPERATION_NAME: p = object: p {
			override fun name(): String {
        	return "DeclineMeetingMutation"
      	}
		}
	}
}
