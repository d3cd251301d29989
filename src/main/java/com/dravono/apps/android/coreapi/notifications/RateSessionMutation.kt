/*
 * Sends a GraphQL mutation through the Apollo Android API that records a grade and an optional
 * comment for one session, then parses the returned planning object. The constructor arguments
 * become request variables twice, once as a map in valueMap() and once written field by field in
 * marshaller(). composeRequestBody sends them together with QUERY_DOCUMENT. Every parse overload
 * ends in SimpleOperationResponseParser, which reads the JSON reply through responseFieldMapper
 * into Data.invoke, then Session.invoke, then Fragments.invoke and finally
 * ProgramBasicInfo.invoke. Each marshaller walks the same tree in reverse and writes it back out
 * under the same response keys.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * sessionId is always sent, while grade and comment are wrapped in Input so that "not provided"
 * differs from a value; both default to absent. A defined Input can still hold null, because
 * Input<Double> carries a Double? value.
 */
data class RateSessionMutation(
        val sessionId: String,
        val grade: Input<Double> = Input.absent(),
        val comment: Input<String> = Input.absent()
) : Mutation<RateSessionMutation.Data, RateSessionMutation.Data, Operation.Variables> {
    /**
     * Returns the minified text built once in the companion, so every instance sends an identical
     * document string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single variables object built with this instance, so valueMap() and marshaller()
     * both read the same constructor values.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The operation's data type and wrapped type are both Data, so the parsed result passes
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Builds a new mapper on each call; the parser uses it to turn the reader positioned at the
     * "data" object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
                Data.invoke(responseReader)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // sessionId is put in first and unconditionally, so the map always has at least one key.
        // For RateSessionMutation("s1", Input.fromNullable(4.0)) the map is {sessionId=s1,
        // grade=4.0}, and comment is left out.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
                "sessionId" to sessionId,
        ).also { variablesMap ->
                    if (grade.defined) {
                        // The grade key is added only when grade.defined is true. Otherwise it is left
                        // out of the map entirely rather than set to null, so leaving the
                        // constructor default means no grade variable is sent.
                        variablesMap["grade"] = grade.value
                    }
                    if (comment.defined) {
                        // Same rule as grade: comment appears in the map only when comment.defined is
                        // true.
                        variablesMap["comment"] = comment.value
                    }
        }

        // Writes the same keys under the same defined checks as valueMap(). Any new variable must
        // be added to both places, or the map view and the serialized request body will disagree.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // sessionId goes through the ID custom scalar, so the adapter for CustomType.ID in
                // the active ScalarTypeAdapters decides how the string is encoded.
                writer.writeCustom("sessionId", CustomType.ID, sessionId)

                if (grade.defined) {
                    // grade.value has type Double?, so a grade that is defined but null reaches
                    // writeDouble as null instead of being skipped.
                    writer.writeDouble("grade", grade.value)
                }
                if (comment.defined) {
                    writer.writeString("comment", comment.value)
                }
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * The defaults are persisted = false and withDocument = true, so the full QUERY_DOCUMENT text
     * goes into the body with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The only overload where the caller chooses the persisted and withDocument flags; the other
     * two fix them at false and true.
     */
    override fun composeRequestBody(
            persisted: Boolean,
            withDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, persisted, withDocument, scalarTypeAdapters)

    /**
     * Uses the default adapters, so a custom ID adapter passed to composeRequestBody is not
     * applied here unless the two-argument overload is called.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The parser reads the reply and maps its data through responseFieldMapper(); the result type
     * is Response<Data>.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes as a source and delegates, so all parse overloads end in the same SimpleOperationResponseParser.parse call.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Holds the single root field of the mutation result, stored under its alias "session".
     */
    data class Data(val session: Session) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
                object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        // Writing with RESPONSE_FIELDS[0] puts the object under the response name
                        // "session", not under the schema field name Core_ratePlanning.
                        writer.writeObject(RESPONSE_FIELDS[0], session.marshaller())
                    }
                }

        companion object {
            /**
             * The response name "session" is the alias and Core_ratePlanning is the real field.
             * The argument map ties each GraphQL argument to a variable reference, e.g. _id to
             * sessionId, and must match the arguments written in QUERY_DOCUMENT. The false marks
             * the field as non-optional.
             */
            private val RESPONSE_FIELDS =
                    arrayOf(
                            ResponseField.forObject("session", "Core_ratePlanning", mapOf(
                                    "_id" to
                                            mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "sessionId"
                                            ),
                                    "comment" to
                                            mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "comment"
                                            ),
                                    "grade" to
                                            mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "grade"
                                            )
                            )
                            , false, null)
                    )

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
                        Data.invoke(responseReader)
            }

            /**
             * readObject returns a nullable result, so a null or missing session in the reply
             * makes the !! throw a NullPointerException instead of producing a Data.
             */
            fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
                    session =
                            reader.readObject(
                                    RESPONSE_FIELDS[0]) { reader ->
                                Session.invoke(reader) }!!
            )
        }
    }

    /**
     * The default __typename is only used when a Session is built in code; invoke always takes the
     * value from the response.
     */
    data class Session(
            val __typename: String = "Core_Planning",
            val fragments: Fragments
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
                object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        // The fragment writes its fields into the same writer right after
                        // __typename, so they land at the same level of the object and not in a
                        // nested one.
                        fragments.marshaller().marshal(writer)
                    }
                }

        companion object {
            private val RESPONSE_FIELDS =
                    arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false,
                                    null),
                            ResponseField.forString("__typename", "__typename", null, false, null)
                    )

            fun Mapper(): ResponseFieldMapper<Session> = object : ResponseFieldMapper<Session> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Session =
                        Session.invoke(responseReader)
            }

            /**
             * __typename is read first and must be non-null, or the !! throws. The fragments are
             * then read from the same reader, which still points at the session object.
             */
            fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Session = Session(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
            )
        }

        /**
         * Collects the named fragments spread into the session selection; here that is only
         * ProgramBasicInfo.
         */
        data class Fragments(
                val programBasicInfo: ProgramBasicInfo
        ) {
            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
                    object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                            // writeFragment hands the writer to the fragment's own marshaller,
                            // which emits its fields beside __typename.
                            writer.writeFragment(programBasicInfo.marshaller())
                        }
                    }

            companion object {
                /**
                 * The null passed as conditions means the fragment is read without a type
                 * condition check.
                 */
                private val RESPONSE_FIELDS =
                        arrayOf(
                                ResponseField.forFragment("__typename", "__typename", null)
                        )

                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments =
                            Fragments.invoke(responseReader)
                }

                /**
                 * ProgramBasicInfo.invoke parses from the same reader, so its fields come from the
                 * session object itself. A null result fails at the !!.
                 */
                fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
                        programBasicInfo =
                                reader.readFragment(
                                        RESPONSE_FIELDS[0]) { reader ->
                                    ProgramBasicInfo.invoke(reader) }!!
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(). It is a fixed literal and is not computed from
         * QUERY_DOCUMENT, so editing the document leaves this value unchanged.
         */
        const val OPERATION_ID: String =
                "051103841d1a1005f1507b65294370f7ae00185ad38c3fa7ae37c1462e7903b9"

        /**
         * Inside a raw string ${'$'} produces a literal dollar sign, since a bare $ would start a
         * Kotlin template. Every fragment reached by a spread, directly or through another
         * fragment (ProgramBasicInfo, Aggregation, RoundtableComponent, PageInfo), is defined here
         * because a GraphQL document must define each fragment it spreads. The nullable Float and
         * String variable types match the optional grade and comment inputs, while ID! matches the
         * required sessionId.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                    mutation RateSessionMutation(${'$'}sessionId: ID!, ${'$'}grade: Float, ${'$'}comment: String) {
                      session: Core_ratePlanning(_id: ${'$'}sessionId, comment: ${'$'}comment, grade: ${'$'}grade) {
                        __typename
                        ...ProgramBasicInfo
                      }
                    }
                    fragment ProgramBasicInfo on Core_Planning {
                      __typename
                      id: _id
                      title
                      beginsAt(format: ISO8601)
                      endsAt(format: ISO8601)
                      isBookmarked
                      htmlDescription
                      categories {
                        __typename
                        value
                        color
                      }
                      configuration {
                        __typename
                        maxSeats
                      }
                      attendees {
                        __typename
                        pageInfo {
                          __typename
                          ...PageInfo
                        }
                      }
                      placeName: place
                      type
                      speakerList {
                        __typename
                        ... on Core_PublicPersonInterface {
                          firstName
                          lastName
                          organization
                        }
                      }
                      evaluation {
                        __typename
                        grade
                        comment
                      }
                      exhibitorList {
                        __typename
                        _id
                        name
                        logoUrl
                        event {
                          __typename
                          id: _id
                        }
                      }
                      event {
                        __typename
                        id: _id
                        configuration {
                          __typename
                          allowPlanningChange
                        }
                      }
                      groupBy {
                        __typename
                        name
                      }
                      canBookmark
                      bannerUrl
                      aggregation {
                        __typename
                        ... Aggregation
                      }
                      roundtable {
                        __typename
                        ...RoundtableComponent
                      }
                      liveStream {
                        __typename
                        isPublic
                      }
                      onDemand {
                        __typename
                        isPublic
                      }
                      preRecorded {
                        __typename
                        isPublic
                      }
                      format
                    }
                    fragment Aggregation on Core_Aggregation {
                      __typename
                      aggregationId
                      size
                      value {
                        __typename
                        ... on Core_AggregationDateValue {
                          date
                        }
                        ... on Core_AggregationTextValue {
                          text
                        }
                      }
                    }
                    fragment RoundtableComponent on Core_RoundtableComponent {
                      __typename
                      availableAt
                      availableUntil
                      canJoin
                      audioOnly
                      canModerate
                      moderatedStage
                      videoBackgroundImageUrl
                    }
                    fragment PageInfo on Core_PageInfoType {
                      __typename
                      totalEdges
                      nextCursor
                      hasNextPage
                      hasPreviousPage
                    }
                """.trimIndent()
        )

        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
                    override fun name(): String = "RateSessionMutation"
                }
    }
}
