/*
 * Describes a GraphQL mutation for Apollo's Android runtime that takes a user out of a video call
 * room and reads back that room's state. The data class holds the two inputs. Its variables object
 * exposes them both as a plain map and through a marshaller that writes videoCallRoomId with the
 * UUID custom scalar. OperationRequestBodyComposer builds request bodies from the minified
 * QUERY_DOCUMENT. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data; Data reads one non-null leaveVideoCallRoom object, which
 * reads __typename and then hands the same reader to Fragments to build VideoCallRoom.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.dravono.apps.android.chatapi.type.CustomType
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

/**
 * Both ids are required by the query document (String! and UUID!). videoCallRoomId is kept as a
 * String and only tagged as the UUID scalar when the variables marshaller writes it.
 */
data class LeaveVideoCallRoomMutation(val asUserId: String, val videoCallRoomId: String) : Mutation<LeaveVideoCallRoomMutation.Data, LeaveVideoCallRoomMutation.Data, Operation.Variables> {
    companion object {
        /**
         * Returned by operationId(). When the document text is not sent, the server must recognise
         * the operation by this id, so it has to stay paired with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "cd3296039f4e00dfe4e282a1cd5acab8827907de458d49cf4296886213cc3e8a"
        /**
         * Minified once, on first use of the companion. Every fragment spread with ... is defined
         * in the same text, since the server only sees this string. Removing a definition while it
         * is still spread makes the document invalid. Field names here must match the
         * RESPONSE_FIELDS entries below and those of the VideoCallRoom fragment class.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation LeaveVideoCallRoomMutation(\$asUserId: String!, \$videoCallRoomId: UUID!) {\n" +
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
        /**
         * Must equal the operation name written after mutation in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "LeaveVideoCallRoomMutation"
            }
        }
    }

    /**
     * Returns the one object built at construction, so repeated calls give the same instance.
     */
    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. Its keys match the $ variable names in QUERY_DOCUMENT,
        // and both values stay raw Strings with no UUID conversion.
        override fun valueMap(): MutableMap<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["asUserId"] = asUserId
            result["videoCallRoomId"] = videoCallRoomId
            return result
        }

        // asUserId is written as a plain string. videoCallRoomId goes through CustomType.UUID, so
        // the adapter registered for that scalar in the ScalarTypeAdapters decides how it is
        // encoded.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("asUserId", asUserId)
                writer.writeCustom("videoCallRoomId", CustomType.UUID, videoCallRoomId)
            }
        }
    }

    /**
     * Same as the three-argument form with autoPersistQueries false, withQueryDocument true and
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Keeps autoPersistQueries off and withQueryDocument on, and changes only the scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * This is the only overload that lets the caller choose whether the document text is sent and
     * whether persisted queries are used.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Every parse overload ends in SimpleOperationResponseParser.parse. Overloads without an adapter argument use ScalarTypeAdapters.DEFAULT, and the
     * byte form first copies the bytes into a new Buffer.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * No wrapping is done: the same Data, or null, is passed straight through.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * SimpleOperationResponseParser uses this mapper to turn the response's data object into Data.
     * Each call builds a new mapper that behaves like Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * Root of the response. leaveVideoCallRoom is non-null, matching the false optional flag in
     * its ResponseField.
     */
    data class Data(val leaveVideoCallRoom: LeaveVideoCallRoom) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            // Reverse of invoke: writes leaveVideoCallRoom under its response field using the
            // nested object's own marshaller.
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], leaveVideoCallRoom.marshaller())
            }
        }

        companion object {
            /**
             * Each argument entry names a variable of the operation, so the field's asUserId and
             * videoCallRoomId resolve to the values from variables(). The trailing false and null
             * mean not optional and no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forObject("leaveVideoCallRoom", "leaveVideoCallRoom", mapOf("asUserId" to mapOf("kind" to "Variable", "variableName" to "asUserId"), "videoCallRoomId" to mapOf("kind" to "Variable", "variableName" to "videoCallRoomId")), false, null))

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
                // The !! throws NullPointerException when the object is absent or null, so a Data
                // with no room is never built.
                val leaveVideoCallRoom = readObject<LeaveVideoCallRoom>(RESPONSE_FIELDS[0]) { reader ->
                    LeaveVideoCallRoom.invoke(reader)
                }!!
                Data(leaveVideoCallRoom = leaveVideoCallRoom)
            }

            /**
             * Gives the same mapping as responseFieldMapper without needing an operation instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }
        }
    }

    /**
     * The default __typename applies only when the class is built directly. When read from a
     * response, __typename holds whatever string the server sent.
     */
    data class LeaveVideoCallRoom(val __typename: String = "VideoCallRoom", val fragments: Fragments) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes its fields into this same object, next to __typename rather
                // than nested, because the response JSON keeps them at one level.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): LeaveVideoCallRoom = reader.run {
                // Only index 0 is read here. A missing __typename throws through !!.
                val _typename = readString(RESPONSE_FIELDS[0])!!
                // The same reader is passed on, so the fragment reads its fields from this same
                // response object.
                val fragments = Fragments.invoke(reader)
                LeaveVideoCallRoom(__typename = _typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<LeaveVideoCallRoom> {
                return object : ResponseFieldMapper<LeaveVideoCallRoom> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): LeaveVideoCallRoom {
                        return LeaveVideoCallRoom(responseReader)
                    }
                }
            }
        }

        /**
         * Holds the single fragment spread on this field. Adding a spread to the query would need
         * a matching property here and a read in invoke.
         */
        data class Fragments(val videoCallRoom: VideoCallRoom) {
            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                    writer.writeFragment(videoCallRoom.marshaller())
                }
            }

            companion object {
                /**
                 * No type conditions are listed, so reading the fragment is not tied to a
                 * particular __typename value.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
                    // The !! turns a fragment the reader could not produce into a
                    // NullPointerException instead of a Fragments with no room.
                    val videoCallRoom = readFragment<VideoCallRoom>(RESPONSE_FIELDS[0]) { reader ->
                        VideoCallRoom.invoke(reader)
                    }!!
                    Fragments(videoCallRoom = videoCallRoom)
                }

                /**
                 * Gives the same mapping as Fragments.invoke, wrapped as a ResponseFieldMapper.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                            return Fragments(responseReader)
                        }
                    }
                }
            }
        }
    }
}
