/*
 * Wraps an inflated results-list layout so callers reach its title, list and action views through
 * final fields instead of searching for them each time. The static bind method is the entry point.
 * It checks that each required child exists, in a fixed order, and then hands the root and the
 * found views to the private constructor.
 */
package net.pelvevik.androidcolocator.binding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultsListBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ButtonUnderlined action;

    public final RecyclerView list;

    public final TextView title;

    private ResultsListBinding(ConstraintLayout root, TextView title, RecyclerView list,
            ButtonUnderlined action, View divider) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.action = action;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ResultsListBinding bind(View view) {
        // Reassigned before every lookup, so when a lookup returns null the shared throw below
        // reports exactly that id. For example, with title and list present but action absent, the
        // message names actionId.
        int id;
        id = R.id.titleTextId;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.listId;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = R.id.actionId;
                ButtonUnderlined action = ViewBindings.findChildViewById(view, id);
                if (action != null) {
                    id = R.id.dividerId;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        // The cast runs only after every lookup has succeeded, so a root that is
                        // not a ConstraintLayout throws ClassCastException here rather than the
                        // missing-view error.
                        return new ResultsListBinding((ConstraintLayout) view, title, list, action, divider);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
