/*
 * Shows a horizontally scrolling row of products under a header, with a see-all button. The
 * constructor wires the inner ProductAdapter, a horizontal LinearLayoutManager, side padding and
 * an edge snap helper once; bind then only swaps in the row's products, footer state and
 * colouring. Product and bookmark clicks pass through the adapter to HorizontalCallbacks, and both
 * the see-all button and onFooterAction end in onSeeAll.
 */
package net.pelvevik.androidcolocator.products2;

import com.dravono.apps.android.confex.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.snap.EdgeSnapHelper;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class HorizontalListViewHolder extends BaseViewHolder<HorizontalProductList> {
    /**
     * Shared factory; its private constructor makes this the only instance.
     */
    public static final Factory factory = new Factory();
    private final HorizontalCallbacks callbacks;
    private final TextView header;
    private final ButtonUnderlined seeAllButton;
    private final RecyclerView recyclerView;
    private final ProductAdapter adapter;
    private final int padding;
    private final EdgeSnapHelper snapHelper;

    public HorizontalListViewHolder(View view, HorizontalCallbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        header = (TextView) view.findViewById(R.id.horizontalListHeader);
        seeAllButton = (ButtonUnderlined) view.findViewById(R.id.horizontalListSeeAll);
        recyclerView = (RecyclerView) view.findViewById(R.id.horizontalList);
        // The holder owns its adapter, so a recycled row keeps it and only rebinding changes its
        // content.
        adapter = new ProductAdapter(callbacks);
        // 8 dp converted to pixels for the display density, used as start and end padding of the
        // inner list.
        padding = ViewExtensionsKt.dpToPx(ViewExtensionsKt.getItemContext(this), 8.0F);
        snapHelper = new EdgeSnapHelper(Gravity.START);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                ViewExtensionsKt.getItemContext(this),
                LinearLayoutManager.HORIZONTAL,
                false
        ));
        recyclerView.setPadding(padding, 0, padding, 0);

        snapHelper.attach(recyclerView);
        // With change animations off, an item updated in place, such as a product whose bookmark
        // flag changed, is rebound without the change animation.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    private void onSeeAllClicked(View view) {
        getCallbacks().onSeeAll();
    }

    @Override
    public void bind(HorizontalProductList item, Coloring coloring) {
        // Products are set first because setFooterVisible works out the footer position from the
        // item count; mask 2 leaves setItems' second parameter at its default, so the false passed
        // here is not used.
        BaseRecyclerAdapter.setItems$default(adapter, item.getProducts(), false, 2, null);
        adapter.setFooterVisible(item.getHasMore());
        adapter.setColoring(coloring);

        header.setVisibility(View.VISIBLE);
        header.setText(R.string.products_header_recommendations);
        // The button is shown only when more products exist, in step with the footer card.
        seeAllButton.setVisibility(!item.getHasMore() ? View.GONE : View.VISIBLE);
        ViewColoringKt.tintTextView(seeAllButton, coloring.getAccentColor());

        seeAllButton.setOnClickListener(this::onSeeAllClicked);
    }

    public final HorizontalCallbacks getCallbacks() {
        return callbacks;
    }

    public static final class Factory {
        private Factory() {
        }

        public final HorizontalListViewHolder create(ViewGroup parent, HorizontalCallbacks callbacks) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.horizontal_list);
            return new HorizontalListViewHolder(view, callbacks);
        }
    }

    public interface HorizontalCallbacks extends ProductAdapter.Callbacks {
        void onSeeAll();

        /** The footer card of the row leads to the same full list as the see-all button. */
        @Override
        default void onFooterAction() {
            onSeeAll();
        }
    }
}
