package net.pelvevik.androidcolocator.scanlist;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.data2.OfflineScan;

/**
 * A row of the offline-scan list for one scan stored on the device, not yet synchronized or
 * refused by the server.
 */
public final class OfflineScanWrapper extends Item {
    private final OfflineScan scan;

    public OfflineScanWrapper(OfflineScan scan) {
        super(null);
        Intrinsics.checkNotNullParameter(scan, "scan");
        this.scan = scan;
    }

    public final OfflineScan getScan() {
        return this.scan;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof OfflineScanWrapper && Intrinsics.areEqual(this.scan, ((OfflineScanWrapper) other).scan));
    }

    @Override
    public int hashCode() {
        return this.scan.hashCode();
    }

    @Override
    public String toString() {
        return "ScanItem(scan=" + this.scan + ")";
    }
}
