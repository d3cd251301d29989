package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Flat text button whose label is drawn underlined, like a link.
 */
public class ButtonUnderlined extends AppCompatButton {

    public ButtonUnderlined(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
