/*
 * Carries the three arguments of the linked exhibitors list and converts them to and from a Bundle
 * under the keys "exhibitorId", "color" and "label". toBundle and Companion.fromBundle must use
 * the same keys, or a round trip loses the value. fromBundle rejects a bundle without an id or a
 * label.
 */
package net.pelvevik.androidcolocator.args;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the linked exhibitors list, as the actionLinkedExhibitorsList direction writes
 * them: the exhibitor id, the toolbar colour and the screen label.
 */
public final class ExhibitorArgs {
    /**
     * The single Companion instance, through which callers reach fromBundle.
     */
    public static final Companion Companion = new Companion();

    private final String exhibitorId;
    private final int color;
    private final String label;

    public ExhibitorArgs(String exhibitorId, int color, String label) {
        // A null exhibitorId or label fails here, at construction, before any field is set.
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(label, "label");
        this.exhibitorId = exhibitorId;
        this.color = color;
        this.label = label;
    }

    public final String getExhibitorId() {
        return exhibitorId;
    }

    public final int getColor() {
        return color;
    }

    public final String getLabel() {
        return label;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("exhibitorId", exhibitorId);
        bundle.putInt("color", color);
        bundle.putString("label", label);
        return bundle;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The exhibitor id and label are required; a missing colour reads as 0. */
        public final ExhibitorArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(ExhibitorArgs.class.getClassLoader());
            String exhibitorId = bundle.getString("exhibitorId");
            if (exhibitorId == null) {
                // An absent key and a key stored with a null value are treated alike, since
                // getString returns null for both.
                throw new IllegalArgumentException("Required argument \"exhibitorId\" is missing and does not have an android:defaultValue");
            }
            String label = bundle.getString("label");
            if (label == null) {
                throw new IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue");
            }
            return new ExhibitorArgs(exhibitorId, bundle.getInt("color"), label);
        }
    }
}
