/*
 * Abstract base for scan outcomes; subclasses construct it through the marker constructor.
 */
package net.pelvevik.androidcolocator.scan;

public abstract class ScanOutcome {
  private ScanOutcome() {
  }
  
  public ScanOutcome(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this();
  }
}
