/*
 * Holds an immutable snapshot of a profile being edited: names, contact data, biography, social
 * links, postal address, event custom fields and an optional newly picked picture. Only firstName
 * and lastName are checked for null, so every other field may be null. Changes are made by
 * building a new instance with copy, or with copy$default, which fills a field from the current
 * instance when its mask bit is set. equals and hashCode cover all fourteen fields, so two
 * snapshots match only when every field is equal.
 */
package net.pelvevik.androidcolocator.editprofile;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;

import net.pelvevik.androidcolocator.forms.model.PostalAddress;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.social.SocialMediaLink;

public final class EditableProfile implements Serializable {
    private final PostalAddress address;
    private final String biography;
    /**
     * Bundle of custom form fields together with their EventContext; may be null, in which case it
     * adds 0 to hashCode.
     */
    private final EditableCustomFields customFields;
    private final String email;
    private final String company;
    private final String firstName;
    private final String lastName;
    private final String imageUrl;
    private final String job;
    private final String landlineNumber;
    private final String mobileNumber;
    private final List<SocialMediaLink> socialMedia;
    /**
     * Kept apart from imageUrl; it is the last constructor argument and the only one the
     * mask-taking constructor can force to null.
     */
    private final Uri updatedPicture;
    private final String website;

    /**
     * The social media list is stored by reference, so changes made to it afterwards show through
     * this instance and alter its hashCode. The call fails fast when firstName or lastName is
     * null.
     */
    public EditableProfile(String firstName, String lastName, String email, String imageUrl, String job, String company, String biography, List<SocialMediaLink> list, String mobileNumber, String landlineNumber, String website, PostalAddress postalAddress, EditableCustomFields customFields, Uri uri) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.imageUrl = imageUrl;
        this.job = job;
        this.company = company;
        this.biography = biography;
        this.socialMedia = list;
        this.mobileNumber = mobileNumber;
        this.landlineNumber = landlineNumber;
        this.website = website;
        this.address = postalAddress;
        this.customFields = customFields;
        this.updatedPicture = uri;
    }

    /**
     * Only bit 8192 is read here: when it is set, updatedPicture is replaced with null and the
     * marker is ignored. For example, mask 8192 with any Uri yields a profile whose
     * getUpdatedPicture() returns null.
     */
    public EditableProfile(String firstName, String lastName, String email, String imageUrl, String job, String company, String biography, List socialMedia, String mobileNumber, String landlineNumber, String website, PostalAddress address, EditableCustomFields customFields, Uri updatedPicture, int mask, DefaultConstructorMarker marker) {
        this(firstName, lastName, email, imageUrl, job, company, biography, socialMedia, mobileNumber, landlineNumber, website, address, customFields, (mask & 8192) != 0 ? null : updatedPicture);
    }

    /**
     * Each mask bit keeps one current field, in parameter order, from 1 for firstName up to 8192
     * for updatedPicture. For example, mask 8191 keeps everything except the picture, so only the
     * updatedPicture argument is used.
     */
    public static EditableProfile copy$default(EditableProfile editableProfile, String firstName, String lastName, String email, String imageUrl, String job, String company, String biography, List socialMedia, String mobileNumber, String landlineNumber, String website, PostalAddress address, EditableCustomFields customFields, Uri updatedPicture, int mask, Object marker) {
        // With mask 0 no field is kept and the result holds exactly the passed arguments. A field
        // whose bit is clear takes the argument even when that argument is null.
        if ((mask & 1) != 0) {
            firstName = editableProfile.firstName;
        }
        if ((mask & 2) != 0) {
            lastName = editableProfile.lastName;
        }
        if ((mask & 4) != 0) {
            email = editableProfile.email;
        }
        if ((mask & 8) != 0) {
            imageUrl = editableProfile.imageUrl;
        }
        if ((mask & 16) != 0) {
            job = editableProfile.job;
        }
        if ((mask & 32) != 0) {
            company = editableProfile.company;
        }
        if ((mask & 64) != 0) {
            biography = editableProfile.biography;
        }
        if ((mask & 128) != 0) {
            socialMedia = editableProfile.socialMedia;
        }
        if ((mask & 256) != 0) {
            mobileNumber = editableProfile.mobileNumber;
        }
        if ((mask & 512) != 0) {
            landlineNumber = editableProfile.landlineNumber;
        }
        if ((mask & 1024) != 0) {
            website = editableProfile.website;
        }
        if ((mask & 2048) != 0) {
            address = editableProfile.address;
        }
        if ((mask & 4096) != 0) {
            customFields = editableProfile.customFields;
        }
        if ((mask & 8192) != 0) {
            updatedPicture = editableProfile.updatedPicture;
        }
        // Delegating to copy means the null checks on firstName and lastName still apply when
        // their bits are clear.
        return editableProfile.copy(firstName, lastName, email, imageUrl, job, company, biography, socialMedia, mobileNumber, landlineNumber, website, address, customFields, updatedPicture);
    }

    /**
     * Builds a fresh instance from all fourteen arguments; no field of the receiver is read.
     */
    public final EditableProfile copy(String firstName, String lastName, String email, String imageUrl, String job, String company, String biography, List<SocialMediaLink> list, String mobileNumber, String landlineNumber, String website, PostalAddress postalAddress, EditableCustomFields customFields, Uri uri) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return new EditableProfile(firstName, lastName, email, imageUrl, job, company, biography, list, mobileNumber, landlineNumber, website, postalAddress, customFields, uri);
    }

    public final PostalAddress getAddress() {
        return this.address;
    }

    public final String getBiography() {
        return this.biography;
    }

    public final EditableCustomFields getCustomFields() {
        return this.customFields;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getJob() {
        return this.job;
    }

    public final String getLandlineNumber() {
        return this.landlineNumber;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final List<SocialMediaLink> getSocialMedia() {
        return this.socialMedia;
    }

    public final Uri getUpdatedPicture() {
        return this.updatedPicture;
    }

    public final String getWebsite() {
        return this.website;
    }

    /**
     * Compares field by field with null-safe equality, so two null fields count as equal. Every
     * field compared here is also hashed, so equal profiles get equal hash codes.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditableProfile)) {
            return false;
        }
        EditableProfile editableProfile = (EditableProfile) obj;
        return Intrinsics.areEqual(this.firstName, editableProfile.firstName)
                && Intrinsics.areEqual(this.lastName, editableProfile.lastName)
                && Intrinsics.areEqual(this.email, editableProfile.email)
                && Intrinsics.areEqual(this.imageUrl, editableProfile.imageUrl)
                && Intrinsics.areEqual(this.job, editableProfile.job)
                && Intrinsics.areEqual(this.company, editableProfile.company)
                && Intrinsics.areEqual(this.biography, editableProfile.biography)
                && Intrinsics.areEqual(this.socialMedia, editableProfile.socialMedia)
                && Intrinsics.areEqual(this.mobileNumber, editableProfile.mobileNumber)
                && Intrinsics.areEqual(this.landlineNumber, editableProfile.landlineNumber)
                && Intrinsics.areEqual(this.website, editableProfile.website)
                && Intrinsics.areEqual(this.address, editableProfile.address)
                && Intrinsics.areEqual(this.customFields, editableProfile.customFields)
                && Intrinsics.areEqual(this.updatedPicture, editableProfile.updatedPicture);
    }

    /**
     * Folds the fields in constructor order with multiplier 31, using 0 for each null field, and
     * int overflow simply wraps. For example, firstName "a" and lastName "b" give (97 * 31 + 98) *
     * 31 = 96255 before email is added.
     */
    public int hashCode() {
        int hashCode = ((this.firstName.hashCode() * 31) + this.lastName.hashCode()) * 31;
        String email = this.email;
        // pictureHash stays 0 unless updatedPicture is non-null, matching the null handling of the
        // other fields.
        int pictureHash = 0;
        int hashCode2 = (hashCode + (email == null ? 0 : email.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int hashCode3 = (hashCode2 + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String job = this.job;
        int hashCode4 = (hashCode3 + (job == null ? 0 : job.hashCode())) * 31;
        String company = this.company;
        int hashCode5 = (hashCode4 + (company == null ? 0 : company.hashCode())) * 31;
        String biography = this.biography;
        int hashCode6 = (hashCode5 + (biography == null ? 0 : biography.hashCode())) * 31;
        List<SocialMediaLink> socialMedia = this.socialMedia;
        int hashCode7 = (hashCode6 + (socialMedia == null ? 0 : socialMedia.hashCode())) * 31;
        String mobileNumber = this.mobileNumber;
        int hashCode8 = (hashCode7 + (mobileNumber == null ? 0 : mobileNumber.hashCode())) * 31;
        String landlineNumber = this.landlineNumber;
        int hashCode9 = (hashCode8 + (landlineNumber == null ? 0 : landlineNumber.hashCode())) * 31;
        String website = this.website;
        int hashCode10 = (hashCode9 + (website == null ? 0 : website.hashCode())) * 31;
        PostalAddress address = this.address;
        int hashCode11 = (hashCode10 + (address == null ? 0 : address.hashCode())) * 31;
        EditableCustomFields customFields = this.customFields;
        int hashCode12 = (hashCode11 + (customFields == null ? 0 : customFields.hashCode())) * 31;
        Uri updatedPicture = this.updatedPicture;
        if (updatedPicture != null) {
            pictureHash = updatedPicture.hashCode();
        }
        return hashCode12 + pictureHash;
    }

    /**
     * Lists all fourteen fields in constructor order; nested values such as the address and custom
     * fields print through their own toString.
     */
    public String toString() {
        return "EditableProfile(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", imageUrl=" + this.imageUrl + ", job=" + this.job + ", company=" + this.company + ", biography=" + this.biography + ", socialMedia=" + this.socialMedia + ", mobileNumber=" + this.mobileNumber + ", landlineNumber=" + this.landlineNumber + ", website=" + this.website + ", address=" + this.address + ", customFields=" + this.customFields + ", updatedPicture=" + this.updatedPicture + ')';
    }
}
