/*
 * Drives a RecyclerView that lists companies and a loading placeholder from the items held by
 * BaseRecyclerAdapter. getItemViewType maps each item's class to a view type, and
 * onCreateViewHolder inflates the matching holder for that type. onBindViewHolder then casts the
 * holder back by the item's class and fills it using getLayoutConfig(). All three methods must
 * agree on the mapping, or the casts in onBindViewHolder fail.
 */
package net.pelvevik.androidcolocator.company;

import com.dravono.apps.android.confex.R;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.feature.people.databinding.TextImageItemBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class CompanyAdapter extends BaseRecyclerAdapter<CompanyListItem, RecyclerView.ViewHolder> {
    private static final Companion Companion = new Companion(null);

    // View types: 0 is a company row, 1 is the loading placeholder.
    @Override
    public int getItemViewType(int position) {
        CompanyListItem item = getItems().get(position);
        if (item instanceof CompanyWrapper) {
            return 0;
        } else if (item instanceof LoadingItem) {
            return 1;
        } else {
            // Any other CompanyListItem subclass ends here with Kotlin's
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            TextImageItemBinding binding = TextImageItemBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.text_image_item, false));
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
            // Passing this adapter lets the holder report row clicks back to it.
            viewHolder = new CompanyViewHolder(binding, this);
        } else if (viewType == 1) {
            viewHolder = new SkeletonViewHolder(ViewExtensionsKt.inflate(parent, R.layout.loading_item, false));
        } else {
            // Only reached if a view type other than the two returned by getItemViewType is
            // requested.
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is looked up again rather than trusting the view type, so the bind follows the
        // current list contents.
        CompanyListItem item = getItems().get(position);
        // The casts hold only because getItemViewType gave this item's class the view type that
        // created this holder. The layout config is passed as the holder's Coloring. An item of
        // any other class is skipped here, though getItemViewType would already have thrown for
        // it.
        if (item instanceof CompanyWrapper) {
            ((CompanyViewHolder) holder).bind(((CompanyWrapper) item).getWrapped(), getLayoutConfig());
        } else if (item instanceof LoadingItem) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        }
    }

    /**
     * Holds nothing; the marker-taking constructor only forwards to the private one.
     */
    private static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
