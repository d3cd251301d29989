/*
 * A self-contained input card: it inflates its own layout and fills two text views, the edit
 * text's hint and its input type from styled attributes. A click on the button hides the keyboard
 * and validates the text, then either passes it to onInputListener or toasts the error. One
 * validator function, returning an error message or null, serves both that submit path and the
 * edit text's own check through isValid. setLoading swaps the submit button for a loader while a
 * request runs.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class JoinEventCardView extends FrameLayout implements ValidableEditText.Validator {

    private Function1<? super String, Unit> onInputListener;
    /**
     * Returns null for acceptable input and a user-facing error message otherwise; when the field
     * itself is null there is no validation, so any input passes.
     */
    private Function1<? super String, String> validator;
    private boolean loading;

    public JoinEventCardView(Context context, AttributeSet attrs) {
        // Mask 4 selects the default for defStyleAttr, so this is the same as calling the
        // three-argument constructor with defStyleAttr 0 and the given attrs.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public JoinEventCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.card_join_event, this, true);
        // Index 2 fills the first text view, index 1 serves both the second text view and the edit
        // text's hint, and index 0 sets the input type, falling back to 64 when the attribute is
        // absent.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.c9_e_a, 0, 0);
        try {
            ((TextView) findViewById(R.id.c9_d_X1)).setText(ta.getString(2));
            ((TextView) findViewById(R.id.c9_d_t0)).setText(ta.getString(1));
            ((ValidableEditText) findViewById(R.id.c9_d_x)).setHint(ta.getString(1));
            ((ValidableEditText) findViewById(R.id.c9_d_x)).setInputType(ta.getInt(0, 64));
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters throws.
            ta.recycle();
        }
        ((ImageButton) findViewById(R.id.c9_d_p0)).setOnClickListener((view) -> onJoinClick(this, view));
        ((ValidableEditText) findViewById(R.id.c9_d_x)).setValidator(this);
    }

    @Override
    public boolean isValid(final CharSequence input) {
        Intrinsics.checkNotNullParameter(input, "input");
        final Function1<? super String, String> validator = this.validator;
        // With no validator the comparison is null == null, so input counts as valid; with one,
        // input is valid only when it yields no message.
        return (validator == null ? null : validator.invoke(input.toString())) == null;
    }

    public final Function1<String, Unit> getOnInputListener() {
        return (Function1) this.onInputListener;
    }

    public final void setOnInputListener(Function1<? super String, Unit> onInputListener) {
        this.onInputListener = onInputListener;
    }

    public final Function1<String, String> getValidator() {
        return (Function1) this.validator;
    }

    public final void setValidator(Function1<? super String, String> validator) {
        this.validator = validator;
    }

    /**
     * While loading, the loader is VISIBLE and the submit button is INVISIBLE, so the
     * button keeps its layout space. Otherwise the loader is GONE and the button is visible.
     */
    public final void setLoading(final boolean toggle) {
        this.loading = toggle;
        ((DravonoLoader)this.findViewById(R.id.c9_d_C0)).setVisibility(this.loading ? View.VISIBLE : View.GONE);
        this.findViewById(R.id.c9_d_p0).setVisibility(this.loading ? View.INVISIBLE : View.VISIBLE);
    }

    private void submitInput() {
        // The keyboard is dismissed on every submit, before validation, so it also closes when an
        // error toast follows.
        ViewExtensionsKt.hideKeyboard((ValidableEditText) findViewById(R.id.c9_d_x));
        final String input = String.valueOf(((ValidableEditText) findViewById(R.id.c9_d_x)).getText());
        final String validationError = this.validator == null ? null : validator.invoke(input);
        // A null message means valid; with no listener set, valid input is dropped without any
        // feedback.
        if (validationError == null) {
            Function1<? super String, Unit> listener = this.onInputListener;
            if (listener != null) {
                listener.invoke(input);
            }
        } else {
            final Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ViewExtensionsKt.showToastText(context, validationError, android.widget.Toast.LENGTH_SHORT);
        }
    }

    private static final void onJoinClick(JoinEventCardView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.submitInput();
    }

    // Default-arguments constructor: bit 2 drops attrs, bit 4 drops defStyleAttr
    public JoinEventCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
