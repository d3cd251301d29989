/*
 * A ViewPager2 adapter that turns one event's ordered list of MyVisitTabType values into one
 * fragment per page. The tab list fixes both the page count and the page order, and indexOfTab
 * maps a tab back to its page. The colour scheme is read from the Context at construction and can
 * be replaced later with setColoring. Only the schedule page reads it, taking the primary colour
 * when that fragment is created, so a later change affects only schedule fragments created
 * afterwards.
 */
package net.pelvevik.androidcolocator.myvisits;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsFragment;
import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;
import com.dravono.apps.feature.myvisits.product.MyProductsFragment;
import com.dravono.apps.feature.myvisits.schedule.ScheduleFragment;
import com.dravono.apps.feature.myvisits.video.MyVideosFragment;

import java.util.List;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.myconnections.MyConnectionsFragment;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class MyVisitsPagerAdapter extends FragmentStateAdapter {
    private final String eventId;
    private final String eventName;
    /**
     * Page order: pager position n shows tabs.get(n). A duplicate tab would produce two identical
     * pages, and indexOfTab would return the first of them.
     */
    private final List<MyVisitTabType> tabs;
    private Coloring coloring;

    public final int indexOfTab(MyVisitTabType tab) {
        // Returns -1 when the tab is not in this event's list, and a caller selecting a page has
        // to handle that case.
        return this.tabs.indexOf(tab);
    }

    public final void setColoring(Coloring coloring) {
        this.coloring = coloring;
    }

    @Override
    public Fragment createFragment(int position) {
        PagingListFragment fragment;
        // Each handled tab has its own fragment factory, and every factory receives the event id;
        // the schedule, meetings and videos pages also receive the event name.
        switch (this.tabs.get(position)) {
            case SCHEDULE:
                fragment = ScheduleFragment.Companion.newInstance(this.eventId, this.eventName, this.coloring.getPrimaryColor());
                break;
            case EXHIBITORS:
                fragment = BookmarkedExhibitorsFragment.Companion.newInstance(this.eventId);
                break;
            case PEOPLE:
                fragment = MyConnectionsFragment.Companion.newInstance(this.eventId);
                break;
            case MEETINGS:
                fragment = MyMeetingsFragment.factory.newInstance(this.eventId, this.eventName);
                break;
            case PRODUCTS:
                fragment = MyProductsFragment.Companion.newInstance(this.eventId);
                break;
            case MY_VIDEOS:
                fragment = MyVideosFragment.factory.newInstance(this.eventId, this.eventName);
                break;
            default:
                // Reached for any tab type that has no case above, so a new MyVisitTabType
                // constant needs a matching branch here or page creation throws.
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    public MyVisitsPagerAdapter(Context context, FragmentManager fm, Lifecycle lifecycle, String eventId, String eventName, List<? extends MyVisitTabType> tabs) {
        super(fm, lifecycle);
        this.eventId = eventId;
        this.eventName = eventName;
        // Unchecked cast from the wildcard list; the reference is stored as given, not copied into
        // a new list.
        this.tabs = (List<MyVisitTabType>) tabs;
        this.coloring = ViewExtensionsKt.getColoring(context);
    }
}
