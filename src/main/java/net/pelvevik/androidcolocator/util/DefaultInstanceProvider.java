/*
 * Zero-argument function object that returns FirebaseCrashlytics.getInstance(). CrashReporter
 * hands its INSTANCE to Kotlin's lazy, so the call happens only when the value is first needed.
 */
package net.pelvevik.androidcolocator.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultInstanceProvider extends Lambda<FirebaseCrashlytics> implements Function0<FirebaseCrashlytics> {

    public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();

    DefaultInstanceProvider() {
        super(0);
    }

    @Override
    public final FirebaseCrashlytics invoke() {
        return FirebaseCrashlytics.getInstance();
    }
}
