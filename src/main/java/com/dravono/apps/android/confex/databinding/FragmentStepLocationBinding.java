/*
 * Gives typed access to a layout's description and action button, so callers look each view up
 * only once. inflate builds the view tree and passes it to bind. bind checks both children before
 * it creates the binding, and throws a NullPointerException that names the first absent one.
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
 * Binding for fragment_step_location: a description and one action button.
 */
public final class FragmentStepLocationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final TextView description;

    private FragmentStepLocationBinding(ConstraintLayout rootView, Button actionButton, TextView description) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.description = description;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentStepLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so it returns the layout root for bind to
        // inspect. The root joins parent only when attachToParent is true, and a null parent then
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_step_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStepLocationBinding bind(View rootView) {
        // id follows each lookup in turn. If actionButton is found but description is not, id ends
        // as R.id.description, and the exception names that resource.
        int id;
        id = R.id.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new FragmentStepLocationBinding((ConstraintLayout) rootView, actionButton, description);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
