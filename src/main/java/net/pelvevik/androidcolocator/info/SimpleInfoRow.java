/*
 * Immutable InfoRow value that holds the five row properties exactly as given. Equality covers all
 * five, so list diffing and hash-based collections treat rows with identical fields as the same
 * row.
 */
package net.pelvevik.androidcolocator.info;

import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleInfoRow implements InfoRow {
    private final int iconRes;
    private final String text;
    private final Integer iconTint;
    private final Integer textDirection;
    private final Intent intent;

    public SimpleInfoRow(int iconRes, String text, Integer iconTint, Integer textDirection, Intent intent) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.iconRes = iconRes;
        this.text = text;
        this.iconTint = iconTint;
        this.textDirection = textDirection;
        this.intent = intent;
    }

    /**
     * Default-argument constructor: mask bits 4, 8 and 16 replace iconTint, textDirection and
     * intent with null. For example, mask 24 keeps iconTint but drops textDirection and intent.
     * iconRes and text are always taken as passed.
     */
    public SimpleInfoRow(int iconRes, String text, Integer iconTint, Integer textDirection, Intent intent, int mask, DefaultConstructorMarker marker) {
        this(iconRes, text, (mask & 4) != 0 ? null : iconTint, (mask & 8) != 0 ? null : textDirection, (mask & 16) != 0 ? null : intent);
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public Integer getIconTint() {
        return iconTint;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleInfoRow)) {
            return false;
        }
        SimpleInfoRow simpleInfoRow = (SimpleInfoRow) other;
        if (getIconRes() != simpleInfoRow.getIconRes()) {
            return false;
        }
        if (!Intrinsics.areEqual(getText(), simpleInfoRow.getText())) {
            return false;
        }
        if (!Intrinsics.areEqual(getIconTint(), simpleInfoRow.getIconTint())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTextDirection(), simpleInfoRow.getTextDirection())) {
            return false;
        }
        return Intrinsics.areEqual(getIntent(), simpleInfoRow.getIntent());
    }

    @Override
    public Integer getTextDirection() {
        return textDirection;
    }

    public int hashCode() {
        // Combines the five fields with the multiplier 31 and counts a null optional field as 0,
        // so rows that are equal under equals get the same hash.
        int result = getIconRes() * 31 + getText().hashCode();
        result = result * 31 + (getIconTint() != null ? getIconTint().hashCode() : 0);
        result = result * 31 + (getTextDirection() != null ? getTextDirection().hashCode() : 0);
        return result * 31 + (getIntent() != null ? getIntent().hashCode() : 0);
    }

    public String toString() {
        return "SimpleInfoRow(iconRes=" + getIconRes() + ", text=" + getText() + ", iconTint=" + getIconTint() + ", textDirection=" + getTextDirection() + ", forceLink=" + getIntent() + ')';
    }
}
