/*
 * Binds a long-text custom field to an EditText with an optional character counter. The
 * constructor attaches two text listeners. One refreshes the counter on every edit, and the other,
 * delayed, sends a copy of the field with the new text to the callbacks. bind sets the hint, the
 * text and editability. It also installs a length filter that is given the title and counter
 * labels and a secondary text color.
 */
package com.dravono.apps.core.ui.adapter.customField.edit;

import com.dravono.apps.android.confex.R;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.customfields.LongTextCustomField;
import net.pelvevik.androidcolocator.customfield.BaseFieldViewHolder;
import net.pelvevik.androidcolocator.customfield.EditTextLengthFilter;

public final class TextFieldViewHolder extends BaseFieldViewHolder<LongTextCustomField> {
    /**
     * Shared creator that inflates text_field and builds a holder.
     */
    public static final TextFieldViewHolder.TextFieldCreator CREATOR = new TextFieldViewHolder.TextFieldCreator(null);

    private final EditText editText;
    private final TextView limitLabel;

    private TextFieldViewHolder(View view, InfoClickListener callbacks) {
        super(view, callbacks);
        this.editText = (EditText) view.findViewById(R.id.editText);
        this.limitLabel = (TextView) view.findViewById(R.id.limitLabel);
        Intrinsics.checkNotNullExpressionValue(this.editText, "editText");
        // Keeps the character counter in step with every edit
        ViewExtensionsKt.afterTextChanged(this.editText, 0L, new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TextFieldViewHolder.access$onTextChanged(TextFieldViewHolder.this);
                return Unit.INSTANCE;
            }
        });
        Intrinsics.checkNotNullExpressionValue(this.editText, "editText");
        // Reports the new value once typing pauses
        ViewExtensionsKt.afterTextChanged(this.editText, 300L, new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TextFieldViewHolder.access$onTextEdited(TextFieldViewHolder.this, it);
                return Unit.INSTANCE;
            }
        });
    }

    public TextFieldViewHolder(View view, InfoClickListener callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

    /**
     * Sends a copy of the bound field whose text is the given value, with its other values taken
     * from the current item.
     */
    private final void emitTextChange(CharSequence it) {
        LongTextCustomField field = LongTextCustomField.copy$default(getItem(), null, null, false, it.toString(), null, 0, 55, null);
        getCallbacks().onInfoClick(field);
    }

    private final void updateLimitLabel() {
        // With no positive limit the label is hidden and left untouched. Otherwise it shows the
        // typed length and the limit, e.g. passing 12 and 200 to limit_characters for 12
        // characters under a 200 limit.
        if (getItem().getMaxLength() > 0) {
            TextView label = this.limitLabel;
            CharSequence limitText = ViewExtensionsKt.getItemContext(this).getString(R.string.limit_characters, String.valueOf(this.editText.getText().length()), String.valueOf(getItem().getMaxLength()));
            label.setText(limitText);
        }
    }

    @Override
    public void bind(LongTextCustomField item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // The filter is rebuilt on each bind from the item's limit and is handed both labels and a
        // secondary text color.
        int maxChars = item.getMaxLength();
        int hintColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.text_color_secondary);
        EditText input = this.editText;
        Intrinsics.checkNotNullExpressionValue(input, "editText");
        TextView[] labels = new TextView[]{getTitleView(), this.limitLabel};
        EditTextLengthFilter maxLengthFilter = new EditTextLengthFilter(maxChars, hintColor, input, labels);
        this.editText.setHint(item.getHint());
        this.editText.setText(item.getText());
        // setFilters replaces any filter left from an earlier bind rather than adding to it.
        this.editText.setFilters(new InputFilter[]{maxLengthFilter});
        // A read-only field still shows its text but cannot be edited.
        this.editText.setEnabled(item.isEditable());
        TextView label = this.limitLabel;
        int visibility;
        // Hiding uses GONE, so without a limit the label takes no space.
        if (item.getMaxLength() > 0) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        label.setVisibility(visibility);
        label = this.limitLabel;
        // The counter text is written even when the label is hidden, and it counts the text just
        // set: a 40-character value with a limit of 500 passes 40 and 500.
        CharSequence limitText = ViewExtensionsKt.getItemContext(this).getString(R.string.limit_characters, String.valueOf(this.editText.getText().length()), String.valueOf(item.getMaxLength()));

        label.setText(limitText);
    }

    /**
     * This helper and the next are static, so the anonymous listeners can call the holder's
     * private methods.
     */
    public static final void access$onTextEdited(TextFieldViewHolder holder, CharSequence text) {
        holder.emitTextChange(text);
    }

    public static final void access$onTextChanged(TextFieldViewHolder holder) {
        holder.updateLimitLabel();
    }

    public static final class TextFieldCreator {
        private TextFieldCreator() {
        }

        public TextFieldCreator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates text_field into the parent and builds a holder; both arguments must be
         * non-null.
         */
        public final TextFieldViewHolder create(ViewGroup parent, InfoClickListener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new TextFieldViewHolder(ViewExtensionsKt.inflate(parent, R.layout.text_field), callbacks, null);
        }
    }
}
