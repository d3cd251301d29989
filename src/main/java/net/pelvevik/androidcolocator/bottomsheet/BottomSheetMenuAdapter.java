/*
 * Binds BottomSheetMenuItem entries to MenuItemViewHolder rows. Each row is created through the
 * holder's factory with this adapter passed in, so the row can report clicks back, and each row is
 * bound with its item and getLayoutConfig().
 */
package net.pelvevik.androidcolocator.bottomsheet;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class BottomSheetMenuAdapter extends BaseRecyclerAdapter<BottomSheetMenuItem, MenuItemViewHolder> {
    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((BottomSheetMenuItem)this.getItems().get(position), this.getLayoutConfig());
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return MenuItemViewHolder.factory.create(parent, this);
    }

}
