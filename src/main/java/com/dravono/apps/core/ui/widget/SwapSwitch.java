/*
 * Switch with a fixed text appearance and a custom font, whose thumb, track and ripple are tinted
 * from a Coloring on request. applyColoring builds state lists with two rows, unchecked first, and
 * can be called again to recolor the switch.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SwapSwitch extends SwitchCompat {

  public SwapSwitch(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.switchStyle);
  }

  public SwapSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setSwitchTextAppearance(context, R.style.SWITCH_STYLE);
    setTypeface(ResourcesCompat.getFont(context, R.font.action_id));
  }

  public final void applyColoring(Coloring coloring) {
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    // Every state is either checked or unchecked, so one of the two rows always matches and no
    // catch-all row is needed.
    int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
    // The unchecked thumb uses the accent color resource and the checked thumb uses the Coloring's
    // accent.
    int[] colors = {ViewExtensionsKt.getContextColor(this.getContext(), R.color.accent),
        coloring.getAccentColor()};
    // (int) (255 * 0.5) is 127, so the checked track is the accent at about half opacity, while
    // the unchecked track is neutral.
    int[] intArray =
        {ViewExtensionsKt.getContextColor(this.getContext(), R.color.neutral),
            ViewExtensionsKt.withAlpha(coloring.getAccentColor(), (int) (255 * 0.5))};

    ColorStateList colorStateList = new ColorStateList(states, colors);
    getThumbDrawable().setTintList(colorStateList);
    getTrackDrawable().setTintList(new ColorStateList(states, intArray));

    Drawable background = this.getBackground();
    // The ripple reuses the thumb's state list, and any background that is not a ripple is left
    // unchanged.
    RippleDrawable rippleDrawable = background instanceof RippleDrawable ? (RippleDrawable) background : null;
    if (rippleDrawable != null) {
      rippleDrawable.setColor(colorStateList);
    }
  }
}
