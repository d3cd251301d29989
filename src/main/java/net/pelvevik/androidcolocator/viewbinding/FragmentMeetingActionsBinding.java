/*
 * Turns an already inflated view tree into typed references to three required buttons under a
 * LinearLayout root. bind looks up each button by ID in a fixed order and builds the holder only
 * when all three are found; getRoot then hands back the same root view that bind was given.
 */
package net.pelvevik.androidcolocator.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravono.apps.android.confex.R;

/**
 * Binding of fragment_meeting_actions: the cancel button and the two chat buttons of the meeting
 * actions sheet.
 */
public final class FragmentMeetingActionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    private FragmentMeetingActionsBinding(LinearLayout rootView, Button firstButton, Button secondButton,
            Button thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMeetingActionsBinding bind(View rootView) {
        int id = R.id.firstButton;
        Button firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = R.id.thirdButton;
                Button thirdButton = ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    // This line is reached only after all three lookups succeed, and the cast
                    // throws ClassCastException if the root is not a LinearLayout.
                    return new FragmentMeetingActionsBinding((LinearLayout) rootView, firstButton, secondButton,
                            thirdButton);
                }
            }
        }
        // id still holds the ID of the first lookup that returned null. For example, if
        // secondButton is missing, thirdButton is never searched for and the message names
        // secondButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
