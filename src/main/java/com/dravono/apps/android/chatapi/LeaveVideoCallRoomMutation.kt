package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.dravono.apps.android.chatapi.type.CustomType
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

/**
 * One leave request per instance. Equality and hashing come only from the two ids, so two
 * instances built with the same user and room compare equal.
 */
data class LeaveVideoCallRoomMutation(val asUserId: String, val videoCallRoomId: String) : n<LeaveVideoCallRoomMutation.Data, LeaveVideoCallRoomMutation.Data, o.c> {
    companion object {
        /**
         * The fixed id returned by operationId(). The query text and this value are separate
         * constants, and neither is derived from the other here.
         */
        const val OPERATION_ID: String = "cd3296039f4e00dfe4e282a1cd5acab8827907de458d49cf4296886213cc3e8a"
        /**
         * $videoCallRoomId is declared UUID! while $asUserId is String!, and the marshaller below
         * mirrors this split. Every fragment reached through ...VideoCallRoom, including
         * UserFragment and its five external fragments, is spelled out in this one string.
         */
        val QUERY_DOCUMENT: String = k.a("mutation LeaveVideoCallRoomMutation(\$asUserId: String!, \$videoCallRoomId: UUID!) {\n" +
                "  leaveVideoCallRoom(asUserId: \$asUserId, videoCallRoomId: \$videoCallRoomId) {\n" +
                "    __typename\n" +
                "    ...VideoCallRoom\n" +
                "  }\n" +
                "}\n" +
                "fragment VideoCallRoom on VideoCallRoom {\n" +
                "  __typename\n" +
                "  id\n" +
                "  url\n" +
                "  participants {\n" +
                "    __typename\n" +
                "    user {\n" +
                "      __typename\n" +
                "      ...UserFragment\n" +
                "    }\n" +
                "  }\n" +
                "  joinVideoCall {\n" +
                "    __typename\n" +
                "    ... on VideoCallJoinDataVonage {\n" +
                "      sessionId\n" +
                "      token\n" +
                "      apiKey\n" +
                "    }\n" +
                "    ... on VideoCallJoinDataWhereBy {\n" +
                "      url\n" +
                "    }\n" +
                "  }\n" +
                "  hasEnded\n" +
                "  createdAt\n" +
                "  createdBy {\n" +
                "    __typename\n" +
                "    userId\n" +
                "    user {\n" +
                "      __typename\n" +
                "      ...UserFragment\n" +
                "    }\n" +
                "  }\n" +
                "  isParticipant\n" +
                "}\n" +
                "fragment UserFragment on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  externalRessource {\n" +
                "    __typename\n" +
                "    ...ExternalRessourceInterfaceFragment\n" +
                "    ...ExternalUser\n" +
                "    ...ExternalBotFragment\n" +
                "    ...ExternalEventFragment\n" +
                "    ...ExternalExhibitorFragment\n" +
                "  }\n" +
                "  unreadMessageCount\n" +
                "}\n" +
                "fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n" +
                "  __typename\n" +
                "  id\n" +
                "  displayName\n" +
                "  pictureUrl\n" +
                "}\n" +
                "fragment ExternalUser on ExternalUser {\n" +
                "  __typename\n" +
                "  id\n" +
                "  firstName\n" +
                "  lastName\n" +
                "  jobTitle\n" +
                "  organization\n" +
                "  pictureUrl\n" +
                "  displayName\n" +
                "}\n" +
                "fragment ExternalBotFragment on Bot {\n" +
                "  __typename\n" +
                "  id\n" +
                "  displayName\n" +
                "  pictureUrl\n" +
                "}\n" +
                "fragment ExternalEventFragment on Event {\n" +
                "  __typename\n" +
                "  id\n" +
                "  displayName\n" +
                "  pictureUrl\n" +
                "}\n" +
                "fragment ExternalExhibitorFragment on Exhibitor {\n" +
                "  __typename\n" +
                "  id\n" +
                "  displayName\n" +
                "  pictureUrl\n" +
                "}")
        val OPERATION_NAME: p = object : p {
            override fun name(): String {
                return "LeaveVideoCallRoomMutation"
            }
        }
    }

    override fun variables(): o.c = variables

    /**
     * Not serialized with the instance. It reads asUserId and videoCallRoomId from the enclosing
     * object, and those are vals, so its values never drift from the constructor arguments.
     */
    @Transient
    private val variables: o.c = object : o.c() {
        override fun valueMap(): MutableMap<String, Any> {
            // The keys must match the $ variable names in QUERY_DOCUMENT and the "variableName"
            // entries in Data.RESPONSE_FIELDS.
            val result = mutableMapOf<String, Any>()
            result["asUserId"] = asUserId
            result["videoCallRoomId"] = videoCallRoomId
            return result
        }

        override fun marshaller(): f {
            return f { writer ->
                writer.g("asUserId", asUserId)
                // Unlike asUserId, the room id is written through CustomType.UUID, matching its
                // UUID! declaration in the query.
                writer.f("videoCallRoomId", CustomType.UUID, videoCallRoomId)
            }
        }
    }

    /**
     * Same as the three-argument form with autoPersistQueries false, withQueryDocument true and
     * u.d_3.
     */
    fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

    fun composeRequestBody(scalarTypeAdapters: u): i {
        return h.a(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u
    ): i = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): p = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Every parse overload ends in q.b. Overloads without an adapter argument use u.d_3, and the
     * byte form first copies the bytes into a new em.f.
     */
    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
        q.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
        parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Both result type parameters are Data, so there is nothing to convert.
     */
    override fun wrapData(data: Data): Data = data

    override fun responseFieldMapper(): m<Data> {
        return object : m<Data> {
            override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data {
                return Data(responseReader)
            }
        }
    }

    data class Data(val leaveVideoCallRoom: LeaveVideoCallRoom) : o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n {
            return net.pelvevik.androidcolocator.c4.n { writer ->
                writer.h(RESPONSE_FIELDS[0], leaveVideoCallRoom.marshaller())
            }
        }

        companion object {
            /**
             * Each field argument refers to a query variable by name rather than holding a value.
             */
            private val RESPONSE_FIELDS: Array<s> =
                arrayOf(s.g.h("leaveVideoCallRoom", "leaveVideoCallRoom", mapOf("asUserId" to mapOf("kind" to "Variable", "variableName" to "asUserId"), "videoCallRoomId" to mapOf("kind" to "Variable", "variableName" to "videoCallRoomId")), false, null))

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = reader.run {
                // The non-null assertion makes a response without leaveVideoCallRoom throw a
                // NullPointerException here instead of producing a Data.
                val leaveVideoCallRoom = d<LeaveVideoCallRoom>(RESPONSE_FIELDS[0]) { reader ->
                    LeaveVideoCallRoom.invoke(reader)
                }!!
                Data(leaveVideoCallRoom = leaveVideoCallRoom)
            }

            fun Mapper(): m<Data> {
                return object : m<Data> {
                    override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data {
                        return Data(responseReader)
                    }
                }
            }
        }
    }

    /**
     * The default typename is only used when an instance is built directly. Parsed instances carry
     * the typename read from the response.
     */
    data class LeaveVideoCallRoom(val __typename: String = "VideoCallRoom", val fragments: Fragments) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n {
            return net.pelvevik.androidcolocator.c4.n { writer ->
                writer.d(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Only index 0 is read or written in this class.
             */
            private val RESPONSE_FIELDS: Array<s> =
                arrayOf(s.g.i("__typename", "__typename", null, false, null), s.g.i("__typename", "__typename", null, false, null))

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): LeaveVideoCallRoom = reader.run {
                // A missing __typename fails here with a NullPointerException.
                val _typename = k(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader, so the VideoCallRoom fields sit alongside
                // __typename rather than under a separate key.
                val fragments = Fragments.invoke(reader)
                LeaveVideoCallRoom(__typename = _typename, fragments = fragments)
            }

            fun Mapper(): m<LeaveVideoCallRoom> {
                return object : m<LeaveVideoCallRoom> {
                    override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): LeaveVideoCallRoom {
                        return LeaveVideoCallRoom(responseReader)
                    }
                }
            }
        }

        data class Fragments(val videoCallRoom: VideoCallRoom) {
            fun marshaller(): net.pelvevik.androidcolocator.c4.n {
                return net.pelvevik.androidcolocator.c4.n { writer ->
                    writer.c(videoCallRoom.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<s> =
                    arrayOf(s.g.e("__typename", "__typename", null))

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = reader.run {
                    // The non-null assertion turns a missing VideoCallRoom fragment into a
                    // NullPointerException during parsing.
                    val videoCallRoom = g<VideoCallRoom>(RESPONSE_FIELDS[0]) { reader ->
                        VideoCallRoom.invoke(reader)
                    }!!
                    Fragments(videoCallRoom = videoCallRoom)
                }

                fun Mapper(): m<Fragments> {
                    return object : m<Fragments> {
                        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Fragments {
                            return Fragments(responseReader)
                        }
                    }
                }
            }
        }
    }
}
