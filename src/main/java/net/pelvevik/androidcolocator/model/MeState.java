/*
 * Holds the Me tab's eight view-state fields immutably, with Kotlin-style default and copy helpers
 * built on bit masks. The bridge constructor and copy both read bit n of the mask as the n-th
 * argument, counting profile as bit 1 and loading as bit 128. equals, hashCode and toString cover
 * the same eight fields in declaration order, so two states built from equal arguments compare
 * equal. A change in a state is made by building a new state, never by mutating one.
 */
package net.pelvevik.androidcolocator.model;

import com.dravono.apps.android.ui.me.language.SupportedLanguage;

import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the Me tab: the signed-in profile, whether the user organises events (studio link) or
 * belongs to an exhibitor team (team site link), the language the back end has for the user, and
 * the loading and error flags.
 */
public final class MeState implements ViewState {
    private final SimpleUser profile;
    private final boolean loggedIn;
    private final boolean hasEvents;
    private final boolean hasTeams;
    private final String errorMessage;
    private final SupportedLanguage backendLanguage;
    private final boolean hasProfileMask;
    private final boolean loading;

    /**
     * Stores the arguments as given, with no null checks, so profile, errorMessage and
     * backendLanguage may be null.
     */
    public MeState(SimpleUser profile, boolean loggedIn, boolean hasEvents, boolean hasTeams, String errorMessage,
                   SupportedLanguage backendLanguage, boolean hasProfileMask, boolean loading) {
        this.profile = profile;
        this.loggedIn = loggedIn;
        this.hasEvents = hasEvents;
        this.hasTeams = hasTeams;
        this.errorMessage = errorMessage;
        this.backendLanguage = backendLanguage;
        this.hasProfileMask = hasProfileMask;
        this.loading = loading;
    }

    /**
     * Default-argument bridge: bits 1, 2, 4 … 128 of the mask stand for the eight arguments in
     * order and give null or false in their place.
     */
    public MeState(SimpleUser profile, boolean loggedIn, boolean hasEvents, boolean hasTeams, String errorMessage,
                   SupportedLanguage backendLanguage, boolean hasProfileMask, boolean loading, int mask, DefaultConstructorMarker marker) {
        // Example: mask 17 (1 | 16) clears profile and errorMessage to null and keeps the other
        // six arguments. A set boolean bit forces false, because (mask & bit) == 0 fails before
        // the argument is read. The marker is never read.
        this((mask & 1) != 0 ? null : profile, (mask & 2) == 0 && loggedIn, (mask & 4) == 0 && hasEvents,
                (mask & 8) == 0 && hasTeams, (mask & 16) != 0 ? null : errorMessage,
                (mask & 32) != 0 ? null : backendLanguage, (mask & 64) == 0 && hasProfileMask, (mask & 128) == 0 && loading);
    }

    /**
     * Copy with defaults: a set bit of the mask keeps the value of the given state, a clear bit
     * takes the argument.
     */
    public static MeState copy(MeState state, SimpleUser profile, boolean loggedIn, boolean hasEvents, boolean hasTeams,
                               String errorMessage, SupportedLanguage backendLanguage, boolean hasProfileMask, boolean loading,
                               int mask, Object marker) {
        // Example: mask 127 takes the first seven fields from state and only loading from the
        // argument. With mask 0 every field comes from the arguments and state is never
        // dereferenced. The marker is never read.
        return new MeState((mask & 1) != 0 ? state.profile : profile, (mask & 2) != 0 ? state.loggedIn : loggedIn,
                (mask & 4) != 0 ? state.hasEvents : hasEvents, (mask & 8) != 0 ? state.hasTeams : hasTeams,
                (mask & 16) != 0 ? state.errorMessage : errorMessage,
                (mask & 32) != 0 ? state.backendLanguage : backendLanguage,
                (mask & 64) != 0 ? state.hasProfileMask : hasProfileMask, (mask & 128) != 0 ? state.loading : loading);
    }

    public final SimpleUser getProfile() {
        return profile;
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    public final boolean getHasEvents() {
        return hasEvents;
    }

    public final boolean getHasTeams() {
        return hasTeams;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public final SupportedLanguage getBackendLanguage() {
        return backendLanguage;
    }

    public final boolean getHasProfileMask() {
        return hasProfileMask;
    }

    public final boolean isLoading() {
        return loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeState)) {
            return false;
        }
        MeState state = (MeState) other;
        // backendLanguage is compared by reference; profile and errorMessage go through
        // Intrinsics.areEqual, which accepts nulls.
        return Intrinsics.areEqual(profile, state.profile) && loggedIn == state.loggedIn && hasEvents == state.hasEvents
                && hasTeams == state.hasTeams && Intrinsics.areEqual(errorMessage, state.errorMessage)
                && backendLanguage == state.backendLanguage && hasProfileMask == state.hasProfileMask && loading == state.loading;
    }

    @Override
    public int hashCode() {
        // Null objects and false booleans add 0, and true adds 1 before each multiply by 31. An
        // all-null, all-false state hashes to 0; with only loading true it hashes to 1, and with
        // only hasProfileMask true to 31.
        int result = profile == null ? 0 : profile.hashCode();
        result = result * 31 + (loggedIn ? 1 : 0);
        result = result * 31 + (hasEvents ? 1 : 0);
        result = result * 31 + (hasTeams ? 1 : 0);
        result = result * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
        result = result * 31 + (backendLanguage == null ? 0 : backendLanguage.hashCode());
        result = result * 31 + (hasProfileMask ? 1 : 0);
        return result * 31 + (loading ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels the booleans loggedIn and loading as isLoggedIn and isLoading.
        return "MeState(profile=" + profile + ", isLoggedIn=" + loggedIn + ", hasEvents=" + hasEvents + ", hasTeams="
                + hasTeams + ", errorMessage=" + errorMessage + ", backendLanguage=" + backendLanguage
                + ", hasProfileMask=" + hasProfileMask + ", isLoading=" + loading + ')';
    }
}
