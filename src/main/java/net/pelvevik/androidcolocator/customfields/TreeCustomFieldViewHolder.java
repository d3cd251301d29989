/*
 * Inflates the text layout for a tree field through Companion.create. On each bind it writes the
 * field's path texts into one text view, one path per line, in the coloring's text color. The
 * constructor is private, so holders can only be made through create.
 */
package net.pelvevik.androidcolocator.customfields;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Shows a tree field as its paths, one per line.
 */
public final class TreeCustomFieldViewHolder extends BaseCustomFieldViewHolder<TreeCustomField> {
    public static final Companion Companion = new Companion();

    private final TextView textView;

    private TreeCustomFieldViewHolder(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(R.id.customFieldValue);
    }

    @Override
    public void bind(TreeCustomField item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // A limit of -1 means nothing is cut off, so every path is shown, and a field with no
        // paths gets empty text.
        this.textView.setText(CollectionsKt.joinToString(item.getPathTexts(), "\n", "", "", -1, "...", null));
        this.textView.setTextColor(coloring.getTextColor());
    }

    public static final class Companion {
        private Companion() {
        }

        public final TreeCustomFieldViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return new TreeCustomFieldViewHolder(ViewExtensionsKt.inflate(parent, R.layout.custom_field_text));
        }
    }
}
