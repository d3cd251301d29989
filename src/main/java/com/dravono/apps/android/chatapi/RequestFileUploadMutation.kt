/*
 * Describes one GraphQL mutation for the Apollo client. It takes four input values, exposes them
 * as operation variables, and hands the minified query document to the request composer. It then
 * maps the JSON response into nested data classes. Parsing runs from parse through
 * SimpleOperationResponseParser into Data.Mapper, which reads a list of RequestFileUpload records;
 * each record holds a PostUploadUrl and its list of Field name/value pairs. Each nested class
 * keeps a RESPONSE_FIELDS array whose index order must line up with both its reader (invoke) and
 * its marshaller, which writes the same tree back out.
 */
package com.dravono.apps.android.chatapi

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
 * As a data class, equality, hashCode and copy come only from the four constructor values, because
 * the variables object is declared in the body rather than in the constructor.
 */
data class RequestFileUploadMutation(val asUserId: String, val contentLength: Int, val contentType: String, val name: String) :
        Mutation<RequestFileUploadMutation.Data, RequestFileUploadMutation.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        // Keys must match the $-prefixed variable names in QUERY_DOCUMENT, because the argument
        // maps in Data.RESPONSE_FIELDS look variables up by these names.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().also {
            it["asUserId"] = asUserId
            it["contentLength"] = contentLength
            it["contentType"] = contentType
            it["name"] = name
        }

        // Writes the same four values with typed writers; contentLength goes out as an Int to
        // match the Int! declaration in the query.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("asUserId", asUserId)
            writer.writeInt("contentLength", contentLength)
            writer.writeString("contentType", contentType)
            writer.writeString("name", name)
        }
    }

    /**
     * Defaults to autoPersistQueries = false and withQueryDocument = true, with the ScalarTypeAdapters.DEFAULT
     * adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Use this overload when a scalar adapter for the OBJECTID custom type is registered, since
     * the no-argument form always uses the default adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passing autoPersistQueries and withQueryDocument through lets callers control whether the
     * composed body includes the query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is both the raw and the wrapped type in the Mutation generic parameters, so no
     * conversion is needed and null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the shared constant, so every instance reports the same operation name whatever its
     * variable values.
     */
    override fun name(): OperationName = OPERATION_NAME

    override fun operationId() = OPERATION_ID

    /**
     * Uses only the default adapters, so any custom adapter registered for OBJECTID is not applied
     * on this path.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The parser reads the JSON envelope and builds the data through responseFieldMapper;
     * malformed input surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
            this, scalarTypeAdapters)

    /**
     * The bytes are copied into a new Buffer and parsed like any other source.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Buffer.write returns the same buffer, so the chained expression passes a filled source to
     * the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
            okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * A fresh mapper is built on each call; it carries no state between parses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The default __typename applies only when a Field is built by hand, because the reader always
     * passes the value from the response.
     */
    data class Field(val __typename: String = "UploadUrlField", val name: String, val value: String) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeString(RESPONSE_FIELDS[2], value)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("value", "value", null, false, null))

            /**
             * Each value is forced with !!, so a null name, value or __typename throws
             * NullPointerException instead of producing a partial Field.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Field = Field(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)

            fun Mapper(): ResponseFieldMapper<Field> = ResponseFieldMapper { invoke(it) }
        }

    }

    /**
     * Holds the upload target: url, the list of form fields, and maxSizeInBytes as the response
     * reports it.
     */
    data class PostUploadUrl(val __typename: String = "UploadUrl", val url: String, val fields: List<Field>,
            val maxSizeInBytes: Int) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], url)
            // Each Field is written as a nested object in list order; the null check covers the
            // writer's nullable callback parameter, although fields itself is non-null.
            writer.writeList(RESPONSE_FIELDS[2], fields) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeInt(RESPONSE_FIELDS[3], maxSizeInBytes)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("url", "url", null, false, null),
                    ResponseField.forList("fields", "fields", null, false, null),
                    ResponseField.forInt("maxSizeInBytes", "maxSizeInBytes", null, false, null))

            /**
             * readList calls the lambda once per element and reads each one as a Field object. The
             * outer !! rejects a null list and map { it!! } rejects null entries, so a JSON []
             * yields an empty fields list, while [null] throws.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PostUploadUrl = PostUploadUrl(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readList(RESPONSE_FIELDS[2]) {
                it.readObject {
                    Field(it)
                }
            }!!.map { it!! }, reader.readInt(RESPONSE_FIELDS[3])!!.toInt())

            fun Mapper(): ResponseFieldMapper<PostUploadUrl> = ResponseFieldMapper { invoke(it) }
        }

    }

    /**
     * Describes one file record from the response: an OBJECTID id, its upload target, and
     * contentType, contentLength and name.
     */
    data class RequestFileUpload(val __typename: String = "File", val id: String, val postUploadUrl: PostUploadUrl,
            val contentType: String, val contentLength: Int, val name: String) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Index 1 was built with ResponseField.forCustomType and CustomType.OBJECTID, so the cast holds only while
            // that entry stays at index 1.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // The nested object is written through PostUploadUrl's own marshaller, so its field
            // order comes from that class's array.
            writer.writeObject(RESPONSE_FIELDS[2], postUploadUrl.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], contentType)
            writer.writeInt(RESPONSE_FIELDS[4], contentLength)
            writer.writeString(RESPONSE_FIELDS[5], name)
        }

        companion object {
            /**
             * Indices run 0 __typename, 1 id, 2 postUploadUrl, 3 contentType, 4 contentLength, 5
             * name; invoke and marshaller both use these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
                    CustomType.OBJECTID, null), ResponseField.forObject("postUploadUrl", "postUploadUrl", null, false,
                    null), ResponseField.forString("contentType", "contentType", null, false, null),
                    ResponseField.forInt("contentLength", "contentLength", null, false, null),
                    ResponseField.forString("name", "name", null, false, null))

            /**
             * id is decoded through the scalar adapter for OBJECTID as a String, and postUploadUrl
             * is delegated to PostUploadUrl's reader. A null in any of the six positions throws.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): RequestFileUpload = RequestFileUpload(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readObject(RESPONSE_FIELDS[2]) { PostUploadUrl(it) }!!, reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readInt(RESPONSE_FIELDS[4])!!.toInt(), reader.readString(RESPONSE_FIELDS[5])!!)

            fun Mapper(): ResponseFieldMapper<RequestFileUpload> = ResponseFieldMapper { invoke(it) }
        }

    }

    /**
     * The request sends a files list with exactly one entry built from the variables, but the
     * result is read as a list and its length is never checked.
     */
    data class Data(val requestFileUpload: List<RequestFileUpload>) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], requestFileUpload) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        /**
         * Example: with asUserId "u1" and contentLength 2048, the asUserId argument resolves to
         * "u1" from valueMap, and the single files entry resolves contentLength to 2048, with
         * contentType and name looked up the same way.
         */
        companion object {
            // The field's arguments are bound to the operation's variables
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("requestFileUpload",
                    "requestFileUpload",
                    mapOf("asUserId" to mapOf("kind" to "Variable",
                                "variableName" to "asUserId"),
                            "files" to listOf(mapOf(
                                "contentLength" to
                                    mapOf("kind" to "Variable", "variableName" to
                                            "contentLength"),
                                "contentType" to
                                    mapOf("kind" to "Variable", "variableName" to
                                            "contentType"),
                                "name" to
                                        mapOf("kind" to "Variable", "variableName" to
                                                "name")))), false, null))

            /**
             * An empty JSON list gives Data with an empty list; a null list or a null element
             * throws NullPointerException.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(reader.readList(RESPONSE_FIELDS[0]) {
                it.readObject {
                    RequestFileUpload(it)
                }
            }!!.map { it!! })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "37944fd0557555d33f8809ece619559a9ff73717ddca87cb700ad56b61443d3f"

        /**
         * Minified once, when the class is loaded; the \$ escapes stop Kotlin string templating so
         * that literal GraphQL variable names are sent. Its field names must match every
         * RESPONSE_FIELDS entry.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation RequestFileUploadMutation(\$asUserId: String!, \$contentLength: Int!, \$contentType: String!, \$name: String!) {\n  requestFileUpload(asUserId: \$asUserId, files: [{contentLength: \$contentLength, contentType: \$contentType, name: \$name}]) {\n    __typename\n    id\n    postUploadUrl {\n      __typename\n      url\n      fields {\n        __typename\n        name\n        value\n      }\n      maxSizeInBytes\n    }\n    contentType\n    contentLength\n    name\n  }\n}")

        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RequestFileUploadMutation"
        }
    }
}
