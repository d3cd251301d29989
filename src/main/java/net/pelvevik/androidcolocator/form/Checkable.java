/*
 * Immutable value for one selectable item in a form, holding its id, a parentFieldId, a title and
 * checked and enabled flags. Changes are made by copying: copy builds a new instance from all five
 * values, while copy$default keeps each value whose mask bit is set, so a caller can change one
 * flag and keep the rest. Equality, hashing and toString cover all five fields.
 */
package net.pelvevik.androidcolocator.form;

import kotlin.jvm.internal.Intrinsics;

public final class Checkable {
    private final String id;
    private final String parentFieldId;
    private final String title;
    private final boolean checked;
    /**
     * enabled has no getter here; it takes part only in equality, hashing, toString and
     * copy$default.
     */
    private final boolean enabled;

    public final String getId() {
        return this.id;
    }

    public final String getParentFieldId() {
        return this.parentFieldId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public Checkable(String id, String parentFieldId, String title, boolean checked, boolean enabled) {

        this.id = id;
        this.parentFieldId = parentFieldId;
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
    }




    public final net.pelvevik.androidcolocator.form.Checkable copy(String id, String parentFieldId, String title, boolean checked, boolean enabled) {
        return new net.pelvevik.androidcolocator.form.Checkable(id, parentFieldId, title, checked, enabled);
    }

    // Arguments whose bit is set in mask are replaced by the source's current values.
    public static net.pelvevik.androidcolocator.form.Checkable copy$default(net.pelvevik.androidcolocator.form.Checkable source, String id, String parentFieldId, String title, boolean checked, boolean enabled, int mask, Object marker) {
        // Mask 23 (1+2+4+16) keeps id, parentFieldId, title and enabled from source and takes only
        // the passed checked value, so just that flag changes in the new item.
        if ((mask & 1) != 0) {
            id = source.id;
        }

        if ((mask & 2) != 0) {
            parentFieldId = source.parentFieldId;
        }

        if ((mask & 4) != 0) {
            title = source.title;
        }

        if ((mask & 8) != 0) {
            checked = source.checked;
        }

        if ((mask & 16) != 0) {
            enabled = source.enabled;
        }

        return source.copy(id, parentFieldId, title, checked, enabled);
    }

    public boolean equals(Object other) {
        compare: {
            if (this != other) {
                if (other instanceof net.pelvevik.androidcolocator.form.Checkable) {
                    net.pelvevik.androidcolocator.form.Checkable that = (net.pelvevik.androidcolocator.form.Checkable)other;
                    // areEqual compares null-tolerantly, so two null ids count as equal; the two
                    // flags compare with ==.
                    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.parentFieldId, that.parentFieldId) && Intrinsics.areEqual(this.title, that.title) && this.checked == that.checked && this.enabled == that.enabled) {
                        break compare;
                    }
                }

                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // id, parentFieldId and title are hashed without null checks, so a null in any of them
        // makes hashCode throw NullPointerException.
        int result = this.id.hashCode();
        result = result * 31 + this.parentFieldId.hashCode();
        result = result * 31 + this.title.hashCode();
        // Each boolean adds 1 or 0 after a multiply by 31, so two items differing only in checked
        // end up with hashes 31 apart.
        result = result * 31 + (this.checked ? 1 : 0);
        result = result * 31 + (this.enabled ? 1 : 0);
        return result;
    }

    public String toString() {
        return "Checkable(id=" + this.id + ", parentFieldId=" + this.parentFieldId + ", title=" + this.title + ", isChecked=" + this.checked + ", isEnabled=" + this.enabled + ")";
    }
}
