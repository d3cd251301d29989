package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Material text input layout, used by the app's forms for its character counter.
 */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
