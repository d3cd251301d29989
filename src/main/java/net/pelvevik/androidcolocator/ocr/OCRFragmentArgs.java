package net.pelvevik.androidcolocator.ocr;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the OCR form, as the crop screen writes them (CropCardFragmentDirections): the
 * cropped card picture; the event id the card is scanned in (null outside an event; the form hands
 * it to its view model's displayError, which keeps it as the event id); the edit flag; and the
 * picture as taken, for the way back to the crop.
 */
public final class OCRFragmentArgs {
  public static final Companion Companion = new Companion(null);

  private final String cardUri;

  private final String eventId;

  private final boolean isEdit;

  private final String originalCardUri;

  public OCRFragmentArgs(String cardUri, String eventId, boolean isEdit, String originalCardUri) {
    Intrinsics.checkNotNullParameter(cardUri, "cardUri");
    Intrinsics.checkNotNullParameter(originalCardUri, "originalCardUri");
    this.cardUri = cardUri;
    this.eventId = eventId;
    this.isEdit = isEdit;
    this.originalCardUri = originalCardUri;
  }

  public final String getCardUri() {
    return this.cardUri;
  }

  public final String getEventId() {
    return this.eventId;
  }

  public final boolean isEdit() {
    return this.isEdit;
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

    /** "cardUri" and "originalCardUri" must be present and non-null; "eventId" may be null, "isEdit" defaults to false. */
    public final OCRFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(OCRFragmentArgs.class.getClassLoader());
      String cardUri = bundle.getString("cardUri");
      if (cardUri == null) {
        throw new IllegalArgumentException("Argument \"cardUri\" is marked as non-null but was passed a null value.");
      }
      String originalCardUri = bundle.getString("originalCardUri");
      if (originalCardUri == null) {
        throw new IllegalArgumentException("Argument \"originalCardUri\" is marked as non-null but was passed a null value.");
      }
      return new OCRFragmentArgs(cardUri, bundle.getString("eventId"), bundle.getBoolean("isEdit", false), originalCardUri);
    }
  }
}
