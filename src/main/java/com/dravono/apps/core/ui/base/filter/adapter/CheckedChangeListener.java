/*
 * Handles a CheckableTag toggle by copying the option at the holder's current position with the
 * new checked flag and handing the copy to the adapter's onCheckedChange. The adapter's list is
 * left as it is.
 */
package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.filter.ChoiceOption;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CheckedChangeListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    /**
     * Both the adapter and the holder are kept, so items and the callback are read from the
     * adapter when the toggle fires, not when the listener is built.
     */
    final CheckableFilterAdapter $adapter;
    final CheckableFilterAdapter.CheckableViewHolder $viewHolder;

    CheckedChangeListener(CheckableFilterAdapter adapter, CheckableFilterAdapter.CheckableViewHolder viewHolder) {
        super(1);
        this.$adapter = adapter;
        this.$viewHolder = viewHolder;
    }

    public final void onCheckedChanged(boolean checked) {
        // The option is read from the adapter through $viewHolder.getBindingAdapterPosition() when the toggle fires, not
        // captured at construction, so it follows the holder's current binding.
        int position = this.$viewHolder.getBindingAdapterPosition();
        // A holder with no binding position ignores the toggle, so no option is copied or
        // reported.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the checked value passed in comes from the toggle; the rest of the copy comes from
        // the stored option.
        ChoiceOption updatedOption = ChoiceOption.copy$default(
                this.$adapter.getItems().get(position),
                null, null, checked, null, 11, null);
        // The callback is read at toggle time, so a callback replaced after binding is the one
        // invoked.
        Function1<ChoiceOption, Unit> listener = this.$adapter.getOnCheckedChange();
        if (listener != null) {
            listener.invoke(updatedOption);
        }

    }

    @Override
    public Unit invoke(Boolean checked) {
        this.onCheckedChanged(checked.booleanValue());
        return Unit.INSTANCE;
    }
}
