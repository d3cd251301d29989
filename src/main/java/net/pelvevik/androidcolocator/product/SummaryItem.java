/*
 * Immutable data for one product card: a required title, an optional category, a bookmark flag, an
 * optional main image URL and an optional list of extra image URLs. copy and copy$default build
 * changed copies. equals and hashCode cover all five fields and treat nulls as values.
 * ProductViewHolder reads every getter when it binds a card.
 */
package net.pelvevik.androidcolocator.product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryItem extends SectionItem {
    private final String title;
    private final String categoryName;
    private final boolean isBookmarked;
    /**
     * May be null or empty. Both mean no main image to the view holder, but equals still treats
     * them as different.
     */
    private final String imageUrl;
    /**
     * May be null, which the view holder treats as an empty list. The list is stored by reference.
     */
    private final List<String> additionalImages;

    public SummaryItem(String title, String categoryName, boolean isBookmarked, String imageUrl, List<String> additionalImages) {
        super(null);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.categoryName = categoryName;
        this.isBookmarked = isBookmarked;
        this.imageUrl = imageUrl;
        this.additionalImages = additionalImages;
    }

    // Set bits of mask take the value from item instead of the argument
    public static SummaryItem copy$default(SummaryItem item, String title, String categoryName, boolean isBookmarked, String imageUrl, List additionalImages, int mask, Object unused) {
        if ((mask & 1) != 0) {
            title = item.title;
        }

        if ((mask & 2) != 0) {
            categoryName = item.categoryName;
        }

        if ((mask & 4) != 0) {
            isBookmarked = item.isBookmarked;
        }

        if ((mask & 8) != 0) {
            imageUrl = item.imageUrl;
        }

        if ((mask & 16) != 0) {
            additionalImages = item.additionalImages;
        }

        return item.copy(title, categoryName, isBookmarked, imageUrl, additionalImages);
    }


    public final SummaryItem copy(String title, String categoryName, boolean isBookmarked, String imageUrl, List<String> additionalImages) {
        Intrinsics.checkNotNullParameter(title, "title");
        return new SummaryItem(title, categoryName, isBookmarked, imageUrl, additionalImages);
    }

    @Override
    public String toString() {
        return "SummaryItem(title=" + this.title + ", categoryName=" + this.categoryName + ", isBookmarked=" + this.isBookmarked + ", imageUrl=" + this.imageUrl + ", additionalImages=" + this.additionalImages + ")";
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SummaryItem)) {
            return false;
        } else {
            SummaryItem that = (SummaryItem) other;
            // Fields are compared in declaration order and the first mismatch returns false.
            // areEqual counts two nulls as equal.
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryName, that.categoryName)) {
                return false;
            } else if (this.isBookmarked != that.isBookmarked) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.additionalImages, that.additionalImages);
            }
        }
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // The fields are combined in declaration order with multiplier 31. A null field adds 0,
        // and the bookmark flag adds 1 or 0.
        int result = this.title.hashCode() * 31;
        result = (result + (this.categoryName == null ? 0 : this.categoryName.hashCode())) * 31;
        result = (result + (this.isBookmarked ? 1 : 0)) * 31;
        result = (result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        return result + (this.additionalImages == null ? 0 : this.additionalImages.hashCode());
    }

    public final List<String> getAdditionalImages() {
        return this.additionalImages;
    }


    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isBookmarked() {
        return this.isBookmarked;
    }


}
