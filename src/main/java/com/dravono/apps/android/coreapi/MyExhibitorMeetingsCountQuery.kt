/*
 * Sends a GraphQL query for the number of one exhibitor's meetings with status PENDING_RECEIVED,
 * and turns the reply into a Data, AllExhibitorMeetings and PageInfo tree. The exhibitorId given
 * to the constructor goes into the variables object, which fills the $exhibitorId placeholder in
 * QUERY_DOCUMENT when the request body is composed. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper and then each nested invoke in
 * turn. Each nested class reads and writes its fields in the order its RESPONSE_FIELDS array lists
 * them. Only pageInfo.totalResults carries the count, since no meeting items are requested.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

data class MyExhibitorMeetingsCountQuery(
    val exhibitorId: String
) : Query<MyExhibitorMeetingsCountQuery.Data, MyExhibitorMeetingsCountQuery.Data, Operation.Variables> {
    /**
     * Transient keeps this object out of Java serialization, and as a body property it also plays
     * no part in the data class equals, hashCode or copy, which use exhibitorId alone.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Each call builds a fresh map holding the single exhibitorId entry, so a caller changing
        // the result does not affect later calls.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["exhibitorId"] = exhibitorId
            return result
        }
        // Writing the value as the ID custom type lets the scalar adapters in use decide how the
        // string appears in the request JSON.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("exhibitorId", CustomType.ID, exhibitorId)
        }
    }

    override fun operationId(): String =
        "511610ba29d32ccf1cad8186d35d4a24f6722c3700702cec68b721a548bbab9c"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Data serves as both the raw and the wrapped type, so the input is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }

    /**
     * The overloads without adapters pass ScalarTypeAdapters.DEFAULT, so custom scalars get
     * default handling unless a caller supplies its own adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is written into a new okio Buffer so it can be read through the
     * BufferedSource overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    /**
     * Defaults to no automatic persisted-query flag and to including the full query document in
     * the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val allExhibitorMeetings: AllExhibitorMeetings) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], allExhibitorMeetings.marshaller())
        }

        companion object {
            // Field arguments: the exhibitorId variable and a filter on pending received meetings.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "allExhibitorMeetings",
                    "Core_allExhibitorMeetings",
                    mapOf(
                        Pair("exhibitorId", mapOf(
                            Pair("kind", "Variable"), Pair("variableName", "exhibitorId"))
                    ), Pair("filters", listOf(mapOf(
                        Pair("shouldStatusIn", listOf("PENDING_RECEIVED"))
                    ))
                )
                ), false, null
                )
            )

            /**
             * readObject calls the lambda with a reader for the nested object; if
             * allExhibitorMeetings is missing or null, the !! throws NullPointerException, so
             * parsing fails instead of producing a Data.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                val allExhibitorMeetings = reader.readObject<AllExhibitorMeetings>(RESPONSE_FIELDS[0]) { reader ->
                    AllExhibitorMeetings.invoke(reader) }!!

                return Data(allExhibitorMeetings)
            }

            /**
             * Returns a mapper that calls invoke, for code that needs a ResponseFieldMapper rather
             * than a direct call.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> Data.invoke(reader) }
            }
        }
    }

    /**
     * The __typename default only applies when the class is built by hand; invoke always passes
     * the value read from the reply.
     */
    data class AllExhibitorMeetings(
        val __typename: String = "Core_ExhibitorMeetingDetailedResults",
        val pageInfo: PageInfo
    ) {
        /**
         * The write order, typename first and then pageInfo, matches the indexes invoke reads, so
         * marshalled output can be parsed back by the same RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AllExhibitorMeetings {
                // Both fields are required; a null from either read makes the !! throw, so
                // AllExhibitorMeetings is never built with partial data.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
                    PageInfo.invoke(reader) }!!

                return AllExhibitorMeetings(__typename, pageInfo)
            }

            fun Mapper(): ResponseFieldMapper<AllExhibitorMeetings> {
                return ResponseFieldMapper { reader -> AllExhibitorMeetings.invoke(reader) }
            }
        }
    }

    /**
     * If the exhibitor has three pending received meetings, the reply's pageInfo carries
     * totalResults 3, and invoke returns PageInfo with totalResults = 3.
     */
    data class PageInfo(val __typename: String = "Core_PageResultsInfo", val totalResults: Int) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], totalResults)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("totalResults", "totalResults", null, false, null)
            )

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readInt returns a nullable Int; the !! turns a missing or null totalResults into
                // a NullPointerException instead of a default of zero.
                val totalResults = reader.readInt(RESPONSE_FIELDS[1])!!

                return PageInfo(__typename, totalResults)
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> {
                return ResponseFieldMapper { reader -> PageInfo.invoke(reader) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "511610ba29d32ccf1cad8186d35d4a24f6722c3700702cec68b721a548bbab9c"
        /**
         * The ${'$'} sequence yields a literal dollar sign, because a bare $ in a Kotlin string
         * starts a template. The alias allExhibitorMeetings is the JSON key that Data's
         * RESPONSE_FIELDS reads, while Core_allExhibitorMeetings is the field queried.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query MyExhibitorMeetingsCountQuery(${'$'}exhibitorId: ID!) {
              allExhibitorMeetings: Core_allExhibitorMeetings(exhibitorId: ${'$'}exhibitorId, filters: [{ shouldStatusIn: [PENDING_RECEIVED] }]) {
                __typename
                pageInfo {
                  __typename
                  totalResults
                }
              }
            }
            """.trimIndent()
        )

        /**
         * The returned string matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MyExhibitorMeetingsCountQuery"
            }
        }
    }
}
