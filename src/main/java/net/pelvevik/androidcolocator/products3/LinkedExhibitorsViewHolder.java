/*
 * Shows an ExhibitorList in a nested vertical RecyclerView through ExhibitorAdapter, with an
 * optional header and an optional "see more" button. Whether each may appear is fixed when the
 * factory creates the holder. The button also needs the bound list to report more items. One
 * Listener receives exhibitor clicks, as ExhibitorAdapter.Callbacks, and the onSeeMore call. Each
 * bind replaces the rows and applies the current Coloring.
 */
package net.pelvevik.androidcolocator.products3;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.exhibitor.ExhibitorAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.binding.DocumentsBinding;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.exhibitorlist.ExhibitorList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

/**
 * Renders the list of linked exhibitors.
 */
public final class LinkedExhibitorsViewHolder extends BaseViewHolder<ExhibitorList> {

    /**
     * Fixed at creation; the button shows only when this is true and the bound list reports more.
     */
    private final boolean showButton;

    /**
     * The header shows exactly when this is true, whatever the list holds.
     */
    private final boolean showHeader;

    private final Listener listener;

    private final ExhibitorAdapter adapter;

    private final RecyclerView recycler;

    private final ButtonUnderlined seeMoreButton;

    private final TextView header;

    public static final Factory FACTORY = new Factory(null);

    /** Factory helper for [LinkedExhibitorsViewHolder]. */
    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /** Calls {@link #create} with defaults for the arguments whose bit is set in {@code mask}. */
        public static LinkedExhibitorsViewHolder createWithDefaults(Factory factory, ViewGroup parent, Listener callbacks, boolean showButton, boolean showHeader, int mask, Object marker) {
            // Bit 4 makes showButton default to true, and bit 8 makes showHeader default to false.
            // Example: mask 12 calls create(parent, callbacks, true, false); mask 0 passes both
            // flags through unchanged. No other bits of the mask are read.
            return factory.create(parent, callbacks, (mask & 4) != 0 ? true : showButton, (mask & 8) != 0 ? false : showHeader);
        }

        /**
         * Creates an instance of [LinkedExhibitorsViewHolder].
         *
         * @param parent parent view group.
         * @param callbacks exhibitor click listener.
         * @param showButton indicate presence of "see more" link.
         * @param showHeader indicate if "linked exhibitors" header should be visible.
         */
        public final LinkedExhibitorsViewHolder create(ViewGroup parent, Listener callbacks, boolean showButton, boolean showHeader) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            DocumentsBinding binding = DocumentsBinding.bind(
                    ViewExtensionsKt.inflate(parent, R.layout.section_linked_exhibitors)
            );
            Intrinsics.checkNotNullExpressionValue(binding, "bind(\n                parent.inflateView(R.layout.section_linked_exhibitors)\n            )");
            return new LinkedExhibitorsViewHolder(binding, callbacks, showButton, showHeader, null);
        }
    }

    /**
     * Listener for exhibitor clicks.
     */
    public interface Listener extends ExhibitorAdapter.Callbacks {
        /** Open "see more" page. */
        void onSeeMore();
    }

    private LinkedExhibitorsViewHolder(DocumentsBinding binding, Listener callbacks, boolean showButton, boolean showHeader) {
        super(binding.getRoot());
        this.listener = callbacks;
        this.showButton = showButton;
        this.showHeader = showHeader;
        // The same listener is passed in, so row clicks reach it directly.
        this.adapter = new ExhibitorAdapter(callbacks, false, false, false, 14, null);
        RecyclerView recyclerView = binding.recyclerView;
        this.recycler = recyclerView;
        ButtonUnderlined seeMore = binding.seeMoreButton;
        this.seeMoreButton = seeMore;
        TextView header = binding.titleView;
        this.header = header;

        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
        // Set once, because the see-more action does not depend on the bound list.
        seeMoreButton.setOnClickListener((View it) -> onSeeMoreClick(this, it));
    }

    public LinkedExhibitorsViewHolder(DocumentsBinding binding, Listener callbacks, boolean showButton, boolean showHeader, DefaultConstructorMarker marker) {
        this(binding, callbacks, showButton, showHeader);
    }

    private static final void onSeeMoreClick(LinkedExhibitorsViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.listener.onSeeMore();
    }

    @Override
    public void bind(ExhibitorList item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        adapter.setColoring(coloring);
        // Replaces the rows with this list's exhibitors on every bind, so a recycled holder shows
        // none of the old rows.
        BaseRecyclerAdapter.setItems$default(adapter, item.getExhibitors(), false, 2, null);
        // Example: hasMore true with showButton false gives GONE; both true gives VISIBLE.
        seeMoreButton.setVisibility(item.hasMore() && showButton ? View.VISIBLE : View.GONE);
        header.setVisibility(!showHeader ? View.GONE : View.VISIBLE);
    }
}
