/*
 * Defines an Apollo GraphQL query that sends one non-null string variable, query, and reads back
 * the Core_suggestedTags result under the alias suggestions as a list of nullable strings. The
 * outer class supplies the operation id, the minified document, the operation name and the
 * variables. The variables object serves both the value map and the request-body writer, and both
 * draw on the constructor's query. Parsing goes through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data via Data.invoke from RESPONSE_FIELDS. Data.marshaller writes
 * that same field back out. The ByteString parse overloads wrap their input in a Buffer and
 * delegate to the BufferedSource path.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

/**
 * As a data class, its equality, hashCode and copy depend only on query, because variables is a
 * body property rather than a constructor one.
 */
data class SuggestedMatchmakingCriteriaQuery(
    val query: String
) : Query<SuggestedMatchmakingCriteriaQuery.Data, SuggestedMatchmakingCriteriaQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data and the wrapped type are the same class here, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = SuggestedMatchmakingCriteriaQuery.OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Each call returns a new mapper that delegates to Data.invoke, the same work Data.Mapper()
     * does.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<SuggestedMatchmakingCriteriaQuery.Data> = object: ResponseFieldMapper<SuggestedMatchmakingCriteriaQuery.Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): SuggestedMatchmakingCriteriaQuery.Data {
            return SuggestedMatchmakingCriteriaQuery.Data.invoke(responseReader)
        }
    }

    /**
     * The no-argument overloads below fix autoPersist to false and withQueryDocument to true.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, which is enough here because the query uses only
     * the built-in String type.
     */
    override fun parse(source: okio.BufferedSource): Response<SuggestedMatchmakingCriteriaQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SuggestedMatchmakingCriteriaQuery.Data> {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<SuggestedMatchmakingCriteriaQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SuggestedMatchmakingCriteriaQuery.Data> {
        // Copies the bytes into a new okio Buffer so that byte input follows the same streaming
        // parse path as a source.
        return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
    }

    data class Data(
         val suggestions: List<String?>
     ) : Operation.Data {
         override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    // A null list writes no items, while each element, including a null one, is
                    // passed to writeString.
                    writer.writeList(RESPONSE_FIELDS[0], suggestions) { value, listItemWriter ->
                        value?.forEach { value ->
                            listItemWriter.writeString(value)
                        }
                    }
                }
            }
        }

         companion object {
            // The suggestions list field, searched with the "query" variable
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("suggestions", "Core_suggestedTags",
                    mapOf("search" to mapOf("kind" to "Variable", "variableName" to "query")), false, null)
            )

            fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return reader.run {
                    Data(
                        suggestions = readList(RESPONSE_FIELDS[0]) { reader -> reader.readString() }!!
                    )
                }
            }
            fun Mapper(): ResponseFieldMapper<SuggestedMatchmakingCriteriaQuery.Data> = object: ResponseFieldMapper<SuggestedMatchmakingCriteriaQuery.Data> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): SuggestedMatchmakingCriteriaQuery.Data {
                    return SuggestedMatchmakingCriteriaQuery.Data.invoke(responseReader)
                }
            }

        }

    }

    companion object {
        const val OPERATION_ID: String = "d458f9e3c1720de382479aabc8360912cbff7890c42a407351dac5edc0f09c4b"

        /**
         * The dollar signs are escaped so that Kotlin does not treat them as string templates. The
         * alias suggestions must stay equal to the responseName in RESPONSE_FIELDS, or reading the
         * response would no longer find the field.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SuggestedMatchmakingCriteriaQuery(\$query: String!) {\n" +
                "  suggestions: Core_suggestedTags(search: \$query)\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SuggestedMatchmakingCriteriaQuery"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                // The key "query" must match the $query variable in QUERY_DOCUMENT and the
                // variableName used in RESPONSE_FIELDS.
                put("query", query)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("query", query)
                }
            }
        }
    }

}
