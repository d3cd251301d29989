/*
 * Describes one GraphQL query that looks up tags by a search string, and converts between its JSON
 * response and Kotlin objects. The query object provides the variables, the minified query text
 * and the request-body composition. Its parse overloads all end in the library's response parser,
 * which calls responseFieldMapper and so Data.invoke. Data.invoke then reads a Tags object, and
 * Tags reads a list of Node objects. Each marshaller walks the same nesting in reverse to write a
 * response back out.
 */
package com.dravono.apps.android.coreapi

import java.io.IOException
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
 * The search value is the query's only input, and both the variable map and the input marshaller
 * read it. Because this is a data class, two queries with equal search strings are equal.
 */
data class UserTagsQuery(
    val search: String
) : Query<UserTagsQuery.Data, UserTagsQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call, so callers get a map they can change without affecting
        // the query.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["search"] = search
            return result
        }

        // Writes the same single "search" key as valueMap, so the request JSON and the variable
        // map agree.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("search", search)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String =
        OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data and wrapped data types are the same, so the parsed Data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun variables(): Operation.Variables = variables

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * All other parse overloads end here, where the library parser uses this query's
     * responseFieldMapper to build Data.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource path can parse them with the
     * default adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        val buffer = okio.Buffer().write(byteString)
        return parse(buffer, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = okio.Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Uses autoPersistQueries = false and withQueryDocument = true, with the default adapters
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Like the no-argument overload, it disables automatic persisted queries and includes the
     * query text, but it uses the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * tags is null when the response has no value for the nullable tags field.
     */
    data class Data(
        val tags: Tags?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                // A null tags passes a null marshaller, so the field is written as null.
                writer.writeObject(RESPONSE_FIELDS[0], tags?.marshaller())
            }
        }

        companion object {
            // The "search" argument of Core_userTags is bound to the query variable of the same name
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("tags", "Core_userTags", mapOf("search" to mapOf("kind" to "Variable", "variableName" to "search")), true, null)
            )
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                // The lambda runs only for a non-null object, so tags stays null when the response
                // field is null.
                val tags = reader.readObject<Tags>(RESPONSE_FIELDS[0]) { reader ->
                    Tags.invoke(reader)
                }
                return Data(tags)
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = invoke(responseReader)
            }
        }
    }

    /**
     * __typename defaults to the expected GraphQL type, but invoke always passes the value read
     * from the response.
     */
    data class Tags(val __typename: String = "Core_EdgeListTag", val nodes: List<Node?>?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The list and its items can both be null, and a null item is written as a null
                // object.
                writer.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The order of the entries must match the indexes used in marshaller and invoke: 0 is
             * __typename and 1 is nodes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, true, null)
            )
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Tags {
                // The field is declared non-null, so a missing __typename throws a
                // NullPointerException here.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Returns null when nodes is absent, and each element is parsed as a Node object.
                val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject { reader ->
                        Node.invoke(reader)
                    }
                }
                return Tags(__typename, nodes)
            }

            fun Mapper(): ResponseFieldMapper<Tags> = object : ResponseFieldMapper<Tags> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Tags = invoke(responseReader)
            }
        }
    }

    data class Node(
        val __typename: String = "Core_Tag",
        val value: String
    ) {
        /**
         * Writes fields in the same order as RESPONSE_FIELDS, which is also the order invoke reads
         * them.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, false, null)
            )
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // value is non-nullable in both the schema declaration and the class, so a null
                // value fails here instead of giving a Node with no value.
                val value = reader.readString(RESPONSE_FIELDS[1])!!
                return Node(__typename, value)
            }

            fun Mapper(): ResponseFieldMapper<Node> = object : ResponseFieldMapper<Node> {
                override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Node = invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed identifier.
         */
        const val OPERATION_ID: String = "7c3f2e6105c8d91ba9ba3a45e381a70c238e3df5629947652e2b25607b7f4b20"

        /**
         * The tags alias must match the response name "tags" in Data.RESPONSE_FIELDS, because the
         * reader looks fields up by that alias. $search is declared String!, which matches the
         * non-null search property. Minifying removes the newlines and indentation before the text
         * is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query UserTagsQuery(\$search: String!) {\n" +
                        "  tags: Core_userTags(search: \$search) {\n" +
                        "    __typename\n" +
                        "    nodes {\n" +
                        "      __typename\n" +
                        "      value\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")

        /**
         * Returned by name() as the operation's name, which is the same as the name in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserTagsQuery"
        }
    }
}
