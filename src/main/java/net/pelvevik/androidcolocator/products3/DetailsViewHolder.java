/*
 * Binds a DetailsSection into a row inflated from section_details. The row holds a header, an
 * expandable description rendered from HTML, and a nested list of form fields fed through
 * FormFieldAdapter. The factory inflates the layout and builds the holder. The constructor wires
 * the nested list once and hides the layout's button. Each bind sets the description text, every
 * visibility and the colors again from the section and Coloring, so visibility never carries over
 * from an earlier item. Field callbacks go to the Listener given to the factory, which the
 * FormFieldAdapter holds.
 */
package net.pelvevik.androidcolocator.products3;

import com.dravono.apps.android.confex.R;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.binding.ExpandableTextBinding;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.section.DetailsSection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.customfields.FormFieldAdapter;

/**
 * View holder that renders description + custom fields details section.
 */
public final class DetailsViewHolder extends BaseViewHolder<DetailsSection> {

    /**
     * Shared factory instance; the marker argument of the public Factory constructor is ignored.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Built with fixed constructor arguments and given the current Coloring on every bind.
     */
    private final TagAdapter coloringHelper;

    /**
     * Holds the form field rows; it is built once with the listener, so field callbacks stay the
     * same for the holder's whole life.
     */
    private final FormFieldAdapter adapter;

    private final ExpandableTextLayout description;

    private final RecyclerView customFieldsRecycler;

    private final TextView header;

    /**
     * Factory helper for [DetailsViewHolder].
     */
    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates an instance of [DetailsViewHolder].
         *
         * @param parent parent view group.
         * @param callbacks custom fields listener.
         */
        public final DetailsViewHolder create(ViewGroup parent, Listener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            ExpandableTextBinding binding = ExpandableTextBinding.bind(
                    ViewExtensionsKt.inflate(parent, R.layout.section_details)
            );
            Intrinsics.checkNotNullExpressionValue(binding, "bind(parent.inflateView(R.layout.section_details))");
            return new DetailsViewHolder(binding, callbacks, null);
        }
    }

    /**
     * Listener for custom field callbacks.
     */
    public interface Listener extends FormFieldAdapter.FieldCallbacks {
    }

    /**
     * Takes its views from the binding and gives the nested list its adapter and a
     * LinearLayoutManager built on the item view's context, so fields stack vertically by default.
     */
    private DetailsViewHolder(ExpandableTextBinding binding, Listener callbacks) {
        super(binding.getRoot());
        this.coloringHelper = new TagAdapter(0, false, 3, null);
        this.adapter = new FormFieldAdapter(callbacks);
        RecyclerView recyclerView = binding.recyclerView;
        this.customFieldsRecycler = recyclerView;
        ExpandableTextLayout expandableText = binding.expandableText;
        this.description = expandableText;
        TextView header = binding.textView;
        this.header = header;
        customFieldsRecycler.setAdapter(adapter);
        customFieldsRecycler.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
        View button = binding.button;
        // This section never shows the layout's button.
        button.setVisibility(View.GONE);
    }

    public DetailsViewHolder(ExpandableTextBinding binding, Listener callbacks, DefaultConstructorMarker marker) {
        this(binding, callbacks);
    }

    @Override
    public void bind(DetailsSection item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // Converts the description from HTML to a Spanned and trims leading and trailing
        // whitespace, so " Hi\n\n" becomes "Hi". A null description or a null result falls back to
        // empty text, which clears text left from a previously bound item.
        ExpandableTextLayout layout = description;
        String s = item.getDescription();
        CharSequence description1 = "";
        if (s != null) {
            Spanned spanned = ViewExtensionsKt.fromHtml(s);
            if (spanned != null) {
                CharSequence trimmed = StringsKt.trim(spanned);
                if (trimmed != null) {
                    description1 = trimmed;
                }
            }
        }
        layout.setText(description1);
        String description2 = item.getDescription();
        // Visibility is keyed on the raw string, not the trimmed text, so a whitespace-only
        // description stays visible as empty text.
        description.setVisibility(description2 == null ? View.GONE : View.VISIBLE);
        Collection collection = item.getCustomFields();
        // Shown only for a non-empty list; null or empty gives GONE.
        customFieldsRecycler.setVisibility(!(collection == null || collection.isEmpty()) ? View.VISIBLE : View.GONE);
        FormFieldAdapter formAdapter = adapter;
        List<FormField> list = item.getCustomFields();
        // A null field list is replaced with an empty list, so the adapter drops rows left from a
        // previously bound section.
        BaseRecyclerAdapter.setItems$default(formAdapter, list == null ? CollectionsKt.emptyList() : list, false, 2, null);
        adapter.setColoring(coloring);
        // The header shows whenever the description or the field list is visible: a non-null
        // description, or at least one custom field. Example: description null and fields empty
        // gives GONE; description null and one field gives VISIBLE.
        boolean showHeader;
        if (item.getDescription() != null) {
            showHeader = true;
        } else {
            Collection collection1 = item.getCustomFields();
            showHeader = true ^ (collection1 == null || collection1.isEmpty());
        }
        header.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        coloringHelper.setColoring(coloring);
        coloringHelper.setColoring(coloring);
        // The "see more" pressed state uses the accent color, and the body text uses the text and
        // accent colors.
        description.setSeeMorePressedColor(coloring.getAccentColor());
        description.setTextColors(coloring.getTextColor(), coloring.getAccentColor());
    }
}
