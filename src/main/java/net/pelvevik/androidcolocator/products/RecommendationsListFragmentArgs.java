/*
 * Reads the four arguments of the recommendations list from an Android Bundle into a map and
 * exposes them through typed getters. The constructor is private, so fromBundle is the only way to
 * build an instance, and every instance holds all four keys. fromBundle throws
 * IllegalArgumentException when a key is absent, or when viewId or eventId is null. equals,
 * hashCode and toString all read through the getters, so two instances built from bundles with
 * equal values compare equal and hash alike.
 */
package net.pelvevik.androidcolocator.products;

import android.os.Bundle;

import java.util.HashMap;

public class RecommendationsListFragmentArgs {
  /**
   * Raw map keyed by argument name, filled only by fromBundle; the values are Strings, plus a
   * boxed Boolean under isGrid.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RecommendationsListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RecommendationsListFragmentArgs fromBundle(Bundle bundle) {
    RecommendationsListFragmentArgs __result = new RecommendationsListFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(RecommendationsListFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order (viewId, categoryId, eventId, isGrid), so when several are
    // missing the exception names the first of them.
    if (bundle.containsKey("viewId")) {
      String viewId;
      viewId = bundle.getString("viewId");
      if (viewId == null) {
        throw new IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("viewId", viewId);
    } else {
      throw new IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("categoryId")) {
      String categoryId;
      categoryId = bundle.getString("categoryId");
      // categoryId gets no null check, unlike viewId and eventId, so a present but null value is
      // stored and getCategoryId later returns null.
      __result.arguments.put("categoryId", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("eventId")) {
      String eventId;
      eventId = bundle.getString("eventId");
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isGrid")) {
      boolean isGrid;
      // Bundle.getBoolean returns false for a missing key, so the containsKey check is what makes
      // isGrid required rather than defaulting to false.
      isGrid = bundle.getBoolean("isGrid");
      __result.arguments.put("isGrid", isGrid);
    } else {
      throw new IllegalArgumentException("Required argument \"isGrid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCategoryId() {
    return (String) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  public String getEventId() {
    return (String) arguments.get("eventId");
  }

  @SuppressWarnings("unchecked")
  public boolean isGrid() {
    // Unboxes the stored Boolean, which fromBundle always puts in the map.
    return (boolean) arguments.get("isGrid");
  }

  @SuppressWarnings("unchecked")
  public String getViewId() {
    return (String) arguments.get("viewId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RecommendationsListFragmentArgs that = (RecommendationsListFragmentArgs) object;
    // For each argument, key presence is compared before the value, so a map lacking a key differs
    // from one that holds null under it.
    if (arguments.containsKey("viewId") != that.arguments.containsKey("viewId")) {
      return false;
    }
    if (getViewId() != null ? !getViewId().equals(that.getViewId()) : that.getViewId() != null) {
      return false;
    }
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
      return false;
    }
    if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
      return false;
    }
    if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
      return false;
    }
    if (arguments.containsKey("isGrid") != that.arguments.containsKey("isGrid")) {
      return false;
    }
    if (isGrid() != that.isGrid()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-based combination in a fixed field order. With all three strings null and isGrid
    // false: 1, then 31, 961, 29791, ending at 923521; with isGrid true it ends at 923522.
    int result = 1;
    result = 31 * result + (getViewId() != null ? getViewId().hashCode() : 0);
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
    result = 31 * result + (isGrid() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecommendationsListFragmentArgs{"
        + "viewId=" + getViewId()
        + ", categoryId=" + getCategoryId()
        + ", eventId=" + getEventId()
        + ", isGrid=" + isGrid()
        + "}";
  }
}
