/*
 * Card view holder that shows an optional header, a nested list of programs and a "see more"
 * button with a total count. Construction finds the views, gives the list a LinearLayoutManager
 * and turns off change animations where the animator allows it. Each bind builds a fresh
 * ProgramAdapter that uses this holder as its callbacks and full-year dates. It fills that
 * adapter, then applies the card's format and coloring. Events from nested rows pass through this
 * holder unchanged to the ProgramSectionCallbacks given to Factory.create, and the button reports
 * onSeeMore with the bound card.
 */
package net.pelvevik.androidcolocator.program;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import java.util.List;

import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ProgramSectionViewHolder extends BaseViewHolder<ProgramCard> implements ProgramAdapter.ProgramAdapterCallbacks {
    /**
     * Inflates the section layout and builds the holder with the given callbacks.
     */
    public static final Factory FACTORY = new Factory(null);
    private final ButtonUnderlined seeMoreButton;
    private final RecyclerView recyclerView;
    /**
     * Target of every forwarded nested-row event and of onSeeMore.
     */
    private final ProgramSectionCallbacks callbacks;

    private final TextView header;


    /**
     * Adds the "see more" event to the adapter callbacks.
     */
    public interface ProgramSectionCallbacks extends ProgramAdapter.ProgramAdapterCallbacks {
        void onSeeMore(ProgramCard programCard);

        final class DefaultImpls {
            public static void onPagingPaused(ProgramSectionCallbacks callbacks) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onPagingPaused(callbacks);
            }

            public static void onPagingResumed(ProgramSectionCallbacks callbacks) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onPagingResumed(callbacks);
            }

            /**
             * Delegates to the adapter default, which only checks its arguments, so the default
             * session click does nothing.
             */
            public static void onSessionClick(ProgramSectionCallbacks callbacks, Program program) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(program, "program");
                ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onSessionClick(callbacks, program);
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ProgramSectionViewHolder create(ViewGroup parent, ProgramSectionCallbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            // The view is inflated without attaching it to the parent.
            return new ProgramSectionViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_program_section, false), callbacks, null);
        }
    }

    private ProgramSectionViewHolder(View view, ProgramSectionCallbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.header = (TextView) view.findViewById(R.id.header);
        this.seeMoreButton = (ButtonUnderlined) view.findViewById(R.id.see_more_button);
        // The no-orientation LinearLayoutManager constructor lays the nested rows out vertically.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
        RecyclerView.ItemAnimator untypedItemAnimator = this.recyclerView.getItemAnimator();
        // The animator may be absent or of another class; change animations are turned off only
        // for a SimpleItemAnimator.
        SimpleItemAnimator simpleItemAnimator = untypedItemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) untypedItemAnimator : null;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    public ProgramSectionViewHolder(View view, ProgramSectionCallbacks programSectionCallbacks, DefaultConstructorMarker defaultConstructorMarker) {
        this(view, programSectionCallbacks);
    }

    /**
     * Target of the button listener; it reports the card that was captured when the listener was
     * set.
     */
    private static final void onSeeMoreClick(ProgramSectionViewHolder holder, ProgramCard item, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.callbacks.onSeeMore(item);
    }

    @Override
    public void onAttendanceToggle(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        this.callbacks.onAttendanceToggle(program);
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean isSaved) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        this.callbacks.onExhibitorSaveChanged(exhibitor, isSaved);
    }

    @Override
    public void onSessionClick(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        this.callbacks.onSessionClick(program);
    }

    @Override
    public void onProgramSelected(Program program, List<Program> allProgram, int position) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(allProgram, "allProgram");
        this.callbacks.onProgramSelected(program, allProgram, position);
    }

    @Override
    public void onPagingPaused() {
        this.callbacks.onPagingPaused();
    }

    @Override
    public void onPagingResumed() {
        this.callbacks.onPagingResumed();
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int position) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
        this.callbacks.onExhibitorClick(exhibitor, allExhibitors, position);
    }

    @Override
    public void bind(ProgramCard item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        TextView textView = this.header;
        Intrinsics.checkNotNullExpressionValue(textView, "header");
        ViewExtensionsKt.setTextResOrHide(textView, item.getHeader());
        // A new adapter is made on every bind, so no items or flags carry over from an earlier
        // card. Its format starts as UNKNOWN and compact as false.
        ProgramAdapter adapter = new ProgramAdapter(this, DatePattern.DATE_FULL_YEAR);
        this.recyclerView.setAdapter(adapter);
        // The mask 2 leaves the second setItems argument at its default.
        BaseRecyclerAdapter.setItems$default(adapter, item.getProgram(), false, 2, null);
        // Set after the items. Any format other than UNKNOWN differs from the new adapter's start
        // value, so it triggers a full data change notification.
        adapter.setFormat(item.getProgramFormat());
        adapter.setColoring(coloring);
        ButtonUnderlined buttonUnderlined = this.seeMoreButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined, "seeMoreButton");
        // VISIBLE only when the card has more entries. Otherwise it is GONE.
        buttonUnderlined.setVisibility(item.getHasMore() ? View.VISIBLE : View.GONE);
        ButtonUnderlined buttonUnderlined2 = this.seeMoreButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined2, "seeMoreButton");
        // The button text takes the card's tint color.
        ViewColoringKt.tintTextView(buttonUnderlined2, coloring.getTintColor());
        // The label is the see_more string, a space, then the total count, localized for the
        // item's context, in parentheses. A total of 12 gives "<see_more text> (12)".
        this.seeMoreButton.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.see_more) + " (" + TextFormatter.localizeNumber(item.getTotalCount(), ViewExtensionsKt.getItemContext(this)) + ")");
        // Replaced on each bind, so a click always reports the most recently bound card.
        this.seeMoreButton.setOnClickListener(view -> ProgramSectionViewHolder.onSeeMoreClick(ProgramSectionViewHolder.this, item, view));
    }
}
