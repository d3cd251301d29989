/*
 * Checkbox that uses a custom font, shows its label in bold while checked, and tints its box with
 * an accent from a Coloring. The neutral unchecked color is read once in the constructor.
 * applyColoring builds a state list from that color and the accent and applies it to the box and,
 * when there is one, to the ripple.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public class SwapCheckBox extends AppCompatCheckBox {
    private final int fontResource = R.font.action_id;
    private final int uncheckedColor;

    public SwapCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font set here is the base that setChecked later turns bold or normal.
        setTypeface(ResourcesCompat.getFont(this.getContext(), fontResource));
        Context context2 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        uncheckedColor = ViewExtensionsKt.getContextColor(context2, R.color.neutral);
    }

    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        // Typeface.create keeps the family and changes only the style, so switching back and forth
        // keeps the custom font.
        setTypeface(Typeface.create(getTypeface(), isChecked ? Typeface.BOLD : Typeface.NORMAL));
    }

    public final void applyColoring(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        setTextColor(coloring.getTextColor());
        // ColorStateList uses the first row that matches: checked gets the accent, unchecked gets
        // the neutral color, and the empty row catches every other case, also with neutral.
        int[][] states = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}, {}};
        int[] colors = {coloring.getAccentColor(), uncheckedColor, uncheckedColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        setButtonTintList(colorStateList);
        Drawable background = getBackground();
        // Only a ripple background is recolored; any other background is left unchanged.
        RippleDrawable rippleDrawable = background instanceof RippleDrawable ? (RippleDrawable) background : null;
        if (rippleDrawable != null) {
            rippleDrawable.setColor(colorStateList);
        }
    }
}
