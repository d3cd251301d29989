package net.pelvevik.androidcolocator.myvisits;

import com.dravono.apps.android.confex.R;

/**
 * Row layouts of the My visit lists (schedule and videos).
 */
public final class ScheduleLayouts {
    public static final int programSkeletonItem = R.layout.program_skeleton_item;
    public static final int itemSkeleton = R.layout.item_skeleton;
    public static final int itemPastToggle = R.layout.item_past_toggle;
    public static final int itemMeeting = R.layout.item_meeting;

    private ScheduleLayouts() {
    }
}
