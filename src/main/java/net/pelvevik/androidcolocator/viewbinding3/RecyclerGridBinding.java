/*
 * Binds a layout whose root is itself the RecyclerView: bind does no child lookup, only a null
 * check and a cast, and stores the same object as both the root and recyclerView.
 */
package net.pelvevik.androidcolocator.viewbinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class RecyclerGridBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerGridBinding(@NonNull RecyclerView rootView,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static RecyclerGridBinding bind(View view) {
        // Rejects null with a NullPointerException carrying the message rootView; a root of any
        // other type fails the cast on the next line with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        RecyclerView recyclerView = (RecyclerView) view;
        return new RecyclerGridBinding(recyclerView, recyclerView);
    }
}
