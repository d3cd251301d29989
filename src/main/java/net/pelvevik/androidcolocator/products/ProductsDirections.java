/*
 * Describes the navigation action that opens the recommended-products destination, carrying a view
 * id, optional category id, event id and grid flag. The arguments live in a raw HashMap filled
 * once by the private constructor, and getArguments turns them into a fresh Bundle with matching
 * keys for the androidx navigation component to pass on. actionRecommendedProducts is the public
 * way to build one, and equals, hashCode and toString all read through the typed getters.
 */
package net.pelvevik.androidcolocator.products;

import android.os.Bundle;

import com.dravono.apps.android.confex.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

@SuppressWarnings("unused")
public class ProductsDirections {
  public static ActionRecommendedProducts actionRecommendedProducts(String viewId,
      String categoryId, String eventId, boolean isGrid) {
    return new ActionRecommendedProducts(viewId, categoryId, eventId, isGrid);
  }

  public static class ActionRecommendedProducts implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRecommendedProducts(String viewId, String categoryId,
        String eventId, boolean isGrid) {
      // viewId and eventId throw IllegalArgumentException when null while categoryId is stored
      // even when null; all four keys are put, so containsKey holds for each on any built action.
      if (viewId == null) {
        throw new IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewId", viewId);
      this.arguments.put("categoryId", categoryId);
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventId", eventId);
      this.arguments.put("isGrid", isGrid);
    }

    public String getViewId() {
      return (String) arguments.get("viewId");
    }

    public String getCategoryId() {
      return (String) arguments.get("categoryId");
    }

    public String getEventId() {
      return (String) arguments.get("eventId");
    }

    public boolean isGrid() {
      // The stored Boolean is unboxed; the constructor always puts this key, so it is never
      // absent.
      return (boolean) arguments.get("isGrid");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing a returned Bundle does not affect the
      // action; a null categoryId is written as a null string under its key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("viewId")) {
        String viewId = (String) arguments.get("viewId");
        __result.putString("viewId", viewId);
      }
      if (arguments.containsKey("categoryId")) {
        String categoryId = (String) arguments.get("categoryId");
        __result.putString("categoryId", categoryId);
      }
      if (arguments.containsKey("eventId")) {
        String eventId = (String) arguments.get("eventId");
        __result.putString("eventId", eventId);
      }
      if (arguments.containsKey("isGrid")) {
        boolean isGrid = (boolean) arguments.get("isGrid");
        __result.putBoolean("isGrid", isGrid);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionRecommendedProducts;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRecommendedProducts that = (ActionRecommendedProducts) object;
      // Key presence is compared before each value so an absent key and a stored null would count
      // as different.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the fields in order with multiplier 31 from a start of 1; a null categoryId adds 0,
      // isGrid adds 1 or 0, and the action id is added last.
      result = 31 * result + (getViewId() != null ? getViewId().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
      result = 31 * result + (isGrid() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRecommendedProducts(actionId=" + getActionId() + "){"
          + "viewId=" + getViewId()
          + ", categoryId=" + getCategoryId()
          + ", eventId=" + getEventId()
          + ", isGrid=" + isGrid()
          + "}";
    }
  }
}
