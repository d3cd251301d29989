/*
 * Rebuilds the scan error screen's arguments from a Bundle, failing with an
 * IllegalArgumentException when either required value is missing and leaving the optional ones
 * null.
 */
package com.dravono.apps.feature.scan.dialog;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the scan error screen, as ScanActionDirections' actionFromScanToScanError writes
 * them: the error, the redirect url it may carry, the scanned content and the event's name.
 */
public final class ScanErrorFragmentArgs {
  public static final Companion Companion = new Companion(null);

  private final ScanError scan;

  private final String redirectUrl;

  private final String scanContent;

  private final String eventName;

  public ScanErrorFragmentArgs(ScanError scan, String redirectUrl, String scanContent, String eventName) {
    // The error and the scanned content are required even when the arguments are built directly;
    // the redirect url and event name may be null.
    Intrinsics.checkNotNullParameter(scan, "scan");
    Intrinsics.checkNotNullParameter(scanContent, "scanContent");
    this.scan = scan;
    this.redirectUrl = redirectUrl;
    this.scanContent = scanContent;
    this.eventName = eventName;
  }

  public final ScanError getScan() {
    return this.scan;
  }

  public final String getRedirectUrl() {
    return this.redirectUrl;
  }

  public final String getScanContent() {
    return this.scanContent;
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

    /** "scan" and "scanContent" must be present and non-null; the url and the event name may be null. */
    public final ScanErrorFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Set before get("scan") because the enum comes back as a Serializable value, which has to
      // be resolved against the app's classes.
      bundle.setClassLoader(ScanErrorFragmentArgs.class.getClassLoader());
      // A missing scan key gets its own message, separate from the case of a key that is present
      // but holds null.
      if (!bundle.containsKey("scan")) {
        throw new IllegalArgumentException("Required argument \"scan\" is missing and does not have an android:defaultValue");
      }
      // The cast throws ClassCastException if the key holds something other than a ScanError.
      ScanError scan = (ScanError) bundle.get("scan");
      if (scan == null) {
        throw new IllegalArgumentException("Argument \"scan\" is marked as non-null but was passed a null value.");
      }
      // A missing key and a stored null fail alike, since getString returns null for both.
      String scanContent = bundle.getString("scanContent");
      if (scanContent == null) {
        throw new IllegalArgumentException("Argument \"scanContent\" is marked as non-null but was passed a null value.");
      }
      return new ScanErrorFragmentArgs(scan, bundle.getString("redirectUrl"), scanContent, bundle.getString("eventName"));
    }
  }
}
