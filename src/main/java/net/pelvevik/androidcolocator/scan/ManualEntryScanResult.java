package net.pelvevik.androidcolocator.scan;

import kotlin.jvm.internal.Intrinsics;

/**
 * A code read while offline: the scanner hands its raw content to the offline-scan dialog, to be sent later.
 */
public final class ManualEntryScanResult extends ScanOutcome {
  private final String content;

  public ManualEntryScanResult(String content) {
    super(null);
    Intrinsics.checkNotNullParameter(content, "content");
    this.content = content;
  }

  public final String getContent() {
    return this.content;
  }

  @Override
  public boolean equals(Object o) {
    return this == o || (o instanceof ManualEntryScanResult && Intrinsics.areEqual(this.content, ((ManualEntryScanResult) o).content));
  }

  @Override
  public int hashCode() {
    return this.content.hashCode();
  }

  @Override
  public String toString() {
    return "ManualEntryScanResult(content=" + this.content + ")";
  }
}
