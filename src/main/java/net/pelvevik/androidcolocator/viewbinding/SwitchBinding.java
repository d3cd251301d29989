/*
 * Wraps a layout whose root is a SwapSwitch and returns that one view from both getRoot and
 * switchView; bind does no lookups, only a null check and a cast.
 */
package net.pelvevik.androidcolocator.viewbinding;

import android.view.View;

import com.dravono.apps.core.ui.widget.SwapSwitch;

import androidx.viewbinding.ViewBinding;

public final class SwitchBinding implements ViewBinding {
    private final SwapSwitch rootSwitch;

    public final SwapSwitch switchView;

    private SwitchBinding(SwapSwitch rootSwitch, SwapSwitch switchView) {
        this.rootSwitch = rootSwitch;
        this.switchView = switchView;
    }

    @Override
    public SwapSwitch getRoot() {
        return rootSwitch;
    }

    public static SwitchBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type raises a ClassCastException here, rather than the
        // NullPointerException used for null.
        SwapSwitch rootSwitch = (SwapSwitch) rootView;
        SwapSwitch switchView = rootSwitch;

        return new SwitchBinding(rootSwitch, switchView);
    }
}
