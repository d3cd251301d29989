/*
 * Holds two navigation arguments, an int startPosition and a non-null ProductFragmentFactory, in a
 * string-keyed map, and converts them to and from a Bundle. fromBundle requires both keys and
 * throws IllegalArgumentException if either is missing or the factory is null. Builder enforces
 * the same non-null rule. toBundle writes back whichever keys are present in the map. Both
 * creation paths always fill both keys, which the getters, equals, hashCode and toString rely on.
 */
package net.pelvevik.androidcolocator.product;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.android.ui.product.ProductFragmentFactory;

import java.io.Serializable;
import java.util.HashMap;

public class ProductsCarouselFragmentArgs {

    /**
     * Raw map under the keys "startPosition" and "factory". getStartPosition unboxes its entry, so
     * it would throw if that key were absent.
     */
    private final HashMap values = new HashMap<>();

    private ProductsCarouselFragmentArgs() {
    }

    private ProductsCarouselFragmentArgs(HashMap map) {
        values.putAll(map);
    }

    public static ProductsCarouselFragmentArgs fromBundle(Bundle bundle) {
        ProductsCarouselFragmentArgs __result = new ProductsCarouselFragmentArgs();
        // Lets the bundle resolve the factory's class with this class's loader when the stored
        // object is read back.
        bundle.setClassLoader(ProductsCarouselFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("startPosition")) {
            int startPosition;
            startPosition = bundle.getInt("startPosition");
            __result.values.put("startPosition", startPosition);
        } else {
            throw new IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("factory")) {
            com.dravono.apps.android.ui.product.ProductFragmentFactory factory;
            // The check looks at the declared type, not the stored object. If
            // ProductFragmentFactory implemented neither interface, reading would throw
            // UnsupportedOperationException even though the key is present.
            if (Parcelable.class.isAssignableFrom(ProductFragmentFactory.class) || Serializable.class.isAssignableFrom(ProductFragmentFactory.class)) {
                factory = (ProductFragmentFactory) bundle.get("factory");
            } else {
                throw new UnsupportedOperationException(ProductFragmentFactory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but maps to null is rejected just like a missing one.
            if (factory == null) {
                throw new IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("factory", factory);
        } else {
            throw new IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public ProductFragmentFactory getFactory() {
        return (ProductFragmentFactory) values.get("factory");
    }

    public int getStartPosition() {
        return (int) values.get("startPosition");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("startPosition")) {
            int startPosition = (int) values.get("startPosition");
            __result.putInt("startPosition", startPosition);
        }
        if (values.containsKey("factory")) {
            ProductFragmentFactory factory = (ProductFragmentFactory) values.get("factory");
            // The Parcelable branch is also taken for a null factory, writing a null parcelable.
            // Otherwise a Serializable type is written with putSerializable.
            if (Parcelable.class.isAssignableFrom(ProductFragmentFactory.class) || factory == null) {
                __result.putParcelable("factory", (Parcelable) Parcelable.class.cast(factory));
            } else if (Serializable.class.isAssignableFrom(ProductFragmentFactory.class)) {
                __result.putSerializable("factory", (Serializable) Serializable.class.cast(factory));
            } else {
                throw new UnsupportedOperationException(ProductFragmentFactory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ProductsCarouselFragmentArgs that = (ProductsCarouselFragmentArgs) object;
        // Key presence is compared first, then values. Because both keys are always present, this
        // comes down to comparing startPosition and the factory with equals.
        if (values.containsKey("startPosition") != that.values.containsKey("startPosition") || getStartPosition() != that.getStartPosition()) {
            return false;
        }
        if (values.containsKey("factory") != that.values.containsKey("factory")) {
            return false;
        }
        if (getFactory() != null ? !getFactory().equals(that.getFactory()) : that.getFactory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: startPosition 3 with a null factory gives 31 * (31 * 1 + 3) + 0 = 1054.
        result = 31 * result + getStartPosition();
        result = 31 * result + (getFactory() != null ? getFactory().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductsCarouselFragmentArgs{" +
                "startPosition=" + getStartPosition() +
                ", factory=" + getFactory() +
                "}";
    }

    public static class Builder {
        private final HashMap values = new HashMap<>();

        /**
         * startPosition goes into the map before the null check. A null factory still throws
         * before any builder exists, so that partial map is never used.
         */
        public Builder(int startPosition, ProductFragmentFactory factory) {
            values.put("startPosition", startPosition);
            if (factory == null) {
                throw new IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value.");
            }
            values.put("factory", factory);
        }

        public ProductsCarouselFragmentArgs build() {
            // Each build copies the builder's map with putAll, so every result gets a map of its
            // own.
            return new ProductsCarouselFragmentArgs(values);
        }
    }
}
