package com.dravono.apps.core.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's bookmark and attendance toggle: the spark button, usable from layouts under the app's
 * own name.
 */
public class SparkButton extends com.varunest.sparkbutton.SparkButton {

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
