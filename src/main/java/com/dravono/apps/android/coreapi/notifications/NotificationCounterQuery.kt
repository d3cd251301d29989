package com.dravono.apps.android.coreapi.notifications

import java.io.IOException

import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n
import net.pelvevik.androidcolocator.em.f
import net.pelvevik.androidcolocator.em.i

class NotificationCounterQuery: q<NotificationCounterQuery.Data, NotificationCounterQuery.Data, o.c> {
    constructor() {

    }
    
    override fun operationId(): String {
        return OPERATION_ID
    }
    
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
    
    /**
     * Returned unchanged, so a null input stays null.
     */
    override fun wrapData(data: NotificationCounterQuery.Data?): NotificationCounterQuery.Data? {
        return data   
    }
    
    override fun variables(): o.c {
        return o.a_4
    } 
    
    override fun responseFieldMapper(): m<NotificationCounterQuery.Data> {
        return object : m<NotificationCounterQuery.Data> {
            override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): NotificationCounterQuery.Data {
                return NotificationCounterQuery.Data.invoke(responseReader)
            }
        }
    }
    
    /**
     * Same as the three-argument overload with autoPersistQueries = false and withQueryDocument =
     * true.
     */
    fun composeRequestBody(): i {
        return h.a(this, false, true, u.d_3)
    }
    
    fun composeRequestBody(scalarTypeAdapters: u): i {
        return h.a(this, false, true, scalarTypeAdapters)
    }
    
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u
    ): i {
        return h.a(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<NotificationCounterQuery.Data> {
        // Overloads without an adapter argument always fall back to u.d_3.
        return parse(source, u.d_3)
    }
    
    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<NotificationCounterQuery.Data> {
        return net.pelvevik.androidcolocator.c4.q.b(source, this, scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    fun parse(byteString: i): r<NotificationCounterQuery.Data> {
        return parse(byteString, u.d_3)
    }
    
    @Throws(IOException::class)
    fun parse(
        byteString: i,
        scalarTypeAdapters: u
    ): r<NotificationCounterQuery.Data> {
        // Delegates to the source overload, so byte input and source input share one parsing path.
        return parse(f().e1(byteString), scalarTypeAdapters)
    }
    
    override fun name(): p {
        return OPERATION_NAME
    }
    
    data class Data(val counter: Int): o.b {
        
        override fun marshaller(): n {
            return object: n {
                override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                    // Index 0 must be the same entry that invoke reads, so a marshalled Data maps
                    // back to an equal Data.
                    writer.g(RESPONSE_FIELDS[0], counter)
                }
            }
        }
        
        
        companion object {
            
            
            /**
             * The response name "counter" must match the alias in QUERY_DOCUMENT, since fields are
             * looked up by this entry, not by "Core_notificationCounter".
             */
            private val RESPONSE_FIELDS:Array<s> =
                arrayOf(
                    s.g.f(
                    "counter", // response name
                    "Core_notificationCounter", // field name
                    null,
                    false, 
                    null, 
                    
                ), 
                )
            
            
            /**
             * Goes through invoke like responseFieldMapper, so both mappers build Data the same
             * way.
             */
            fun Mapper(): m<NotificationCounterQuery.Data> {
                return object : m<NotificationCounterQuery.Data> {
                    override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): NotificationCounterQuery.Data {
                        return NotificationCounterQuery.Data.invoke(responseReader)
                    }
                }
                    
            }
            
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): NotificationCounterQuery.Data {
                return NotificationCounterQuery.Data(
                    
                    reader.b(NotificationCounterQuery.Data.RESPONSE_FIELDS[0])!!
                
                
                )
                
            } 
            
            
        }
        
    }
    
    
    
    companion object {
        val OPERATION_NAME : p =
            object : p {
                override fun name(): String {
                    return "NotificationCounterQuery"
                }
            }
        
        /**
         * If this text changes, keep the "counter" alias in step with RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT : String = k.a(
                    "query NotificationCounterQuery {\n" +
                    "  counter: Core_notificationCounter\n" +
                    "}"
        )
        
        /**
         * operationId() returns this fixed string as is; nothing derives it at runtime.
         */
        const val OPERATION_ID : String = "9f77d25a14c15a6efdfb077b9d91df418ef0603c6e859192af9b9e32b74e2936"
        
        
    }
    
    
    
}
