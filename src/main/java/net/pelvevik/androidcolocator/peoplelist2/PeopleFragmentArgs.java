/*
 * Holds the five arguments of the people screen (view id, event id, event name, label and color)
 * and moves them through a Bundle in both directions with the same keys, so toBundle followed by
 * fromBundle gives back an equal instance. Parsing goes through the shared factory and fails on
 * the first missing key or null string. Equality and hashing cover all five fields.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleFragmentArgs {
    private final String viewId;
    private final String eventId;
    private final String eventName;
    private final String label;
    private final int color;
    public static final PeopleFragmentArgsFactory factory = new PeopleFragmentArgsFactory(null);

    /**
     * The four strings are checked for null in parameter order before any field is assigned, so a
     * failed check leaves no partly built object; color may be any int.
     */
    public PeopleFragmentArgs(String viewId, String eventId, String eventName, String label, int color) {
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

    /**
     * Static shortcut to the shared factory's parseBundle; for a bad bundle it throws
     * IllegalArgumentException instead of returning null.
     */
    public static final PeopleFragmentArgs fromBundle(Bundle bundle) {
        return factory.parseBundle(bundle);
    }

    /**
     * Fields are compared in declaration order, and color only after all four strings match; any
     * mismatch returns false at once.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeopleFragmentArgs)) {
            return false;
        }
        PeopleFragmentArgs peopleFragmentArgs = (PeopleFragmentArgs) other;
        if (!Intrinsics.areEqual(this.viewId, peopleFragmentArgs.viewId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventId, peopleFragmentArgs.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventName, peopleFragmentArgs.eventName)) {
            return false;
        }
        if (Intrinsics.areEqual(this.label, peopleFragmentArgs.label)) {
            return this.color == peopleFragmentArgs.color;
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
     * Folds the hashes in declaration order with multiplier 31. String hashes 1, 0, 0, 0 and color
     * 2 give 31^4 + 2 = 923523, and larger values wrap in int arithmetic.
     */
    public int hashCode() {
        return (((((((this.viewId.hashCode() * 31) + this.eventId.hashCode()) * 31) + this.eventName.hashCode()) * 31) + this.label.hashCode()) * 31) + this.color;
    }

    /**
     * Each call returns a fresh Bundle under the keys parseBundle reads.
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
        return "PeopleFragmentArgs(viewId=" + this.viewId + ", eventId=" + this.eventId + ", eventName=" + this.eventName + ", label=" + this.label + ", color=" + this.color + ")";
    }

    public static final class PeopleFragmentArgsFactory {
        private PeopleFragmentArgsFactory() {
        }

        public PeopleFragmentArgsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Validation order is viewId, eventId, eventName, label, color; the first failure throws,
         * so when there are several problems only the earliest key is reported.
         */
        public final PeopleFragmentArgs parseBundle(Bundle bundle) {
            String colorKey;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set first so that any values the reads unparcel resolve through this class's loader.
            bundle.setClassLoader(PeopleFragmentArgs.class.getClassLoader());
            String viewIdKey = "viewId";
            if (!bundle.containsKey(viewIdKey)) {
                throw new IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue");
            }
            String viewId = bundle.getString(viewIdKey);
            // Null here means the key exists but holds null or a non-String value, since getString
            // returns null in both cases; this is reported separately from an absent key.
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
                // For color only presence is checked; a value that is not an int reads as 0
                // through getInt rather than failing.
                return new PeopleFragmentArgs(viewId, eventId, eventName, label, bundle.getInt(colorKey));
            } else {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
