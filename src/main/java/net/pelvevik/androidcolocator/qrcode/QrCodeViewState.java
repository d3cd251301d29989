/*
 * Immutable snapshot of the scan screen: a loading flag, an optional scan outcome, and optional
 * success and error messages. Equality and hashing cover all four fields, so two states built from
 * the same values compare equal. The masked constructor lets callers pass only the fields they
 * care about and default the rest to false or null.
 */
package net.pelvevik.androidcolocator.qrcode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.scan.ScanOutcome;
import net.pelvevik.androidcolocator.base.ViewState;

public final class QrCodeViewState implements ViewState {

    private final boolean isLoading;
    private final ScanOutcome result;
    private final String successMessage;
    private final String errorMessage;

    public QrCodeViewState() {
        // Mask 15 sets all four bits, so every field takes its default: not loading, no result and
        // no messages.
        this(false, null, null, null, 15, null);
    }

    public QrCodeViewState(final boolean isLoading,
                           final ScanOutcome result,
                           final String successMessage,
                           final String errorMessage) {
        this.isLoading = isLoading;
        this.result = result;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public QrCodeViewState(boolean isLoading, ScanOutcome result, String successMessage, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isLoading, (mask & 2) != 0 ? null : result, (mask & 4) != 0 ? null : successMessage, (mask & 8) != 0 ? null : errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean equals(Object obj) {
        // Intrinsics.areEqual below treats two nulls as equal and otherwise uses equals, so absent
        // fields match each other.
        if (this == obj) return true;

        if (!(obj instanceof QrCodeViewState)) return false;

        final QrCodeViewState other = (QrCodeViewState) obj;
        if (isLoading != other.isLoading) return false;
        if (!Intrinsics.areEqual(result, other.result)) return false;
        if (!Intrinsics.areEqual(successMessage, other.successMessage)) return false;
        if (!Intrinsics.areEqual(getErrorMessage(), other.getErrorMessage())) return false;

        return true;
    }

    public final ScanOutcome getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual 31 multiplier, with null counted as 0. For example, a
        // loading state with nothing else set hashes to ((1*31+0)*31+0)*31+0 = 29791.
        return (((((((isLoading ? 1 : 0) * 31) + (result == null ? 0 : result.hashCode())) *
                31) + (successMessage == null ? 0 : successMessage.hashCode())) *
                31) + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0));
    }

    public final String getSuccessMessage() {
        return successMessage;
    }

    public final boolean isLoadingState() {
        return isLoading;
    }

    @Override
    public String toString() {
        return "QrCodeViewState(isLoading=" + isLoading + ", result=" + result
                + ", successMessage=" + successMessage + ", errorMessage=" + getErrorMessage() + ")";
    }
}
