/*
 * Wraps a layout whose root is itself a Button, so the root and the exposed button field are the
 * same object; bind only checks for null and casts.
 */
package net.pelvevik.androidcolocator.viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    private final Button rootButton;

    public final Button button;

    private ButtonBinding(Button rootButton, Button button) {
        this.rootButton = rootButton;
        this.button = button;
    }

    @Override
    public Button getRoot() {
        return rootButton;
    }

    public static ButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root that is not a Button fails here with a ClassCastException.
        Button rootButton = (Button) rootView;
        Button button = rootButton;

        return new ButtonBinding(rootButton, button);
    }
}
