/*
 * Immutable row model for one contact field that pairs an old value with a new one and holds a
 * drawable resource id for the icon. ContactDetailAdapter binds it and hides whichever side is
 * null. Equality, hash and string form cover all three fields.
 */
package net.pelvevik.androidcolocator.person.mask;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDetail {

    private final int icon;

    private final String oldData;

    private final String newData;

    public ContactDetail(int icon, String oldData, String newData) {
        this.icon = icon;
        this.oldData = oldData;
        this.newData = newData;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getNewData() {
        return this.newData;
    }

    public final String getOldData() {
        return this.oldData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactDetail)) {
            return false;
        }
        ContactDetail other = (ContactDetail) o;
        if (this.icon != other.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldData, other.oldData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newData, other.newData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Either string may be null and then adds 0. For example, icon 5 with both strings null
        // gives (5*31+0)*31+0 = 4805.
        int result = this.icon * 31;
        result = (result + (this.oldData == null ? 0 : this.oldData.hashCode())) * 31;
        return result + (this.newData != null ? this.newData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ContactDetail(icon=" + this.icon + ", oldData=" + this.oldData + ", newData=" + this.newData + ")";
    }
}
