/*
 * Same shape as RecyclerGridBinding: the passed view must itself be a RecyclerView, which becomes
 * both getRoot() and recyclerView, and no IDs are looked up.
 */
package net.pelvevik.androidcolocator.viewbinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {

	@NonNull
	private final RecyclerView rootView;
	@NonNull
	public final RecyclerView recyclerView;

	private RecyclerListBinding(@NonNull RecyclerView rootView,
								@NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@NonNull
	@Override
	public RecyclerView getRoot() {
		return rootView;
	}

	public static RecyclerListBinding bind(View view) {
		Objects.requireNonNull(view, "rootView");
		// Casting rather than searching means any child views are ignored; only the root's type
		// matters.
		RecyclerView recyclerView = (RecyclerView) view;
		return new RecyclerListBinding(recyclerView, recyclerView);
	}
}
