/*
 * Sticky-header adapter for the schedule list that maps each ScheduleItem subtype to its own view
 * type and view holder. getItemViewType picks an int from the item's class, and onCreateViewHolder
 * builds the matching holder for that int. onBindViewHolder binds by checking the item's class
 * again, so all three must stay in step. One ScheduleAdapterCallbacks object serves the program,
 * meeting and past-toggle holders. Program and meeting rows hide their separator when the row
 * above is a sticky header.
 */
package net.pelvevik.androidcolocator.schedule2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.adapter.program.ProgramSessionViewHolder;

import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.meetings.MeetingViewHolder;
import net.pelvevik.androidcolocator.myvisits.ScheduleLayouts;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.StickyItem;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Adapter for the schedule showing programs and meetings
 */
public final class ScheduleAdapter extends StickyAdapter<ScheduleItem, RecyclerView.ViewHolder> {
    /**
     * A single object that acts as the item callbacks for program rows, the callbacks for meeting
     * rows and the toggle callbacks for past-toggle rows.
     */
    private final ScheduleAdapterCallbacks callbacks;

    static {
        new ConstructorMarker(null);
    }

    public ScheduleAdapter(ScheduleAdapterCallbacks scheduleAdapterCallbacks) {
        Intrinsics.checkNotNullParameter(scheduleAdapterCallbacks, "callbacks");
        this.callbacks = scheduleAdapterCallbacks;
    }

    @Override
    public int getItemViewType(int position) {
        // The mapping is ProgramItem 0, SeparatorItem 1, MeetingItem 2, PastMeetingToggle 3 and
        // HeaderItem Integer.MAX_VALUE. Any other ScheduleItem subtype throws
        // NoWhenBranchMatchedException.
        ScheduleItem scheduleItem = getItems().get(position);
        if (scheduleItem instanceof ProgramItem) {
            return 0;
        }
        if (scheduleItem instanceof SeparatorItem) {
            return 1;
        }
        if (scheduleItem instanceof MeetingItem) {
            return 2;
        }
        if (scheduleItem instanceof HeaderItem) {
            // onCreateViewHolder has a case for this same value and builds a title holder for it.
            return Integer.MAX_VALUE;
        }
        if (scheduleItem instanceof PastMeetingToggle) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View separator;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ScheduleItem item = getItems().get(position);
        if (item instanceof ProgramItem) {
            ProgramSessionViewHolder vh = (ProgramSessionViewHolder) holder;
            vh.bind(((ProgramItem) item).getProgram(), getLayoutConfig());
            separator = vh.getSeparator();
            Intrinsics.checkNotNullExpressionValue(separator, "vh.separator");
            // The separator's visibility after bind is taken as the holder's own choice, and it
            // can only be turned off here, never on. For example, a program row right under a
            // header that comes out of bind with a visible separator ends up GONE. For the first
            // row, isStickyHeader receives -1.
            boolean showSeparator = vh.getSeparator().getVisibility() == View.VISIBLE;

            // Only show the separator if the previous item isn't a sticky header
            separator.setVisibility((!showSeparator || isStickyHeader(position - 1)) ? View.GONE : View.VISIBLE);
        } else {
            // Separator items are shown as skeleton rows, bound with the layout config alone.
            if (item instanceof SeparatorItem) {
                ((SkeletonViewHolder) holder).bind(getLayoutConfig());
                return;
            }
            if (item instanceof PastMeetingToggle) {
                // A holder of another type is skipped without binding, instead of failing the cast
                // as the other branches would.
                if (!(holder instanceof PastToggleViewHolder)) {
                    holder = null;
                }

                PastToggleViewHolder vh = (PastToggleViewHolder) holder;
                if (vh == null) {
                    return;
                }
                vh.bind((PastMeetingToggle) item, getLayoutConfig());
            } else {
                if (!(item instanceof MeetingItem)) {
                    // A HeaderItem binds as a StickyItem through the title holder. Any other
                    // unmatched type returns unbound, although getItemViewType would already have
                    // thrown for it.
                    if (item instanceof HeaderItem) {
                        ((TitleViewHolder) holder).bind((StickyItem) item, getLayoutConfig());
                    }
                    return;
                }
                MeetingViewHolder meetingHolder = (MeetingViewHolder) holder;
                meetingHolder.bind(((MeetingItem) item).getMeeting(), getLayoutConfig());
                separator = meetingHolder.getSeparator();
                Intrinsics.checkNotNullExpressionValue(separator, "vh.separator");
                // Same separator rule as for program rows: the row above being a sticky header
                // hides it.
                boolean showSeparator = meetingHolder.getSeparator().getVisibility() == View.VISIBLE;

                // Only show the separator if the previous item isn't a sticky header
                separator.setVisibility((!showSeparator || isStickyHeader(position - 1)) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The cases must mirror getItemViewType. Any other int throws IllegalArgumentException
        // naming it, e.g. "Unknown viewType: 7".
        switch (viewType) {
            case 0:
                return ProgramSessionViewHolder.Factory.createDefault(ProgramSessionViewHolder.FACTORY, viewGroup, this.callbacks, null, false, 12, null);
            case 1:
                return new SkeletonViewHolder(ViewExtensionsKt.inflate(viewGroup, ScheduleLayouts.itemSkeleton, false));
            case 2:
                return new MeetingViewHolder(ViewExtensionsKt.inflate(viewGroup, ScheduleLayouts.itemMeeting, false), this.callbacks, false);
            case 3:
                // The adapter callbacks serve as PastToggleCallbacks because
                // ScheduleAdapterCallbacks extends that interface.
                return PastToggleViewHolder.factory.create(viewGroup, this.callbacks);
            case Integer.MAX_VALUE:
                // With mask 2, the $default bridge leaves the second parameter, passed as null, at
                // its Kotlin default.
                return TitleViewHolder.Factory.create$default(TitleViewHolder.FACTORY, viewGroup, null, 2, null);
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown viewType: ", Integer.valueOf(viewType)));
        }
    }

    /**
     * Pass through the callbacks from the adapter to the viewholders
     */
    public interface ScheduleAdapterCallbacks extends ProgramSessionViewHolder.ItemCallbacks, MeetingViewHolder.Callbacks, PastToggleViewHolder.PastToggleCallbacks {
    }

    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
