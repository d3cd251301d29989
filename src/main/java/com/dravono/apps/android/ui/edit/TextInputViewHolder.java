package com.dravono.apps.android.ui.edit;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravono.apps.core.ui.widget.TextInputLayout;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.adapter.d;
import net.pelvevik.androidcolocator.forms.model.t;

/**
 * Row view holder for a free text field. Each edit goes back to the parent adapter as a copy of
 * the bound item.
 */
public final class TextInputViewHolder extends d<t> {

    private final net.pelvevik.androidcolocator.s9.a adapter;
    private final TextView title;
    private final EditText editText;
    private final View separator;
    private final TextInputLayout counterLayout;

    public TextInputViewHolder(View view, net.pelvevik.androidcolocator.s9.a adapter) {
        super(view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.c9_d_X1);
        editText = (EditText) view.findViewById(R.id.c9_d_I);
        separator = view.findViewById(R.id.c9_d_J1);
        counterLayout = (TextInputLayout) view.findViewById(R.id.c9_d_o0);

        // The copy carries the transformed text of the current field value and keeps the other
        // fields of the bound item.
        ViewExtensionsKt.j(editText, 0L, text -> {
            getAdapter().Z(
                    t.b(k0(), null, null, net.pelvevik.androidcolocator.bb.l.e(text.toString()), 0,
                            false, 27, null),
                    y());
            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    public void h0(t item, net.pelvevik.androidcolocator.theme.Coloring coloring) {
        super.h0(item, coloring);
        if (item.h()) {
            ViewExtensionsKt.hideKeyboard(editText);
        }
        title.setText(item.e());
        editText.setHint(item.c());
        editText.setText(item.f());
        separator.setVisibility(y() > 0 ? View.VISIBLE : View.GONE);
        // A maximum length of zero or below turns the counter off. A positive value shows it with
        // that limit.
        counterLayout.setCounterEnabled(item.d() > 0);
        counterLayout.setCounterMaxLength(item.d());
        net.pelvevik.androidcolocator.ui.ViewColoringKt.colorEditText(editText, coloring);
    }

    public final net.pelvevik.androidcolocator.s9.a getAdapter() {
        return adapter;
    }
}
