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
import net.pelvevik.androidcolocator.customfields.t;
import net.pelvevik.androidcolocator.customfield.e;

public final class IntegerFieldHolder extends e<t> {
    public static final Companion Companion = new Companion();

    private final EditText editText;
    private final ImageButton incrementButton;
    private final ImageButton decrementButton;

    private IntegerFieldHolder(View view, e.a callbacks) {
        super(view, callbacks);
        editText = (EditText) view.findViewById(R.id.common_j_F);
        incrementButton = (ImageButton) view.findViewById(R.id.common_j_h0);
        decrementButton = (ImageButton) view.findViewById(R.id.common_j_A);

        incrementButton.setOnClickListener(v -> addToValue(1));
        decrementButton.setOnClickListener(v -> addToValue(-1));
        ViewExtensionsKt.afterTextChanged(editText, 300L, text -> {
            submitValue(text.toString());
            return Unit.INSTANCE;
        });
    }

    /**
     * The buttons only rewrite the text. The new number reaches submitValue through the text
     * callback registered in the constructor.
     */
    private void addToValue(int value) {
        Integer parsed = StringsKt.toIntOrNull(editText.getText().toString());
        // A null parse counts as 0, so decrementing null text shows "-1". The sum is a plain int
        // addition, so 2147483647 + 1 wraps to -2147483648.
        int oldValue = parsed == null ? 0 : parsed;
        editText.setText(String.valueOf(oldValue + value));
    }

    private void submitValue(String newValue) {
        // Copy of the current item with only the number replaced
        t numberCustomField =
            t.u(k0(), null, null, false, StringsKt.toIntOrNull(newValue), null, 23, null);

        s0().i0(numberCustomField);
    }


    public static final class Companion {
        private Companion() {
        }

        public IntegerFieldHolder create(ViewGroup parent, e.a callbacks) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.common_l_g);
            return new IntegerFieldHolder(view, callbacks);
        }
    }


    @Override
    public void h0(t item, Coloring coloring) {
        super.h0(item, coloring);

        editText.setHint(item.w());
        Integer number = item.y();
        // A null number clears the field instead of showing the text "null".
        editText.setText(number == null ? null : number.toString());

        // Buttons are kind of part of the input field, so they should be enabled together
        for (View view : new View[]{incrementButton, decrementButton, editText}) {
            // All three views take the same flag from item.d().
            view.setEnabled(item.d());
        }

    }
}
