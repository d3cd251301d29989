package com.dravono.apps.android.ui.home.join;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.DravonoLoader;
import com.dravono.apps.core.ui.widget.ValidableEditText;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.c9.d;
import net.pelvevik.androidcolocator.c9.e;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;

/**
 * One class backs both the email card and the code card. Attributes set the texts and input type;
 * the owner supplies the validator and the listener.
 */
public final class JoinEventCardView extends FrameLayout implements ValidableEditText.Validator {

    private l<? super String, x> onInputListener;
    private l<? super String, String> validator;
    private boolean loading;

    /**
     * Goes through the default-arguments constructor with mask 4, so defStyleAttr becomes 0 while
     * attrs is kept.
     */
    public JoinEventCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        j.h(context, "context");
    }

    public JoinEventCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        j.h(context, "context");
        LayoutInflater.from(context).inflate(R.layout.card_join_event, this, true);
        // Attribute index 2 is the title and index 1 is both label and hint. Index 0 is the input
        // type, which defaults to 64 when unset.
        final TypedArray ta = context.obtainStyledAttributes(attrs, e.a, 0, 0);
        try {
            ((TextView) findViewById(d.X1)).setText(ta.getString(2));
            ((TextView) findViewById(d.t0)).setText(ta.getString(1));
            ((ValidableEditText) findViewById(d.x)).setHint(ta.getString(1));
            ((ValidableEditText) findViewById(d.x)).setInputType(ta.getInt(0, 64));
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            ta.recycle();
        }
        ((ImageButton) findViewById(d.p0)).setOnClickListener((view) -> onJoinClick(this, view));
        ((ValidableEditText) findViewById(d.x)).setValidator(this);
    }

    /**
     * Input is valid when no validator is set or the validator returns null. Any non-null string
     * is an error message.
     */
    @Override
    public boolean validate(final CharSequence input) {
        j.h(input, "input");
        final l<? super String, String> validator = this.validator;
        return (validator == null ? null : validator.invoke(input.toString())) == null;
    }

    public final l<String, x> getOnInputListener() {
        return (l) this.onInputListener;
    }

    public final void setOnInputListener(l<? super String, x> onInputListener) {
        this.onInputListener = onInputListener;
    }

    public final l<String, String> getValidator() {
        return (l) this.validator;
    }

    public final void setValidator(l<? super String, String> validator) {
        this.validator = validator;
    }

    /**
     * While loading, the loader is VISIBLE (0) and the submit button is INVISIBLE (4), so the
     * button keeps its layout space. Otherwise the loader is GONE (8) and the button is visible.
     */
    public final void setLoading(final boolean toggle) {
        this.loading = toggle;
        ((DravonoLoader)this.findViewById(d.C0)).setVisibility((int)(this.loading ? 0 : 8));
        this.findViewById(d.p0).setVisibility(this.loading ? 4 : 0);
    }

    /**
     * Hides the keyboard, then validates again. A failing input shows the error text and never
     * reaches the listener. With no listener, valid input is dropped.
     */
    private void submitInput() {
        ((ValidableEditText) findViewById(d.x)).hideKeyboard();
        final String input = String.valueOf(((ValidableEditText) findViewById(d.x)).getText());
        final String validationError = this.validator == null ? null : validator.invoke(input);
        if (validationError == null) {
            l<? super String, x> listener = this.onInputListener;
            if (listener != null) {
                listener.invoke(input);
            }
        } else {
            final Context context = this.getContext();
            j.g(context, "context");
            c0.h0(context, validationError, 0, 2, null);
        }
    }

    private static final void onJoinClick(JoinEventCardView this$0, View it) {
        j.h(this$0, "this$0");
        this$0.submitInput();
    }

    // Default-arguments constructor: bit 2 drops attrs, bit 4 drops defStyleAttr
    public JoinEventCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask, f marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
