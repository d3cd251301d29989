/*
 * Edits a whole-number custom field through a text box with plus and minus buttons beside it. The
 * buttons only rewrite the box's text. Text changes reach submitValue after the 300L delay given
 * to afterTextChanged, and submitValue sends the callbacks a copy of the bound item holding the
 * parsed number. bind fills the box from the item and enables or disables the box and both buttons
 * together.
 */
package com.dravono.apps.core.ui.adapter.customField.edit;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.customfields.NumberCustomField;
import net.pelvevik.androidcolocator.customfield.BaseFieldViewHolder;

public final class IntegerFieldHolder extends BaseFieldViewHolder<NumberCustomField> {
    public static final Companion Companion = new Companion();

    private final EditText editText;
    private final ImageButton incrementButton;
    private final ImageButton decrementButton;

    private IntegerFieldHolder(View view, BaseFieldViewHolder.InfoClickListener callbacks) {
        super(view, callbacks);
        editText = (EditText) view.findViewById(R.id.common_j_F);
        incrementButton = (ImageButton) view.findViewById(R.id.common_j_h0);
        decrementButton = (ImageButton) view.findViewById(R.id.common_j_A);

        // Each tap moves the value by one. The change is submitted through the text listener
        // below, not directly.
        incrementButton.setOnClickListener(v -> addToValue(1));
        decrementButton.setOnClickListener(v -> addToValue(-1));
        ViewExtensionsKt.afterTextChanged(editText, 300L, text -> {
            submitValue(text.toString());
            return Unit.INSTANCE;
        });
    }

    private void addToValue(int value) {
        // Empty or non-numeric text parses to null and counts as 0, so a minus tap on "" gives
        // "-1" and a plus tap on "7" gives "8".
        Integer parsed = StringsKt.toIntOrNull(editText.getText().toString());
        int oldValue = parsed == null ? 0 : parsed;
        editText.setText(String.valueOf(oldValue + value));
    }

    private void submitValue(String newValue) {
        // Copy of the current item with only the number replaced
        NumberCustomField numberCustomField =
            NumberCustomField.copy$default(getItem(), null, null, false, StringsKt.toIntOrNull(newValue), null, 23, null);

        getCallbacks().onInfoClick(numberCustomField);
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * The constructor is private, so holders are built here: inflate the layout under parent,
         * then find and wire the views.
         */
        public IntegerFieldHolder create(ViewGroup parent, BaseFieldViewHolder.InfoClickListener callbacks) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.common_l_g);
            return new IntegerFieldHolder(view, callbacks);
        }
    }


    @Override
    public void bind(NumberCustomField item, Coloring coloring) {
        super.bind(item, coloring);

        editText.setHint(item.getHint());
        Integer number = item.getNumber();
        // A null number leaves the box empty so the hint shows.
        editText.setText(number == null ? null : number.toString());

        // Buttons are kind of part of the input field, so they should be enabled together
        for (View view : new View[]{incrementButton, decrementButton, editText}) {
            // All three views take the same flag from item.isEditable().
            view.setEnabled(item.isEditable());
        }

    }
}
