/*
 * Binds a layout whose root is itself a SwipeRefreshLayout. It wraps two included sub-layouts as
 * RatedItemBinding and CardItemBinding and also holds a NestedScrollView and a RecyclerView. bind
 * walks R.id.appBar, R.id.header, ViewIds.scrollView and ViewIds.recyclerView in that order,
 * binding each included view as soon as it is found. Any null leaves the labeled block and throws
 * a NullPointerException naming the last ID tried.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.pelvevik.androidcolocator.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeRefreshBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final RatedItemBinding appBar;

    public final CardItemBinding header;

    /**
     * This is the same object as rootView; bind fills both from a single cast of the root.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    private SwipeRefreshBinding(SwipeRefreshLayout rootView, RatedItemBinding appBar,
            CardItemBinding header, NestedScrollView scrollView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.header = header;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static SwipeRefreshBinding bind(View rootView) {
        int id;
        missingId: {
            // The first two lookups use nested ifs and the last two use break; either way, leaving
            // the block ends at the shared throw with id holding the ID just searched.
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                // RatedItemBinding.bind runs before the header is searched for, so its own failure
                // surfaces before any later missing ID.
                RatedItemBinding binding_appBar = RatedItemBinding.bind(appBar);
                id = R.id.header;
                View header = ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    CardItemBinding binding_header = CardItemBinding.bind(header);
                    id = ViewIds.scrollView;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView == null) {
                        break missingId;
                    }

                    id = ViewIds.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView == null) {
                        break missingId;
                    }

                    // The refresh layout is not looked up; the root is cast instead, and a root of
                    // another type throws ClassCastException here.
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

                    return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, binding_appBar, binding_header, scrollView, recyclerView, refreshLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
