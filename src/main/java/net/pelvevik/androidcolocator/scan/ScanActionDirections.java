/*
 * Builds the NavDirections used to leave the scan screen for the crop screen, the offline dialog,
 * the scan error screen or the default target. Callers go through the static factory, whose
 * methods check required arguments and wrap them in private action classes. Each action returns
 * its R.id action ID and writes its fields into a Bundle under keys equal to the field names.
 * Actions compare by value, so two built with equal arguments are equal and hash alike.
 */
package net.pelvevik.androidcolocator.scan;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.feature.scan.dialog.ScanError;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import com.dravono.apps.android.confex.R;
import kotlin.jvm.internal.Intrinsics;
public final class ScanActionDirections {
  /**
   * Single factory, created in the static initializer, through which callers obtain the private
   * action types.
   */
  public static final ActionFactory factory;
  
  /**
   * Crop action; cardUri and originalCardUri are non-null when built through the factory, while
   * eventId may be null.
   */
  private static final class ActionFromScanToCrop implements NavDirections {
    private final String cardUri;
    
    private final String eventId;
    
    private final String originalCardUri;
    
    public ActionFromScanToCrop(String cardUri, String eventId,
        String originalCardUri) {
      this.cardUri = cardUri;
      this.eventId = eventId;
      this.originalCardUri = originalCardUri;
    }
    
    @Override
    public int getActionId() {
      return R.id.actionFromScanToCrop;
    }
    
    @Override
    public Bundle getArguments() {
      // Each value goes in with putString, so a null eventId is stored as a null entry under its
      // key rather than being left out.
      Bundle bundle = new Bundle();
      bundle.putString("cardUri", this.cardUri);
      bundle.putString("eventId", this.eventId);
      bundle.putString("originalCardUri", this.originalCardUri);
      return bundle;
    }
    
    @Override
    public boolean equals(Object o) {
      if(this == o) {
        return true;
      }
      if(!(o instanceof ActionFromScanToCrop)) {
        return false;
      }
      ActionFromScanToCrop that = (ActionFromScanToCrop)o;
      if(!Intrinsics.areEqual(this.cardUri, that.cardUri)) {
        return false;
      }
      if(!Intrinsics.areEqual(this.eventId, that.eventId)) {
        return false;
      }
      
      return (Intrinsics.areEqual(this.originalCardUri, that.originalCardUri));
    }
    
    @Override
    public int hashCode() {
      // Folds the three hashes with multiplier 31, using 0 for a null eventId; cardUri and
      // originalCardUri are hashed directly, which holds because the factory rejects null for
      // them. Example: hashes 2, null, 5 give (2*31+0)*31+5 = 1927.
      int result = this.cardUri.hashCode() * 31;
      String eventId = this.eventId;
      int result2 = (eventId == null ? 0 : eventId.hashCode());
      return (result + result2) * 31 + this.originalCardUri.hashCode();
    }
    
    @Override
    public String toString() {
      return "ActionFromScanToCrop(cardUri=" + this.cardUri + ", eventId=" + this.eventId
          + ", originalCardUri=" + this.originalCardUri + ")";
    }
  }
  
  /**
   * The scanned content with the scanner's event (id and name, null outside an event); all three
   * fields form the equality and hash key.
   */
  private static final class ActionFromScanToOfflineDialog implements NavDirections {
    private final String scanContent;

    private final String eventId;

    private final String eventName;
    
    public ActionFromScanToOfflineDialog(String scanContent, String eventId, String eventName) {
      this.scanContent = scanContent;
      this.eventId = eventId;
      this.eventName = eventName;
    }
    
    @Override
    public int getActionId() {
      return R.id.actionFromScanToOfflineDialog;
    }
    
    @Override
    public Bundle getArguments() {
      // Null eventId or eventName values are still written, so all three keys are always present
      // in the bundle.
      Bundle bundle = new Bundle();
      bundle.putString("scanContent", this.scanContent);
      bundle.putString("eventId", this.eventId);
      bundle.putString("eventName", this.eventName);
      return bundle;
    }
    
    @Override
    public boolean equals(Object o) {
      if(this == o) {
        return true;
      }
      if(!(o instanceof ActionFromScanToOfflineDialog)) {
        return false;
      }
      ActionFromScanToOfflineDialog that = (ActionFromScanToOfflineDialog)o;
      return (Intrinsics.areEqual(this.scanContent, that.scanContent)
          && Intrinsics.areEqual(this.eventId, that.eventId)
          && Intrinsics.areEqual(this.eventName, that.eventName));
    }
    
    @Override
    public int hashCode() {
      // Uses the same field order as equals, with 0 for a null eventId or eventName; scanContent
      // is hashed directly since the factory requires it. Example: hashes 1, null, 3 give
      // (1*31+0)*31+3 = 964.
      return (this.scanContent.hashCode() * 31 + (this.eventId == null ? 0 : this.eventId.hashCode()))
          * 31 + (this.eventName == null ? 0 : this.eventName.hashCode());
    }
    
    @Override
    public String toString() {
      return "ActionFromScanToOfflineDialog(scanContent=" + this.scanContent + ")";
    }
  }
  
  private static final class ActionFromScanToScanError implements NavDirections {
    private final ScanError scan;
    
    private final String redirectUrl;
    
    private final String scanContent;
    
    private final String eventName;
    
    public ActionFromScanToScanError(ScanError scan, String redirectUrl,
        String scanContent, String eventName) {
      this.scan = scan;
      this.redirectUrl = redirectUrl;
      this.scanContent = scanContent;
      this.eventName = eventName;
    }
    
    @Override
    public int getActionId() {
      return R.id.actionFromScanToScanError;
    }
    
    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Picks the storage form from ScanError's declared type at run time: Parcelable is tried
      // first, then Serializable, which every enum implements.
      if(Parcelable.class.isAssignableFrom(ScanError.class)) {
        bundle.putParcelable("scan", (Parcelable)(Object)this.scan);
      }
      else if(Serializable.class.isAssignableFrom(ScanError.class)) {
        bundle.putSerializable("scan", (Serializable)this.scan);
      }
      else {
        // Reached only if ScanError is neither Parcelable nor Serializable, so building the bundle
        // fails rather than leaving out the error.
        throw new UnsupportedOperationException(Intrinsics.stringPlus(ScanError.class.getName(),
            " must implement Parcelable or Serializable or must be an Enum."));
      }
      bundle.putString("redirectUrl", this.redirectUrl);
      bundle.putString("scanContent", this.scanContent);
      bundle.putString("eventName", this.eventName);
      return bundle;
    }
    
    @Override
    public boolean equals(Object o) {
      if(this == o) {
        return true;
      }
      if(!(o instanceof ActionFromScanToScanError)) {
        return false;
      }
      ActionFromScanToScanError that = (ActionFromScanToScanError)o;
      // ScanError is compared by reference, not equals, so two distinct but equal-valued instances
      // make the actions unequal.
      if(this.scan != that.scan) {
        return false;
      }
      if(!Intrinsics.areEqual(this.redirectUrl, that.redirectUrl)) {
        return false;
      }
      if(!Intrinsics.areEqual(this.scanContent, that.scanContent)) {
        return false;
      }
      
      return (Intrinsics.areEqual(this.eventName, that.eventName));
    }
    
    @Override
    public int hashCode() {
      // Hashes scan, redirectUrl, scanContent and eventName in order with multiplier 31, using 0
      // for a null redirectUrl or eventName. Example: scan hash 1, null, scanContent hash 2, null
      // give ((1*31+0)*31+2)*31+0 = 29853.
      int result = this.scan.hashCode() * 31;
      String redirectUrl = this.redirectUrl;
      int result2 = (redirectUrl == null ? 0 : redirectUrl.hashCode());
      result = (result + result2) * 31 + this.scanContent.hashCode();
      String eventName = this.eventName;
      result2 = (eventName != null ? eventName.hashCode() : 0);
      return result * 31 + result2;
    }
    
    @Override
    public String toString() {
      return "ActionFromScanToScanError(scan=" + this.scan + ", redirectUrl=" + this.redirectUrl
          + ", scanContent=" + this.scanContent + ", eventName=" + this.eventName + ")";
    }
  }
  
  public static final class ActionFactory {
    private ActionFactory() {
    }
    
    /**
     * Used by the static initializer; the marker argument is ignored, and the constructor only
     * forwards to the private one.
     */
    public ActionFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
    
    public final NavDirections actionFromScanToCrop(String cardUri, String eventId,
        String originalCardUri) {
      // Throws at once if cardUri or originalCardUri is null, which the hashCode of the built
      // action relies on; eventId may be null.
      Intrinsics.checkNotNullParameter(cardUri, "cardUri");
      Intrinsics.checkNotNullParameter(originalCardUri, "originalCardUri");
      return new ActionFromScanToCrop(cardUri, eventId, originalCardUri);
    }
    
    public final NavDirections actionFromScanToOfflineDialog(String scanContent, String eventId, String eventName) {
      // Only scanContent is required; a null eventId or eventName passes through unchecked.
      Intrinsics.checkNotNullParameter(scanContent, "scanContent");
      return new ActionFromScanToOfflineDialog(scanContent, eventId, eventName);
    }
    
    public final NavDirections actionFromScanToScanError(ScanError scan, String redirectUrl,
        String scanContent, String eventName) {
      // scan and scanContent must be non-null, matching the direct hashCode calls in the action;
      // redirectUrl and eventName may be null.
      Intrinsics.checkNotNullParameter(scan, "scan");
      Intrinsics.checkNotNullParameter(scanContent, "scanContent");
      return new ActionFromScanToScanError(scan, redirectUrl, scanContent, eventName);
    }
    
    public final NavDirections actionFromScanDefault() {
      // Carries only the action ID, with no arguments.
      return new androidx.navigation.ActionOnlyNavDirections(R.id.actionFromScanDefault);
    }
  }
  
  static {
    ActionFactory localFactory = new ActionFactory(null);
    factory = localFactory;
  }
}
