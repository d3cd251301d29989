package net.pelvevik.androidcolocator.editprofile;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;

import net.pelvevik.androidcolocator.forms.model.PostalAddress;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.social.SocialMediaLink;

/**
 * Only firstName and lastName are required. Every other field may be null and means "not set".
 */
public final class EditableProfile implements Serializable {
    private final PostalAddress address;
    private final String biography;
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
     * Set only when the user picked a new picture; imageUrl still holds the existing one.
     */
    private final Uri updatedPicture;
    private final String website;

    /**
     * Collections and nested objects are stored as given, not copied.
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
     * Bit 8192 (bit 13, the fourteenth parameter) defaults the updated picture to null. The other
     * arguments are always passed through.
     */
    public EditableProfile(String str, String str2, String str3, String str4, String str5, String str6, String str7, List list, String str8, String str9, String str10, PostalAddress postalAddress, EditableCustomFields editableCustomFields, Uri uri, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, str3, str4, str5, str6, str7, list, str8, str9, str10, postalAddress, editableCustomFields, (i & 8192) != 0 ? null : uri);
    }

    /**
     * Each mask bit keeps one current field, in parameter order, from 1 for firstName up to 8192
     * for updatedPicture. For example, mask 8191 keeps everything except the picture, so only the
     * uri argument is used.
     */
    public static EditableProfile copy$default(EditableProfile editableProfile, String str, String str2, String str3, String str4, String str5, String str6, String str7, List list, String str8, String str9, String str10, PostalAddress postalAddress, EditableCustomFields editableCustomFields, Uri uri, int i, Object obj) {
        if ((i & 1) != 0) {
            str = editableProfile.firstName;
        }
        if ((i & 2) != 0) {
            str2 = editableProfile.lastName;
        }
        if ((i & 4) != 0) {
            str3 = editableProfile.email;
        }
        if ((i & 8) != 0) {
            str4 = editableProfile.imageUrl;
        }
        if ((i & 16) != 0) {
            str5 = editableProfile.job;
        }
        if ((i & 32) != 0) {
            str6 = editableProfile.company;
        }
        if ((i & 64) != 0) {
            str7 = editableProfile.biography;
        }
        if ((i & 128) != 0) {
            list = editableProfile.socialMedia;
        }
        if ((i & 256) != 0) {
            str8 = editableProfile.mobileNumber;
        }
        if ((i & 512) != 0) {
            str9 = editableProfile.landlineNumber;
        }
        if ((i & 1024) != 0) {
            str10 = editableProfile.website;
        }
        if ((i & 2048) != 0) {
            postalAddress = editableProfile.address;
        }
        if ((i & 4096) != 0) {
            editableCustomFields = editableProfile.customFields;
        }
        if ((i & 8192) != 0) {
            uri = editableProfile.updatedPicture;
        }
        return editableProfile.copy(str, str2, str3, str4, str5, str6, str7, list, str8, str9, str10, postalAddress, editableCustomFields, uri);
    }

    /**
     * Like the constructor, this throws if either name is null. The list and nested objects are
     * shared with the new instance, not copied.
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
     * Every field takes part, including updatedPicture, so a profile with a pending picture never
     * equals the same profile without it.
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
     * Fields are combined in declaration order with multiplier 31. A null field adds 0 but still
     * shifts the total by 31, so the same value in a different field gives a different hash. Int
     * overflow simply wraps around.
     */
    public int hashCode() {
        // The names can be hashed directly because the constructor rejects null for both.
        int hashCode = ((this.firstName.hashCode() * 31) + this.lastName.hashCode()) * 31;
        String str = this.email;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.imageUrl;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.job;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.company;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.biography;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        List<SocialMediaLink> list = this.socialMedia;
        int hashCode7 = (hashCode6 + (list == null ? 0 : list.hashCode())) * 31;
        String str6 = this.mobileNumber;
        int hashCode8 = (hashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.landlineNumber;
        int hashCode9 = (hashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.website;
        int hashCode10 = (hashCode9 + (str8 == null ? 0 : str8.hashCode())) * 31;
        PostalAddress postalAddress = this.address;
        int hashCode11 = (hashCode10 + (postalAddress == null ? 0 : postalAddress.hashCode())) * 31;
        EditableCustomFields editableCustomFields = this.customFields;
        int hashCode12 = (hashCode11 + (editableCustomFields == null ? 0 : editableCustomFields.hashCode())) * 31;
        Uri uri = this.updatedPicture;
        if (uri != null) {
            i = uri.hashCode();
        }
        return hashCode12 + i;
    }

    public String toString() {
        return "EditableProfile(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", imageUrl=" + this.imageUrl + ", job=" + this.job + ", company=" + this.company + ", biography=" + this.biography + ", socialMedia=" + this.socialMedia + ", mobileNumber=" + this.mobileNumber + ", landlineNumber=" + this.landlineNumber + ", website=" + this.website + ", address=" + this.address + ", customFields=" + this.customFields + ", updatedPicture=" + this.updatedPicture + ')';
    }
}
