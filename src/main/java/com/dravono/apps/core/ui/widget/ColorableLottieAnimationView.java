/*
 * Lottie view that recolours its whole animation at run time: applyColoring installs a colour
 * filter built from the coloring's accent colour.
 */
package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import net.pelvevik.androidcolocator.theme.Coloring;

/**
 * Lottie animation drawn in the accent colour of the coloring.
 */
public class ColorableLottieAnimationView extends LottieAnimationView {

    public ColorableLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyColoring(Coloring coloring) {
        // KeyPath "**" matches every content at any depth, so every layer is drawn in the accent
        // colour, whatever colours the animation file holds.
        addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(new SimpleColorFilter(coloring.getAccentColor())));
    }
}
