/*
 * Shows a list of Document2 items as DocumentViewHolder rows inflated from one layout, and passes
 * each row click, with its document and position, to the Callbacks given at construction.
 */
package com.dravono.apps.core.ui.adapter.vh.document;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.documents.DocumentViewHolder;

public final class DocumentAdapter
        extends net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter<net.pelvevik.androidcolocator.documents.Document2, DocumentViewHolder> {
    private final DocumentAdapter.Callbacks callbacks;

    public DocumentAdapter(DocumentAdapter.Callbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        holder.bind((net.pelvevik.androidcolocator.documents.Document2) getItems().get(position), getLayoutConfig());
        View separator = holder.getSeparator();
        // The last item has no separator below it
        separator.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewExtensionsKt.inflate(parent, R.layout.common_l_z);
        return new DocumentViewHolder(view, (document, position) -> {
            // The holder reports the position as an untyped value, so it is cast to Number and
            // unboxed to int before the callback.
            callbacks.onDocumentClick((net.pelvevik.androidcolocator.documents.Document2) document,
                    ((Number) position).intValue());
            // The lambda implements a Kotlin function type, so it must return Unit.INSTANCE
            // instead of nothing.
            return Unit.INSTANCE;
        });
    }

    public interface Callbacks {
        void onDocumentClick(net.pelvevik.androidcolocator.documents.Document2 document, int position);
    }
}
