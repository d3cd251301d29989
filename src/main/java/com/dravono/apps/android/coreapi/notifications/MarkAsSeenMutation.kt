package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.i

data class MarkAsSeenMutation(val ids: List<String>) : n<MarkAsSeenMutation.Data, MarkAsSeenMutation.Data, o.c> {
    companion object {
        const val OPERATION_ID = "dd7136456daf6539bc0a5b30a45c87bc77eec5387cec684f1369481416221fca"
        val QUERY_DOCUMENT = k.a("mutation MarkAsSeenMutation(\$ids: [ID!]!) {\n" +
                "  notifications: Core_setNotificationsAsSeen(ids: \$ids) {\n" +
                "    __typename\n" +
                "    ... on Core_ActivityInterface {\n" +
                "      id\n" +
                "    }\n" +
                "  }\n" +
                "}")
        val OPERATION_NAME: p = object : p {
            override fun name(): String = "MarkAsSeenMutation"
        }
    }
    @Transient
    private val variables: o.c = object : o.c() {
        // Ids are written as CustomType.ID items in list order. Duplicates are sent as given, and
        // an empty ids list writes an empty list rather than omitting the variable.
        override fun marshaller(): f = f.a_4.invoke { writer: g ->
            writer.c("ids") { listItemWriter: g.b ->
                ids.forEach {
                    listItemWriter.a(CustomType.ID, it)
                }

            }
        }
        // The map holds the same ids list this mutation was built with.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("ids", ids)
        }
    }
    override fun variables(): o.c = variables
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun operationId(): String = OPERATION_ID
    /**
     * Defaults to sending the full query document without persisted-query mode, using the same
     * u.d_3 adapters as the parse overloads.
     */
    fun composeRequestBody(): i = h.a(this, false, true, u.d_3)
    fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u): i = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)
    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> = q.b(source, this, scalarTypeAdapters)
    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)
    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> = parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
    override fun name(): p = OPERATION_NAME
    override fun responseFieldMapper(): m<Data> = m.a_4.invoke { responseReader: net.pelvevik.androidcolocator.c4.o -> Data.invoke(responseReader) }
    override fun wrapData(data: Data?): Data? = data
    data class Data(
        val notifications: List<Notification>
    ) : o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n.a_4.invoke { writer: net.pelvevik.androidcolocator.c4.p ->
            writer.i(RESPONSE_FIELDS[0], notifications) { value: List<Notification>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b ->
                value?.forEach { value ->
                    listItemWriter.c(value.marshaller())
                }

            }
        }
        companion object {
            /**
             * The "ids" argument is bound to the variable name, which must stay equal to $ids in
             * QUERY_DOCUMENT and to the key written by the variables marshaller.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf( s.g.g("notifications", "Core_setNotificationsAsSeen", mapOf("ids" to mapOf("kind" to "Variable","variableName" to "ids")),false,  null))
            fun Mapper(): m<Data> = m.a_4.invoke { responseReader: net.pelvevik.androidcolocator.c4.o -> Data.invoke(responseReader) }
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
                // Both !! checks throw when the list or any element comes back null, so a partial
                // notifications list is never returned.
                return Data(
                    notifications = reader.c(RESPONSE_FIELDS[0]) { reader: net.pelvevik.androidcolocator.c4.o.b ->
                        reader.d { responseReader: net.pelvevik.androidcolocator.c4.o -> Notification.invoke(responseReader) }
                    }!!.map { it!! }
                )
            }

        }
    }
    data class Notification(
        val __typename: String = "Core_Notification",
        val asCore_ActivityInterface: AsCore_ActivityInterface?
    ) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n.a_4.invoke { writer: net.pelvevik.androidcolocator.c4.p ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            // Writes nothing fragment-specific for notifications whose typename is outside the
            // activity list.
            writer.c(asCore_ActivityInterface?.marshaller()                )
        }
        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                s.g.i("__typename", "__typename", null, false, null),
                // Fragment read only when the typename is one of these activity types
                s.g.e("__typename", "__typename",  listOf(s.c.a.b(arrayOf("Core_ConnectionRequestActivity", "Core_ConnectionScanActivity", "Core_CustomActivity", "Core_ExhibitorMeetingAssignedActivity", "Core_ExhibitorMeetingUnassignedActivity", "Core_MeetingActivity", "Core_PlanningActivity"))))
            )
            fun Mapper(): m<Notification> = m.a_4.invoke { responseReader: net.pelvevik.androidcolocator.c4.o -> Notification.invoke(responseReader) }
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Notification {
                // RESPONSE_FIELDS[1] also reads "__typename", and yields null when the value is
                // not one of the listed activity types.
                return Notification(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!,
                    asCore_ActivityInterface = reader.g(RESPONSE_FIELDS[1]) {responseReader: net.pelvevik.androidcolocator.c4.o -> AsCore_ActivityInterface.invoke(responseReader) }
                )
            }

        }
    }
    data class AsCore_ActivityInterface(
        val __typename: String = "Core_ActivityInterface",
        val id: String
    ) : NotificationCore_Notification {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n.a_4.invoke { writer: net.pelvevik.androidcolocator.c4.p ->
            writer.d(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because the id field was declared with s.g.b as a CustomType.ID
            // scalar, so it must be written through the custom-type path.
            writer.b(RESPONSE_FIELDS[1] as s.d, id)
        }
        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf( s.g.i("__typename", "__typename", null, false, null),
                s.g.b("id", "id", null, false, CustomType.ID, null))
            fun Mapper(): m<AsCore_ActivityInterface> = m.a_4.invoke { responseReader: net.pelvevik.androidcolocator.c4.o -> AsCore_ActivityInterface.invoke(responseReader) }
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): AsCore_ActivityInterface {
                // The indexes follow the RESPONSE_FIELDS order, and a missing typename or id
                // throws instead of producing an empty value.
                return AsCore_ActivityInterface(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!,
                    id = reader.i<String>(RESPONSE_FIELDS[1] as s.d)!!
                )
            }

        }
    }
    interface NotificationCore_Notification {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n
    }

}
