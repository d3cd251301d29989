/*
 * Holds the five arguments of the exhibitors screen (view id, event id, event name, label and
 * color) and converts them to and from a Bundle. toBundle writes the same keys that parseBundle
 * reads, so a bundle produced by one instance parses back into an equal instance. fromBundle
 * delegates to the shared factory, which rejects any missing key and any null string before the
 * constructor runs. equals and hashCode cover all five fields, so instances work as value keys.
 */
package net.pelvevik.androidcolocator.exhibitors2;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorsFragmentArgs {
    private final String viewId;
    private final String eventId;
    private final String eventName;
    private final String label;
    private final int color;
    public static final ExhibitorsFragmentArgsFactory factory = new ExhibitorsFragmentArgsFactory(null);

    /**
     * All four strings must be non-null and are checked by name before any field is set; color
     * accepts any int, including 0.
     */
    public ExhibitorsFragmentArgs(String viewId, String eventId, String eventName, String label, int color) {
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(label, "label");
        this.viewId = viewId;
        this.eventId = eventId;
        this.eventName = eventName;
        this.label = label;
        this.color = color;
    }

    public static final ExhibitorsFragmentArgs fromBundle(Bundle bundle) {
        return factory.parseBundle(bundle);
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; color is
     * compared last, only after all four strings match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExhibitorsFragmentArgs)) {
            return false;
        }
        ExhibitorsFragmentArgs exhibitorsFragmentArgs = (ExhibitorsFragmentArgs) other;
        if (!Intrinsics.areEqual(this.viewId, exhibitorsFragmentArgs.viewId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventId, exhibitorsFragmentArgs.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventName, exhibitorsFragmentArgs.eventName)) {
            return false;
        }
        if (Intrinsics.areEqual(this.label, exhibitorsFragmentArgs.label)) {
            return this.color == exhibitorsFragmentArgs.color;
        }
        return false;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getViewId() {
        return this.viewId;
    }

    /**
     * Folds the fields in declaration order with multiplier 31. With string hashes a, b, c, d and
     * color e, it yields (((a*31+b)*31+c)*31+d)*31+e, and int overflow wraps. For example,
     * a=b=c=d=0 and color 5 gives 5.
     */
    public int hashCode() {
        return (((((((this.viewId.hashCode() * 31) + this.eventId.hashCode()) * 31) + this.eventName.hashCode()) * 31) + this.label.hashCode()) * 31) + this.color;
    }

    /**
     * Returns a new Bundle on each call, so a caller may change it without touching this instance.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("viewId", this.viewId);
        bundle.putString("eventId", this.eventId);
        bundle.putString("eventName", this.eventName);
        bundle.putString("label", this.label);
        bundle.putInt("color", this.color);
        return bundle;
    }

    public String toString() {
        return "ExhibitorsFragmentArgs(viewId=" + this.viewId + ", eventId=" + this.eventId + ", eventName=" + this.eventName + ", label=" + this.label + ", color=" + this.color + ")";
    }

    public static final class ExhibitorsFragmentArgsFactory {
        private ExhibitorsFragmentArgsFactory() {
        }

        public ExhibitorsFragmentArgsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Checks keys in the fixed order viewId, eventId, eventName, label, color and throws
         * IllegalArgumentException at the first failure, so the message names the first bad key in
         * that order.
         */
        public final ExhibitorsFragmentArgs parseBundle(Bundle bundle) {
            String colorKey;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before any read so values unparcelled from this bundle resolve through the class
            // loader that loaded this class.
            bundle.setClassLoader(ExhibitorsFragmentArgs.class.getClassLoader());
            String viewIdKey = "viewId";
            if (!bundle.containsKey(viewIdKey)) {
                throw new IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue");
            }
            String viewId = bundle.getString(viewIdKey);
            // A present key can still yield null here, either because null was stored under it or
            // because Bundle.getString returns null when the stored value is not a String. Both
            // cases produce the non-null error rather than the missing error.
            if (viewId == null) {
                throw new IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value.");
            }
            String eventIdKey = "eventId";
            if (!bundle.containsKey(eventIdKey)) {
                throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
            }
            String eventId = bundle.getString(eventIdKey);
            if (eventId == null) {
                throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
            }
            String eventNameKey = "eventName";
            if (!bundle.containsKey(eventNameKey)) {
                throw new IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue");
            }
            String eventName = bundle.getString(eventNameKey);
            if (eventName == null) {
                throw new IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.");
            }
            String labelKey = "label";
            if (!bundle.containsKey(labelKey)) {
                throw new IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue");
            }
            String label = bundle.getString(labelKey);
            if (label != null) {
                colorKey = "color";
                if (!bundle.containsKey(colorKey)) {
                    throw new IllegalArgumentException("Required argument \"color\" is missing and does not have an android:defaultValue");
                }
                // Only the presence of the color key is checked; Bundle.getInt returns 0 when the
                // stored value is not an int, so a wrongly typed color becomes 0 instead of an
                // error.
                return new ExhibitorsFragmentArgs(viewId, eventId, eventName, label, bundle.getInt(colorKey));
            } else {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
