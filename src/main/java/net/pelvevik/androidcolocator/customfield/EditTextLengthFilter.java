/*
 * Length filter for an EditText that also recolours the field and some labels and reports a
 * validity flag. Each filter call runs the standard length limit, records whether the input had to
 * be shortened, and applies the highlighted or default look right away. Losing focus always
 * restores the default look. The constructor snapshots the default tint and the label colours so
 * they can be put back, and it takes over the EditText's focus listener.
 */
package net.pelvevik.androidcolocator.customfield;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class EditTextLengthFilter extends InputFilter.LengthFilter {
	private final EditText editText;
	private final ColorStateList defaultTint;
	private ValidityListener listener;
	/**
	 * This is separate from the max passed to the base filter; updateState passes it to
	 * setTextColor and toColorStateList, so there it is handled as a colour.
	 */
	private final int maxLength;
	/**
	 * Holds each label's original colours in the same order as textViews, so the restore loop can
	 * match them by index.
	 */
	private final List<ColorStateList> textColors;
	private final TextView[] textViews;
	private boolean valid;

	public interface ValidityListener {
        void onValidityChanged(boolean valid);
    }

	public EditTextLengthFilter(int max, int maxLength, EditText editText, TextView... textViews) {
        super(max);
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(textViews, "textViews");
        this.maxLength = maxLength;
        this.editText = editText;
        this.textViews = textViews;
        this.defaultTint = editText.getBackgroundTintList();
        editText.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(this, view, hasFocus));
        ArrayList<ColorStateList> colors = new ArrayList<>(textViews.length);
        for (TextView textView : textViews) {
            colors.add(textView.getTextColors());
        }
        this.textColors = colors;
    }

	private static final void onFocusChanged(EditTextLengthFilter editTextLengthFilter, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(editTextLengthFilter, "this$0");
        if (!hasFocus) {
            editTextLengthFilter.updateState(hasFocus);
        }
    }

	private final void updateState(boolean active) {
        if (this.valid && active) {
            ValidityListener validityListener = this.listener;
            if (validityListener != null) {
                validityListener.onValidityChanged(true);
            }
            this.editText.setBackgroundTintList(ViewExtensionsKt.toColorStateList(this.maxLength));
            for (TextView textView : this.textViews) {
                textView.setTextColor(getMaxLength());
            }
        } else {
            ValidityListener validityListener = this.listener;
            if (validityListener != null) {
                validityListener.onValidityChanged(false);
            }
            this.editText.setBackgroundTintList(this.defaultTint);
            int index = 0;
            for (TextView textView : this.textViews) {
                int next = index + 1;
                // getOrNull skips a label whose saved colour is missing instead of failing.
                ColorStateList colorStateList = CollectionsKt.getOrNull(this.textColors, index);
                if (colorStateList != null) {
                    textView.setTextColor(colorStateList);
                }
                index = next;
            }
        }
    }

	public final int getMaxLength() {
        return this.maxLength;
    }

	public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // A max of zero or less turns the filter off: returning null accepts the input unchanged
        // and leaves the colours and flag untouched.
        if (getMax() <= 0) {
            return null;
        }
        CharSequence filter = super.filter(charSequence, start, end, dest, dstart, dend);
        // set when the length filter had to shorten the input
        boolean truncated = false;
        if (filter != null) {
            if ((filter.length() == (charSequence == null ? -1 : charSequence.length()) ? 1 : 0) == 0) {
                truncated = true;
            }
        }
        // The flag is true only when the base filter returned text shorter than the source. With
        // max 5 and 4 characters present, typing "ab" keeps only "a", so it becomes true. Typing
        // one character, or deleting, gets null back, so it becomes false.
        this.valid = truncated;
        updateState(true);
        return filter;
    }
}
