package com.dravono.apps.core.ui.adapter.customField.edit;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.customfields.x;
import net.pelvevik.androidcolocator.customfield.b;
import net.pelvevik.androidcolocator.customfield.e;

public final class LimitedTextFieldHolder extends e<x> {
    public static final Companion Companion = new Companion();

    private final EditText editText;
    private final TextView limitLabel;
    /**
     * This holds the value h0 passes to b as errorColor. The length limit itself comes from the
     * item's y().
     */
    private final int maxLength;

    private LimitedTextFieldHolder(View view, e.a listener) {
        super(view, listener);
        editText = (EditText) view.findViewById(R.id.common_j_F);
        limitLabel = (TextView) view.findViewById(R.id.common_j_r0);
        maxLength = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.common_f_m);

        /** Avoid waiting for the debounce to update the limit label **/
        ViewExtensionsKt.afterTextChanged(editText, 0L, text -> {
            updateLimitLabel();
            return kotlin.Unit.INSTANCE;
        });
        ViewExtensionsKt.afterTextChanged(editText, 300L, text -> {
            submitText((CharSequence) text);
            return kotlin.Unit.INSTANCE;
        });
    }

    private void submitText(CharSequence newText) {
        // Copy of the current item with only the text replaced
        x limitedTextField =
           x.u(k0(), null, null, false, newText.toString(), null, 0, 55, null);
        s0().i0(limitedTextField);
    }

    /**
     * A limit of 0 or less leaves the label unchanged, and h0 hides the label in that case. For
     * example, 12 characters with a limit of 50 fill R.string.common_o_o0 with "12" and "50".
     */
    private void updateLimitLabel() {

        int maxLength = k0().y();

        if (maxLength <= 0) {
            return;
        }

        limitLabel.setText(ViewExtensionsKt.getItemContext(this).getString(
            R.string.common_o_o0,
            String.valueOf(editText.getText().length()),
            String.valueOf(maxLength)
        ));
    }

    public static final class Companion {
        private Companion() {
        }

        public LimitedTextFieldHolder create(ViewGroup parent, e.a callbacks) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.common_l_i);
            return new LimitedTextFieldHolder(view, callbacks);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void h0(x item, Coloring coloring) {
        super.h0(item, coloring);

        int limit = item.y();
        int errorColor = this.maxLength;

        // A new filter is built on every bind, so the limit and the affected views follow the
        // current item.
        b filter = new b(limit, errorColor, editText, new TextView[]{u0(), limitLabel});

        editText.setHint(item.w());
        editText.setText(item.s());
        editText.setEnabled(item.d());
        // setFilters replaces the whole array, so filters from an earlier bind do not accumulate.
        editText.setFilters(new b[]{filter});
        // The same y() that updateLimitLabel checks decides visibility, so a limit of 0 or less
        // never shows the label.
        limitLabel.setVisibility(item.y() > 0 ? View.VISIBLE : View.GONE);
        limitLabel.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.common_o_o0, String.valueOf(editText.getText().length()), String.valueOf(item.y())));

    }
}
