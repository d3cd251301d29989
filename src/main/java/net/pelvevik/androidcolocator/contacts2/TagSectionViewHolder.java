/*
 * Binds a list of contact tags into a nested horizontal RecyclerView. The constructor finds the
 * recycler and attaches a TagContactsAdapter built with the click listener. bind then replaces the
 * adapter's items with the section list. Colour reaches the tag buttons only through setColoring,
 * which passes it to the adapter; bind checks its coloring argument but does not use it.
 */
package net.pelvevik.androidcolocator.contacts2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.pelvevik.androidcolocator.contacts3.ContactTag;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class TagSectionViewHolder extends BaseViewHolder<List<ContactTag>> {
    private final TagContactsAdapter adapter;
    private final RecyclerView recyclerView;

    public TagSectionViewHolder(View view, Function1<? super ContactTag, Unit> listener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        RecyclerView recycler = (RecyclerView) view.findViewById(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recycler, "view.recyclerView");
        this.recyclerView = recycler;
        this.adapter = new TagContactsAdapter(listener);
        // Orientation 0 is horizontal and false keeps the normal item order, so the tags sit in
        // one scrolling row.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void bind(List<ContactTag> list, Coloring coloring) {
        Intrinsics.checkNotNullParameter(list, "section");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        TagContactsAdapter.setItems$default(this.adapter, list, false, 2, null);
    }

    public final void setColoring(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        this.adapter.setColoring(coloring);
    }
}
