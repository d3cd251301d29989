/*
 * Holds the event id and view id passed to the online-people screen and parses them from a Bundle.
 * fromBundle goes through the shared factory, which requires both keys to be present with non-null
 * string values. equals and hashCode use both fields, so two instances with the same ids are
 * interchangeable.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnlinePeopleListFragmentArgs {
    private final String eventId;
    private final String viewId;
    public static final OnlinePeopleListFragmentArgsFactory factory = new OnlinePeopleListFragmentArgsFactory(null);

    /**
     * Both ids must be non-null; empty strings pass.
     */
    public OnlinePeopleListFragmentArgs(String eventId, String viewId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        this.eventId = eventId;
        this.viewId = viewId;
    }

    public static final OnlinePeopleListFragmentArgs fromBundle(Bundle bundle) {
        return factory.parseBundle(bundle);
    }

    /**
     * Equal only when both eventId and viewId match; eventId is compared first.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnlinePeopleListFragmentArgs)) {
            return false;
        }
        OnlinePeopleListFragmentArgs onlinePeopleListFragmentArgs = (OnlinePeopleListFragmentArgs) other;
        if (Intrinsics.areEqual(this.eventId, onlinePeopleListFragmentArgs.eventId)) {
            return Intrinsics.areEqual(this.viewId, onlinePeopleListFragmentArgs.viewId);
        }
        return false;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getViewId() {
        return this.viewId;
    }

    public int hashCode() {
        // Combines the two string hashes as eventId*31 + viewId with wrapping int arithmetic;
        // hashes 2 and 3 give 65.
        return (this.eventId.hashCode() * 31) + this.viewId.hashCode();
    }

    public String toString() {
        return "OnlinePeopleListFragmentArgs(eventId=" + this.eventId + ", viewId=" + this.viewId + ")";
    }

    public static final class OnlinePeopleListFragmentArgsFactory {
        private OnlinePeopleListFragmentArgsFactory() {
        }

        public OnlinePeopleListFragmentArgsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Reads eventId before viewId, so when both are absent the error names eventId. Each key
         * fails either as missing or as null, the latter when it is present but holds null or a
         * non-String value.
         */
        public final OnlinePeopleListFragmentArgs parseBundle(Bundle bundle) {
            String viewIdKey;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Applied before reading so anything unparcelled from the bundle uses this class's
            // loader.
            bundle.setClassLoader(OnlinePeopleListFragmentArgs.class.getClassLoader());
            String eventIdKey = "eventId";
            if (!bundle.containsKey(eventIdKey)) {
                throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
            }
            String eventId = bundle.getString(eventIdKey);
            if (eventId != null) {
                viewIdKey = "viewId";
                if (!bundle.containsKey(viewIdKey)) {
                    throw new IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue");
                }
                String viewId = bundle.getString(viewIdKey);
                if (viewId != null) {
                    // Reached only when both strings are non-null, so the constructor's null
                    // checks cannot fail here.
                    return new OnlinePeopleListFragmentArgs(eventId, viewId);
                }
                throw new IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value.");
            } else {
                throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
