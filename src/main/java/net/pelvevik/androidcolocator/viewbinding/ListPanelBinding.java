/*
 * Binds a ConstraintLayout panel to four required children: a title TextView, a RecyclerView, a
 * ButtonUnderlined and a footer TextView. bind checks them in that order, each nested inside the
 * previous success, so the first absent one decides the error. getRoot returns the root passed in.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final RecyclerView itemList;

    public final ButtonUnderlined actionButton;

    public final TextView footerText;

    private ListPanelBinding(ConstraintLayout rootView, TextView titleText, RecyclerView itemList,
                             ButtonUnderlined actionButton, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListPanelBinding bind(View rootView) {
        // id tracks the ID of the lookup in progress; for example, with the title and list present
        // but no action button, control leaves the nested ifs with id equal to
        // R.id.listActionButton.
        int id;
        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList != null) {
                // The actionButton variable is filled from R.id.listActionButton.
                id = R.id.listActionButton;
                ButtonUnderlined actionButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.footerText;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (footerText != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found.
                        return new ListPanelBinding((ConstraintLayout) rootView, titleText, itemList,
                                actionButton, footerText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
