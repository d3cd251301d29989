/*
 * Immutable view state of the swapcode screen. It holds either the swapcode image URL or an error
 * message, and compares by value over both fields.
 */
package com.dravono.apps.feature.scan.swapcode;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

/**
 * State of the "my QR code" screen: the URL of the signed-in user's swapcode image.
 */
public final class SwapcodeViewState implements ViewState {
    /**
     * Null after a failed load, when errorMessage is set instead.
     */
    private final String swapcodeUrl;
    private final String errorMessage;

    public SwapcodeViewState(String swapcodeUrl, String errorMessage) {
        this.swapcodeUrl = swapcodeUrl;
        this.errorMessage = errorMessage;
    }

    public final String getSwapcodeUrl() {
        return this.swapcodeUrl;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SwapcodeViewState)) return false;
        SwapcodeViewState that = (SwapcodeViewState) other;
        return Intrinsics.areEqual(this.swapcodeUrl, that.swapcodeUrl) && Intrinsics.areEqual(this.errorMessage, that.errorMessage);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual factor of 31; a null field counts as 0, so a
        // state with neither field set hashes to 0.
        return (this.swapcodeUrl == null ? 0 : this.swapcodeUrl.hashCode()) * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
    }

    @Override
    public String toString() {
        return "SwapcodeViewState(swapcodeUrl=" + this.swapcodeUrl + ", errorMessage=" + this.errorMessage + ")";
    }
}
