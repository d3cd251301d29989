package com.dravono.apps.feature.scan.dialog;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Argument of the offline-scan dialog: the scanned content, as actionFromScanToOfflineDialog writes it. */
public final class OfflineScanDialogFragmentArgs {
  public static final Companion Companion = new Companion(null);

  private final String scanContent;

  public OfflineScanDialogFragmentArgs(String scanContent) {
    Intrinsics.checkNotNullParameter(scanContent, "scanContent");
    this.scanContent = scanContent;
  }

  public final String getScanContent() {
    return this.scanContent;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final OfflineScanDialogFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(OfflineScanDialogFragmentArgs.class.getClassLoader());
      String scanContent = bundle.getString("scanContent");
      if (scanContent == null) {
        throw new IllegalArgumentException("Argument \"scanContent\" is marked as non-null but was passed a null value.");
      }
      return new OfflineScanDialogFragmentArgs(scanContent);
    }
  }
}
