/*
 * A ViewState that pairs a name with a value, where the value is what getErrorMessage reports.
 */
package net.pelvevik.androidcolocator.pellatro2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.base.ViewState;

public final class NamedValue implements ViewState {
  private final String name;

  private final String value;

  @Override
  public String getErrorMessage() {
    return this.value;
  }

  public final String getName() {
    return this.name;
  }

  public NamedValue(String name, String value) {
    this.name = name;
    this.value = value;
  }

  /**
   * A set bit 1 in mask makes name null whatever was passed; the marker is not read.
   */
  public NamedValue(String name, String value, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : name, value);
  }
}
