/*
 * Binds a ConstraintLayout root to three required Button children so callers get typed references
 * without repeated lookups. The static bind method looks up each ID in turn and builds the binding
 * only once all three are found. getRoot hands back the same root that bind was given.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    private ButtonBarBinding(ConstraintLayout rootView, Button firstButton, Button secondButton,
                             Button thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ButtonBarBinding bind(View rootView) {
        // id always holds the ID most recently tried, so when a lookup returns null the failure
        // message below names that view; for example, with firstButton found but secondButton
        // absent, the message reports the secondButton resource name.
        int id;
        id = R.id.firstButton;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.secondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = R.id.thirdButton;
                Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    // The root is cast to ConstraintLayout only at this point, so a root of
                    // another type fails with a ClassCastException after all three buttons were
                    // found.
                    return new ButtonBarBinding((ConstraintLayout) rootView, firstButton, secondButton,
                            thirdButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
