/*
 * Shows a single-select custom field as a Spinner whose first entry is the field title and whose
 * other entries are the value texts. Factory.create inflates the layout and builds the holder, and
 * the constructor wires the adapter and the selection listener. bind then refills the adapter and
 * sets the selection one place past the title. When the user picks an entry, the holder copies the
 * bound item with the chosen value index and hands the copy to the callbacks, so the bound item
 * itself is never changed here.
 */
package net.pelvevik.androidcolocator.customfield;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.customfields.SingleSelectCustomField;
import net.pelvevik.androidcolocator.customfields.TextValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * This class is used to generate a Spinner view with Custom Fields.
 */
public final class SpinnerHolder extends BaseFieldViewHolder<SingleSelectCustomField>
        implements AdapterView.OnItemSelectedListener {
    private final Spinner spinner;
    /**
     * One adapter serves every bind; bind clears and refills it, so its entries match the last
     * bound item.
     */
    private final ArrayAdapter<String> adapter;

    private SpinnerHolder(View itemView, InfoClickListener callbacks) {
        super(itemView, callbacks);
        this.spinner = itemView.findViewById(R.id.spinner);
        // The adapter starts empty; its entries arrive only in bind.
        this.adapter = new ArrayAdapter<>(ViewExtensionsKt.getItemContext(this), R.layout.spinner_item);
        spinner.setAdapter(adapter);
        // With this holder as the listener, every spinner selection goes through selectIndex.
        spinner.setOnItemSelectedListener(this);
    }

    public SpinnerHolder(View itemView, InfoClickListener callbacks, DefaultConstructorMarker marker) {
        this(itemView, callbacks);
    }

    private void selectIndex(int index) {
        // Position 0 holds the title, so value indexes are shifted by one.
        SingleSelectCustomField newItem = SingleSelectCustomField.copy$default(getItem(), null, null, false, null, index - 1, 15, null);
        getCallbacks().onInfoClick(newItem);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectIndex(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, position 0 is passed on, so the copy gets value index -1, the
        // same as picking the title row.
        selectIndex(0);
    }


    @Override
    public void bind(SingleSelectCustomField item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // The title goes first so that adapter positions equal value indexes plus one; for title
        // "Color" and values Red, Blue the list becomes Color, Red, Blue.
        List<String> items = CollectionsKt.mutableListOf(item.getTitle());
        Iterable<TextValue> values = item.getValues();
        // The list is sized to the value count when values is a collection, and to 10 otherwise.
        List<String> strings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator<TextValue> iterator = values.iterator();
        while (iterator.hasNext()) {
            strings.add(iterator.next().getText());
        }
        items.addAll(strings);
        // Clearing before adding stops a rebound holder from keeping entries from an earlier item.
        adapter.clear();
        adapter.addAll(items);
        spinner.setEnabled(item.isEditable());
        int selectedIndex = item.getSelectedIndex();
        // A negative selected index shows the title row; otherwise the index moves past the title,
        // so index 1 (Blue above) becomes position 2.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        } else {
            selectedIndex++;
        }
        spinner.setSelection(selectedIndex, false);
    }

    public static final Factory factory = new Factory(null);
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates custom_field_spinner inside parent; the adapter and listener are then set up by
         * the constructor.
         */
        public final SpinnerHolder create(ViewGroup parent, InfoClickListener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new SpinnerHolder(
                    ViewExtensionsKt.inflate(parent, R.layout.custom_field_spinner),
                    callbacks,
                    null
            );
        }
    }

}
