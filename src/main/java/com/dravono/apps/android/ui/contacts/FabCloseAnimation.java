package com.dravono.apps.android.ui.contacts;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shows the contacts screen's speed-dial button in its closed state: it fades in over 200 ms, with
 * the icon unturned (FabRotationAnimation turns it when the menu opens or closes).
 */
public final class FabCloseAnimation extends Animation {

    public FabCloseAnimation() {
        super();
        this.setDuration(200L);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        t.setAlpha(interpolatedTime);
    }
}
