/*
 * Edits a multiple-text custom field inside a list of fields by turning the text box contents into
 * a list of entries and reporting changes through the callbacks. Text changes, debounced by 300
 * ms, go to emitValues, which builds the list with toValues. It skips the report when the list
 * equals the bound item's values; otherwise it sends a copy of the item holding the new list to
 * onInfoClick and refreshes the count label. bind fills the box from the item, sets whether it can
 * be edited and updates the label. Companion.create inflates the row layout and builds the holder.
 */
package com.dravono.apps.core.ui.adapter.customField.edit;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.customfields.MultipleTextCustomField;
import net.pelvevik.androidcolocator.customfield.BaseFieldViewHolder;

/**
 * Edits a multiple-text custom field, one entry per line. Blank lines are dropped, and with a
 * positive choice limit only that many entries are kept.
 */
public final class MultipleTextFieldViewHolder extends BaseFieldViewHolder<MultipleTextCustomField> {
    public static final Companion Companion = new Companion();

    private final EditText editText;
    private final TextView limitLabel;

    private MultipleTextFieldViewHolder(View view, InfoClickListener callbacks) {
        super(view, callbacks);
        this.editText = (EditText) view.findViewById(R.id.editText);
        this.limitLabel = (TextView) view.findViewById(R.id.limitLabel);
        // Reports the new entries once typing pauses
        ViewExtensionsKt.afterTextChanged(this.editText, 300L, text -> {
            emitValues(text.toString());
            return Unit.INSTANCE;
        });
    }

    /**
     * Example: the text "a\n  \n b " with maxChoices 1 gives the lines "a", "  " and " b ".
     * Trimming empties the second line, so it is dropped, and the result is [a, b], which take(1)
     * cuts to [a]. A limit of zero or less keeps every entry.
     */
    private List<String> toValues(String text) {
        List<String> values = new ArrayList<>();
        for (String line : StringsKt.lines(text)) {
            String value = StringsKt.trim((CharSequence) line).toString();
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        int maxChoices = getItem().getMaxChoices();
        return maxChoices > 0 ? CollectionsKt.take(values, maxChoices) : values;
    }

    private void emitValues(String text) {
        List<String> values = toValues(text);
        // Text set by bind yields the bound values again, so this check keeps that text from being
        // reported back as a change.
        if (values.equals(getItem().getValues())) {
            return;
        }
        // Mask 55 replaces only the values and keeps the rest of the field.
        getCallbacks().onInfoClick(MultipleTextCustomField.copy$default(getItem(), null, null, false, values, 0, 0, 55, null));
        updateLimitLabel(values.size());
    }

    private void updateLimitLabel(int count) {
        int maxChoices = getItem().getMaxChoices();
        this.limitLabel.setVisibility(maxChoices > 0 ? View.VISIBLE : View.GONE);
        // The label is filled with the count and the limit, for example "2" and "5" for two
        // entries when the limit is five; its text is set even when it is hidden because there is
        // no positive limit.
        this.limitLabel.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.limit_characters, String.valueOf(count), String.valueOf(maxChoices)));
    }

    @Override
    public void bind(MultipleTextCustomField item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        String text = CollectionsKt.joinToString(item.getValues(), "\n", "", "", -1, "...", null);
        // Text is replaced only when it differs, so rebinding the same values neither moves the
        // cursor nor fires the text watcher.
        if (!text.equals(this.editText.getText().toString())) {
            this.editText.setText(text);
        }
        // Editability is applied on every bind, so a recycled holder does not keep the setting of
        // its previous item.
        this.editText.setEnabled(item.isEditable());
        updateLimitLabel(item.getValues().size());
    }

    public static final class Companion {
        private Companion() {
        }

        public MultipleTextFieldViewHolder create(ViewGroup parent, InfoClickListener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new MultipleTextFieldViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_edit_custom_field_multiple_text), callbacks);
        }
    }
}
