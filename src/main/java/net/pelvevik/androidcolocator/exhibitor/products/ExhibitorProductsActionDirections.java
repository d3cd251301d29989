/*
 * Builds the navigation action that opens the products screen for an exhibitor.
 * Companion.actionProducts checks the required strings and wraps all five values in an
 * ActionProducts, which a navigation controller reads through getActionId and getArguments. The
 * Bundle keys written here are the names ExhibitorProductsFragmentArgs.fromBundle reads back, so
 * renaming a key on one side breaks the other. exhibitorId, categoryName and eventId must be
 * non-null, while rootCategoryId and categoryId may be null.
 */
package net.pelvevik.androidcolocator.exhibitor.products;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class ExhibitorProductsActionDirections {
  public static final Companion Companion = new Companion(null);

  /**
   * Immutable value for one navigation request. Equality and hash cover all five fields, so two
   * requests with the same arguments compare equal.
   */
  private static final class ActionProducts implements NavDirections {
    private final String exhibitorId;
    private final String rootCategoryId;
    private final String categoryId;
    private final String categoryName;
    private final String eventId;

    public ActionProducts(String exhibitorId, String rootCategoryId, String categoryId,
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

    @Override
    public Bundle getArguments() {
      // All five keys are written even when a value is null. The receiving fromBundle needs every
      // key present and accepts null only for the two category ids.
      Bundle __result = new Bundle();
      __result.putString("exhibitorId", exhibitorId);
      __result.putString("rootCategoryId", rootCategoryId);
      __result.putString("categoryId", categoryId);
      __result.putString("categoryName", categoryName);
      __result.putString("eventId", eventId);
      return __result;
    }

    @Override
    public int getActionId() {
      // Id of the navigation action this direction triggers, taken from the app's generated
      // resource ids.
      return R.id.actionProducts;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof ActionProducts)) {
        return false;
      }
      ActionProducts that = (ActionProducts) object;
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
      // Uses the usual multiply-by-31 scheme, and the two nullable fields add 0 when null. For
      // example, with both category ids null the result is h(exhibitorId)*31^4 +
      // h(categoryName)*31 + h(eventId), where int overflow wraps.
      int result = exhibitorId.hashCode() * 31;
      result = (result + (rootCategoryId == null ? 0 : rootCategoryId.hashCode())) * 31;
      return ((result + (categoryId != null ? categoryId.hashCode() : 0)) * 31 + categoryName.hashCode()) * 31
          + eventId.hashCode();
    }

    @Override
    public String toString() {
      return "ActionProducts("
          + "exhibitorId=" + exhibitorId
          + ", rootCategoryId=" + rootCategoryId
          + ", categoryId=" + categoryId
          + ", categoryName=" + categoryName
          + ", eventId=" + eventId
          + ")";
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Only way to create the direction from outside. The checks fail at the caller before the
     * constructor repeats them.
     */
    public final NavDirections actionProducts(String exhibitorId, String rootCategoryId,
        String categoryId, String categoryName, String eventId) {
      Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      Intrinsics.checkNotNullParameter(eventId, "eventId");
      return new ActionProducts(exhibitorId, rootCategoryId, categoryId, categoryName, eventId);
    }
  }
}
