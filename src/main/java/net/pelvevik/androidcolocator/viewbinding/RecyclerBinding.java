/*
 * Wraps a layout whose root is a RecyclerView, so getRoot and the listView field return that same
 * object; bind performs no child lookups at all.
 */
package net.pelvevik.androidcolocator.viewbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    private final RecyclerView rootList;

    public final RecyclerView listView;

    private RecyclerBinding(RecyclerView rootList, RecyclerView listView) {
        this.rootList = rootList;
        this.listView = listView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootList;
    }

    public static RecyclerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root that is not a RecyclerView fails with a ClassCastException at this cast.
        RecyclerView rootList = (RecyclerView) rootView;
        RecyclerView listView = rootList;

        return new RecyclerBinding(rootList, listView);
    }
}
