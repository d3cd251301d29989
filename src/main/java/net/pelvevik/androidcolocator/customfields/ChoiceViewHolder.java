/*
 * Binds a choice field by turning each chosen text into a text tag and handing the tags to a tag
 * adapter. A flexbox layout manager places the tags, so they wrap onto new lines as the row fills.
 * The adapter is made once per holder and gets a fresh list on each bind, so a recycled holder
 * shows only the latest field's choices.
 */
package net.pelvevik.androidcolocator.customfields;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravono.apps.core.ui.adapter.tags.TextTag;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Shows the chosen options of a choice field as a wrapping row of text tags.
 */
public final class ChoiceViewHolder extends BaseCustomFieldViewHolder<ChoiceCustomField> {
    private final TagAdapter adapter;

    public ChoiceViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter = new TagAdapter(R.layout.tag_item, false, 2, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.customFieldValue);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this)));
    }

    @Override
    public void bind(ChoiceCustomField item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // A new list is built on every bind, and a field with no chosen texts leaves the tag row
        // empty.
        ArrayList<TextTag> tags = new ArrayList<>();
        for (String text : item.getChosenTexts()) {
            tags.add(new TextTag(text, null, false, 6, null));
        }
        BaseRecyclerAdapter.setItems$default(this.adapter, tags, false, 2, null);
    }
}
