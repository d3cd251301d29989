/*
 * Defines a GraphQL mutation, built on the Apollo runtime, that sends a product's id and reads
 * back that product's typename, id and bookmark flag. The operation supplies a fixed id, a
 * minified query document and a name. All three composeRequestBody overloads lead to
 * OperationRequestBodyComposer, and all four parse overloads lead to
 * SimpleOperationResponseParser, which turns the reply into Data through responseFieldMapper. Data
 * holds one Core_bookmarkProduct object, and each class's marshaller writes its fields in the same
 * order that its invoke reads them.
 */
package com.dravono.apps.android.coreapi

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

data class ToggleBookmarkProductMutation(val productId: String) : Mutation<ToggleBookmarkProductMutation.Data, ToggleBookmarkProductMutation.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips it; valueMap and marshaller read productId from
     * the enclosing instance on every call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): MutableMap<String, Any> {
            // Each call builds a new map with the single key productId, so callers may change it
            // without affecting the operation.
            val map = mutableMapOf<String, Any>()
            map.put("productId", productId)
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke {
                writer->
                run {
                    // Written as CustomType.ID, so the ScalarTypeAdapters in use decide how the
                    // string is encoded in the request.
                    writer.writeCustom("productId", CustomType.ID, productId)
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the operation data and the wrapped result, so the value passes through
     * unchanged.
     */
    override fun wrapData(data: ToggleBookmarkProductMutation.Data?): ToggleBookmarkProductMutation.Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        reader->
        run {
            Data(reader)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Uses defaults: no automatic persisted query, the query document included, and the default
     * scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
	scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
	scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
	withQueryDocument, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<ToggleBookmarkProductMutation.Data> = parse(source,
	ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ToggleBookmarkProductMutation.Data>
	= SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<ToggleBookmarkProductMutation.Data> = parse(byteString,
	ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in a new okio Buffer and hands off to the BufferedSource overload, so all
     * parsing goes through one path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ToggleBookmarkProductMutation.Data>
	= parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    data class Data(val core_bookmarkProduct: Core_bookmarkProduct) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer->
            run {
                // Uses the same RESPONSE_FIELDS entry that invoke reads, so writing and reading
                // stay symmetric.
                writer.writeObject(RESPONSE_FIELDS[0], core_bookmarkProduct.marshaller())
            }
        }

        companion object {
            /**
             * The field's id argument is a reference to the productId variable rather than a
             * literal; the field is declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = Array(1) {ResponseField.forObject("Core_bookmarkProduct",
		    "Core_bookmarkProduct", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable",
		    "variableName" to "productId")), false, null)}

            operator fun invoke(reader: ResponseReader): ToggleBookmarkProductMutation.Data = run {
                // A null object in the response makes the !! throw a NullPointerException instead
                // of producing Data.
                Data(reader.readObject<Core_bookmarkProduct>(RESPONSE_FIELDS[0]) { reader->
		    Core_bookmarkProduct.invoke(reader) }!!)
            }

            fun Mapper(): ResponseFieldMapper<ToggleBookmarkProductMutation.Data> = ResponseFieldMapper.invoke {
                reader->
                run {
                    ToggleBookmarkProductMutation.Data.invoke(reader)
                }
            }
        }
    }

    /**
     * __typename defaults to Core_Product, but invoke always passes the value read from the
     * response.
     */
    data class Core_bookmarkProduct(
        val __typename: String = "Core_Product",

        val id: String,

        val isBookmarked: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer->
            run {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is
                // created with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeBoolean(RESPONSE_FIELDS[2], isBookmarked)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
		    "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
		    CustomType.ID, null), ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, null))

            operator fun invoke(reader: ResponseReader): Core_bookmarkProduct = run {
                // Arguments are positional: index 0 is __typename, 1 is id and 2 is isBookmarked.
                // A missing value for any of them throws through its !!.
                Core_bookmarkProduct(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1]
		    as ResponseField.CustomTypeField)!!, reader.readBoolean(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<ToggleBookmarkProductMutation.Core_bookmarkProduct> =
		    ResponseFieldMapper.invoke {
                reader->
                run {
                    ToggleBookmarkProductMutation.Core_bookmarkProduct.invoke(reader)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "286fd21c2af607653fe3c010598ee4a27668c8a655007e08474cdf6b34fc68f7"

        /**
         * Minified once when the class is initialized; each ${'$'} yields a literal dollar sign
         * for the GraphQL variable.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ToggleBookmarkProductMutation(${'$'}productId: ID!) {
          |  Core_bookmarkProduct(id: ${'$'}productId) {
          |    __typename
          |    id
          |    isBookmarked
          |  }
          |}
          """.trimMargin())

        /**
         * Returned by name(). It matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ToggleBookmarkProductMutation"
        }
    }
}
