/*
 * Adapts a list of UrlEventView items to button rows. Every position gets an EventButtonViewHolder
 * built with the same callbacks, whatever the view type. Each row is bound with its item cast to
 * EventView2 and with the adapter's getLayoutConfig() as the coloring.
 */
package net.pelvevik.androidcolocator.program4;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.forms.model.EventView2;
import net.pelvevik.androidcolocator.forms.model.UrlEventView;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class EventListAdapter extends BaseRecyclerAdapter<UrlEventView, RecyclerView.ViewHolder> {
    private final Callbacks callbacks;

    public interface Callbacks extends EventButtonViewHolder.Callbacks {
    }

    public EventListAdapter(Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return EventButtonViewHolder.Companion.create(parent, this.callbacks);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts throw ClassCastException if a holder was not made by onCreateViewHolder or an
        // item is not an EventView2. The position must lie inside getItems().
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((EventButtonViewHolder) holder).bind((EventView2) getItems().get(position), getLayoutConfig());
    }
}
