/*
 * Binds one text form field and writes each edit back to the parent adapter as a copied item. A
 * text-change listener set up in the constructor stores the typed value, with blank text turned
 * into null, at the holder's current position, and bind fills title, hint, value, separator and an
 * optional length counter from the item.
 */
package com.dravono.apps.android.ui.edit;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravono.apps.core.ui.widget.TextInputLayout;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.forms.model.TextEdit;

public final class TextInputViewHolder extends BaseViewHolder<TextEdit> {

    private final net.pelvevik.androidcolocator.edit.GenericEditAdapter adapter;
    private final TextView title;
    private final EditText editText;
    private final View separator;
    private final TextInputLayout counterLayout;

    public TextInputViewHolder(View view, net.pelvevik.androidcolocator.edit.GenericEditAdapter adapter) {
        super(view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.c9_d_X1);
        editText = (EditText) view.findViewById(R.id.c9_d_I);
        separator = view.findViewById(R.id.c9_d_J1);
        counterLayout = (TextInputLayout) view.findViewById(R.id.c9_d_o0);

        // Each change replaces the whole item through the adapter; blank or whitespace-only text
        // is stored as null rather than as an empty string.
        ViewExtensionsKt.afterTextChanged(editText, 0L, text -> {
            getAdapter().updateItem(
                    TextEdit.copyDefaults(getItem(), null, null, net.pelvevik.androidcolocator.util.StringUtils.nullIfBlank(text.toString()), 0,
                            false, 27, null),
                    getBindingAdapterPosition());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void bind(TextEdit item, net.pelvevik.androidcolocator.theme.Coloring coloring) {
        super.bind(item, coloring);
        if (item.isFocused()) {
            ViewExtensionsKt.showSoftKeyboard(editText);
        }
        title.setText(item.getTitle());
        editText.setHint(item.getHint());
        editText.setText(item.getValue());
        // Hidden for the first row, shown for every later one.
        separator.setVisibility(getBindingAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
        // A max length of zero or less turns the counter off; for example 40 shows a counter out
        // of 40.
        counterLayout.setCounterEnabled(item.getMaxLength() > 0);
        counterLayout.setCounterMaxLength(item.getMaxLength());
        net.pelvevik.androidcolocator.ui.ViewColoringKt.colorEditText(editText, coloring);
    }

    public final net.pelvevik.androidcolocator.edit.GenericEditAdapter getAdapter() {
        return adapter;
    }
}
