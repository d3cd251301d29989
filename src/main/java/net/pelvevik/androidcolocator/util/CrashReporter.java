/*
 * Acts as the single shared entry point that forwards log messages, non-fatal exceptions and user
 * or locale keys to Firebase Crashlytics, and mirrors messages and exceptions to Timber. The
 * Crashlytics instance is fetched lazily through DefaultInstanceProvider, so Firebase is first
 * touched when one of these methods runs.
 */
package net.pelvevik.androidcolocator.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CrashReporter {

    public static final CrashReporter instance = new CrashReporter();
    /**
     * Lazy holder for the Crashlytics instance, set in the static block below.
     */
    private static final Lazy crashlytics$delegate;

    private CrashReporter() {
    }

    private final FirebaseCrashlytics getCrashlytics() {
        return (FirebaseCrashlytics)crashlytics$delegate.getValue();
    }

    public final void logMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.getCrashlytics().log(msg);
        timber.log.Timber.i(Intrinsics.stringPlus("Logging message to crashlytics: ", msg));
    }

    public final void logException(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.getCrashlytics().recordException(throwable);
        timber.log.Timber.e(throwable, "Logged non-fatal exception to crashlytics");
    }

    public final void setLanguage() {
        this.getCrashlytics().setCustomKey("language", Locale.getDefault().toString());
    }

    public final void setUser(String userId, String userName) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.getCrashlytics().setUserId(userId);
        // The user id is recorded both as the Crashlytics user id and as a custom key alongside
        // the user name.
        this.getCrashlytics().setCustomKey("user_id", userId);
        this.getCrashlytics().setCustomKey("user_name", userName);
    }

    static {
        crashlytics$delegate = LazyKt.lazy(DefaultInstanceProvider.INSTANCE);
    }
}
