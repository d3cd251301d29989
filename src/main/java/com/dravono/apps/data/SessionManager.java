package com.dravono.apps.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.dravono.apps.data.model.SelfUser;

import net.pelvevik.androidcolocator.c7.b;
import net.pelvevik.androidcolocator.rx.k;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.o;
import net.pelvevik.androidcolocator.ok.x;
import net.pelvevik.androidcolocator.qk.c;
import net.pelvevik.androidcolocator.uk.i;

/**
 * Persists the access token, refresh token, guest flag and self user in the private "preferences"
 * file. The relays are static, so every instance pushes to and reads from the same streams.
 */
@Keep
public final class SessionManager {
    public static final Companion Companion;
    private static final String PREFS_NAME = "preferences";
    private static final com.jakewharton.rxrelay3.a<Boolean> loggedOutRelay = com.jakewharton.rxrelay3.a.u0();
    /**
     * Indices 0 to 3 are hard-wired into the getters and setters below. Reordering this array
     * swaps which property each accessor passes to its delegate.
     */
    static final i[] $$delegatedProperties = {x.e(new o(x.b(SessionManager.class), "accessToken", "getAccessToken()Ljava/lang/String;")), x.e(new o(x.b(SessionManager.class), "refreshToken", "getRefreshToken()Ljava/lang/String;")), x.e(new o(x.b(SessionManager.class), "isGuestMode", "isGuestMode()Z")), x.e(new o(x.b(SessionManager.class), "selfUser", "getSelfUser()Lcom/dravono/apps/data/model/SelfUser;"))};
    private static final b<SelfUser> selfRelay = b.u0();
    private static final b<SessionMode> sessionModeRelay = b.u0();
    private final c accessToken$delegate;
    private final net.pelvevik.androidcolocator.ri.o<Boolean> loggedOutObservable;
    private final c isGuestMode$delegate;
    private final c refreshToken$delegate;
    private final SharedPreferences preferences;
    private final c selfUser$delegate;
    private final net.pelvevik.androidcolocator.ri.o<SelfUser> selfObservable;
    private final net.pelvevik.androidcolocator.ri.o<SessionMode> sessionModeObservable;

    static {
        Companion = new Companion(null);
    }

    public SessionManager(Context context, Gson gson) {
        j.h(context, "context");
        j.h(gson, "gson");
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(PREFS_NAME, 0);
        com.jakewharton.rxrelay3.a<Boolean> loggedOutRelay = SessionManager.loggedOutRelay;
        j.g(loggedOutRelay, "loggedOutRelay");
        loggedOutObservable = loggedOutRelay;
        j.g(selfRelay, "selfRelay");
        net.pelvevik.androidcolocator.ri.o<SelfUser> distinctUntilChanged = k.t(selfRelay).r();
        j.g(distinctUntilChanged, "selfRelay.asObservable.distinctUntilChanged()");
        selfObservable = distinctUntilChanged;
        j.g(sessionModeRelay, "sessionModeRelay");
        net.pelvevik.androidcolocator.ri.o<SessionMode> sessionModeDistinct = k.t(sessionModeRelay).r();
        j.g(sessionModeDistinct, "sessionModeRelay.asObservable.distinctUntilChanged()");
        sessionModeObservable = sessionModeDistinct;
        j.g(preferences, "preferences");
        accessToken$delegate = net.pelvevik.androidcolocator.bb.j.h(preferences, null, 1, null);
        j.g(preferences, "preferences");
        refreshToken$delegate = net.pelvevik.androidcolocator.bb.j.h(preferences, null, 1, null);
        j.g(preferences, "preferences");
        isGuestMode$delegate = net.pelvevik.androidcolocator.bb.j.b(preferences, false, 1, null);
        j.g(preferences, "preferences");
        selfUser$delegate = net.pelvevik.androidcolocator.bb.j.f(preferences, gson, SelfUser.class, null, 4, null);
        // Pushes the stored state at construction, so subscribers see the persisted user and mode
        // without waiting for a change.
        fireStateChanges();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f $constructor_marker) {
            this();
        }
    }

    /**
     * The self user is pushed only when non-null, so clearing it leaves the self stream on its
     * last user. The mode is always pushed, so that stream always reflects storage.
     */
    private final void fireStateChanges() {
        SelfUser selfUser = getSelfUser();
        if (selfUser != null) {
            selfRelay.d(selfUser);
        }
        sessionModeRelay.d(getSessionMode());
    }

    private final SelfUser getSelfUser() {
        return (SelfUser) selfUser$delegate.a(this, $$delegatedProperties[3]);
    }

    private final boolean isGuestMode() {
        return ((Boolean) isGuestMode$delegate.a(this, $$delegatedProperties[2])).booleanValue();
    }

    private final void setGuestMode(boolean guestMode) {
        isGuestMode$delegate.b(this, $$delegatedProperties[2], Boolean.valueOf(guestMode));
    }

    private final void setSelfUser(SelfUser selfUser) {
        selfUser$delegate.b(this, $$delegatedProperties[3], selfUser);
    }

    /**
     * commit() is synchronous, so the cleared values are already visible when fireStateChanges
     * reads them next.
     */
    @SuppressLint({"ApplySharedPref"})
    public final void deleteAll() {
        this.preferences.edit().clear().commit();
        fireStateChanges();
    }

    public final String getAccessToken() {
        return (String) this.accessToken$delegate.a(this, $$delegatedProperties[0]);
    }

    public final net.pelvevik.androidcolocator.ri.o<Boolean> getLoggedOutObservable() {
        return this.loggedOutObservable;
    }

    public final String getRefreshToken() {
        return (String) this.refreshToken$delegate.a(this, $$delegatedProperties[1]);
    }

    /**
     * Returns the stored user as is, which may be null.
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

    public final net.pelvevik.androidcolocator.ri.o<SelfUser> getSelfObservable() {
        return this.selfObservable;
    }

    /**
     * LOGGED_IN needs all three values present and wins over the guest flag. For example, with a
     * stored user, an access token, no refresh token and the flag false, the mode is LOGGED_OUT.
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

    public final net.pelvevik.androidcolocator.ri.o<SessionMode> getSessionModeObservable() {
        return this.sessionModeObservable;
    }

    public final boolean isInGuestMode() {
        return getSessionMode() == SessionMode.GUEST_MODE;
    }

    public final boolean isLoggedIn() {
        return getSessionMode() == SessionMode.LOGGED_IN;
    }

    /**
     * Storage is cleared before the flag is emitted, so listeners reacting to it read an empty
     * session. deleteAll already fires once, so the mode is pushed twice here.
     */
    public final void notifyLoggedOut(boolean forUnauthorized) {
        deleteAll();
        loggedOutRelay.d(Boolean.valueOf(forUnauthorized));
        fireStateChanges();
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken$delegate.b(this, $$delegatedProperties[0], accessToken);
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken$delegate.b(this, $$delegatedProperties[1], refreshToken);
    }

    /**
     * A non-null user is emitted twice, once inside fireStateChanges and once below. Passing null
     * clears storage but not the self stream.
     */
    public final void setSafeSelfUser(SelfUser selfUser) {
        setSelfUser(selfUser);
        fireStateChanges();
        if (selfUser != null) {
            selfRelay.d(selfUser);
        }
    }

    /**
     * Tokens and user are cleared before the flag is raised. Otherwise getSessionMode could still
     * report LOGGED_IN, since that check comes first.
     */
    public final void startGuestMode() {
        setAccessToken(null);
        setRefreshToken(null);
        setSelfUser(null);
        setGuestMode(true);
        fireStateChanges();
    }
}
