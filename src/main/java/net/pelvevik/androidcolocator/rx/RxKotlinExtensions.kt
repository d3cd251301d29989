/*
 * Kotlin receiver forms of RxExtensionsKt helpers. Each one only forwards its receiver and
 * arguments to the matching helper.
 */
package net.pelvevik.androidcolocator.rx

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/* The helpers of RxExtensionsKt as Kotlin receivers. */

fun <T : Any> Relay<T>.asObservable(): Observable<T> = RxExtensionsKt.getAsObservable(this)

fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> = RxExtensionsKt.mapNotNull(this, mapper)

/**
 * When defaultValue is omitted, null is passed on to asSingleOrDefault.
 */
fun <T : Any> T?.asSingle(defaultValue: T? = null): Single<T> = RxExtensionsKt.asSingleOrDefault(this, defaultValue)
