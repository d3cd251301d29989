package net.pelvevik.androidcolocator.program;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import java.util.List;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Row of a program list showing a HorizontalProgramGroup (for example the recommendations): its
 * title above a horizontal list of program cards. A card click opens the program among the group's
 * programs, and its bookmark button toggles attendance.
 */
public final class ProgramViewHolder extends BaseViewHolder<HorizontalProgramGroup> implements ProgramGroupAdapter.ProgramGroupCallbacks {
    public static final Factory FACTORY = new Factory();
    private final Callbacks callbacks;
    private final TextView titleView;
    private final ProgramGroupAdapter adapter;

    public interface Callbacks {
        void onProgramSelected(Program program, List<Program> allProgram, int position);

        void onAttendanceToggle(Program program);

        default void onPagingPaused() {
            DefaultImpls.onPagingPaused(this);
        }

        default void onPagingResumed() {
            DefaultImpls.onPagingResumed(this);
        }

        /** Paging of an enclosing pager is left alone unless a screen handles these. */
        final class DefaultImpls {
            public static void onPagingPaused(Callbacks callbacks) {
            }

            public static void onPagingResumed(Callbacks callbacks) {
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final ProgramViewHolder create(ViewGroup parent, Callbacks callbacks, boolean compact) {
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_program_group, false);
            return new ProgramViewHolder(view, callbacks, compact);
        }
    }

    private ProgramViewHolder(View view, Callbacks callbacks, boolean compact) {
        super(view);
        this.callbacks = callbacks;
        this.titleView = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Banners are shown on the cards unless the list is in its compact form.
        this.adapter = new ProgramGroupAdapter(this, !compact);
        recyclerView.setAdapter(adapter);
        // While the horizontal list is dragged, the enclosing pager must not page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ProgramViewHolder.this.callbacks.onPagingPaused();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ProgramViewHolder.this.callbacks.onPagingResumed();
                }
            }
        });
    }

    public final void bindItem(HorizontalProgramGroup item, Coloring coloring) {
        bind(item, coloring);
        titleView.setText(item.getTitle());
        titleView.setVisibility(item.getTitle() == null ? View.GONE : View.VISIBLE);
        adapter.setColoring(coloring);
        BaseRecyclerAdapter.setItems$default(adapter, item.getPrograms(), false, 2, null);
    }

    @Override
    public void onBookmarkRequested(Program program, List<Program> allPrograms, int position) {
        callbacks.onProgramSelected(program, allPrograms, position);
    }

    @Override
    public void onItemClicked(Program program) {
        callbacks.onAttendanceToggle(program);
    }

    @Override
    public void onBookmarkClicked(Program program) {
        // Handled by ProgramGroupAdapter, which adds the position and calls onBookmarkRequested.
    }
}
