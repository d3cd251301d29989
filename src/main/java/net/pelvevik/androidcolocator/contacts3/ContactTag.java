/*
 * Names a tag by id and name, both required non-null. compareTo orders tags by name alone,
 * ignoring case through StringsKt.compareTo with ignoreCase true, while equals and hashCode use
 * both id and name. So two tags with different ids but names such as "Work" and "work" compare as
 * 0 yet are not equal, and a sorted collection keeps only one of them.
 */
package net.pelvevik.androidcolocator.contacts3;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
public final class ContactTag implements Comparable<ContactTag> {
    private final String tagId;
    private final String tagName;

    public ContactTag(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.tagId = id;
        this.tagName = name;
    }

    @Override
    public int compareTo(ContactTag other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return StringsKt.compareTo(this.tagName, other.tagName, true);
    }


    public final String getTagName() {
        return this.tagName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactTag)) {
            return false;
        }
        ContactTag contactTag = (ContactTag) other;
        if (!Intrinsics.areEqual(this.tagId, contactTag.tagId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagName, contactTag.tagName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.tagId.hashCode() * 31) + this.tagName.hashCode();
    }

    @Override
    public String toString() {
        return "ContactTag(id=" + this.tagId + ", name=" + this.tagName + ")";
    }


}
