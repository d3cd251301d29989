/*
 * Adapts a list of CheckableResult items to a recycler view. Each row is a ProgressHolder created
 * from the parent, and it is bound with its item and the layout config held by
 * BaseRecyclerAdapter.
 */
package net.pelvevik.androidcolocator.polls;

import android.view.ViewGroup;

import net.pelvevik.androidcolocator.durationpicker.ProgressHolder;
import net.pelvevik.androidcolocator.form.CheckableResult;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class PollAdapter extends BaseRecyclerAdapter<CheckableResult, ProgressHolder> {

    public void onBindViewHolder(ProgressHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes directly into the item list kept by the base adapter.
        CheckableResult data = (CheckableResult)this.getItems().get(position);
        holder.bindItem(data, this.getLayoutConfig());

    }

    public ProgressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ProgressHolder.Companion.create(parent);
    }
}
