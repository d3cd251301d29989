package net.pelvevik.androidcolocator.wf;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Where the card crop screen goes: the OCR form, with the cropped picture, the event id, the edit
 * flag and the picture as taken (so the form can send the user back to crop it again).
 */
public final class CropCardFragmentDirections {
  public static final Companion Companion = new Companion(null);

  private CropCardFragmentDirections() {
  }

  private static final class ActionFromCropToOcr implements NavDirections {
    private final String cardUri;

    private final String eventId;

    private final boolean isEdit;

    private final String originalCardUri;

    ActionFromCropToOcr(String cardUri, String eventId, boolean isEdit, String originalCardUri) {
      this.cardUri = cardUri;
      this.eventId = eventId;
      this.isEdit = isEdit;
      this.originalCardUri = originalCardUri;
    }

    @Override
    public int getActionId() {
      return R.id.actionFromCropToOcr;
    }

    /** The keys are the OCR screen's argument names (OCRFragmentArgs). */
    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putString("cardUri", this.cardUri);
      bundle.putString("eventId", this.eventId);
      bundle.putBoolean("isEdit", this.isEdit);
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

    public final NavDirections actionFromCropToOcr(String cardUri, String eventId, boolean isEdit, String originalCardUri) {
      Intrinsics.checkNotNullParameter(cardUri, "cardUri");
      Intrinsics.checkNotNullParameter(originalCardUri, "originalCardUri");
      return new ActionFromCropToOcr(cardUri, eventId, isEdit, originalCardUri);
    }
  }
}
