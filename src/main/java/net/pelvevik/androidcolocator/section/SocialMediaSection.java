/*
 * Section holding a non-null list of social media links, and is compared, hashed and printed by
 * that list.
 */
package net.pelvevik.androidcolocator.section;

import java.util.List;
import net.pelvevik.androidcolocator.social.SocialMediaLink;
import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaSection extends Section {
    private final List<SocialMediaLink> items;

    /**
     * The list is stored as given, so later changes made by the caller show through getItems.
     */
    public SocialMediaSection(List<SocialMediaLink> items2) {
        super(null);
        Intrinsics.checkNotNullParameter(items2, "items");
        this.items = items2;
    }

    public final List<SocialMediaLink> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialMediaSection)) {
            return false;
        }
        // Lists compare by their equals, so two sections match when they hold equal links in the
        // same order.
        if (!Intrinsics.areEqual(this.items, ((SocialMediaSection) other).items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "SocialMediaSection(items=" + this.items + ")";
    }
}
