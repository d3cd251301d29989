/*
 * Shows an EventViewsSection as a nested list of event buttons. Companion.create inflates
 * R.layout.section_program_event_views into a RecyclerViewBinding. The constructor makes one
 * EventListAdapter per holder, fed the given callbacks, and attaches it with a LinearLayoutManager
 * to the binding's RecyclerView. Each bind swaps the adapter's items for section.getWrapped() and
 * passes the coloring on, so a recycled holder reuses its adapter and inner list instead of
 * building new ones.
 */
package net.pelvevik.androidcolocator.program4;

import com.dravono.apps.android.confex.R;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.databinding.RecyclerViewBinding;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.program2.EventViewsSection;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class EventViewsViewHolder extends BaseViewHolder<EventViewsSection> {
    public static final Companion Companion = new Companion(null);
    private final EventListAdapter adapter;
    private final RecyclerView recyclerView;

    /**
     * Extending the adapter's callbacks lets the one object given to this holder reach every
     * button row inside it.
     */
    public interface Callbacks extends EventListAdapter.Callbacks {
    }

    public EventViewsViewHolder(RecyclerViewBinding binding, Callbacks callbacks) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.adapter = new EventListAdapter(callbacks);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        this.recyclerView = recyclerView;
        this.recyclerView.setAdapter(this.adapter);
        // A LinearLayoutManager built from a Context alone lays rows out vertically; the context
        // comes from this holder's item view.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EventViewsViewHolder create(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            RecyclerViewBinding bind = RecyclerViewBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.section_program_event_views, false));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(R.layout.section_program_event_views))");
            return new EventViewsViewHolder(bind, callbacks);
        }
    }

    @Override
    public void bind(EventViewsSection section, Coloring coloring) {
        Intrinsics.checkNotNullParameter(section, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(section, coloring);
        // The inner list's whole item set is replaced on every bind, so no rows from a section
        // bound earlier remain.
        BaseRecyclerAdapter.setItems$default(this.adapter, section.getWrapped(), false, 2, null);
        this.adapter.setColoring(coloring);
    }
}
