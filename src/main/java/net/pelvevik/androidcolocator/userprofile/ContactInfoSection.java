/*
 * Card holding a contact's saved details: tags, a note, context fields for an event (name, id and
 * date), an optional rating, and vCard and PDF URLs, with view type 11. Only vCardUrl is required:
 * the constructor and copy both reject a null one, and hashCode relies on that. copy and
 * copy$default create modified copies, and equality and hashing cover all eight data fields but
 * not viewType.
 */
package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.core.ui.adapter.tags.TextTag;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;

public final class ContactInfoSection extends Card {
    /**
     * This field is compared with ZonedDateTime.equals, which also checks offset and zone, so the
     * same instant in two zones makes two sections unequal.
     */
    private final ZonedDateTime contextDate;
    private final String contextEventId;
    private final String contextEventName;
    private final String note;
    private final String pdfUrl;
    /**
     * The rating is boxed so that an absent rating can be null rather than a number.
     */
    private final Float rating;
    private final List<TextTag> tags;
    private final String vCardUrl;
    private final int viewType;

    /**
     * Every parameter except vCardUrl may be null. tags is stored as the same list object rather
     * than a copy.
     */
    public ContactInfoSection(List<TextTag> tags, String note, String contextEventName, String contextEventId, ZonedDateTime contextDate, Float rating, String vCardUrl, String pdfUrl) {
        Intrinsics.checkNotNullParameter(vCardUrl, "vCardUrl");
        this.tags = tags;
        this.note = note;
        this.contextEventName = contextEventName;
        this.contextEventId = contextEventId;
        this.contextDate = contextDate;
        this.rating = rating;
        this.vCardUrl = vCardUrl;
        this.pdfUrl = pdfUrl;
        this.viewType = 11;
    }

    /**
     * Each set mask bit takes that field from the original: 1 tags, 2 note, 4 contextEventName, 8
     * contextEventId, 16 contextDate, 32 rating, 64 vCardUrl, 128 pdfUrl. With mask 223 (all bits
     * but 32), only rating comes from the argument, so passing null clears the rating.
     */
    public static /* synthetic */ ContactInfoSection copy$default(ContactInfoSection contactInfoSection, List tags, String note, String contextEventName, String contextEventId, ZonedDateTime contextDate, Float rating, String vCardUrl, String pdfUrl, int mask, Object unused) {
        if ((mask & 1) != 0) {
            tags = contactInfoSection.tags;
        }
        if ((mask & 2) != 0) {
            note = contactInfoSection.note;
        }
        if ((mask & 4) != 0) {
            contextEventName = contactInfoSection.contextEventName;
        }
        if ((mask & 8) != 0) {
            contextEventId = contactInfoSection.contextEventId;
        }
        if ((mask & 16) != 0) {
            contextDate = contactInfoSection.contextDate;
        }
        if ((mask & 32) != 0) {
            rating = contactInfoSection.rating;
        }
        if ((mask & 64) != 0) {
            vCardUrl = contactInfoSection.vCardUrl;
        }
        if ((mask & 128) != 0) {
            pdfUrl = contactInfoSection.pdfUrl;
        }
        return contactInfoSection.copy(tags, note, contextEventName, contextEventId, contextDate, rating, vCardUrl, pdfUrl);
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final ContactInfoSection copy(List<TextTag> tags, String note, String contextEventName, String contextEventId, ZonedDateTime contextDate, Float rating, String vCardUrl, String pdfUrl) {
        // This is the same null check as the constructor's, so a null vCardUrl fails at the copy
        // call itself.
        Intrinsics.checkNotNullParameter(vCardUrl, "vCardUrl");
        return new ContactInfoSection(tags, note, contextEventName, contextEventId, contextDate, rating, vCardUrl, pdfUrl);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactInfoSection)) {
            return false;
        }
        ContactInfoSection contactInfoSection = (ContactInfoSection) other;
        // After the casts, rating is compared with Float.equals, so two NaN ratings count as equal
        // while 0.0f and -0.0f do not.
        if (!Intrinsics.areEqual(this.tags, contactInfoSection.tags) || !Intrinsics.areEqual(this.note, contactInfoSection.note) || !Intrinsics.areEqual(this.contextEventName, contactInfoSection.contextEventName) || !Intrinsics.areEqual(this.contextEventId, contactInfoSection.contextEventId) || !Intrinsics.areEqual(this.contextDate, contactInfoSection.contextDate) || !Intrinsics.areEqual((Object) this.rating, (Object) contactInfoSection.rating) || !Intrinsics.areEqual(this.vCardUrl, contactInfoSection.vCardUrl) || !Intrinsics.areEqual(this.pdfUrl, contactInfoSection.pdfUrl)) {
            return false;
        }
        return true;
    }

    public final ZonedDateTime getContextDate() {
        return this.contextDate;
    }

    public final String getContextEventId() {
        return this.contextEventId;
    }

    public final String getContextEventName() {
        return this.contextEventName;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPdfUrl() {
        return this.pdfUrl;
    }

    public final Float getRating() {
        return this.rating;
    }

    public final List<TextTag> getTags() {
        return this.tags;
    }

    public final String getVCardUrl() {
        return this.vCardUrl;
    }

    public int hashCode() {
        List<TextTag> tags = this.tags;
        int pdfUrlHash = 0;
        int result1 = (tags == null ? 0 : tags.hashCode()) * 31;
        String note = this.note;
        int result2 = (result1 + (note == null ? 0 : note.hashCode())) * 31;
        String contextEventName = this.contextEventName;
        int result3 = (result2 + (contextEventName == null ? 0 : contextEventName.hashCode())) * 31;
        String contextEventId = this.contextEventId;
        int result4 = (result3 + (contextEventId == null ? 0 : contextEventId.hashCode())) * 31;
        ZonedDateTime contextDate = this.contextDate;
        int result5 = (result4 + (contextDate == null ? 0 : contextDate.hashCode())) * 31;
        Float rating = this.rating;
        // vCardUrl is hashed without a null guard because the constructor guarantees it is set.
        // rating uses Float.hashCode, which agrees with the equality rule for ratings.
        int result6 = (((result5 + (rating == null ? 0 : rating.hashCode())) * 31) + this.vCardUrl.hashCode()) * 31;
        String pdfUrl = this.pdfUrl;
        if (pdfUrl != null) {
            pdfUrlHash = pdfUrl.hashCode();
        }
        // pdfUrlHash stays 0 when pdfUrl is null, which matches the null-as-0 rule used for every
        // other nullable field.
        return result6 + pdfUrlHash;
    }

    public String toString() {
        return "ContactInfoSection(tags=" + this.tags + ", note=" + this.note + ", contextEventName=" + this.contextEventName + ", contextEventId=" + this.contextEventId + ", contextDate=" + this.contextDate + ", rating=" + this.rating + ", vCardUrl=" + this.vCardUrl + ", pdfUrl=" + this.pdfUrl + ")";
    }
}
