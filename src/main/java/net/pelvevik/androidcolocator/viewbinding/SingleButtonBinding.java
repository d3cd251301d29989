/*
 * Exposes a Button root as both getRoot and the button field; bind rejects null with a
 * NullPointerException whose message is "rootView" and otherwise only casts.
 */
package net.pelvevik.androidcolocator.viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class SingleButtonBinding implements ViewBinding {
    private final Button rootButton;

    public final Button button;

    private SingleButtonBinding(Button rootButton, Button button) {
        this.rootButton = rootButton;
        this.button = button;
    }

    @Override
    public Button getRoot() {
        return rootButton;
    }

    public static SingleButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other view type throws a ClassCastException here.
        Button rootButton = (Button) rootView;
        Button button = rootButton;

        return new SingleButtonBinding(rootButton, button);
    }
}
