package com.dravono.apps.core.ui.adapter.exhibitor;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorAdapter;

/**
 * Two-column grid for exhibitor lists. In grid mode each exhibitor takes one column; rows,
 * headers and placeholders always take the whole width.
 */
public final class ExhibitorsLayoutManager extends GridLayoutManager {
    private final ExhibitorAdapter adapter;

    public ExhibitorsLayoutManager(Context context, ExhibitorAdapter adapter) {
        super(context, 2);
        this.adapter = adapter;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean card = ExhibitorsLayoutManager.this.adapter.isGridView()
                        && ExhibitorsLayoutManager.this.adapter.isValidPosition(position)
                        && ExhibitorsLayoutManager.this.adapter.getItems().get(position) instanceof Exhibitor;
                return card ? 1 : 2;
            }
        });
    }
}
