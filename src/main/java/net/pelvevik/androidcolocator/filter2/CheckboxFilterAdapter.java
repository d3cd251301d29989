/*
 * Shows a list of ChoiceOption values as checkboxes in a RecyclerView. Each holder binds an
 * option's label and checked state. A user toggle builds a copy of the option with the new checked
 * flag and hands it to checkedListener. The adapter does not write that copy back into its own
 * items, so the list only changes when new items arrive from outside.
 */
package net.pelvevik.androidcolocator.filter2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dravono.apps.core.ui.widget.SwapCheckBox;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.pelvevik.androidcolocator.filter.ChoiceOption;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class CheckboxFilterAdapter extends BaseRecyclerAdapter<ChoiceOption, CheckboxFilterAdapter.CheckboxViewHolder> {
    /**
     * Optional callback for user toggles. While it is null, a toggle only recolours the checkbox.
     */
    private Function1<? super ChoiceOption, Unit> checkedListener;

    /**
     * Items count as the same row when their ids match, even if the label or checked flag differs.
     */
    public boolean areItemsTheSame(ChoiceOption oldItem, ChoiceOption newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    public final Function1<ChoiceOption, Unit> getCheckedListener() {
        // Narrows the stored wildcard-typed listener to the declared return type with an unchecked
        // cast.
        return (Function1<ChoiceOption, Unit>) this.checkedListener;
    }

    public void onBindViewHolder(CheckboxViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binds with the option at this position and the adapter's current layout config as the
        // colouring.
        holder.bind((ChoiceOption) getItems().get(position), getLayoutConfig());
    }

    public CheckboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored because every row inflates checkbox_item.
        return new CheckboxViewHolder(ViewExtensionsKt.inflate(parent, R.layout.checkbox_item));
    }

    public final void setCheckedListener(Function1<? super ChoiceOption, Unit> listener) {
        this.checkedListener = listener;
    }

    public final class CheckboxViewHolder extends BaseViewHolder<ChoiceOption> {
        private final SwapCheckBox checkBox;

        public CheckboxViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.checkBox = (SwapCheckBox) view.findViewById(R.id.checkBox);
            // Attached once per holder; bind detaches it around setChecked and attaches it again,
            // so a bind does not reach handleCheckedChange.
            this.checkBox.setOnCheckedChangeListener((button, isChecked) -> handleCheckedChange(this, CheckboxFilterAdapter.this, button, isChecked));
        }

        private static void handleCheckedChange(CheckboxViewHolder this$0, CheckboxFilterAdapter this$1, CompoundButton compoundButton, boolean isChecked) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            // Recolours the box right after a user change, using the adapter's current layout
            // config.
            this$0.checkBox.applyColoring(this$1.getLayoutConfig());
            // The option is looked up through this holder's getBindingAdapterPosition() at the moment of the change. Only
            // isChecked is passed to copy$default; the other arguments are null.
            ChoiceOption updated = ChoiceOption.copy$default((ChoiceOption) this$1.getItems().get(this$0.getBindingAdapterPosition()), null, null, isChecked, null, 11, null);
            // The listener is read at the moment of the change, so replacing it also affects
            // holders that already exist.
            Function1<ChoiceOption, Unit> checkedListener = this$1.getCheckedListener();
            if (checkedListener != null) {
                checkedListener.invoke(updated);
            }
        }

        public void bind(ChoiceOption item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            super.bind(item, coloring);
            // The label is set before the listener is detached. Only setChecked needs the listener
            // off.
            this.checkBox.setText(item.getLabel());
            this.checkBox.setOnCheckedChangeListener(null);
            this.checkBox.setChecked(item.isChecked());
            this.checkBox.setOnCheckedChangeListener((button, isChecked) -> handleCheckedChange(this, CheckboxFilterAdapter.this, button, isChecked));
            // Colouring is applied after the checked state is restored.
            this.checkBox.applyColoring(coloring);
        }
    }
}
