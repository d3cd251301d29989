/*
 * Gives typed access to the views of one layout, so callers look each view up only once. inflate
 * builds the view tree and passes it to bind. bind checks that each of the three required children
 * exists before it creates the immutable binding. If a child is absent, bind throws a
 * NullPointerException that names that child's resource.
 */
package com.dravono.apps.android.confex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravono.apps.android.confex.R;

/**
 * Binding for fragment_co_locator_explanation: a title with a confirm and a cancel button.
 */
public final class FragmentCoLocatorExplanationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button cancelButton;

    public final Button confirmButton;

    public final TextView title;

    private FragmentCoLocatorExplanationBinding(ConstraintLayout rootView, Button cancelButton, Button confirmButton,
                                                TextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCoLocatorExplanationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the layout's own root
        // instead of parent. Attaching happens only when attachToParent is true, and a null parent
        // then fails at addView.
        View root = inflater.inflate(R.layout.fragment_co_locator_explanation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCoLocatorExplanationBinding bind(View rootView) {
        // id always holds the last id that was looked up, so after an early miss it names the
        // absent view. For example, if confirmButton is not found, the checks stop with id set to
        // R.id.confirmButton, and the message names that resource.
        int id;
        id = R.id.cancelButton;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The cast assumes the layout root is a ConstraintLayout; any other root type
                    // throws ClassCastException here.
                    return new FragmentCoLocatorExplanationBinding((ConstraintLayout) rootView, cancelButton, confirmButton, title);
                }
            }
        }
        // The lookup is reached only when a check failed, so the resource name always belongs to a
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
