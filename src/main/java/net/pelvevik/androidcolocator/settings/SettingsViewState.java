/*
 * Immutable snapshot of the settings screen: an optional error message, an optional backend
 * language and two flags. A new state is made through copy or copyWithDefaults$default rather than
 * by changing an existing one. equals and hashCode cover all four fields, so two states with the
 * same values compare equal.
 */
package net.pelvevik.androidcolocator.settings;

import com.dravono.apps.android.ui.me.language.SupportedLanguage;

import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewState implements ViewState {

    private final String errorMessage;
    private final SupportedLanguage backendLanguage;
    private final boolean onlineStatusShowing;
    private final boolean isLoggedIn;

    public SettingsViewState() {
        // Mask 15 sets all four bits, so the passed values are ignored: the error and language
        // become null and both flags become true, not false.
        this(null, null, false, false, 15, null);
    }

    public SettingsViewState(String errorMessage, SupportedLanguage backendLanguage, boolean onlineStatusShowing, boolean isLoggedIn) {
        this.errorMessage = errorMessage;
        this.backendLanguage = backendLanguage;
        this.onlineStatusShowing = onlineStatusShowing;
        this.isLoggedIn = isLoggedIn;
    }

    /**
     * Each set mask bit replaces one argument with its default: bit 1 sets the error to null, bit
     * 2 the language to null, bit 4 online status to true, and bit 8 logged-in to true. For
     * example, mask 6 keeps the error and logged-in arguments, nulls the language and sets online
     * status to true.
     */
    public SettingsViewState(String errorMessage, SupportedLanguage supportedLanguage, boolean onlineStatusShowing, boolean isLoggedIn, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : errorMessage, (mask & 2) != 0 ? null : supportedLanguage, (mask & 4) != 0 ? true : onlineStatusShowing, (mask & 8) != 0 ? true : isLoggedIn);
    }

    /**
     * Here a set bit keeps the existing field instead of the argument; mask 14 with errorMessage
     * "x" returns a copy that changes only the error message to "x".
     */
    public static SettingsViewState copyWithDefaults$default(SettingsViewState settingsViewState, String errorMessage, SupportedLanguage supportedLanguage, boolean onlineStatusShowing, boolean isLoggedIn, int mask, Object marker) {
        return settingsViewState.copy((mask & 1) != 0 ? settingsViewState.getErrorMessage() : errorMessage, (mask & 2) != 0 ? settingsViewState.backendLanguage : supportedLanguage, (mask & 4) != 0 ? settingsViewState.onlineStatusShowing : onlineStatusShowing, (mask & 8) != 0 ? settingsViewState.isLoggedIn : isLoggedIn);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsViewState)) {
            return false;
        }
        SettingsViewState settingsViewState = (SettingsViewState) other;
        // The language is compared by reference with !=, not through equals.
        if (!Intrinsics.areEqual(getErrorMessage(), settingsViewState.getErrorMessage()) || this.backendLanguage != settingsViewState.backendLanguage || this.onlineStatusShowing != settingsViewState.onlineStatusShowing || this.isLoggedIn != settingsViewState.isLoggedIn) {
            return false;
        }
        return true;
    }

    public final SettingsViewState copy(String errorMessage, SupportedLanguage backendLanguage, boolean onlineStatusShowing, boolean isLoggedIn) {
        return new SettingsViewState(errorMessage, backendLanguage, onlineStatusShowing, isLoggedIn);
    }

    /**
     * Computes ((error*31 + language)*31 + online)*31 + loggedIn, counting null as 0 and flags as
     * 1 or 0; the default state gives ((0*31 + 0)*31 + 1)*31 + 1 = 32.
     */
    @Override
    public int hashCode() {
        int errorHash = (getErrorMessage() == null ? 0 : getErrorMessage().hashCode()) * 31;
        SupportedLanguage supportedLanguage = this.backendLanguage;
        int languageHash = (errorHash + (supportedLanguage != null ? supportedLanguage.hashCode() : 0)) * 31;
        boolean onlineStatusShowing = this.onlineStatusShowing;
        int loggedInHash = 1;
        int onlineStatusHash = (languageHash + (onlineStatusShowing ? 1 : 0)) * 31;
        boolean isLoggedIn = this.isLoggedIn;
        if (!isLoggedIn) {
            loggedInHash = 0;
        }
        return onlineStatusHash + loggedInHash;
    }

    public final SupportedLanguage getBackendLanguage() {
        return this.backendLanguage;
    }

    public final boolean getOnlineStatusShowing() {
        return this.onlineStatusShowing;
    }

    public final boolean isLoggedIn() {
        return this.isLoggedIn;
    }

    @Override
    public String toString() {
        return "SettingsViewState(errorMessage=" + getErrorMessage() + ", backendLanguage=" + this.backendLanguage + ", onlineStatusShowing=" + this.onlineStatusShowing + ", isLoggedIn=" + this.isLoggedIn + ')';
    }
}
