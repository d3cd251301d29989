/*
 * Binds a filter list screen. It exposes a header, a RecyclerView, a search field, two underlined
 * buttons and a footer, while a label, a status text and a ScrollView must also be present for
 * binding to succeed. bind searches for each id in a fixed order, with one nested null check per
 * view, and builds the object only when every search succeeds. Because the constructor is private,
 * outside callers obtain instances through bind.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterListBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView header;

    public final RecyclerView itemList;

    public final EditText searchField;

    public final ButtonUnderlined firstButton;

    public final ButtonUnderlined secondButton;

    public final View footer;

    private FilterListBinding(ConstraintLayout root, TextView header, RecyclerView itemList,
            EditText searchField, TextView label, TextView status, ButtonUnderlined firstButton,
            ButtonUnderlined secondButton, ScrollView scrollView, View footer) {
        this.root = root;
        this.header = header;
        this.itemList = itemList;
        this.searchField = searchField;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.footer = footer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FilterListBinding bind(View view) {
        // Holds the id of the most recent lookup. When a check fails, control skips the remaining
        // searches and reaches the throw with id still naming the view that was not found. A
        // layout missing only the ScrollView therefore gets a message naming scrollViewId, and the
        // footer is never searched.
        int id;
        id = R.id.headerId;
        TextView header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.itemListId;
            RecyclerView itemList = ViewBindings.findChildViewById(view, id);
            if (itemList != null) {
                id = R.id.searchFieldId;
                EditText searchField = ViewBindings.findChildViewById(view, id);
                if (searchField != null) {
                    // label and status are checked exactly like the exposed views, so removing
                    // either one from the layout makes bind throw.
                    id = R.id.labelId;
                    TextView label = ViewBindings.findChildViewById(view, id);
                    if (label != null) {
                        id = R.id.statusId;
                        TextView status = ViewBindings.findChildViewById(view, id);
                        if (status != null) {
                            id = R.id.firstButtonId;
                            ButtonUnderlined firstButton = ViewBindings.findChildViewById(view, id);
                            if (firstButton != null) {
                                id = R.id.secondButtonId;
                                ButtonUnderlined secondButton = ViewBindings.findChildViewById(view, id);
                                if (secondButton != null) {
                                    id = R.id.scrollViewId;
                                    ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        id = R.id.footerId;
                                        View footer = ViewBindings.findChildViewById(view, id);
                                        if (footer != null) {
                                            // The root must be a ConstraintLayout; this cast is
                                            // evaluated only after all nine lookups pass.
                                            return new FilterListBinding((ConstraintLayout) view, header, itemList, searchField, label, status, firstButton, secondButton, scrollView, footer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check, so id is always one of the lookup ids above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
