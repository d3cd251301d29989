/*
 * Shows one InfoItem as a row with an expandable description, a wrapping tag list and a vertical
 * list of custom form fields. The constructor finds the child views once and builds one TagAdapter
 * and one FormFieldAdapter for this holder. It then attaches each adapter to its RecyclerView with
 * a layout manager. bind only swaps the adapters' items, the description text and the coloring, so
 * a recycled holder reuses the same adapters and layout managers. The callbacks given at
 * construction go only to the form field adapter.
 */
package net.pelvevik.androidcolocator.product;

import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.ids.ViewIds;
import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.customfields.FormFieldAdapter;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class InfoItemViewHolder extends BaseViewHolder<InfoItem> {
    private final ExpandableTextLayout descriptionLayout;
    private final FormFieldAdapter customFieldsAdapter;
    private final RecyclerView customFieldsView;
    private final RecyclerView tagsView;
    private final TagAdapter tagAdapter;

    public InfoItemViewHolder(View view, DetailCallbacks callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.descriptionLayout = (ExpandableTextLayout) view.findViewById(R.id.description);
        RecyclerView tagsView = (RecyclerView) view.findViewById(R.id.tags);
        this.tagsView = tagsView;
        RecyclerView customFieldsView = (RecyclerView) view.findViewById(R.id.customFields);
        this.customFieldsView = customFieldsView;
        // Every bind replaces the items of this one adapter rather than creating a new one, so the
        // adapter must outlive each bind.
        TagAdapter tagAdapter = new TagAdapter(R.layout.item_tag_big, false);
        this.tagAdapter = tagAdapter;
        FormFieldAdapter customFieldsAdapter = new FormFieldAdapter(callbacks);
        this.customFieldsAdapter = customFieldsAdapter;
        tagsView.setAdapter(tagAdapter);
        // FlexboxLayoutManager wraps tags onto new lines when a line is full, instead of one tag
        // per row.
        tagsView.setLayoutManager(new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this)));
        customFieldsView.setAdapter(customFieldsAdapter);
        customFieldsView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
    }

    @Override
    public void bind(InfoItem item, Coloring coloring) {
        Spanned fromHtml;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        TagAdapter tagAdapter = this.tagAdapter;
        List<TextTag> tags = item.getTags();
        // A null list becomes an empty one so the adapter still receives items. That clears any
        // tags left from the item this holder showed before.
        if (tags == null) {
            tags = CollectionsKt.emptyList();
        }
        BaseRecyclerAdapter.setItems$default(tagAdapter, tags, false, 2, null);
        FormFieldAdapter customFieldsAdapter = this.customFieldsAdapter;
        List<FormField> customFields = item.getCustomFields();
        // The same null-to-empty step for custom fields. Without it, a recycled row would keep the
        // previous product's fields.
        if (customFields == null) {
            customFields = CollectionsKt.emptyList();
        }
        BaseRecyclerAdapter.setItems$default(customFieldsAdapter, customFields, false, 2, null);
        ExpandableTextLayout expandableTextLayout = this.descriptionLayout;
        String description = item.getDescription();
        CharSequence trimmedDescription = null;
        // The description is parsed as HTML and then trimmed of leading and trailing whitespace. A
        // null description, or a null parse result, leaves null, and setTextOrHide receives null.
        if (description != null && (fromHtml = ViewExtensionsKt.fromHtml(description)) != null) {
            trimmedDescription = StringsKt.trim(fromHtml);
        }
        expandableTextLayout.setTextOrHide(trimmedDescription);
        ExpandableTextLayout description2 = this.descriptionLayout;
        Intrinsics.checkNotNullExpressionValue(description2, "description");
        // Coloring is applied again on every bind, after the items are set, because a recycled
        // holder may last have been colored for a different item.
        ViewColoringKt.applyColoring(description2, coloring);
        this.tagAdapter.setColoring(coloring);
        this.customFieldsAdapter.setColoring(coloring);
    }

    /**
     * Declares nothing of its own. It gives FormFieldAdapter.FieldCallbacks the name under which
     * SectionsAdapter and SectionCallbacks accept field events.
     */
    public interface DetailCallbacks extends FormFieldAdapter.FieldCallbacks {
    }
}
