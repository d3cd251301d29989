/*
 * Keeps the signed-in session (access token, refresh token, guest flag and the current user,
 * stored as JSON through Gson) in the app's private SharedPreferences, works out a SessionMode
 * from those values, and broadcasts changes through relays. The relays are static, so every
 * SessionManager instance shares them, and each instance's observables are views onto the same
 * streams. Most methods that change stored state end with fireStateChanges, which reads the
 * preferences again and pushes the current user and mode. The token setters do not, so their
 * changes reach observers only on the next fireStateChanges call. The constructor also pushes
 * once, so the mode relay holds a value from the moment the first instance exists.
 */
package com.dravono.apps.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.dravono.apps.data.model.SelfUser;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.PublishRelay;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.util.PreferenceDelegates;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

@Keep
public final class SessionManager {
    public static final Companion Companion;
    private static final String PREFS_NAME = "preferences";
    /**
     * Has no replay: a subscriber only hears logout events sent after it subscribed. The Boolean
     * is the forUnauthorized argument of notifyLoggedOut.
     */
    private static final PublishRelay<Boolean> loggedOutRelay = PublishRelay.create();
    /**
     * Property references passed to the delegates, in the order accessToken 0, refreshToken 1,
     * isGuestMode 2, selfUser 3. Each getter and setter below must use the index that matches its
     * delegate.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionManager.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionManager.class, "refreshToken", "getRefreshToken()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionManager.class, "isGuestMode", "isGuestMode()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionManager.class, "selfUser", "getSelfUser()Lcom/dravono/apps/data/model/SelfUser;", 0))};
    /**
     * Replays its latest value to each new subscriber, as does sessionModeRelay below.
     */
    private static final BehaviorRelay<SelfUser> selfRelay = BehaviorRelay.create();
    private static final BehaviorRelay<SessionMode> sessionModeRelay = BehaviorRelay.create();
    private final ReadWriteProperty accessToken$delegate;
    private final Observable<Boolean> loggedOutObservable;
    private final ReadWriteProperty isGuestMode$delegate;
    private final ReadWriteProperty refreshToken$delegate;
    private final SharedPreferences preferences;
    private final ReadWriteProperty selfUser$delegate;
    private final Observable<SelfUser> selfObservable;
    private final Observable<SessionMode> sessionModeObservable;

    static {
        Companion = new Companion(null);
    }

    public SessionManager(Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        PublishRelay<Boolean> loggedOutRelay = SessionManager.loggedOutRelay;
        Intrinsics.checkNotNullExpressionValue(loggedOutRelay, "loggedOutRelay");
        loggedOutObservable = loggedOutRelay;
        Intrinsics.checkNotNullExpressionValue(selfRelay, "selfRelay");
        // distinctUntilChanged drops a value equal, by equals, to the one before it, so the
        // repeated pushes from fireStateChanges and setSafeSelfUser reach subscribers once.
        Observable<SelfUser> distinctUntilChanged = RxExtensionsKt.getAsObservable(selfRelay).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "selfRelay.asObservable.distinctUntilChanged()");
        selfObservable = distinctUntilChanged;
        Intrinsics.checkNotNullExpressionValue(sessionModeRelay, "sessionModeRelay");
        Observable<SessionMode> sessionModeDistinct = RxExtensionsKt.getAsObservable(sessionModeRelay).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(sessionModeDistinct, "sessionModeRelay.asObservable.distinctUntilChanged()");
        sessionModeObservable = sessionModeDistinct;
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        // Both tokens default to null when nothing is stored, which getSessionMode reads as not
        // logged in.
        accessToken$delegate = PreferenceDelegates.stringPrefWithDefault$default(preferences, null, 1, null);
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        refreshToken$delegate = PreferenceDelegates.stringPrefWithDefault$default(preferences, null, 1, null);
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        isGuestMode$delegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        // The user object is converted through Gson to and from the SelfUser class.
        selfUser$delegate = PreferenceDelegates.objectPrefWithDefault$default(preferences, gson, SelfUser.class, null, 4, null);
        // Seeds the relays from whatever was stored, so a fresh subscriber gets the current mode
        // at once.
        fireStateChanges();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * A null user is never pushed, so after a logout the self relay still replays the last
     * non-null user. The mode is pushed every time.
     */
    private final void fireStateChanges() {
        SelfUser selfUser = getSelfUser();
        if (selfUser != null) {
            selfRelay.accept(selfUser);
        }
        sessionModeRelay.accept(getSessionMode());
    }

    private final SelfUser getSelfUser() {
        return (SelfUser) selfUser$delegate.getValue(this, $$delegatedProperties[3]);
    }

    private final boolean isGuestMode() {
        return ((Boolean) isGuestMode$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    private final void setGuestMode(boolean guestMode) {
        isGuestMode$delegate.setValue(this, $$delegatedProperties[2], Boolean.valueOf(guestMode));
    }

    private final void setSelfUser(SelfUser selfUser) {
        selfUser$delegate.setValue(this, $$delegatedProperties[3], selfUser);
    }

    @SuppressLint({"ApplySharedPref"})
    public final void deleteAll() {
        // commit writes synchronously before fireStateChanges reads the preferences. The
        // SuppressLint silences the lint warning about using commit rather than apply.
        this.preferences.edit().clear().commit();
        fireStateChanges();
    }

    public final String getAccessToken() {
        return (String) this.accessToken$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Observable<Boolean> getLoggedOutObservable() {
        return this.loggedOutObservable;
    }

    public final String getRefreshToken() {
        return (String) this.refreshToken$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Public access to the private user getter. It returns null when no user is stored.
     */
    public final SelfUser getSafeSelfUser() {
        return getSelfUser();
    }

    public final String getSelfId() {
        SelfUser selfUser = getSafeSelfUser();
        if (selfUser == null) {
            return null;
        }
        return selfUser.getUserId();
    }

    public final Observable<SelfUser> getSelfObservable() {
        return this.selfObservable;
    }

    /**
     * LOGGED_IN needs all three of user, access token and refresh token. The guest flag is checked
     * only when one is missing. Example: both tokens are set, no user is stored and the guest flag
     * is false, so the result is LOGGED_OUT.
     */
    public final SessionMode getSessionMode() {
        if (getSelfUser() != null && getAccessToken() != null && getRefreshToken() != null) {
            return SessionMode.LOGGED_IN;
        }
        if (isGuestMode()) {
            return SessionMode.GUEST_MODE;
        }
        return SessionMode.LOGGED_OUT;
    }

    public final Observable<SessionMode> getSessionModeObservable() {
        return this.sessionModeObservable;
    }

    public final boolean isInGuestMode() {
        return getSessionMode() == SessionMode.GUEST_MODE;
    }

    public final boolean isLoggedIn() {
        return getSessionMode() == SessionMode.LOGGED_IN;
    }

    /**
     * Clears all stored values, then emits the flag to logout listeners. The second
     * fireStateChanges pushes the same LOGGED_OUT mode that deleteAll already pushed, and
     * distinctUntilChanged filters it out.
     */
    public final void notifyLoggedOut(boolean forUnauthorized) {
        deleteAll();
        loggedOutRelay.accept(Boolean.valueOf(forUnauthorized));
        fireStateChanges();
    }

    /**
     * Stores the token without notifying anyone. Mode observers see it only after a later call
     * such as setSafeSelfUser or deleteAll.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken$delegate.setValue(this, $$delegatedProperties[0], accessToken);
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken$delegate.setValue(this, $$delegatedProperties[1], refreshToken);
    }

    /**
     * fireStateChanges already pushes a non-null user, so the explicit accept afterwards is
     * filtered out by distinctUntilChanged when the value is equal.
     */
    public final void setSafeSelfUser(SelfUser selfUser) {
        setSelfUser(selfUser);
        fireStateChanges();
        if (selfUser != null) {
            selfRelay.accept(selfUser);
        }
    }

    /**
     * The tokens and the user are cleared before the flag is set. With full credentials still
     * stored, getSessionMode would keep returning LOGGED_IN.
     */
    public final void startGuestMode() {
        setAccessToken(null);
        setRefreshToken(null);
        setSelfUser(null);
        setGuestMode(true);
        fireStateChanges();
    }
}
