/*
 * Shows a poll's results as a nested vertical list inside the shared form card. The constructor
 * wires a PollAdapter into the content RecyclerView once per holder. bindItem fills the common
 * header and decides whether the results info line shows. It then hands the result rows and the
 * card's coloring to that adapter. The nested list's adapter and layout manager persist across
 * binds, so a rebind only replaces its items.
 */
package net.pelvevik.androidcolocator.durationpicker;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.form.CheckableFormResults;
import net.pelvevik.androidcolocator.polls.PollAdapter;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ListFormHolder extends FormHolder<CheckableFormResults> {
    public static final Companion Companion = new Companion(null);
    /**
     * One adapter per holder, kept across binds so the nested list is updated in place rather than
     * rebuilt.
     */
    private final PollAdapter adapter;
    private final RecyclerView recyclerView;

    private ListFormHolder(View view, FormHolder.FormCallbacks callbacks) {
        super(view, callbacks);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.recyclerView = recyclerView;
        this.adapter = new PollAdapter();
        // With change animations off, item-changed updates rebind rows in place without the
        // default cross-fade. The call is skipped when the animator is not a SimpleItemAnimator,
        // which includes a null animator.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator simpleAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (simpleAnimator != null) {
            simpleAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
        recyclerView.setAdapter(adapter);
    }

    public ListFormHolder(View view, FormHolder.FormCallbacks formCallbacks, DefaultConstructorMarker marker) {
        this(view, formCallbacks);
    }

    public void bindItem(CheckableFormResults item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bindCommon(item, coloring);
        // The info text is set on every bind, even when the visibility check below hides it.
        getInfoText().setText(R.string.poll_results_info);
        View infoText = getInfoText();
        Intrinsics.checkNotNullExpressionValue(infoText, "infoText");
        boolean showInfo = false;
        // The info line appears only when voting is not possible and endTime.isAfter(now) holds. A null
        // end time keeps it hidden.
        if (!item.canVote()) {
            org.threeten.bp.chrono.ChronoZonedDateTime endTime = item.getForm().getEndTime();
            showInfo = endTime != null && endTime.isAfter(getNow());
        }
        infoText.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        BaseRecyclerAdapter.setItems$default(this.adapter, item.getResults(), false, 2, null);
        this.adapter.setColoring(coloring);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wraps poll_results_content in the shared card shell; recyclerView is found from that
         * root.
         */
        public final ListFormHolder create(ViewGroup parent, FormHolder.FormCallbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new ListFormHolder(FormHolder.Companion.create(parent, R.layout.poll_results_content), callbacks, null);
        }
    }
}
