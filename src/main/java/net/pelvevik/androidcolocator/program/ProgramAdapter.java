/*
 * Sticky list adapter that maps each DistinctItem to a view type, builds the matching view holder
 * and binds it with the layout config. Program rows become session holders, HeaderItem becomes a
 * title row, FooterItem a skeleton row and HorizontalProgramGroup a ProgramViewHolder. The adapter
 * is itself the callback target of its session rows and forwards every event to the
 * ProgramAdapterCallbacks given at construction. A session click also reports the clicked
 * program's index among the Program items only. The compact and format fields steer which session
 * layout onCreateViewHolder builds. The diff overrides compare items by distinct key, with special
 * rules for horizontal groups.
 */
package net.pelvevik.androidcolocator.program;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;
import com.dravono.apps.core.ui.adapter.program.ProgramSessionViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.StickyItem;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ProgramAdapter extends StickyAdapter<DistinctItem, RecyclerView.ViewHolder> implements ProgramSessionViewHolder.ItemCallbacks {
    /**
     * Passed to both session row factories in onCreateViewHolder.
     */
    private final DatePattern dateFormat;
    /**
     * Starts false; read in onCreateViewHolder for the group holder and for session rows unless
     * the format is ON_DEMAND.
     */
    private boolean compact;
    // Position of the most recently bound program row
    private int boundPosition;

    /**
     * Set to UNKNOWN in the constructor; only ON_DEMAND changes the session row factory that is
     * used.
     */
    private ProgramFormat format;

    static {
        new ConstructorAccess(null);
    }

    /**
     * Joins the session row callbacks with the horizontal group callbacks, so one receiver handles
     * every event from this adapter's rows.
     */
    public interface ProgramAdapterCallbacks extends ProgramSessionViewHolder.ItemCallbacks, ProgramViewHolder.Callbacks {
        @Override
        default void onSessionClick(Program program) {
            DefaultImpls.onSessionClick(this, program);
        }

        @Override
        void onAttendanceToggle(Program program);

        final class DefaultImpls {
            /**
             * Paging defaults delegate to the group holder's own defaults.
             */
            public static void onPagingPaused(ProgramAdapterCallbacks callbacks) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                ProgramViewHolder.Callbacks.DefaultImpls.onPagingPaused(callbacks);
            }

            public static void onPagingResumed(ProgramAdapterCallbacks callbacks) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                ProgramViewHolder.Callbacks.DefaultImpls.onPagingResumed(callbacks);
            }

            public static void onSessionClick(ProgramAdapterCallbacks callbacks, Program program) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(program, "program");
            }
        }
    }

    /**
     * Receives every forwarded event and is also handed to each ProgramViewHolder, so group rows
     * report to it directly.
     */
    private final ProgramAdapterCallbacks callbacks;

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean isSaved) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        this.callbacks.onExhibitorSaveChanged(exhibitor, isSaved);
    }

    @Override
    public void onSessionClick(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        this.callbacks.onSessionClick(program);
        List<Program> programs = CollectionsKt.filterIsInstance(getItems(), Program.class);
        int position = programs.indexOf(program);
        // indexOf uses equals; when the program is no longer in the list (-1), only the plain
        // click has been reported.
        if (position < 0) {
            return;
        }
        this.callbacks.onProgramSelected(program, programs, position);
    }


    @Override
    public void onAttendanceToggle(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        this.callbacks.onAttendanceToggle(program);
    }


    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int position) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
        // An exhibitor click is forwarded to the callbacks as a click on the exhibitor.
        this.callbacks.onExhibitorClick(exhibitor, allExhibitors, position);
    }

    /**
     * boundPosition starts at -1 until a program row is bound.
     */
    public ProgramAdapter(ProgramAdapterCallbacks callbacks, DatePattern dateFormat) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        this.callbacks = callbacks;
        this.dateFormat = dateFormat;
        this.boundPosition = -1;
        this.format = ProgramFormat.UNKNOWN;
    }

    public ProgramAdapter(ProgramAdapterCallbacks callbacks) {
        // Without a pattern, session rows show time only.
        this(callbacks, DatePattern.TIME_ONLY);
    }

    /**
     * Bit 2 of mask marks the pattern as omitted: mask 2 yields TIME_ONLY whatever datePattern is,
     * and mask 0 keeps the given pattern.
     */
    public ProgramAdapter(ProgramAdapterCallbacks callbacks, DatePattern datePattern, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(callbacks, (mask & 2) != 0 ? DatePattern.TIME_ONLY : datePattern);
    }

    /**
     * Does nothing when the value is unchanged; otherwise it triggers a full data change
     * notification.
     */
    public final void setCompact(boolean value) {
        if (this.compact != value) {
            this.compact = value;
            notifyDataSetChanged();
        }
    }

    public final void setFormat(ProgramFormat value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (this.format != value) {
            this.format = value;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        DistinctItem programItem = getItems().get(position);
        int viewType;
        if (programItem instanceof Program) {
            viewType = 1;
        } else if (programItem instanceof FooterItem) {
            viewType = 2;
        } else if (programItem instanceof HeaderItem) {
            viewType = Integer.MAX_VALUE;
        } else if (programItem instanceof HorizontalProgramGroup) {
            viewType = 3;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DistinctItem programItem = getItems().get(position);
        if (programItem instanceof Program) {
            ProgramSessionViewHolder viewHolder = (ProgramSessionViewHolder) holder;
            viewHolder.bind((Program) programItem, getLayoutConfig());
            View separator = viewHolder.getSeparator();
            Intrinsics.checkNotNullExpressionValue(separator, "viewHolder.separator");
            // The separator is VISIBLE only when the row is not first and the row above is not
            // a sticky header. Otherwise it is GONE. Row 0 and a row directly under a header
            // show no separator.
            separator.setVisibility((position > 0 && !isStickyHeader(position - 1) ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
            // Only program rows update this; header, footer and group rows leave it as it was.
            boundPosition = position;
        } else if (programItem instanceof HeaderItem) {
            ((TitleViewHolder) holder).bind((StickyItem) programItem, getLayoutConfig());
        } else if (programItem instanceof FooterItem) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        } else if (programItem instanceof HorizontalProgramGroup) {
            ((ProgramViewHolder) holder).bindItem((HorizontalProgramGroup) programItem, getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != Integer.MAX_VALUE) {
                        // A view type that getItemViewType never returns ends here with an
                        // exception.
                        throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown view type: ", Integer.valueOf(viewType)));
                    }
                    // The mask 2 leaves the factory's second argument at its default.
                    viewHolder = TitleViewHolder.Factory.create$default(TitleViewHolder.FACTORY, parent, null, 2, null);
                } else {
                    viewHolder = ProgramViewHolder.FACTORY.create(parent, this.callbacks, this.compact);
                }
            } else {
                // Inflated without attaching to the parent, as a RecyclerView requires.
                View view = ViewExtensionsKt.inflate(parent, R.layout.item_skeleton, false);
                viewHolder = new SkeletonViewHolder(view);
            }
        } else if (this.format == ProgramFormat.ON_DEMAND) {
            viewHolder = ProgramSessionViewHolder.FACTORY.createCompact(parent, this, this.dateFormat, true);
        } else {
            viewHolder = ProgramSessionViewHolder.FACTORY.create(parent, this, this.dateFormat, this.compact);
        }
        return viewHolder;
    }

    @Override
    public boolean areContentsTheSame(DistinctItem oldItem, DistinctItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof HorizontalProgramGroup) && (newItem instanceof HorizontalProgramGroup)) {
            return true;
        }
        return Intrinsics.areEqual(oldItem.getDistinctKey(), newItem.getDistinctKey());
    }

    @Override
    public boolean areItemsTheSame(DistinctItem oldItem, DistinctItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // No two horizontal groups are ever the same item, so a diff never pairs an old group with
        // a new one; other pairs fall back to the base comparison.
        if ((oldItem instanceof HorizontalProgramGroup) && (newItem instanceof HorizontalProgramGroup)) {
            return false;
        }
        return super.areItemsTheSame(oldItem, newItem);
    }

    /**
     * A private no-argument constructor plus a public one that takes only the marker and delegates
     * to it.
     */
    private static final class ConstructorAccess {
        private ConstructorAccess() {
        }

        public ConstructorAccess(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
