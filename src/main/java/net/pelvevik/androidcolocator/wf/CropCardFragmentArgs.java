package net.pelvevik.androidcolocator.wf;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the card crop screen, as ScanActionDirections' actionFromScanToCrop and the OCR
 * screen's way back write them: the picture to crop, the event the card is scanned in (may be null)
 * and the picture as taken, before any crop.
 */
public final class CropCardFragmentArgs {
  public static final Companion Companion = new Companion(null);

  private final String cardUri;

  private final String eventId;

  private final String originalCardUri;

  public CropCardFragmentArgs(String cardUri, String eventId, String originalCardUri) {
    Intrinsics.checkNotNullParameter(cardUri, "cardUri");
    Intrinsics.checkNotNullParameter(originalCardUri, "originalCardUri");
    this.cardUri = cardUri;
    this.eventId = eventId;
    this.originalCardUri = originalCardUri;
  }

  public final String getCardUri() {
    return this.cardUri;
  }

  public final String getEventId() {
    return this.eventId;
  }

  public final String getOriginalCardUri() {
    return this.originalCardUri;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /** "cardUri" and "originalCardUri" must be present and non-null; the event id may be null. */
    public final CropCardFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(CropCardFragmentArgs.class.getClassLoader());
      String cardUri = bundle.getString("cardUri");
      if (cardUri == null) {
        throw new IllegalArgumentException("Argument \"cardUri\" is marked as non-null but was passed a null value.");
      }
      String originalCardUri = bundle.getString("originalCardUri");
      if (originalCardUri == null) {
        throw new IllegalArgumentException("Argument \"originalCardUri\" is marked as non-null but was passed a null value.");
      }
      return new CropCardFragmentArgs(cardUri, bundle.getString("eventId"), originalCardUri);
    }
  }
}
