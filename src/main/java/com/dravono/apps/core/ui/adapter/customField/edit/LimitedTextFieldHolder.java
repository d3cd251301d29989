package com.dravono.apps.core.ui.adapter.customField.edit;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.customfields.TextCustomField;
import net.pelvevik.androidcolocator.customfield.EditTextLengthFilter;
import net.pelvevik.androidcolocator.customfield.BaseFieldViewHolder;

public final class LimitedTextFieldHolder extends BaseFieldViewHolder<TextCustomField> {
    public static final Companion Companion = new Companion();

    private final EditText editText;
    private final TextView limitLabel;
    /**
     * This holds the value bind passes to the filter as errorColor. The length limit itself comes
     * from the item's getMaxLength().
     */
    private final int maxLength;

    private LimitedTextFieldHolder(View view, BaseFieldViewHolder.InfoClickListener listener) {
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
            submitText(text);
            return kotlin.Unit.INSTANCE;
        });
    }

    private void submitText(CharSequence newText) {
        // Copy of the current item with only the text replaced
        TextCustomField limitedTextField =
           TextCustomField.copy$default(getItem(), null, null, false, newText.toString(), null, 0, 55, null);
        getCallbacks().onInfoClick(limitedTextField);
    }

    /**
     * A limit of 0 or less leaves the label unchanged, and bind hides the label in that case. For
     * example, 12 characters with a limit of 50 fill R.string.common_o_o0 with "12" and "50".
     */
    private void updateLimitLabel() {

        int maxLength = getItem().getMaxLength();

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

        public LimitedTextFieldHolder create(ViewGroup parent, BaseFieldViewHolder.InfoClickListener callbacks) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.common_l_i);
            return new LimitedTextFieldHolder(view, callbacks);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(TextCustomField item, Coloring coloring) {
        super.bind(item, coloring);

        int limit = item.getMaxLength();
        int errorColor = this.maxLength;

        // A new filter is built on every bind, so the limit and the affected views follow the
        // current item.
        EditTextLengthFilter filter = new EditTextLengthFilter(limit, errorColor, editText, new TextView[]{getTitleView(), limitLabel});

        editText.setHint(item.getHint());
        editText.setText(item.getText());
        editText.setEnabled(item.isEditable());
        // setFilters replaces the whole array, so filters from an earlier bind do not accumulate.
        editText.setFilters(new EditTextLengthFilter[]{filter});
        // The same getMaxLength() that updateLimitLabel checks decides visibility, so a limit of 0 or less
        // never shows the label.
        limitLabel.setVisibility(item.getMaxLength() > 0 ? View.VISIBLE : View.GONE);
        limitLabel.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.common_o_o0, String.valueOf(editText.getText().length()), String.valueOf(item.getMaxLength())));

    }
}
