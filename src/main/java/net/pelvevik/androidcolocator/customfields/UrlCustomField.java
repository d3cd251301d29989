package net.pelvevik.androidcolocator.customfields;

/**
 * Form field for an optional link plus hint text. The id, title and hint must be non-null, while
 * url may be null.
 */
public final class UrlCustomField extends FormField {
    private final String hint;
    private final boolean hasValue;
    private final String id;
    private final boolean isEditable;
    private final String title;
    private final String url;

    /**
     * Copies this field, taking each argument from this instance when its mask bit is set: 1 id, 2
     * title, 4 editable, 8 url, 16 hint. obj is ignored.
     */
    public static UrlCustomField copy$default(UrlCustomField urlCustomField, String str, String str2, boolean z, String str3, String str4, int i, Object obj) {
        if ((i & 1) != 0) {
            str = urlCustomField.getId();
        }
        if ((i & 2) != 0) {
            str2 = urlCustomField.getTitle();
        }
        if ((i & 4) != 0) {
            z = urlCustomField.isEditable();
        }
        if ((i & 8) != 0) {
            str3 = urlCustomField.url;
        }
        if ((i & 16) != 0) {
            str4 = urlCustomField.hint;
        }
        return urlCustomField.copyWith(str, str2, z, str3, str4);
    }

    public UrlCustomField(String str, String str2, boolean z, String str3, String str4) {
        super(null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "hint");
        this.id = str;
        this.title = str2;
        this.isEditable = z;
        this.url = str3;
        this.hint = str4;
        // Computed once from url. Null, empty or whitespace-only counts as no value, which lets
        // fromFieldUnion drop the field.
        this.hasValue = !(str3 == null || kotlin.text.StringsKt.isBlank(str3));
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
        // Uses 31 as the multiplier over id, title, editable, url and hint, the same fields equals
        // compares. hasValue is left out because it follows from url.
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
        if (!kotlin.jvm.internal.Intrinsics.areEqual(getId(), urlCustomField.getId()) || !kotlin.jvm.internal.Intrinsics.areEqual(getTitle(), urlCustomField.getTitle()) || isEditable() != urlCustomField.isEditable() || !kotlin.jvm.internal.Intrinsics.areEqual(this.url, urlCustomField.url) || !kotlin.jvm.internal.Intrinsics.areEqual(this.hint, urlCustomField.hint)) {
            return false;
        }
        return true;
    }

    /**
     * The constructor recomputes hasValue from the new url, so a copy never carries a stale flag.
     */
    public final UrlCustomField copyWith(String str, String str2, boolean z, String str3, String str4) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "hint");
        return new UrlCustomField(str, str2, z, str3, str4);
    }

    @Override
    public String toString() {
        return "UrlCustomField(id=" + getId() + ", title=" + getTitle() + ", isEditable=" + isEditable() + ", url=" + ((Object) this.url) + ", hint=" + this.hint + ')';
    }
}
