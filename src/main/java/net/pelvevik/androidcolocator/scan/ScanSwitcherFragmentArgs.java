/*
 * Holds the navigation arguments of the scan switcher screen: a required ScanMode plus an event
 * name and an event ID that may be null. toBundle writes them under the keys mode, eventName and
 * eventId, and fromBundle reads them back through the static Companion. Parsing demands all three
 * keys even when their value is null, and it rejects a missing or null mode.
 */
package net.pelvevik.androidcolocator.scan;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.feature.scan.base.ScanMode;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
public final class ScanSwitcherFragmentArgs {
  public static final ScanSwitcherFragmentArgs.Companion companion;
  
  private final ScanMode mode;
  
  private final String eventName;
  
  private final String eventId;
  
  public ScanSwitcherFragmentArgs(ScanMode mode, String eventName,
      String eventId) {
    this.mode = mode;
    this.eventName = eventName;
    this.eventId = eventId;
  }
  
  public final ScanMode getMode() {
    return this.mode;
  }
  
  public final String getEventName() {
    return this.eventName;
  }
  
  public final String getEventId() {
    return this.eventId;
  }
  
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Parcelable is tried before Serializable, so a ScanMode implementing both is stored as
    // Parcelable; an enum ScanMode is Serializable and takes the second branch.
    if(Parcelable.class.isAssignableFrom(ScanMode.class)) {
      bundle.putParcelable("mode", (Parcelable)(Object)this.mode);
    }
    else if(Serializable.class.isAssignableFrom(ScanMode.class)) {
      bundle.putSerializable("mode", (Serializable)this.mode);
    }
    else {
      // Fails the whole conversion rather than leaving out mode.
      throw new UnsupportedOperationException(Intrinsics.stringPlus(ScanMode.class.getName(),
          " must implement Parcelable or Serializable or must be an Enum."));
    }
    bundle.putString("eventName", this.eventName);
    bundle.putString("eventId", this.eventId);
    return bundle;
  }
  
  /**
   * Static entry point that delegates to the Companion instance made in the static initializer.
   */
  public static final ScanSwitcherFragmentArgs fromBundle(Bundle bundle) {
    return ScanSwitcherFragmentArgs.companion.parseBundle(bundle);
  }
  
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof ScanSwitcherFragmentArgs)) {
      return false;
    }
    ScanSwitcherFragmentArgs that = (ScanSwitcherFragmentArgs)o;
    // mode is compared by reference, while the two strings use null-aware equality.
    if(this.mode != that.mode) {
      return false;
    }
    if(!Intrinsics.areEqual(this.eventName, that.eventName)) {
      return false;
    }
    
    return (Intrinsics.areEqual(this.eventId, that.eventId));
  }
  
  @Override
  public int hashCode() {
    // Folds mode, eventName and eventId with multiplier 31, counting a null string as 0. Example:
    // mode hash 1 and both strings null give (1*31+0)*31+0 = 961.
    int result = this.mode.hashCode() * 31;
    String eventName = this.eventName;
    int result2 = (eventName == null ? 0 : eventName.hashCode());
    result = (result + result2) * 31;
    String eventId = this.eventId;
    int result3 = (eventId != null ? eventId.hashCode() : 0);
    return result + result3;
  }
  
  public String toString() {
    StringBuilder outString = new StringBuilder("ScanSwitcherFragmentArgs(");
    outString.append("mode=" + this.mode + ", ");
    outString.append("eventName=" + this.eventName + ", ");
    outString.append("eventId=" + this.eventId + ')');
    return outString.toString();
  }
  
  public static final class Companion {
    private Companion() {
    }
    
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
    
    public final ScanSwitcherFragmentArgs parseBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets the class loader before any read, so the Bundle can rebuild a Parcelable or
      // Serializable ScanMode from this app's classes when it unparcels its contents.
      bundle.setClassLoader(ScanSwitcherFragmentArgs.class.getClassLoader());
      // A missing key and a key mapped to null are separate cases here: a missing key throws with
      // this message, and a null value throws the non-null error below.
      if(!bundle.containsKey("mode")) {
        throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
      }
      ScanMode mode;
      if(Parcelable.class.isAssignableFrom(ScanMode.class) || Serializable.class.isAssignableFrom(ScanMode.class)) {
        mode = (ScanMode)bundle.get("mode");
        if(mode == null) {
          throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
      }
      else {
        throw new UnsupportedOperationException(Intrinsics.stringPlus(ScanMode.class.getName(),
            " must implement Parcelable or Serializable or must be an Enum."));
      }
      // The key must exist, but its value may be null; a bundle holding eventName mapped to null
      // yields a null eventName.
      if(!bundle.containsKey("eventName")) {
        throw new IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue");
      }
      String eventName = bundle.getString("eventName");
      if(!bundle.containsKey("eventId")) {
        throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
      }
      String eventId = bundle.getString("eventId");
      return new ScanSwitcherFragmentArgs(mode, eventName, eventId);
    }
  }
  
  static {
    ScanSwitcherFragmentArgs.Companion localCompanion = new ScanSwitcherFragmentArgs.Companion(null);
    companion = localCompanion;
  }
}
