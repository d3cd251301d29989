/*
 * Builds the navigation step from the OCR form to the crop screen as a NavDirections object
 * holding a fixed action id and a fresh argument Bundle. Callers go through
 * Companion.toContactForm, since the outer class cannot be constructed. That method checks cardUri
 * and originalCardUri for null and lets eventId be null.
 */
package net.pelvevik.androidcolocator.ocr;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Where the OCR form goes back to: the crop screen, with the picture to crop, the event id and the
 * picture as taken (the crop screen's arguments, CropCardFragmentArgs).
 */
public final class OCRFragmentDirections {
  public static final Companion Companion = new Companion(null);

  private OCRFragmentDirections() {
  }

  /**
   * Immutable; each call to getArguments reads the three values fixed at construction.
   */
  private static final class ToContactForm implements NavDirections {
    private final String cardUri;

    private final String eventId;

    private final String originalCardUri;

    ToContactForm(String cardUri, String eventId, String originalCardUri) {
      this.cardUri = cardUri;
      this.eventId = eventId;
      this.originalCardUri = originalCardUri;
    }

    @Override
    public int getActionId() {
      // The Navigation component looks up this action id in the graph to find the destination.
      return R.id.actionFromOcrToCrop;
    }

    @Override
    public Bundle getArguments() {
      // Each call returns a new Bundle, so a caller that changes it leaves later calls unaffected.
      // A null eventId is stored as a null string under "eventId".
      Bundle bundle = new Bundle();
      bundle.putString("cardUri", this.cardUri);
      bundle.putString("eventId", this.eventId);
      bundle.putString("originalCardUri", this.originalCardUri);
      return bundle;
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Throws on a null cardUri or originalCardUri before any directions object is created.
     */
    public final NavDirections toContactForm(String cardUri, String eventId, String originalCardUri) {
      Intrinsics.checkNotNullParameter(cardUri, "cardUri");
      Intrinsics.checkNotNullParameter(originalCardUri, "originalCardUri");
      return new ToContactForm(cardUri, eventId, originalCardUri);
    }
  }
}
