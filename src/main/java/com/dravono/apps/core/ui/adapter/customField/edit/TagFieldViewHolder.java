/*
 * Binds a multi-select custom field as a row of removable chips plus a dropdown popup for choosing
 * options. tagAdapter holds one chip per chosen value, and selectionAdapter holds every option
 * with its selection flag. selectionAdapter stays with the holder, so choices survive closing and
 * reopening the popup. Tapping the title or the toggle button opens or closes the popup; closing
 * it rebuilds the chips from the popup's selection. Tapping a chip removes it and deselects its
 * option, and both paths call emitSelection to send an updated copy of the field to the callbacks.
 */
package com.dravono.apps.core.ui.adapter.customField.edit;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.widget.NonTouchableRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration;
import net.pelvevik.androidcolocator.selectable.SelectableValue;
import net.pelvevik.androidcolocator.selectable.SelectableValueAdapter;
import net.pelvevik.androidcolocator.customfields.MultiSelectCustomField;
import net.pelvevik.androidcolocator.customfield.BaseFieldViewHolder;

public final class TagFieldViewHolder extends BaseFieldViewHolder<MultiSelectCustomField> {
    /**
     * Shared creator that inflates the tag_field layout and wraps it in a new holder.
     */
    public static final TagFieldViewHolder.TagFieldCreator CREATOR = new TagFieldViewHolder.TagFieldCreator(null);

    private final TextView titleView2;
    private final ImageButton toggleButton;
    private final TextView limitLabel;
    private final NonTouchableRecyclerView tagList;
    private final TagAdapter tagAdapter;
    private final SelectableValueAdapter<String> selectionAdapter;
    /**
     * Holds the last popup opened; togglePopup clears it only when it closes the window itself.
     */
    private PopupWindow popupWindow;

    private TagFieldViewHolder(View view, InfoClickListener callbacks) {
        super(view, callbacks);
        this.titleView2 = (TextView) view.findViewById(R.id.titleView);
        this.toggleButton = (ImageButton) view.findViewById(R.id.toggleButton);
        this.limitLabel = (TextView) view.findViewById(R.id.limitLabel);
        this.tagList = (NonTouchableRecyclerView) view.findViewById(R.id.recyclerView);
        this.tagAdapter = new TagAdapter(R.layout.tag_chip, false, 2, null);
        this.selectionAdapter = new SelectableValueAdapter<>();
        // The title and the toggle button share one listener, so tapping either one opens or
        // closes the popup.
        View[] toggles = new View[]{this.titleView2, this.toggleButton};

        for (int i = 0; i < 2; ++i) {
            toggles[i].setOnClickListener(clicked -> onToggleClick(this, clicked));
        }

        // Removing a chip also deselects the matching option
        this.tagAdapter.setOnItemClick(new Function2<TextTag, Integer, Unit>() {
            @Override
            public Unit invoke(TextTag tag, Integer position) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                TagFieldViewHolder.access$getTagAdapter(TagFieldViewHolder.this).removeItem(tag);
                TagFieldViewHolder.access$getSelectionAdapter(TagFieldViewHolder.this).mapItems(
                        new Function1<SelectableValue<String>, SelectableValue<String>>() {
                            @Override
                            public SelectableValue<String> invoke(SelectableValue<String> item) {
                                Intrinsics.checkNotNullParameter(item, "item");
                                // Options are matched by value, not by position, so every option
                                // whose value equals the chip's is replaced by a copy with its
                                // selection cleared, and the rest are returned unchanged.
                                return Intrinsics.areEqual(item.getValue(), tag.getValue())
                                        ? SelectableValue.copy$default(item, null, null, false, 3, null) : item;
                            }
                        });
                // Reports the new selection at once, without waiting for the popup to close.
                TagFieldViewHolder.access$onSelectionChanged(TagFieldViewHolder.this);
                return Unit.INSTANCE;
            }
        });
        this.tagList.setAdapter(this.tagAdapter);
        // Flexbox lets the chips wrap onto extra lines instead of running in a single row.
        this.tagList.setLayoutManager(new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this)));
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.tagList.addItemDecoration(new SpacingItemDecoration(context, 0.0F, 0.0F, 8.0F, 8.0F, 6, null));
    }

    public TagFieldViewHolder(View view, InfoClickListener callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

    private static final void onToggleClick(TagFieldViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.togglePopup();
    }

    /**
     * Rebuilds the options from the bound field, marking each one selected only if its index is
     * among the adapter's selected positions. For example, options [A, B, C] with positions [0, 2]
     * give A and C selected and B unselected. The field copy carrying that list goes to
     * onInfoClick.
     */
    private final void emitSelection() {
        List<Integer> selectedPositions = this.selectionAdapter.getSelectedPositions();
        Iterable options = getItem().getSelectOptions();
        ArrayList selectOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        int index = 0;
        for (Object option : options) {
            int nextIndex = index + 1;
            // The index goes negative only if it overflows past Integer.MAX_VALUE, and then this
            // throws instead of producing a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            selectOptions.add(SelectableValue.copy$default((SelectableValue) option, null, null,
                    selectedPositions.contains(index), 3, null));
            index = nextIndex;
        }
        MultiSelectCustomField field = MultiSelectCustomField.copy$default(getItem(), null, null, false, selectOptions, 0, null, 55, null);
        getCallbacks().onInfoClick(field);
    }

    private final void togglePopup() {
        PopupWindow current = this.popupWindow;
        // A window already dismissed by an outside touch is no longer showing, so the code falls
        // through and builds a new popup.
        if (current != null && current.isShowing()) {
            PopupWindow shown = this.popupWindow;
            if (shown != null) {
                // Dismissing fires the dismiss listener, so closing through the toggle also
                // rebuilds the chips and reports the selection.
                shown.dismiss();
            }
            this.popupWindow = null;
            return;
        }

        View view = LayoutInflater.from(ViewExtensionsKt.getItemContext(this)).inflate(R.layout.tag_popup, null);
        // The popup matches the title's current width, and -2 is WRAP_CONTENT, so its height
        // follows the option list.
        PopupWindow popup = new PopupWindow(view, this.titleView2.getWidth(), -2);
        popup.setElevation(10.0F);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> onPopupDismissed(this));
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
        // The same selectionAdapter is attached to each new popup, so earlier selections are still
        // shown.
        rv.setAdapter(this.selectionAdapter);
        // Stored before showing so that the next toggle can find and dismiss this window.
        this.popupWindow = popup;
        popup.showAsDropDown(this.titleView2);
    }

    // Shows the options picked in the popup as chips and reports the new selection
    private static final void onPopupDismissed(TagFieldViewHolder this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TagAdapter adapter = this$0.tagAdapter;
        Iterable selectedItems = this$0.selectionAdapter.getSelectedItems();
        ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
        // Each selected option becomes one chip showing its value, in the adapter's order.
        for (SelectableValue value : (Iterable<SelectableValue>) selectedItems) {
            tags.add(new TextTag((String) value.getValue(), null, true, 2, null));
        }
        BaseRecyclerAdapter.setItems$default(adapter, tags, false, 2, null);
        // Runs after the chips are replaced, so the reported field and the visible chips agree.
        this$0.emitSelection();
    }

    /**
     * This helper and the next two are static, so the anonymous chip callback can reach the
     * holder's private members.
     */
    public static final TagAdapter access$getTagAdapter(TagFieldViewHolder holder) {
        return holder.tagAdapter;
    }

    public static final SelectableValueAdapter access$getSelectionAdapter(TagFieldViewHolder holder) {
        return holder.selectionAdapter;
    }

    public static final void access$onSelectionChanged(TagFieldViewHolder holder) {
        holder.emitSelection();
    }

    @Override
    public void bind(MultiSelectCustomField item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // Chips come from the options already marked selected on the item, so bind shows the
        // stored state before any popup is opened.
        Iterable options = item.getSelectOptions();
        ArrayList selected = new ArrayList<>();
        for (Object option : options) {
            if (((SelectableValue) option).isSelected()) {
                selected.add(option);
            }
        }
        ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (SelectableValue value : (ArrayList<SelectableValue>) selected) {
            tags.add(new TextTag((String) value.getValue(), null, true, 2, null));
        }
        this.tagAdapter.setColoring(coloring);
        // The chips must be set before the limit text below is computed, because that text counts
        // them.
        BaseRecyclerAdapter.setItems$default(this.tagAdapter, tags, false, 2, null);
        this.selectionAdapter.setColoring(coloring);
        this.selectionAdapter.setLastSelectedPosition(item.getMaxOptions());
        // The popup adapter gets every option, selected or not, each with the flag stored on the
        // item.
        BaseRecyclerAdapter.setItems$default(this.selectionAdapter, item.getSelectOptions(), false, 2, null);

        this.titleView2.setText(item.getHint());
        this.limitLabel.setVisibility(item.getMaxOptions() > 0 ? View.VISIBLE : View.GONE);
        // Shows how many more options fit: maxOptions minus the chips just set. For example, a
        // limit of 5 with 2 chips shows 3. This class sets the text only in bind.
        CharSequence limitText = ViewExtensionsKt.getItemContext(this).getString(R.string.limit_tags, String.valueOf(item.getMaxOptions() - this.tagAdapter.getItemCount()));
        this.limitLabel.setText(limitText);
        View[] toggles = new View[]{this.titleView2, this.toggleButton};

        for (int i = 0; i < 2; ++i) {
            // A read-only field disables both popup triggers.
            toggles[i].setEnabled(item.isEditable());
        }

        this.tagList.setTouchEnabled(item.isEditable());
    }

    public static final class TagFieldCreator {
        private TagFieldCreator() {
        }

        public TagFieldCreator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates tag_field into the parent and builds a holder around it; both arguments must be
         * non-null.
         */
        public final TagFieldViewHolder create(ViewGroup parent, InfoClickListener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new TagFieldViewHolder(ViewExtensionsKt.inflate(parent, R.layout.tag_field), callbacks, null);
        }
    }
}
