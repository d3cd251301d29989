package net.pelvevik.androidcolocator.contacts;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.contacts3.ContactTag;
import net.pelvevik.androidcolocator.contacts3.ListElement;

/**
 * The row above the contact sections that lists the user's tags. SectionGrouper puts it first in
 * the list; ContactListAdapter shows its tags through TagSectionViewHolder.
 */
public final class TagSection implements ListElement {
    private final List<ContactTag> tags;

    public TagSection(List<ContactTag> tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.tags = tags;
    }

    public final List<ContactTag> getTags() {
        return this.tags;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof TagSection && Intrinsics.areEqual(this.tags, ((TagSection) other).tags));
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public String toString() {
        return "Tags(tags=" + this.tags + ")";
    }
}
