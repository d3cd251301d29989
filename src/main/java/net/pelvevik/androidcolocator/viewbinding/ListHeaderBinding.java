/*
 * Binds a NestedScrollView root to a header TextView and a RecyclerView found beneath it. bind
 * requires both and reports the first missing ID by name; getRoot returns the scroll view.
 */
package net.pelvevik.androidcolocator.viewbinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final TextView headerText;

    public final RecyclerView itemList;

    private ListHeaderBinding(NestedScrollView rootView, TextView headerText, RecyclerView itemList) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.itemList = itemList;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ListHeaderBinding bind(View rootView) {
        int id;
        // The headerText variable is read from R.id.listHeaderText.
        id = R.id.listHeaderText;
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = R.id.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList != null) {
                // The root is cast to NestedScrollView only after both children are found, so
                // another root type raises a ClassCastException here.
                return new ListHeaderBinding((NestedScrollView) rootView, headerText, itemList);
            }
        }
        // If the header is missing, the item list is never looked up and the message names
        // listHeaderText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
