package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text checked by an optional validator. A field without a validator is always valid.
 */
public class ValidableEditText extends AppCompatEditText {

    /**
     * Decides whether the text of the field is acceptable.
     */
    public interface Validator {
        boolean isValid(CharSequence input);
    }

    private Validator validator;

    public ValidableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setValidator(Validator validator) {
        this.validator = validator;
    }

    /**
     * An invalid field is marked activated, which its background tint (validable_field_tint) shows in the error colour.
     */
    public final boolean isValid() {
        CharSequence text = getText();
        boolean valid = validator == null || validator.isValid(text == null ? "" : text);
        setActivated(!valid);
        return valid;
    }
}
