/*
 * Pairs an advertisement id and image with the exhibitor it opens, and gives it value equality
 * over those three fields.
 */
package net.pelvevik.androidcolocator.ads;

import java.util.Objects;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;

/**
 * An advertisement that opens an exhibitor's page.
 */
public final class ExhibitorAdvertisement extends EventAdvertisement {
    private final Exhibitor exhibitor;

    public ExhibitorAdvertisement(String id, Exhibitor exhibitor, String imageUrl) {
        super(id, imageUrl);
        this.exhibitor = exhibitor;
    }

    public final Exhibitor getExhibitor() {
        return this.exhibitor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only another ExhibitorAdvertisement can be equal; a
        // LinkAdvertisement with the same id and image never is.
        if (!(obj instanceof ExhibitorAdvertisement)) {
            return false;
        }
        ExhibitorAdvertisement other = (ExhibitorAdvertisement) obj;
        return Objects.equals(getId(), other.getId()) && Objects.equals(getImageUrl(), other.getImageUrl())
                && Objects.equals(this.exhibitor, other.exhibitor);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal advertisements hash alike;
        // the exhibitor's own equals and hashCode decide its share.
        return Objects.hash(getId(), getImageUrl(), this.exhibitor);
    }

    @Override
    public String toString() {
        return "ExhibitorAdvertisement(id=" + getId() + ", exhibitor=" + this.exhibitor + ", imageUrl=" + getImageUrl() + ")";
    }
}
