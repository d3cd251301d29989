/*
 * Declares a continuation interceptor as a coroutine context element with its own key, so a
 * context can find or remove the interceptor by that key or by a polymorphic sub-key. The
 * file-level suppressions give access to the standard library's internal key helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalStdlibApi::class)

package net.pelvevik.androidcolocator.coroutine

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    /**
     * An AbstractCoroutineContextKey matches only if it is a sub-key of this element's key and the cast succeeds;
     * any other key matches only the Key companion itself.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key))
                key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    /**
     * Mirrors get. Removing by a matching sub-key or by the Key companion yields an empty context,
     * and any other key leaves this element in place.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key is AbstractCoroutineContextKey<*, *>) {
            if (key.isSubKey(this.key) && key.tryCast(this) != null)
                EmptyCoroutineContext else this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
    }
}
