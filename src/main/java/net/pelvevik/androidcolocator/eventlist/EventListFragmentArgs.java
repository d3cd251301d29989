/*
 * Holds the single required argument of the event list screen, an EventGroupType stored under the
 * key type, and converts it to and from a Bundle. fromBundle reads and checks an incoming Bundle,
 * toBundle writes the value back, and Builder creates an instance directly. Both creation paths
 * refuse a missing or null type, so every instance has a type set.
 */
package net.pelvevik.androidcolocator.eventlist;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.android.ui.home.general.model.EventGroupType;

import java.io.Serializable;
import java.util.HashMap;

public class EventListFragmentArgs {
    /**
     * Holds at most the type key; equals and hashCode read it through getType.
     */
    private final HashMap arguments = new HashMap();

    private EventListFragmentArgs() {
    }

    private EventListFragmentArgs(HashMap hashMap) {
        // Copies the builder's map, so this instance has its own map, separate from the one inside
        // the builder.
        this.arguments.putAll(hashMap);
    }

    public static EventListFragmentArgs fromBundle(Bundle bundle) {
        EventListFragmentArgs eventListFragmentArgs = new EventListFragmentArgs();
        // The class loader is set before any read so the Bundle can restore an EventGroupType
        // value with this app's classes.
        bundle.setClassLoader(EventListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            // The type must be Parcelable or Serializable to be stored in a Bundle; otherwise this
            // throws before the value is read.
            if (!Parcelable.class.isAssignableFrom(EventGroupType.class)) {
                if (!Serializable.class.isAssignableFrom(EventGroupType.class)) {
                    throw new UnsupportedOperationException(EventGroupType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            // Read untyped and cast, so a value of another class under this key throws
            // ClassCastException.
            EventGroupType eventGroupType = (EventGroupType) bundle.get("type");
            if (eventGroupType == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            } else {
                eventListFragmentArgs.arguments.put("type", eventGroupType);
            }
        } else {
            // There is no default value, so a Bundle without the key is rejected instead of
            // producing an instance without a type.
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return eventListFragmentArgs;
    }

    public EventGroupType getType() {
        return (EventGroupType) this.arguments.get("type");
    }

    /**
     * Would give an empty Bundle if the key were absent, which cannot happen for instances built
     * through fromBundle or Builder.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("type")) {
            EventGroupType eventGroupType = (EventGroupType) this.arguments.get("type");
            // Parcelable types, and any null value, go through putParcelable; a non-null value
            // whose type is only Serializable goes through putSerializable, and a type that is
            // neither throws.
            if (!Parcelable.class.isAssignableFrom(EventGroupType.class) && eventGroupType != null) {
                if (!Serializable.class.isAssignableFrom(EventGroupType.class)) {
                    throw new UnsupportedOperationException(EventGroupType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("type", (Serializable) Serializable.class.cast(eventGroupType));
            } else {
                bundle.putParcelable("type", (Parcelable) Parcelable.class.cast(eventGroupType));
            }
        }
        return bundle;
    }

    /**
     * Equal when both hold equal types or both lack one; since every instance has a type, this
     * comes down to comparing the two types.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                if (this.getClass() == obj.getClass()) {
                    EventListFragmentArgs eventListFragmentArgs = (EventListFragmentArgs) obj;
                    if (this.arguments.containsKey("type") != eventListFragmentArgs.arguments.containsKey("type")) {
                        return false;
                    }

                    if (this.getType() != null) {
                        if (!this.getType().equals(eventListFragmentArgs.getType())) {
                            return false;
                        }
                    } else if (eventListFragmentArgs.getType() != null) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int typeHash;
        if (this.getType() != null) {
            typeHash = this.getType().hashCode();
        } else {
            typeHash = 0;
        }

        // 31 times the start value 1 plus the type's hash, or just 31 when the type is null.
        return 31 + typeHash;
    }

    @Override
    public String toString() {
        return "EventListFragmentArgs{type=" + this.getType() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Applies the same non-null rule as fromBundle, so both ways of creating an instance
         * guarantee a type.
         */
        public Builder(EventGroupType eventGroupType) {
            if (eventGroupType == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("type", eventGroupType);
            }
        }

        public EventListFragmentArgs build() {
            return new EventListFragmentArgs(this.arguments);
        }
    }
}
