/*
 * An immutable form field that holds an optional URL together with a required id, title and hint.
 * Whether it has a value is computed once, when it is built. Equality, hash and text form cover
 * the five constructor values. Copies go through copyWith, which builds a new instance so that the
 * derived flag is computed again.
 */
package net.pelvevik.androidcolocator.customfields;

public final class UrlCustomField extends FormField {
    private final String hint;
    /**
     * Derived from url and left out of equals and hashCode, since url already decides it.
     */
    private final boolean hasValue;
    private final String id;
    private final boolean isEditable;
    private final String title;
    private final String url;

    /**
     * Copies this field, taking each argument from this instance when its mask bit is set: 1 id, 2
     * title, 4 editable, 8 url, 16 hint. marker is ignored.
     */
    public static UrlCustomField copy$default(UrlCustomField urlCustomField, String id, String title, boolean isEditable, String url, String hint, int mask, Object marker) {
        // Each set bit keeps that property from the source field. Example: mask 9 (1 + 8) keeps id
        // and url and takes title, editable and hint from the arguments.
        if ((mask & 1) != 0) {
            id = urlCustomField.getId();
        }
        if ((mask & 2) != 0) {
            title = urlCustomField.getTitle();
        }
        if ((mask & 4) != 0) {
            isEditable = urlCustomField.isEditable();
        }
        if ((mask & 8) != 0) {
            url = urlCustomField.url;
        }
        if ((mask & 16) != 0) {
            hint = urlCustomField.hint;
        }
        return urlCustomField.copyWith(id, title, isEditable, url, hint);
    }

    /**
     * id, title and hint must be non-null; url may be null.
     */
    public UrlCustomField(String id, String title, boolean isEditable, String url, String hint) {
        super(null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hint, "hint");
        this.id = id;
        this.title = title;
        this.isEditable = isEditable;
        this.url = url;
        this.hint = hint;
        // A null, empty or whitespace-only URL means no value. Example: "  " gives false and "x"
        // gives true.
        this.hasValue = !(url == null || kotlin.text.StringsKt.isBlank(url));
    }

    @Override
    public boolean hasValue() {
        return this.hasValue;
    }

    @Override
    public boolean isEditable() {
        return this.isEditable;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over id, title, editable (1 or 0), url (0 when null) and
        // hint, in the same order equals compares them.
        int iHashCode = (getId().hashCode() * 31 + getTitle().hashCode()) * 31;
        int editableHash = isEditable() ? 1 : 0;
        int urlHash = this.url != null ? this.url.hashCode() : 0;
        return ((iHashCode + editableHash) * 31 + urlHash) * 31 + this.hint.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlCustomField)) {
            return false;
        }
        UrlCustomField urlCustomField = (UrlCustomField) obj;
        // The comparisons are null-safe, so two fields with null URLs and the other values equal
        // compare as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(getId(), urlCustomField.getId()) || !kotlin.jvm.internal.Intrinsics.areEqual(getTitle(), urlCustomField.getTitle()) || isEditable() != urlCustomField.isEditable() || !kotlin.jvm.internal.Intrinsics.areEqual(this.url, urlCustomField.url) || !kotlin.jvm.internal.Intrinsics.areEqual(this.hint, urlCustomField.hint)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh instance through the constructor, so hasValue is computed again from the new
     * url.
     */
    public final UrlCustomField copyWith(String id, String title, boolean isEditable, String url, String hint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hint, "hint");
        return new UrlCustomField(id, title, isEditable, url, hint);
    }

    @Override
    public String toString() {
        // A null url prints as "null" rather than failing.
        return "UrlCustomField(id=" + getId() + ", title=" + getTitle() + ", isEditable=" + isEditable() + ", url=" + ((Object) this.url) + ", hint=" + this.hint + ')';
    }
}
