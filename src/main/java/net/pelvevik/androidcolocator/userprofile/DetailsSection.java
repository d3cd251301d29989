/*
 * Card gathering a profile's social media links, contact info rows and business card string, plus
 * an edit-mode flag, with view type 5. The constructor also works out once whether all three
 * content fields are empty, and hasNoContent exposes the result. It follows the data-class pattern
 * with a defaults constructor, copy and copy$default. Equality and hashing cover the four inputs;
 * hasNoContent is left out because it is derived from them.
 */
package net.pelvevik.androidcolocator.userprofile;

import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.info.InfoRow;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.social.SocialMediaLink;

public final class DetailsSection extends Card {
    private final String businessCard;
    private final List<InfoRow> contactInfo;
    private final boolean editMode;
    /**
     * This flag is fixed at construction from the lists as they were then. The lists are stored by
     * reference, so later changes to them do not update it.
     */
    private final boolean hasNoContent;
    private final List<SocialMediaLink> socialMedia;
    private final int viewType;

    public DetailsSection(List<SocialMediaLink> socialMedia, List<? extends InfoRow> contactInfo, String businessCard, boolean editMode) {
        this.socialMedia = socialMedia;
        this.contactInfo = (List<InfoRow>) contactInfo;
        this.businessCard = businessCard;
        this.editMode = editMode;
        // True only when every part is absent: each list is null or empty, and the business card
        // is null or blank under StringsKt.isBlank, which counts whitespace-only text as blank.
        // Empty lists with businessCard "   " give true; any non-empty list, or a card "x", gives
        // false.
        this.hasNoContent = (socialMedia == null || socialMedia.isEmpty()) && (contactInfo == null || contactInfo.isEmpty()) && (businessCard == null || StringsKt.isBlank(businessCard));
        this.viewType = 5;
    }

    /**
     * Mask bit 4 puts in a null business card and bit 8 turns edit mode off. Bits 1 and 2 have no
     * default, so both lists are always taken as passed.
     */
    public /* synthetic */ DetailsSection(List socialMedia, List contactInfo, String businessCard, boolean editMode, int mask, DefaultConstructorMarker marker) {
        this(socialMedia, contactInfo, (mask & 4) != 0 ? null : businessCard, (mask & 8) != 0 ? false : editMode);
    }

    /**
     * Each set mask bit takes the original's value: 1 socialMedia, 2 contactInfo, 4 businessCard,
     * 8 editMode, the last read through isEditMode(). Because copy goes through the constructor,
     * hasNoContent is recomputed for the result.
     */
    public static /* synthetic */ DetailsSection copy$default(DetailsSection detailsSection, List socialMedia, List contactInfo, String businessCard, boolean editMode, int mask, Object unused) {
        if ((mask & 1) != 0) {
            socialMedia = detailsSection.socialMedia;
        }
        if ((mask & 2) != 0) {
            contactInfo = detailsSection.contactInfo;
        }
        if ((mask & 4) != 0) {
            businessCard = detailsSection.businessCard;
        }
        if ((mask & 8) != 0) {
            editMode = detailsSection.isEditMode();
        }
        return detailsSection.copy(socialMedia, contactInfo, businessCard, editMode);
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final DetailsSection copy(List<SocialMediaLink> socialMedia, List<? extends InfoRow> contactInfo, String businessCard, boolean editMode) {
        return new DetailsSection(socialMedia, contactInfo, businessCard, editMode);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailsSection)) {
            return false;
        }
        DetailsSection detailsSection = (DetailsSection) other;
        if (!Intrinsics.areEqual(this.socialMedia, detailsSection.socialMedia) || !Intrinsics.areEqual(this.contactInfo, detailsSection.contactInfo) || !Intrinsics.areEqual(this.businessCard, detailsSection.businessCard) || isEditMode() != detailsSection.isEditMode()) {
            return false;
        }
        return true;
    }

    public final String getBusinessCard() {
        return this.businessCard;
    }

    public final List<InfoRow> getContactInfo() {
        return this.contactInfo;
    }

    public final List<SocialMediaLink> getSocialMedia() {
        return this.socialMedia;
    }

    public final boolean hasNoContent() {
        return this.hasNoContent;
    }

    public int hashCode() {
        List<SocialMediaLink> socialMedia = this.socialMedia;
        int businessCardHash = 0;
        int result1 = (socialMedia == null ? 0 : socialMedia.hashCode()) * 31;
        List<InfoRow> contactInfo = this.contactInfo;
        int result2 = (result1 + (contactInfo == null ? 0 : contactInfo.hashCode())) * 31;
        String businessCard = this.businessCard;
        if (businessCard != null) {
            businessCardHash = businessCard.hashCode();
        }
        return ((result2 + businessCardHash) * 31) + (isEditMode() ? 1 : 0);
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public String toString() {
        return "DetailsSection(socialMedia=" + this.socialMedia + ", contactInfo=" + this.contactInfo + ", businessCard=" + this.businessCard + ", isEditMode=" + isEditMode() + ")";
    }
}
