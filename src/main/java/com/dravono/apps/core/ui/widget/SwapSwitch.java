package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import net.pelvevik.androidcolocator.font.TypefaceLoader;
import net.pelvevik.androidcolocator.internal.Intrinsics;
import net.pelvevik.androidcolocator.common.ActionIds;
import net.pelvevik.androidcolocator.res.Color;
import net.pelvevik.androidcolocator.common.Style;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Switch using the app font and switch text style, with thumb, track and ripple following a
 * Coloring.
 */
public final class SwapSwitch extends SwitchCompat {

  public SwapSwitch(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwapSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setSwitchTextAppearance(context, Style.SWITCH_STYLE);
    setTypeface(TypefaceLoader.getFont(context, ActionIds.actionId));
  }

  public final void applyColoring(Coloring coloring) {
    Intrinsics.h(coloring, "coloring");
    // The first match wins. Every state is either checked or not, so no catch-all entry is needed.
    int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
    int[] colors = {ViewExtensionsKt.getContextColor(this.getContext(), Color.ACCENT),
        coloring.getAccentColor()};
    // The track is neutral when off and the accent at half alpha when on: (int) (255 * 0.5) = 127.
    int[] intArray =
        {ViewExtensionsKt.getContextColor(this.getContext(), Color.NEUTRAL),
            ViewExtensionsKt.withAlpha(coloring.getAccentColor(), (int) (255 * 0.5))};

    ColorStateList colorStateList = new ColorStateList(states, colors);
    // The thumb uses the context accent when off and the coloring's accent when on.
    getThumbDrawable().setTintList(colorStateList);
    getTrackDrawable().setTintList(new ColorStateList(states, intArray));

    Drawable background = this.getBackground();
    RippleDrawable rippleDrawable = background instanceof RippleDrawable ? (RippleDrawable) background : null;
    if (rippleDrawable != null) {
      // The ripple reuses the thumb colors.
      rippleDrawable.setColor(colorStateList);
    }
  }
}
