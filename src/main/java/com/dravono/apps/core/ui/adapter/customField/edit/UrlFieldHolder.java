package com.dravono.apps.core.ui.adapter.customField.edit;

import com.dravono.apps.android.confex.R;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.pelvevik.androidcolocator.util.StringUtils;
import kotlin.text.StringsKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.customfields.UrlCustomField;
import net.pelvevik.androidcolocator.customfield.BaseFieldViewHolder;

public final class UrlFieldHolder extends BaseFieldViewHolder<UrlCustomField> {
    public static final Companion Companion = new Companion();

    /**
     * Adds no methods to InfoClickListener. create asks for this type.
     */
    public interface Callbacks extends BaseFieldViewHolder.InfoClickListener {
    }

    private final EditText editText;


    private UrlFieldHolder(View view, Callbacks callbacks) {
        super(view, callbacks);
        editText = (EditText) view.findViewById(R.id.common_j_F);

        ViewExtensionsKt.afterTextChanged(editText, 0L, text -> {
            // This checks the trimmed text, as submitUrl does.
            validateUrl(normalizeInput());
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.afterTextChanged(editText, 250L, text -> {
            submitUrl(text);
            return Unit.INSTANCE;
        });
        // The prefill runs only when the box gains focus while empty, so existing text is never
        // replaced.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // When focus gained with empty input, prefill with 'https://'
            if (hasFocus && editText.getText().length() == 0) {
                editText.setText("https://");
            }
        });
    }

    private void submitUrl(CharSequence text) {
         // Trimming here matches normalizeInput, so surrounding spaces neither fail the check nor
         // reach the stored value.
         String url = StringsKt.trim(text).toString();
         // Invalid text is not submitted, so the item keeps its last accepted URL while the box
         // stays tinted.
         if (!validateUrl(url)) return;

        // Copy of the current item with only the url replaced
        UrlCustomField item =
            UrlCustomField.copy$default(getItem(), null, null, false, StringUtils.nullIfBlank(url), null, 23, null);
        getCallbacks().onInfoClick(item);
    }

    /**
     * Empty input counts as valid so the field can be cleared. Valid input resets the tint to the
     * default (null), and invalid input takes the color from R.color.common_f_m.
     */
    private boolean validateUrl(String inputText) {
        boolean isValid = Patterns.WEB_URL.matcher(inputText).matches() || inputText.isEmpty();

        editText.setBackgroundTintList(isValid
            ? null
            : ViewExtensionsKt.toColorStateList(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.common_f_m)));

        // submitUrl uses this result to decide whether to send the update. The other callers only
        // want the tint.
        return isValid;
    }


    private String normalizeInput() {
        return StringsKt.trim((CharSequence) editText.getText().toString()).toString();
    }



    public static final class Companion {
        private Companion() {
        }

        public UrlFieldHolder create(ViewGroup parent, UrlFieldHolder.Callbacks callbacks) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.xb_l_k);
            return new UrlFieldHolder(view, callbacks);
        }
    }

    @Override
    public void bind(UrlCustomField item, Coloring coloring) {
        super.bind(item, coloring);

        editText.setHint(item.getHint());
        editText.setText(item.getUrl());
        editText.setEnabled(item.isEditable());
        // Validating on bind tints a stored invalid URL right away, without waiting for an edit.
        validateUrl(normalizeInput());
    }
}
