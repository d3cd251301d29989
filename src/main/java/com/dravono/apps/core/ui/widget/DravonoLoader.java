/*
 * Looping loader animation: the constructor sets an infinite repeat count and start plays it,
 * tinted through the inherited applyColoring.
 */
package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieDrawable;

/**
 * The app's loading animation, looping while it runs.
 */
public class DravonoLoader extends ColorableLottieAnimationView {

    public DravonoLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRepeatCount(LottieDrawable.INFINITE);
    }

    public final void start() {
        playAnimation();
    }
}
