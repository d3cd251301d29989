/*
 * Holds the five navigation arguments of the exhibitor screen and converts them to and from an
 * Android Bundle. toBundle() writes each field under a fixed string key, and
 * Companion.fromBundle(), reached through the static fromBundle(), reads those same keys back, so
 * the key names in both methods must stay in step. exhibitorId, eventId and label are non-null and
 * checked on construction and on reading; info may be null. fromBundle() requires every key to be
 * present and fails with IllegalArgumentException on the first one missing or null, checking them
 * in field order. equals(), hashCode() and toString() compare and print all five fields, treating
 * the object as a plain value.
 */
package net.pelvevik.androidcolocator.exhibitor;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.feature.exhibitors.details.model.InfoSection;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/*Arguments passed to the exhibitor fragment*/
public final class ExhibitorFragmentArgs {
    /**
     * Single shared Companion instance that the static fromBundle() delegates to.
     */
    public static final ExhibitorFragmentArgs.Companion Companion = new ExhibitorFragmentArgs.Companion((DefaultConstructorMarker)null);
    private final String exhibitorId;
    private final String eventId;
    private final InfoSection info;
    private final String label;
    private final boolean displayHint;

    /**
     * info is the only reference parameter not checked for null, so an args object without an info
     * section is allowed.
     */
    public ExhibitorFragmentArgs(String exhibitorId, String eventId, InfoSection info, String label, boolean displayHint) {
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(label, "label");
        this.exhibitorId = exhibitorId;
        this.eventId = eventId;
        this.info = info;
        this.label = label;
        this.displayHint = displayHint;
    }

    public static final ExhibitorFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final boolean getDisplayHint() {
        return this.displayHint;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getExhibitorId() {
        return this.exhibitorId;
    }

    public final InfoSection getInfo() {
        return this.info;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Writes each field under the same key that Companion.fromBundle() reads; a null info is
     * stored as a null value under "info", so the key is still present and reading it back
     * succeeds.
     */
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("exhibitorId", this.exhibitorId);
        result.putString("eventId", this.eventId);
        // The check runs on the InfoSection class, not the instance, so the same branch is taken
        // on every call; Parcelable storage is preferred when the type supports both.
        if (Parcelable.class.isAssignableFrom(InfoSection.class)) {
            result.putParcelable("info", (Parcelable)this.info);
        } else {
            // Reached only when InfoSection implements neither interface, in which case no info
            // value could be stored and the whole conversion fails.
            if (!Serializable.class.isAssignableFrom(InfoSection.class)) {
                throw new UnsupportedOperationException(InfoSection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            result.putSerializable("info", (Serializable)(Object)this.info);
        }

        result.putString("label", this.label);
        result.putBoolean("displayHint", this.displayHint);
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier; a null info contributes 0, and
        // displayHint contributes 1 when true, so two args differing only in displayHint have hash
        // codes that differ by exactly 1.
        int result = this.exhibitorId.hashCode();
        result = result * 31 + this.eventId.hashCode();
        result = result * 31 + (this.info == null ? 0 : this.info.hashCode());
        result = result * 31 + this.label.hashCode();
        result = result * 31 + (this.displayHint ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Compares fields one by one in declaration order and stops at the first difference;
        // Intrinsics.areEqual treats two nulls as equal, which matters only for info.
        if (this == other) {
            return true;
        } else if (!(other instanceof ExhibitorFragmentArgs)) {
            return false;
        } else {
            ExhibitorFragmentArgs args = (ExhibitorFragmentArgs)other;
            if (!Intrinsics.areEqual(this.exhibitorId, ((ExhibitorFragmentArgs)other).exhibitorId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventId, args.eventId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.info, args.info)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, args.label)) {
                return false;
            } else {
                return this.displayHint == args.displayHint;
            }
        }
    }

    @Override
    public String toString() {
        return "ExhibitorFragmentArgs(exhibitorId=" + this.exhibitorId + ", eventId=" + this.eventId + ", info=" + this.info + ", label=" + this.label + ", displayHint=" + this.displayHint + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ExhibitorFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets this class's loader on the bundle so a Parcelable InfoSection stored in it can
            // be unmarshalled by get("info").
            bundle.setClassLoader(ExhibitorFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null give different messages, so the error shows
            // whether the caller left the argument out or passed null.
            if (!bundle.containsKey("exhibitorId")) {
                throw new IllegalArgumentException("Required argument \"exhibitorId\" is missing and does not have an android:defaultValue");
            } else {
                String exhibitorId = bundle.getString("exhibitorId");
                if (exhibitorId == null) {
                    throw new IllegalArgumentException("Argument \"exhibitorId\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("eventId")) {
                    throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
                } else {
                    String eventId = bundle.getString("eventId");
                    if (eventId == null) {
                        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
                    } else {
                        InfoSection info;
                        // The info key must be present, but its value is not checked for null,
                        // matching the nullable field that toBundle() may write as null.
                        if (!bundle.containsKey("info")) {
                            throw new IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue");
                        } else {
                            if (!Parcelable.class.isAssignableFrom(InfoSection.class) && !Serializable.class.isAssignableFrom(InfoSection.class)) {
                                throw new UnsupportedOperationException(InfoSection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }

                            // Plain get() reads the value whether it was stored with putParcelable
                            // or putSerializable, so this path works for either branch taken in
                            // toBundle().
                            info = (InfoSection) bundle.get("info");
                        }

                        if (!bundle.containsKey("label")) {
                            throw new IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue");
                        } else {
                            String label = bundle.getString("label");
                            if (label == null) {
                                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
                            } else if (!bundle.containsKey("displayHint")) {
                                throw new IllegalArgumentException("Required argument \"displayHint\" is missing and does not have an android:defaultValue");
                            } else {
                                return new ExhibitorFragmentArgs(exhibitorId, eventId, info, label, bundle.getBoolean("displayHint"));
                            }
                        }
                    }
                }
            }
        }
    }
}
