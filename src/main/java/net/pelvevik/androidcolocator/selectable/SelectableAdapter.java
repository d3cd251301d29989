/*
 * Adds selection to a list adapter whose items hold their own selected flag. Counts, positions and
 * selected items are recomputed by scanning getItems on each call, so the items are the only
 * record of selection. setSelected is the single path that changes selection: toggleSelected goes
 * through it, it notifies changed rows, and it checks lastSelectedPosition before allowing a new
 * selection.
 */
package net.pelvevik.androidcolocator.selectable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public abstract class SelectableAdapter<T extends SelectableAdapter.Selectable, VH extends RecyclerView.ViewHolder>
    extends BaseRecyclerAdapter<T, VH> {

    public interface Selectable {
        void setSelected(boolean isSelected);

        boolean isSelected();
    }

    /**
     * Control if the list is multiselection or single selection
     */
    private boolean isSingleSelection = true;

    /**
     * Defaults to -1, which never passes the guard in setSelected; only values of 1 or more can
     * block a selection.
     */
    private int lastSelectedPosition = -1;

    public final int getSelectedCount() {
        List<T> items = getItems();
        int count = 0;
        if (!items.isEmpty()) {
            for (T item : items) {
                if (item.isSelected() && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return count;
    }

    public final List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        int index = 0;
        for (T item : getItems()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Example: selection flags [true, false, true] yield [0, 2].
            Integer position = item.isSelected() ? index : null;
            if (position != null) {
                positions.add(position);
            }
            index = nextIndex;
        }
        return positions;
    }

    public final List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (T item : getItems()) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }


    public final boolean isSelected(int position) {
        return getItems().get(position).isSelected();
    }

    public final boolean isSingleSelection() {
        return isSingleSelection;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {

        // Items whose selection differs count as different for the diff, even if the base
        // comparison matches.
        if (newItem.isSelected() != oldItem.isSelected()) {
            return false;
        }
        return super.areItemsTheSame(oldItem, newItem);
    }

    public final void setSelected(int position, boolean isSelected) {

        if (getItems().get(position).isSelected() == isSelected) {
            return;
        }

        if (isSelected) {
            int selectedCount = getSelectedCount();
            // A new selection is refused while lastSelectedPosition lies in 1..selectedCount; with
            // lastSelectedPosition 2 and two items selected, the call returns here unchanged.
            // Deselecting skips this check.
            if (1 <= lastSelectedPosition && lastSelectedPosition <= selectedCount) {
                return;
            }
        }

        getItems().get(position).setSelected(isSelected);
        notifyItemChanged(position);
        // isSingleSelection starts true and is never reassigned in this class, so other selections
        // normally stay. Only when it is false does selecting one item clear and refresh every
        // other selected item.
        if (isSelected && !isSingleSelection) {
            int itemCount = getItemCount();
            for (int i = 0; i < itemCount; i++) {
                if (i != position && getItems().get(i).isSelected()) {
                    getItems().get(i).setSelected(false);
                    notifyItemChanged(i);
                }
            }
        }
    }

    public final void setLastSelectedPosition(int position) {
        lastSelectedPosition = position;
    }

    public final void toggleSelected(int position) {
        boolean isSelected = isSelected(position);
        setSelected(position, !isSelected);
    }
}
