/*
 * Row holder for a long-text field: it renders the field's text as HTML in an expandable layout
 * and applies the current coloring on every bind.
 */
package net.pelvevik.androidcolocator.customfields;

import android.view.View;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class LongTextViewHolder extends BaseCustomFieldViewHolder<LongTextCustomField> {

    private final ExpandableTextLayout expandableText;

    public LongTextViewHolder(final View view) {
        super(view);
        this.expandableText = view.findViewById(R.id.value);

        // Set once here because the style does not depend on the bound item.
        expandableText.setTextAppearance(R.style.custom_field_value);
    }

    @Override
    public void bind(final LongTextCustomField item, final Coloring coloring) {
        super.bind(item, coloring);
        // The HTML is parsed first, and then leading and trailing whitespace is trimmed from the
        // result.
        expandableText.setText(StringsKt.trim(ViewExtensionsKt.fromHtml(item.getText())));
        expandableText.setTextColors(coloring.getPrimaryColor(), coloring.getSecondaryColor());
        expandableText.setSeeMorePressedColor(coloring.getSecondaryColor());
    }
}
