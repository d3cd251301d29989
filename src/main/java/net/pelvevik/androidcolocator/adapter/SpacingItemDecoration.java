/*
 * Gives every item in a RecyclerView the same fixed spacing on its four sides. The spacing comes
 * either directly as pixel values or as dp values converted to pixels through dpToPx with the
 * given context.
 */
package net.pelvevik.androidcolocator.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int left;
    private final int right;
    private final int bottom;

    public SpacingItemDecoration(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Each set mask bit zeroes one side: 1 top, 2 left, 4 right, 8 bottom. For example, mask 6
     * keeps top and bottom and zeroes left and right.
     */
    public SpacingItemDecoration(int top, int left, int right, int bottom, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : top,
                (mask & 2) != 0 ? 0 : left, (mask & 4) != 0 ? 0 : right, (mask & 8) != 0 ? 0 : bottom);
    }


    public SpacingItemDecoration(Context context, float top, float left, float right, float bottom) {
        this(ViewExtensionsKt.dpToPx(context, top),
                ViewExtensionsKt.dpToPx(context, left), ViewExtensionsKt.dpToPx(context, right),
                ViewExtensionsKt.dpToPx(context, bottom));
    }

    /**
     * Here the bits start one place higher because the context takes bit 1: 2 top, 4 left, 8
     * right, 16 bottom.
     */
    public SpacingItemDecoration(Context context, float top, float left, float right, float bottom, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : left, (mask & 8) != 0 ? 0.0F : right, (mask & 16) != 0 ? 0.0F : bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = this.top;
        outRect.left = this.left;
        outRect.right = this.right;
        outRect.bottom = this.bottom;
    }
}
