/*
 * Carries the five arguments of the products destination, viewId, categoryId, eventId, label and
 * color, in a raw HashMap. fromBundle reads and checks them from an incoming Bundle, the nested
 * builder creates them in code under the same null rules, and toBundle writes them back under the
 * same keys, so a bundle from toBundle reads back into an equal instance. equals, hashCode and
 * toString work through the typed getters.
 */
package net.pelvevik.androidcolocator.products;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("unused")
public class ProductsFragmentArgs  {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself; other code gets instances through
   * fromBundle or the builder.
   */
  private ProductsFragmentArgs() {
  }

  private ProductsFragmentArgs(HashMap argumentsMap) {
    // Entries are copied into this instance's own map, so the builder's map is not shared with it.
    this.arguments.putAll(argumentsMap);
  }

  public static ProductsFragmentArgs fromBundle(Bundle bundle) {
    ProductsFragmentArgs __result = new ProductsFragmentArgs();
    // The class loader is set before the first read so any unparcelling of the bundle uses this
    // class's loader.
    bundle.setClassLoader(ProductsFragmentArgs.class.getClassLoader());
    // Keys are checked in this order and the first failure throws IllegalArgumentException, so a
    // bundle lacking both viewId and eventId reports viewId; every key is required, categoryId
    // included.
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
      // categoryId must be present but, unlike viewId, eventId and label, its value may be null.
      categoryId = bundle.getString("categoryId");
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
    if (bundle.containsKey("label")) {
      String label;
      label = bundle.getString("label");
      if (label == null) {
        throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("label", label);
    } else {
      throw new IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("color")) {
      int color;
      // No null check is possible since getInt returns a primitive, which is 0 when the stored
      // value is not an int.
      color = bundle.getInt("color");
      __result.arguments.put("color", color);
    } else {
      throw new IllegalArgumentException("Required argument \"color\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCategoryId() {
    return (String) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  public int getColor() {
    // Unboxes the stored Integer; fromBundle and the builder both always store color, so the key
    // is present on every built instance.
    return (int) arguments.get("color");
  }

  @SuppressWarnings("unchecked")
  public String getEventId() {
    return (String) arguments.get("eventId");
  }

  @SuppressWarnings("unchecked")
  public String getLabel() {
    return (String) arguments.get("label");
  }

  @SuppressWarnings("unchecked")
  public String getViewId() {
    return (String) arguments.get("viewId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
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
    if (arguments.containsKey("label")) {
      String label = (String) arguments.get("label");
      __result.putString("label", label);
    }
    if (arguments.containsKey("color")) {
      int color = (int) arguments.get("color");
      __result.putInt("color", color);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductsFragmentArgs that = (ProductsFragmentArgs) object;
    // Each field compares key presence and then value, null-safe for the strings; color compares
    // as an int.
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
    if (arguments.containsKey("label") != that.arguments.containsKey("label")) {
      return false;
    }
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    if (arguments.containsKey("color") != that.arguments.containsKey("color")) {
      return false;
    }
    if (getColor() != that.getColor()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getViewId() != null ? getViewId().hashCode() : 0);
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    // Color's raw int is added last, so two instances differing only by a color of 1 have hashes
    // differing by 1.
    result = 31 * result + getColor();
    return result;
  }

  @Override
  public String toString() {
    return "ProductsFragmentArgs{"
        + "viewId=" + getViewId()
        + ", categoryId=" + getCategoryId()
        + ", eventId=" + getEventId()
        + ", label=" + getLabel()
        + ", color=" + getColor()
        + "}";
  }

  public static class ProductsFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    /**
     * Applies the same rules as fromBundle: viewId, eventId and label throw
     * IllegalArgumentException when null, categoryId may be null, and color is boxed into the map.
     */
    public ProductsFragmentArgsBuilder(String viewId, String categoryId, String eventId, String label, int color) {
      if (viewId == null) {
        throw new IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewId", viewId);
      this.arguments.put("categoryId", categoryId);
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventId", eventId);
      if (label == null) {
        throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("label", label);
      this.arguments.put("color", color);
    }

    public ProductsFragmentArgs build() {
      // Each build makes a new instance holding a copy of the builder's current entries.
      ProductsFragmentArgs result = new ProductsFragmentArgs(arguments);
      return result;
    }
  }
}
