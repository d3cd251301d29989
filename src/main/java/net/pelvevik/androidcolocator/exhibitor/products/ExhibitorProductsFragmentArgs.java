/*
 * Typed holder for the five string arguments of the exhibitor products screen, read back from the
 * Bundle that ExhibitorProductsActionDirections writes. fromBundle hands off to
 * Companion.fromBundle. Every key must be present there, and exhibitorId, categoryName and eventId
 * must also be non-null. The first problem found throws IllegalArgumentException. rootCategoryId
 * and categoryId need their keys present but may hold null. Instances are immutable, and equality,
 * hash and string form cover all five fields.
 */
package net.pelvevik.androidcolocator.exhibitor.products;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorProductsFragmentArgs {
  public static final Companion Companion = new Companion(null);
  private final String exhibitorId;
  private final String rootCategoryId;
  private final String categoryId;
  private final String categoryName;
  private final String eventId;

  /**
   * The constructor repeats the null checks, so arguments built directly in code follow the same
   * rules as arguments read from a Bundle.
   */
  public ExhibitorProductsFragmentArgs(String exhibitorId, String rootCategoryId, String categoryId,
      String categoryName, String eventId) {
    Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
    Intrinsics.checkNotNullParameter(categoryName, "categoryName");
    Intrinsics.checkNotNullParameter(eventId, "eventId");
    this.exhibitorId = exhibitorId;
    this.rootCategoryId = rootCategoryId;
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.eventId = eventId;
  }

  /**
   * Static shortcut so callers can write ExhibitorProductsFragmentArgs.fromBundle without naming
   * the companion.
   */
  public static final ExhibitorProductsFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  public final String getExhibitorId() {
    return exhibitorId;
  }

  public final String getRootCategoryId() {
    return rootCategoryId;
  }

  public final String getCategoryId() {
    return categoryId;
  }

  public final String getCategoryName() {
    return categoryName;
  }

  public final String getEventId() {
    return eventId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ExhibitorProductsFragmentArgs)) {
      return false;
    }
    ExhibitorProductsFragmentArgs that = (ExhibitorProductsFragmentArgs) object;
    if (!Intrinsics.areEqual(exhibitorId, that.exhibitorId)) {
      return false;
    }
    if (!Intrinsics.areEqual(rootCategoryId, that.rootCategoryId)) {
      return false;
    }
    if (!Intrinsics.areEqual(categoryId, that.categoryId)) {
      return false;
    }
    if (!Intrinsics.areEqual(categoryName, that.categoryName)) {
      return false;
    }
    if (!Intrinsics.areEqual(eventId, that.eventId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With every field present the value is h(exhibitorId)*31^4 + h(rootCategoryId)*31^3 +
    // h(categoryId)*31^2 + h(categoryName)*31 + h(eventId). A null category id adds 0, and int
    // overflow wraps.
    int result = exhibitorId.hashCode() * 31;
    result = (result + (rootCategoryId == null ? 0 : rootCategoryId.hashCode())) * 31;
    return ((result + (categoryId != null ? categoryId.hashCode() : 0)) * 31 + categoryName.hashCode()) * 31
        + eventId.hashCode();
  }

  @Override
  public String toString() {
    return "ExhibitorProductsFragmentArgs("
        + "exhibitorId=" + exhibitorId
        + ", rootCategoryId=" + rootCategoryId
        + ", categoryId=" + categoryId
        + ", categoryName=" + categoryName
        + ", eventId=" + eventId
        + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ExhibitorProductsFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set before any read, so custom values in the bundle can be rebuilt
      // with this app's classes.
      bundle.setClassLoader(ExhibitorProductsFragmentArgs.class.getClassLoader());
      // Arguments are checked in a fixed order: exhibitorId, rootCategoryId, categoryId,
      // categoryName, then eventId. A bundle missing several keys reports only the first one.
      if (!bundle.containsKey("exhibitorId")) {
        throw new IllegalArgumentException("Required argument \"exhibitorId\" is missing and does not have an android:defaultValue");
      }
      String exhibitorId = bundle.getString("exhibitorId");
      if (exhibitorId == null) {
        throw new IllegalArgumentException("Argument \"exhibitorId\" is marked as non-null but was passed a null value.");
      }
      // rootCategoryId has no default, so its key must exist even though a null value is accepted.
      if (!bundle.containsKey("rootCategoryId")) {
        throw new IllegalArgumentException("Required argument \"rootCategoryId\" is missing and does not have an android:defaultValue");
      }
      String rootCategoryId = bundle.getString("rootCategoryId");
      if (!bundle.containsKey("categoryId")) {
        throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
      }
      String categoryId = bundle.getString("categoryId");
      if (!bundle.containsKey("categoryName")) {
        throw new IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue");
      }
      // getString returns null both for a stored null and for a value of another type, so either
      // case fails the check below.
      String categoryName = bundle.getString("categoryName");
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      if (!bundle.containsKey("eventId")) {
        throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
      }
      String eventId = bundle.getString("eventId");
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      return new ExhibitorProductsFragmentArgs(exhibitorId, rootCategoryId, categoryId, categoryName, eventId);
    }
  }
}
