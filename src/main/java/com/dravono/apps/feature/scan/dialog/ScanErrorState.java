/*
 * Holds the help page URL for the scan error screen. Equality and hashing use only that URL, so
 * two states with the same URL compare equal.
 */
package com.dravono.apps.feature.scan.dialog;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

/** The scan error screen's state: the help page its help buttons open. */
public final class ScanErrorState implements ViewState {
    private final String helpUrl;

    public ScanErrorState(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public final String getHelpUrl() {
        return helpUrl;
    }

    @Override
    public String getErrorMessage() {
        // This state carries no error message, so the value is null.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ScanErrorState && Intrinsics.areEqual(helpUrl, ((ScanErrorState) other).helpUrl));
    }

    @Override
    public int hashCode() {
        return helpUrl == null ? 0 : helpUrl.hashCode();
    }

    @Override
    public String toString() {
        return "ScanErrorState(helpUrl=" + helpUrl + ")";
    }
}
