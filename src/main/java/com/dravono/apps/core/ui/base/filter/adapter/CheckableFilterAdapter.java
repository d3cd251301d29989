/*
 * Shows ChoiceOption items as CheckableTag views. Each holder binds the label, colours and checked
 * state. A toggle goes through CheckedChangeListener, which passes a copy of the option with the
 * new checked value to onCheckedChange. The adapter never edits its own items, so a new checked
 * state shows only once the caller sets new items.
 */
package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceOption;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import com.dravono.apps.core.ui.widget.CheckableTag;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableFilterAdapter extends net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter<ChoiceOption, CheckableFilterAdapter.CheckableViewHolder> {

    /**
     * Null until set; while null, toggles have no effect beyond the tag itself.
     */
    private Function1<? super ChoiceOption, Unit> onCheckedChange;

    public final Function1<ChoiceOption, Unit> getOnCheckedChange() {
        return (Function1<ChoiceOption, Unit>) this.onCheckedChange;
    }

    public final void setOnCheckedChange(Function1<? super ChoiceOption, Unit> function1) {
        this.onCheckedChange = function1;
    }

    /**
     * Two options match when their getId() values are equal, whatever their other fields hold.
     */
    @Override
    public boolean areItemsTheSame(ChoiceOption oldItem, ChoiceOption newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public CheckableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type gets this one layout; viewType is not read.
        View inflate = ViewExtensionsKt.inflate(parent, R.layout.xb_l_s);
        return new CheckableViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CheckableViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The adapter's getLayoutConfig() supplies the colours used by bind.
        holder.bind(getItems().get(position), getLayoutConfig());
    }

    public final class CheckableViewHolder extends net.pelvevik.androidcolocator.adapter.BaseViewHolder<ChoiceOption> {
        private final CheckableTag checkableTag;

        public CheckableViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.xb_j_F1);
            this.checkableTag = (CheckableTag) findViewById;
            // The listener is attached once per holder, not per bind. It stays valid across
            // rebinds because it looks up the position when it fires.
            checkableTag.setOnCheckedChangeListener(new CheckedChangeListener(CheckableFilterAdapter.this, this));
        }

        @Override
        public void bind(ChoiceOption item, net.pelvevik.androidcolocator.theme.Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            super.bind(item, coloring);
            checkableTag.setText(item.getLabel());
            // The primary colour is reapplied on every bind, so a recycled tag never keeps another
            // option's colours.
            checkableTag.setColor(coloring.getPrimaryColor());
            CheckableTag tag = checkableTag;
            Integer optionColor = item.getColor();
            // A per-option colour from getColor() wins; when getColor() is null the checked colour falls back to
            // coloring.getAccentColor().
            tag.setCheckedColor(optionColor == null ? coloring.getAccentColor() : optionColor.intValue());
            // The checked state is set last, after the label and colours.
            checkableTag.setChecked(item.isChecked());
        }
    }
}
