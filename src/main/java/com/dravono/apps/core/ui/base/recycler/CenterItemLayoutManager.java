package com.dravono.apps.core.ui.base.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Horizontal list of cards that take widthRatio of the list's width: the list is padded at both
 * ends so that the first and the last card can stand in the middle.
 */
public final class CenterItemLayoutManager extends LinearLayoutManager {
    public static final Companion Companion = new Companion();

    private final float widthRatio;
    private final int spacing;

    public CenterItemLayoutManager(Context context, float widthRatio, int spacing) {
        super(context, HORIZONTAL, false);
        this.widthRatio = widthRatio;
        this.spacing = spacing;
    }

    private int centeringPadding() {
        int width = getWidth();
        return Math.max(0, (int) ((width - width * widthRatio - spacing) / 2));
    }

    @Override
    public int getPaddingLeft() {
        return centeringPadding();
    }

    @Override
    public int getPaddingRight() {
        return centeringPadding();
    }

    public static final class Companion {
        private Companion() {
        }

        public CenterItemLayoutManager create(Context context, float widthRatio, int spacing) {
            return new CenterItemLayoutManager(context, widthRatio, spacing);
        }
    }
}
