package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Text input layout whose hint and box follow a colour given at run time.
 */
public class ColorableTextInputLayout extends TextInputLayout {

    public ColorableTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setHintColor(int color) {
        ColorStateList colors = ColorStateList.valueOf(color);
        setDefaultHintTextColor(colors);
        setHintTextColor(colors);
        setBoxStrokeColor(color);
    }
}
