/*
 * Turns a list of distinct items into RecyclerView rows under sticky headers: programs become
 * session rows, footer items become skeleton placeholder rows and header items become title rows.
 * getItemViewType maps each item class to a view type code, onCreateViewHolder builds the holder
 * for that code, and onBindViewHolder picks the bind path by item class again, so all three must
 * change together. Taps on session rows come back through the item callback methods and are passed
 * to the Callbacks instance given at construction.
 */
package net.pelvevik.androidcolocator.myvideos;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.adapter.program.ProgramSessionViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.myvisits.ScheduleLayouts;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.FooterItem;
import net.pelvevik.androidcolocator.program.HeaderItem;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.StickyItem;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Sticky RecyclerView adapter used by the My Videos screen to display programs.
 */
public final class MyVideosAdapter extends StickyAdapter<DistinctItem, RecyclerView.ViewHolder> implements ProgramSessionViewHolder.ItemCallbacks {
    /**
     * Receives the program events raised from session rows; set once in the constructor and never
     * null.
     */
    private final Callbacks callbacks;

    static {
        new ConstructorMarker(null);
    }

    public MyVideosAdapter(Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    /**
     * Codes are 0 for Program, 1 for FooterItem and Integer.MAX_VALUE for HeaderItem; any other
     * item type throws, so a new item class needs a code here and a matching case in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        DistinctItem item = (DistinctItem) this.getItems().get(position);
        if (item instanceof Program) {
            return 0;
        } else if (item instanceof FooterItem) {
            return 1;
        } else if (item instanceof HeaderItem) {
            return Integer.MAX_VALUE;
        } else {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown My videos viewType at position ", Integer.valueOf(position)));
        }
    }

    /**
     * Casts the holder by the item's class, which only works because onCreateViewHolder made that
     * holder for the code getItemViewType returned at the same position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DistinctItem item = (DistinctItem) this.getItems().get(position);
        if (item instanceof Program) {
            ProgramSessionViewHolder vh = (ProgramSessionViewHolder) holder;
            vh.bind((Program) item, this.getLayoutConfig());
            View separator = vh.getSeparator();
            Intrinsics.checkNotNullExpressionValue(separator, "vh.separator");
            View currentSeparator = vh.getSeparator();
            Intrinsics.checkNotNullExpressionValue(currentSeparator, "vh.separator");
            boolean showSeparator;
            boolean isSeparatorVisible;
            // The visibility is read after bind, so bind has already decided whether this row
            // wants a separator; 0 is View.VISIBLE.
            if (currentSeparator.getVisibility() == 0) {
                isSeparatorVisible = true;
            } else {
                isSeparatorVisible = false;
            }

            // The separator stays only when it is visible and the previous row is not a header.
            if (isSeparatorVisible && !this.isStickyHeader(position - 1)) {
                showSeparator = true;
            } else {
                showSeparator = false;
            }

            // A GONE separator takes no space.
            byte visibility;
            if (showSeparator) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            separator.setVisibility(visibility);
        } else if (item instanceof FooterItem) {
            ((SkeletonViewHolder) holder).bind(this.getLayoutConfig());
        } else {
            if (!(item instanceof HeaderItem)) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown My videos data type at position ", Integer.valueOf(position)));
            }

            ((TitleViewHolder) holder).bind((StickyItem) item, this.getLayoutConfig());
        }

    }

    /**
     * Case 2147483647 is Integer.MAX_VALUE, the header code from getItemViewType; session rows are
     * created with this adapter as their item callbacks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = ProgramSessionViewHolder.Factory.createDefault(ProgramSessionViewHolder.FACTORY, parent, this, null, true, 4, null);
                break;
            case 1:
                viewHolder = new SkeletonViewHolder(ViewExtensionsKt.inflate(parent, ScheduleLayouts.programSkeletonItem, false));
                break;
            case 2147483647:
                viewHolder = TitleViewHolder.Factory.create$default(TitleViewHolder.FACTORY, parent, null, 2, null);
                break;
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown viewType: ", Integer.valueOf(viewType)));
        }

        return viewHolder;
    }

    /**
     * The index sent to the callbacks counts only Program items, not adapter positions. Example:
     * for items [Header, P1, P2, Header, P3], tapping P3 sends index 2 with the list [P1, P2, P3].
     * A program that is no longer in the list gives -1 and sends nothing; equal duplicates resolve
     * to the first match.
     */
    @Override
    public void onSessionClick(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        List<Program> programList = CollectionsKt.filterIsInstance(this.getItems(), Program.class);
        int indexOfProgram = programList.indexOf(program);
        if (indexOfProgram >= 0) {
            this.callbacks.onProgramBookmarkChanged(program, programList, indexOfProgram);
        }
    }


    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean isOnline) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
    }

    /**
     * Forwards the program to the screen's onProgramClick callback.
     */
    @Override
    public void onAttendanceToggle(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        this.callbacks.onProgramClick(program);

    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int selectedPosition) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
    }

    /**
     * Implemented by the screen that hosts the list; the programs list and position come from
     * onSessionClick.
     */
    public interface Callbacks {
        void onProgramClick(Program program);

        void onProgramBookmarkChanged(Program program, List<Program> programs, int position);
    }

    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
