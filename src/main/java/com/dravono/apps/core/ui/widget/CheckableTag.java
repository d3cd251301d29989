package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.graphics.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Filter tag that toggles when tapped: unchecked it shows its colour on the text, checked it is
 * filled with the checked colour.
 */
public class CheckableTag extends AppCompatCheckedTextView {
    private int color;
    private int checkedColor;
    private Function1<? super Boolean, Unit> onCheckedChangeListener;
    private boolean initialized;

    public CheckableTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = getCurrentTextColor();
        checkedColor = color;
        initialized = true;
        refreshColors();
    }

    public final void setColor(int color) {
        this.color = color;
        refreshColors();
    }

    public final void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
        refreshColors();
    }

    /** Called with the new value when a tap toggles the tag; setChecked alone does not call it. */
    public final void setOnCheckedChangeListener(Function1<? super Boolean, Unit> listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        toggle();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.invoke(isChecked());
        }
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (initialized) {
            refreshColors();
        }
    }

    private void refreshColors() {
        int[][] states = {{android.R.attr.state_checked}, {}};
        setBackgroundTintList(new ColorStateList(states, new int[]{checkedColor, 0xFFFFFFFF}));
        // A ticked tag's text is white on a dark fill and black on a light one (the text colour fills it in Dark).
        setTextColor(new ColorStateList(states, new int[]{ColorUtils.calculateLuminance(checkedColor | 0xFF000000) > 0.179 ? 0xFF000000 : 0xFFFFFFFF, color}));
    }
}
