package net.pelvevik.androidcolocator.ocr;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the OCR form, as the crop screen writes them (CropCardFragmentDirections): the
 * cropped card picture; errorMessage, which carries the event id the card is scanned in (the form
 * hands it to its view model's displayError, which keeps it as the event id); the edit flag; and
 * contactId, which carries the picture as taken, for the way back to the crop.
 */
public final class OCRFragmentArgs {
  public static final Companion Companion = new Companion(null);

  private final String cardUri;

  private final String errorMessage;

  private final boolean isEdit;

  private final String contactId;

  public OCRFragmentArgs(String cardUri, String errorMessage, boolean isEdit, String contactId) {
    Intrinsics.checkNotNullParameter(cardUri, "cardUri");
    Intrinsics.checkNotNullParameter(contactId, "contactId");
    this.cardUri = cardUri;
    this.errorMessage = errorMessage;
    this.isEdit = isEdit;
    this.contactId = contactId;
  }

  public final String getCardUri() {
    return this.cardUri;
  }

  public final String getErrorMessage() {
    return this.errorMessage;
  }

  public final boolean isEdit() {
    return this.isEdit;
  }

  public final String getContactId() {
    return this.contactId;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /** "cardUri" and "contactId" must be present and non-null; "errorMessage" may be null, "isEdit" defaults to false. */
    public final OCRFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(OCRFragmentArgs.class.getClassLoader());
      String cardUri = bundle.getString("cardUri");
      if (cardUri == null) {
        throw new IllegalArgumentException("Argument \"cardUri\" is marked as non-null but was passed a null value.");
      }
      String contactId = bundle.getString("contactId");
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      return new OCRFragmentArgs(cardUri, bundle.getString("errorMessage"), bundle.getBoolean("isEdit", false), contactId);
    }
  }
}
