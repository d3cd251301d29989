/*
 * Defines a GraphQL query that takes no variables and asks for Core_notificationCounter under the
 * alias "counter", together with the Data model that reads and writes that single integer. Request
 * bodies are built by OperationRequestBodyComposer, which by default sends the minified query
 * document without auto-persisting. Responses come back through the parse overloads, which all end
 * in SimpleOperationResponseParser; it is given this operation, and responseFieldMapper builds
 * Data from the reader. RESPONSE_FIELDS[0] is the one field description used by both reading in
 * invoke and writing in marshaller, so both sides agree on the field's name and type.
 */
package com.dravono.apps.android.coreapi.notifications

import java.io.IOException

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.ByteString

class NotificationCounterQuery: Query<NotificationCounterQuery.Data, NotificationCounterQuery.Data, Operation.Variables> {
    constructor() {

    }
    
    override fun operationId(): String {
        return OPERATION_ID
    }
    
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
    
    /**
     * Data serves as both the raw and the wrapped data type, so the input is returned unchanged
     * and null stays null.
     */
    override fun wrapData(data: NotificationCounterQuery.Data?): NotificationCounterQuery.Data? {
        return data   
    }
    
    override fun variables(): Operation.Variables {
        // The query declares no arguments, so the shared empty variables object is returned.
        return Operation.EMPTY_VARIABLES
    } 
    
    override fun responseFieldMapper(): ResponseFieldMapper<NotificationCounterQuery.Data> {
        // A new mapper is created on each call, but it only delegates to Data.invoke, which is the
        // same path Data.Mapper() takes.
        return object : ResponseFieldMapper<NotificationCounterQuery.Data> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): NotificationCounterQuery.Data {
                return NotificationCounterQuery.Data.invoke(responseReader)
            }
        }
    }
    
    override fun composeRequestBody(): ByteString {
        // In the three-argument overload's order, false and true are autoPersistQueries and
        // withQueryDocument, so the full minified document is sent.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }
    
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }
    
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<NotificationCounterQuery.Data> {
        // Overloads without an adapter argument always fall back to ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }
    
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<NotificationCounterQuery.Data> {
        // Passing this operation lets the parser reach responseFieldMapper, and the parser returns
        // a Response wrapping the mapped Data.
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<NotificationCounterQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }
    
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<NotificationCounterQuery.Data> {
        // The bytes are wrapped in a fresh okio Buffer so that the BufferedSource overload does
        // the actual parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }
    
    override fun name(): OperationName {
        return OPERATION_NAME
    }
    
    /**
     * counter is a non-null Int, so a response without a value cannot produce a Data instance.
     */
    data class Data(val counter: Int): Operation.Data {
        
        override fun marshaller(): ResponseFieldMarshaller {
            return object: ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    // Writes counter under the same field entry that invoke reads, so marshalling
                    // a Data and reading it back gives the same value.
                    writer.writeInt(RESPONSE_FIELDS[0], counter)
                }
            }
        }
        
        
        companion object {
            
            
            /**
             * The forInt arguments are the response name, the field name, no arguments (null), not
             * optional (false) and no conditions (null).
             */
            private val RESPONSE_FIELDS:Array<ResponseField> =
                arrayOf(
                    ResponseField.forInt(
                    "counter", // response name
                    "Core_notificationCounter", // field name
                    null,
                    false, 
                    null, 
                    
                ), 
                )
            
            
            fun Mapper(): ResponseFieldMapper<NotificationCounterQuery.Data> {
                return object : ResponseFieldMapper<NotificationCounterQuery.Data> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): NotificationCounterQuery.Data {
                        return NotificationCounterQuery.Data.invoke(responseReader)
                    }
                }
                    
            }
            
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): NotificationCounterQuery.Data {
                return NotificationCounterQuery.Data(
                    
                    reader.readInt(NotificationCounterQuery.Data.RESPONSE_FIELDS[0])!!
                
                
                )
                
            } 
            
            
        }
        
    }
    
    
    
    companion object {
        val OPERATION_NAME : OperationName =
            object : OperationName {
                override fun name(): String {
                    return "NotificationCounterQuery"
                }
            }
        
        /**
         * Minified once, when the companion is initialised. The alias "counter" must match the
         * response name in RESPONSE_FIELDS, or reading finds no value.
         */
        val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify(
                    "query NotificationCounterQuery {\n" +
                    "  counter: Core_notificationCounter\n" +
                    "}"
        )
        
        /**
         * A constant that operationId() returns as-is.
         */
        const val OPERATION_ID : String = "9f77d25a14c15a6efdfb077b9d91df418ef0603c6e859192af9b9e32b74e2936"
        
        
    }
    
    
    
}
