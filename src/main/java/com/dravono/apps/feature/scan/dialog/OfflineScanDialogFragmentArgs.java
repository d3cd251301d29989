/*
 * Reads the offline-scan dialog's navigation arguments from a Bundle through Companion.fromBundle:
 * the scan content is required, and the event id and name may be absent.
 */
package com.dravono.apps.feature.scan.dialog;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the offline-scan dialog, as actionFromScanToOfflineDialog writes them: the scanned content and the
 * scanner's event (id and name, null outside an event).
 */
public final class OfflineScanDialogFragmentArgs {
  public static final Companion Companion = new Companion(null);

  private final String scanContent;

  private final String eventId;

  private final String eventName;

  public OfflineScanDialogFragmentArgs(String scanContent, String eventId, String eventName) {
    // A null content fails here even when the arguments are built directly rather than from a
    // Bundle.
    Intrinsics.checkNotNullParameter(scanContent, "scanContent");
    this.scanContent = scanContent;
    this.eventId = eventId;
    this.eventName = eventName;
  }

  public final String getScanContent() {
    return this.scanContent;
  }

  public final String getEventId() {
    return this.eventId;
  }

  public final String getEventName() {
    return this.eventName;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final OfflineScanDialogFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Set before any value is read, so the bundle unparcels its contents with the app's class
      // loader.
      bundle.setClassLoader(OfflineScanDialogFragmentArgs.class.getClassLoader());
      String scanContent = bundle.getString("scanContent");
      // A missing key and a key holding null fail alike, since getString returns null for both.
      if (scanContent == null) {
        throw new IllegalArgumentException("Argument \"scanContent\" is marked as non-null but was passed a null value.");
      }
      // Absent event keys give null, which is how a scan made outside an event arrives.
      return new OfflineScanDialogFragmentArgs(scanContent, bundle.getString("eventId"), bundle.getString("eventName"));
    }
  }
}
