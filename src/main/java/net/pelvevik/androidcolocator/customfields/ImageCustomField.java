/*
 * Immutable image field for a form that holds an id, a title, an editable flag and an optional
 * image URL. The field counts as having a value only when the URL has some non-whitespace
 * character. Equality, hashing and printing use the four stored values, and hasValue, being
 * derived from the URL, is left out of them.
 */
package net.pelvevik.androidcolocator.customfields;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageCustomField extends FormField {
    private final String id;
    private final String title;
    private final boolean isEditable;
    private final String imageUrl;
    private final boolean hasValue;

    public ImageCustomField(final String id, final String title, final boolean isEditable, final String imageUrl) {
        super(null);
        this.id = id;
        this.title = title;
        this.isEditable = isEditable;
        this.imageUrl = imageUrl;
        // Example: null, an empty string and "   " all give false; a URL with any visible
        // character gives true.
        this.hasValue = !(imageUrl == null || StringsKt.isBlank(imageUrl));
    }

    // Each bit set in mask keeps this instance's value for the matching argument
    public static ImageCustomField copy$default(ImageCustomField $this, String id, String title, boolean isEditable, String imageUrl, int mask, Object marker) {
        // Bits map to id 1, title 2, isEditable 4 and imageUrl 8. Example: mask 7 keeps id, title
        // and isEditable, so only the new URL is taken.
        return $this.copy((mask & 1) != 0 ? $this.getId() : id, (mask & 2) != 0 ? $this.getTitle() : title, (mask & 4) != 0 ? $this.isEditable() : isEditable, (mask & 8) != 0 ? $this.imageUrl : imageUrl);
    }

    @Override
    @NotNull public String getId() {
        return id;
    }

    @Override
    @NotNull public String getTitle() {
        return title;
    }

    @Override
    public boolean isEditable() {
        return isEditable;
    }

    @Override
    public boolean hasValue() {
        return hasValue;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageCustomField)) {
            return false;
        }

        ImageCustomField that = (ImageCustomField) o;
        if (!Intrinsics.areEqual(getId(), that.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTitle(), that.getTitle())) {
            return false;
        }
        if (isEditable() != that.isEditable()) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // id and title are hashed directly, so both must be non-null; a null imageUrl hashes as 0.
        int result = getId().hashCode();
        result = 31 * result + getTitle().hashCode();
        result = 31 * result + (isEditable() ? 1 : 0);
        result = 31 * result + (imageUrl == null ? 0 : imageUrl.hashCode());
        return result;
    }

    public String toString() {
        return "ImageCustomField(id=" + getId() + ", title=" + getTitle() + ", isEditable=" + isEditable() + ", imageUrl=" + imageUrl + ")";
    }

    /**
     * Returns the raw URL, which can be null or blank; hasValue separates those cases from a
     * usable one.
     */
    @Nullable public final String getImageUrl() {
        return imageUrl;
    }

    /**
     * The new instance recomputes hasValue from the new URL.
     */
    @NotNull public final ImageCustomField copy(@NotNull String id, @NotNull String title, boolean isEditable, @Nullable String imageUrl) {
        return new ImageCustomField(id, title, isEditable, imageUrl);
    }

}
