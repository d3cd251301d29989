/*
 * Gives typed access to a ConstraintLayout-rooted layout that holds a custom-fields RecyclerView,
 * an expandable description, an edit button and a header text. bind looks up four IDs in order and
 * stops at the first null, throwing a NullPointerException with that ID's resource name. Otherwise
 * it hands the views to the private constructor, so every public field of a returned binding is
 * non-null.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView customFieldsRecyclerView;

    public final ExpandableTextLayout description;

    public final Button editButton;

    public final TextView header;

    /**
     * Parameter names differ from the fields they fill: listIcon becomes editButton and statusText
     * becomes header.
     */
    private ExpandableTextBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            ExpandableTextLayout expandableText, Button listIcon, TextView statusText) {
        this.rootView = rootView;
        this.customFieldsRecyclerView = recyclerView;
        this.description = expandableText;
        this.editButton = listIcon;
        this.header = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExpandableTextBinding bind(View rootView) {
        int id;
        // Lookups run in the order customFieldsRecyclerView, description, editButton, header; when
        // several are missing, only the first in that order is named in the exception.
        missingId: {
            id = R.id.customFieldsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.description;
            ExpandableTextLayout expandableText = ViewBindings.findChildViewById(rootView, id);
            if (expandableText == null) {
                break missingId;
            }

            id = R.id.editButton;
            Button listIcon = ViewBindings.findChildViewById(rootView, id);
            if (listIcon == null) {
                break missingId;
            }

            id = R.id.header;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after all four
            // children were found.
            return new ExpandableTextBinding((ConstraintLayout) rootView, recyclerView, expandableText, listIcon, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
