/*
 * Defines a GraphQL mutation that sends one event ID and reads back the person profile the server
 * returns. To build a request, OperationRequestBodyComposer takes the query document, operation
 * name, ID and variables from the overrides on this class. To read a response,
 * SimpleOperationResponseParser calls responseFieldMapper, which builds Data, then
 * Core_applyEventProfile, then its Fragments holding a BasicPersonInfo. Each nested class also has
 * a marshaller that writes it back out through the same RESPONSE_FIELDS entries its invoke reads
 * from.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo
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
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ApplyEventProfileMutation(
    val eventId: String
) : Mutation<ApplyEventProfileMutation.Data, ApplyEventProfileMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys the map by the variable name the query declares. For example, eventId "42" gives
        // {"eventId": "42"}.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["eventId"] = this@ApplyEventProfileMutation.eventId
        }

        // Writes eventId as the custom scalar CustomType.ID, not as a plain string, so any adapter
        // registered for that type decides its JSON form.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                writer.writeCustom("eventId", CustomType.ID, this@ApplyEventProfileMutation.eventId)
            }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns data unchanged because Mutation's first two type parameters are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Not parsed directly: the byte string is written into a fresh okio Buffer, then parsed as a
     * stream by the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The shorter overloads default to autoPersistQueries false and withQueryDocument true, so the
     * full query text is sent.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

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
     * Holds the mutation's result. The __typename default only applies when the object is built in
     * code; when read from a response, invoke uses the value the server sent.
     */
    data class Core_applyEventProfile(
        val __typename: String = "Core_SelfUser",
        val fragments: Fragments
    ) {
        // Writes __typename, then lets the fragment write its own fields into the same writer, so
        // BasicPersonInfo's fields sit beside __typename rather than under a nested key.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val basicPersonInfo: BasicPersonInfo?
        ) {
            /**
             * Passes null through when no fragment was read.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(basicPersonInfo?.marshaller())
            }

            companion object {
                /**
                 * The reader builds BasicPersonInfo only when the response's __typename matches
                 * one of these names. For example, "Core_SelfUser" matches, while a type not
                 * listed leaves basicPersonInfo null.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf(
                                    "Core_ConnectionAttendee",
                                    "Core_ConnectionContact",
                                    "Core_ConnectionSpeakerUser",
                                    "Core_ConnectionUser",
                                    "Core_Contact",
                                    "Core_PublicAttendee",
                                    "Core_PublicSpeakerUser",
                                    "Core_PublicUser",
                                    "Core_SelfAttendee",
                                    "Core_SelfSpeakerUser",
                                    "Core_SelfUser",
                                    "Core_SpeakerContact"
                        ))
                    ))
                )

                fun Mapper() = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader) = Fragments.invoke(responseReader)
                }

                /**
                 * Reads the fragment from the same reader as the parent object, not from a nested
                 * field, because the fragment's fields are spread into the parent.
                 */
                operator fun invoke(reader: ResponseReader) = Fragments(
                    basicPersonInfo = reader.readFragment<BasicPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
                        BasicPersonInfo.invoke(reader)
                    }
                )
            }
        }

        companion object {
            fun Mapper() = object : ResponseFieldMapper<Core_applyEventProfile> {
                override fun map(responseReader: ResponseReader) = Core_applyEventProfile.invoke(responseReader)
            }

            /**
             * __typename is required, so a missing or null value throws NullPointerException
             * through !!.
             */
            operator fun invoke(reader: ResponseReader) = Core_applyEventProfile(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )

            /**
             * Only index 0 is read or written by this class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),

                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Top-level response object with the single root field of the mutation.
     */
    data class Data(
        val core_applyEventProfile: Core_applyEventProfile
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], core_applyEventProfile.marshaller())
        }

        companion object {
            fun Mapper() = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
            }

            /**
             * The root field is declared non-optional (the false argument to forObject), and a
             * null result throws NullPointerException here.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                core_applyEventProfile = reader.readObject<Core_applyEventProfile>(RESPONSE_FIELDS[0]) { reader ->
                    Core_applyEventProfile.invoke(reader)
                }!!
            )

            /**
             * The argument map binds the _eventId argument to the variable named eventId, the same
             * key valueMap supplies.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("Core_applyEventProfile", "Core_applyEventProfile", mapOf(
                                "_eventId" to mapOf(
                                        "kind" to "Variable",
                                "variableName" to "eventId"
                    )
                ), false, null)
            )
        }
    }

    companion object {
        /**
         * Returned by operationId(). It is a constant, so editing QUERY_DOCUMENT does not change
         * it.
         */
        const val OPERATION_ID: String = "ea998fc49d85fe02b546248784598d7833cf64803dfa868dc8c1eec37e278250"

        /**
         * ${'$'} yields a literal dollar sign so Kotlin does not treat $eventId as string
         * interpolation. The minifier strips the formatting whitespace. Both fragment definitions
         * are included because the mutation spreads BasicPersonInfo, which in turn spreads
         * UserInfo.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier
                .minify("mutation ApplyEventProfile(${'$'}eventId:ID!) {\n  Core_applyEventProfile(_eventId: ${'$'}eventId) {\n    __typename\n    ...BasicPersonInfo\n  }\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}")

        /**
         * Supplies the operation name returned by name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ApplyEventProfile"
        }
    }
}
