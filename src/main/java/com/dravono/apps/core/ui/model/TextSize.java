package com.dravono.apps.core.ui.model;

/**
 * Heading sizes of list titles, in sp.
 */
public enum TextSize {
    H1(22f),
    H2(18f),
    H3(16f);

    private final float size;

    TextSize(float size) {
        this.size = size;
    }

    public final float getSize() {
        return size;
    }
}
