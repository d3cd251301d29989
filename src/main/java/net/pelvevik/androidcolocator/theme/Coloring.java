/*
 * Immutable value holding three ARGB colour ints: primary, accent and text. Screens read them
 * through many getter names, and each one returns one of the three fields unchanged. It also
 * supplies the data-class members (copy, its default bridge, equals, hashCode, toString) and one
 * derived value, a black-or-white text colour chosen for contrast on the accent.
 */
package net.pelvevik.androidcolocator.theme;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * The three theme colours of the app or of the open event: primary (bars, backgrounds), accent
 * (the configured buttons colour: buttons, links, highlights) and text. Screens read them under
 * several names; each name below stands for one of the three.
 */
public final class Coloring {
    private final int primaryColor;
    private final int accentColor;
    private final int textColor;

    public Coloring(int primaryColor, int accentColor, int textColor) {
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.textColor = textColor;
    }

    /**
     * Default-argument bridge of copy: bit 1, 2 and 4 of the mask keep the primary, accent and
     * text colour of the given coloring.
     */
    public static Coloring copy$default(Coloring coloring, int primaryColor, int accentColor, int textColor, int mask, Object marker) {
        // Each set mask bit keeps the existing field and ignores the argument. For mask 5 (1 + 4),
        // primary and text are kept and the accent is taken from the argument. Mask 0 uses all
        // three arguments.
        return coloring.copy((mask & 1) != 0 ? coloring.primaryColor : primaryColor,
                (mask & 2) != 0 ? coloring.accentColor : accentColor,
                (mask & 4) != 0 ? coloring.textColor : textColor);
    }

    public Coloring copy(int primaryColor, int accentColor, int textColor) {
        return new Coloring(primaryColor, accentColor, textColor);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Unprefixed readers, the same three fields as the getters above.
     */
    public int primaryColor() {
        return primaryColor;
    }

    public int accentColor() {
        return accentColor;
    }

    public int textColor() {
        return textColor;
    }

    /**
     * Every alias from here to getIconColor returns the primary colour.
     */
    public int getPrimary() {
        return primaryColor;
    }

    public int getMainColor() {
        return primaryColor;
    }

    public int getBackgroundColor() {
        return primaryColor;
    }

    public int getIconColor() {
        return primaryColor;
    }

    /**
     * Every alias from here to getSelectedTextColor returns the accent colour.
     */
    public int getAccent() {
        return accentColor;
    }

    public int getSecondary() {
        return accentColor;
    }

    public int getSecondaryColor() {
        return accentColor;
    }

    public int secondaryColor() {
        return accentColor;
    }

    public int getColor() {
        return accentColor;
    }

    public int color() {
        return accentColor;
    }

    public int getButtonColor() {
        return accentColor;
    }

    public int getTintColor() {
        return accentColor;
    }

    public int getLinkColor() {
        return accentColor;
    }

    public int getIndicatorColor() {
        return accentColor;
    }

    public int getSelectedTextColor() {
        return accentColor;
    }

    /**
     * Every alias from here to getSecondaryTextColor returns the text colour.
     */
    public int getDefaultColor() {
        return textColor;
    }

    public int getContentColor() {
        return textColor;
    }

    public int getTitleColor() {
        return textColor;
    }

    public int getSecondaryTextColor() {
        return textColor;
    }

    /**
     * Black or white, whichever reads better on the accent colour.
     */
    public int getTextOnAccent() {
        // Relative luminance runs from 0 to 1. White (1.0) gives BLACK, black (0.0) gives WHITE,
        // and a value of exactly 0.5 gives WHITE.
        return ColorUtils.calculateLuminance(accentColor) > 0.5 ? Color.BLACK : Color.WHITE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Coloring)) {
            return false;
        }
        Coloring coloring = (Coloring) other;
        // Two colorings are equal only when all three ints match, whatever the getter names used
        // to read them.
        return primaryColor == coloring.primaryColor && accentColor == coloring.accentColor && textColor == coloring.textColor;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the multiplier 31, in field order, so swapping accent and
        // text usually changes the hash.
        return (Integer.hashCode(primaryColor) * 31 + Integer.hashCode(accentColor)) * 31 + Integer.hashCode(textColor);
    }

    @Override
    public String toString() {
        return "Coloring(primaryColor=" + primaryColor + ", accentColor=" + accentColor + ", textColor=" + textColor + ")";
    }
}
