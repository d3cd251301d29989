/*
 * A ScanOutcome variant that carries the link read from a code. It compares by that url alone.
 */
package net.pelvevik.androidcolocator.scan;

import kotlin.jvm.internal.Intrinsics;

/** A scanned code that is a link: the scanner opens it. */
public final class LinkScanResult extends ScanOutcome {
  private final String url;

  public LinkScanResult(String url) {
    super(null);
    // A null url throws here before the field is set, so hashCode can call url.hashCode() without
    // a null check.
    Intrinsics.checkNotNullParameter(url, "url");
    this.url = url;
  }

  public final String getUrl() {
    return this.url;
  }

  @Override
  public boolean equals(Object o) {
    return this == o || (o instanceof LinkScanResult && Intrinsics.areEqual(this.url, ((LinkScanResult) o).url));
  }

  @Override
  public int hashCode() {
    return this.url.hashCode();
  }

  @Override
  public String toString() {
    return "LinkScanResult(url=" + this.url + ")";
  }
}
