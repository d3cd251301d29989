package com.dravono.apps.feature.scan.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.data2.OfflineScan;

/**
 * State of the offline-scan dialog: the scan once it is saved on the device (the dialog then
 * opens it), or the message of a failed save.
 */
public final class OfflineScanDialogState implements ViewState {
    private final OfflineScan offlineScan;
    private final String errorMessage;

    public OfflineScanDialogState(OfflineScan offlineScan, String errorMessage) {
        this.offlineScan = offlineScan;
        this.errorMessage = errorMessage;
    }

    /** Bit 1 of mask leaves out the scan, bit 2 the message. */
    public OfflineScanDialogState(OfflineScan offlineScan, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : offlineScan, (mask & 2) != 0 ? null : errorMessage);
    }

    public final OfflineScan getOfflineScan() {
        return this.offlineScan;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OfflineScanDialogState)) return false;
        OfflineScanDialogState that = (OfflineScanDialogState) other;
        return Intrinsics.areEqual(this.offlineScan, that.offlineScan) && Intrinsics.areEqual(this.errorMessage, that.errorMessage);
    }

    @Override
    public int hashCode() {
        return (this.offlineScan == null ? 0 : this.offlineScan.hashCode()) * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
    }

    @Override
    public String toString() {
        return "OfflineScanState(offlineScan=" + this.offlineScan + ", errorMessage=" + this.errorMessage + ")";
    }
}
