/*
 * Holds a tag chip's text, an optional tint color and a flag for following the app coloring, and
 * compares tags by value. The shorter constructors fill in a null tint and a false flag, and so
 * does the mask constructor for Kotlin default arguments. equals, hashCode and toString all use
 * the three fields.
 */
package com.dravono.apps.core.ui.adapter.tags;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tag chip: its text, an optional tint, and whether it follows the app coloring instead.
 */
public final class TextTag {
    private final String value;
    private final Integer tint;
    private final boolean followAppColoring;

    public TextTag(String value, Integer tint, boolean followAppColoring) {
        // A null value throws at once, while tint may be null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.tint = tint;
        this.followAppColoring = followAppColoring;
    }

    public TextTag(String value, Integer tint) {
        this(value, tint, false);
    }

    public TextTag(String value) {
        this(value, null, false);
    }

    /**
     * Default-argument bridge: bit 2 leaves the tint null and bit 4 the coloring flag false.
     */
    public TextTag(String value, Integer tint, boolean followAppColoring, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 with a tint of 5 and true gives TextTag(value, null, false), while mask
        // 0 keeps both arguments as passed.
        this(value, (mask & 2) != 0 ? null : tint, (mask & 4) != 0 ? false : followAppColoring);
    }

    public String getValue() {
        return value;
    }

    public Integer getTint() {
        return tint;
    }

    public boolean getFollowAppColoring() {
        return followAppColoring;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextTag)) {
            return false;
        }
        TextTag tag = (TextTag) other;
        // Objects.equals treats two null tints as equal, and hashCode uses Objects.hash so it
        // stays consistent with that.
        return value.equals(tag.value) && Objects.equals(tint, tag.tint) && followAppColoring == tag.followAppColoring;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, tint, followAppColoring);
    }

    @Override
    public String toString() {
        return "TextTag(value=" + value + ", tint=" + tint + ", followAppColoring=" + followAppColoring + ")";
    }
}
