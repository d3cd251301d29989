/*
 * Feeds a sticky-header RecyclerView with a mixed schedule list. Each ScheduleItem becomes an int
 * view type, then a view holder built from a layout, then a bind call that also gets the adapter's
 * layout config. getItemViewType picks the code from the item's class, onCreateViewHolder builds
 * the holder for that code, and onBindViewHolder reads the item at the position again and casts
 * the holder to the class built for it. One Callbacks object, held from construction, is shared by
 * the holders that take listeners, and the slot and header click lambdas send taps back into it.
 */
package com.dravono.apps.feature.myvisits.meet.meeting;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.meetings.MeetingViewHolder;
import net.pelvevik.androidcolocator.schedule.DayHeaderViewHolder;
import net.pelvevik.androidcolocator.schedule.DisplayEmptySlots;
import net.pelvevik.androidcolocator.schedule.EmptySlotsViewHolder;
import net.pelvevik.androidcolocator.schedule.HeaderItem;
import net.pelvevik.androidcolocator.schedule.Idle;
import net.pelvevik.androidcolocator.schedule.MeetingSlot;
import net.pelvevik.androidcolocator.schedule.MeetingSlotViewHolder;
import net.pelvevik.androidcolocator.schedule.MeetingWrapper;
import net.pelvevik.androidcolocator.schedule.ScheduleItem;
import net.pelvevik.androidcolocator.schedule.TeamMeetings;
import net.pelvevik.androidcolocator.schedule.TeamMeetingsViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding.ProfileCardBinding;
import net.pelvevik.androidcolocator.viewbinding.UnderlinedButtonBinding;

/**
 * Each entry from getItems() gets one view type in getItemViewType, and onCreateViewHolder and
 * onBindViewHolder rely on that pairing to cast the holder, so the three methods must be changed
 * together.
 */
public final class MeetingListAdapter extends StickyAdapter<ScheduleItem, RecyclerView.ViewHolder> {
   /**
    * Passed directly to the meeting, team and empty-slot holders, and reached by the slot and
    * header click lambdas through getCallbacks.
    */
   private final MeetingListAdapter.Callbacks callbacks;

   static {
      new MeetingListAdapter.Companion((DefaultConstructorMarker)null);
   }

   public MeetingListAdapter(MeetingListAdapter.Callbacks callbacks) {
      super();
      // Rejects null at construction, so every later click can use callbacks without checking it
      // again.
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      this.callbacks = callbacks;
   }

   /**
    * Type codes: MeetingWrapper is 0, Idle is 1, MeetingSlot is 2, TeamMeetings is 3, DisplayEmptySlots is 4, and HeaderItem is Integer.MAX_VALUE. Any other
    * entry throws NoWhenBranchMatchedException, so a new item class needs a branch here before it can be listed.
    */
   public int getItemViewType(int position) {
      // onBindViewHolder reads the same getItems() entry for this position, so the code chosen
      // here matches the holder that entry is later bound to.
      ScheduleItem item = this.getItems().get(position);
      int viewType;
      if (item instanceof MeetingWrapper) {
         viewType = 0;
      } else if (item instanceof Idle) {
         viewType = 1;
      } else if (item instanceof MeetingSlot) {
         viewType = 2;
      } else if (item instanceof HeaderItem) {
         // This must equal the 2147483647 case in onCreateViewHolder, or HeaderItem rows fail with "Unknown
         // viewType".
         viewType = Integer.MAX_VALUE;
      } else if (item instanceof TeamMeetings) {
         viewType = 3;
      } else {
         if (!(item instanceof DisplayEmptySlots)) {
            throw new NoWhenBranchMatchedException();
         }

         viewType = 4;
      }

      return viewType;
   }

   /**
    * An item that is none of the six classes falls through every branch and leaves the holder as
    * created; getItemViewType would already have thrown for such an item.
    */
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ScheduleItem item = this.getItems().get(position);
      View separator;
      boolean visible;
      if (item instanceof MeetingWrapper) {
         MeetingViewHolder vh = (MeetingViewHolder)holder;
         // bind runs before the separator is read, so the visibility tested below is the one bind
         // left, and the header check can only hide the separator, never show it. For a meeting
         // just below a header row at position 4, isStickyHeader(4) is true, so the separator goes
         // GONE even if bind showed it.
         vh.bind(((MeetingWrapper)item).getMeeting(), this.getLayoutConfig());
         separator = vh.getSeparator();
         Intrinsics.checkNotNullExpressionValue(separator, "vh.separator");
         View currentSeparator = vh.getSeparator();
         Intrinsics.checkNotNullExpressionValue(currentSeparator, "vh.separator");
         // the separator stays only if it is already shown and the row above is not a header
         visible = currentSeparator.getVisibility() == 0 && !this.isStickyHeader(position - 1);
         separator.setVisibility(visible ? View.VISIBLE : View.GONE);
      } else {
         if (item instanceof MeetingSlot) {
            MeetingSlotViewHolder vh = (MeetingSlotViewHolder)holder;
            vh.bind((MeetingSlot)item, this.getLayoutConfig());
            separator = vh.getSeparator();
            // Same rule as for meetings: getVisibility() == 0 means View.VISIBLE, so a separator
            // that bind hid stays GONE.
            visible = vh.getSeparator().getVisibility() == 0 && !this.isStickyHeader(position - 1);
            separator.setVisibility(visible ? View.VISIBLE : View.GONE);
         } else if (item instanceof HeaderItem) {
            DayHeaderViewHolder vh = (DayHeaderViewHolder)holder;
            vh.bind((HeaderItem)item, this.getLayoutConfig());
         } else if (item instanceof Idle) {
            SkeletonViewHolder vh = (SkeletonViewHolder)holder;
            vh.bind(this.getLayoutConfig());
         } else if (item instanceof DisplayEmptySlots) {
            EmptySlotsViewHolder vh = (EmptySlotsViewHolder)holder;
            vh.bindChecked(((DisplayEmptySlots)item).getDisplay(), this.getLayoutConfig());
         } else if (item instanceof TeamMeetings) {
            ((TeamMeetingsViewHolder)holder).bind((TeamMeetings)item, this.getLayoutConfig());
         }

      }
   }

   /**
    * Codes 0, 3 and 4 get the callbacks object directly, codes 2 and Integer.MAX_VALUE get a
    * one-argument click lambda, and code 1 gets no listener. Any other code throws
    * IllegalArgumentException; for example, viewType 5 gives the message "Unknown viewType: 5".
    */
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder viewHolder;
      switch(viewType) {
      case 0:
         View meetingView = ViewExtensionsKt.inflate(parent, R.layout.item_meeting);
         viewHolder = new MeetingViewHolder(meetingView, this.callbacks, false);
         break;
      case 1:
         View skeletonView = ViewExtensionsKt.inflate(parent, R.layout.item_skeleton);
         viewHolder = new SkeletonViewHolder(skeletonView);
         break;
      case 2:
         // The inflated slot layout is wrapped in a ProfileCardBinding, and MeetingSlotViewHolder
         // receives that binding rather than the raw view.
         ProfileCardBinding slotBinding = ProfileCardBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.item_meeting_slot));
         Intrinsics.checkNotNullExpressionValue(slotBinding, "bind(view)");
         // Function1 wrapper whose invoke casts its argument to MeetingSlot, forwards it to
         // onItemAction and returns Unit. An argument of any other type fails the cast.
         final class SlotClickListener extends Lambda implements Function1 {
            SlotClickListener() {
               super(1);
            }

            public final void onClick(MeetingSlot item) {
               Intrinsics.checkNotNullParameter(item, "it");
               MeetingListAdapter.getCallbacks(MeetingListAdapter.this).onItemAction(item);
            }

            @Override
            public Object invoke(Object o) {
               this.onClick((MeetingSlot)o);
               return Unit.INSTANCE;
            }
         }
         viewHolder = new MeetingSlotViewHolder(slotBinding, new SlotClickListener());
         break;
      case 3:
         viewHolder = TeamMeetingsViewHolder.Companion.create(parent, this.callbacks);
         break;
      case 4:
         viewHolder = EmptySlotsViewHolder.FACTORY.create(parent, this.callbacks);
         break;
      case 2147483647:
         // Header rows inflate item_meeting_day_header and wrap it in UnderlinedButtonBinding
         // before building the DayHeaderViewHolder.
         UnderlinedButtonBinding headerBinding = UnderlinedButtonBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.item_meeting_day_header));
         Intrinsics.checkNotNullExpressionValue(headerBinding, "bind(view)");
         // Same shape as the slot listener, but casts to HeaderItem and calls onItemSelected.
         final class HeaderClickListener extends Lambda implements Function1 {
            HeaderClickListener() {
               super(1);
            }

            public final void onClick(HeaderItem item) {
               Intrinsics.checkNotNullParameter(item, "it");
               MeetingListAdapter.getCallbacks(MeetingListAdapter.this).onItemSelected(item);
            }

            @Override
            public Object invoke(Object o) {
               this.onClick((HeaderItem)o);
               return Unit.INSTANCE;
            }
         }
         viewHolder = new DayHeaderViewHolder(headerBinding, new HeaderClickListener());
         break;
      default:
         String message = Intrinsics.stringPlus("Unknown viewType: ", viewType);
         throw new IllegalArgumentException(message);
      }

      return viewHolder;
   }

   /**
    * Static accessor that the local click classes use to reach the private callbacks of the
    * adapter instance they were created in.
    */
   public static final Callbacks getCallbacks(MeetingListAdapter adapter) {
      return adapter.callbacks;
   }

   private static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * One implementation covers the listener contracts of MeetingViewHolder, TeamMeetingsViewHolder and EmptySlotsViewHolder, because the same object is
    * handed to all of those holders.
    */
   public interface Callbacks extends MeetingViewHolder.Callbacks, TeamMeetingsViewHolder.TeamMeetingsCallbacks, EmptySlotsViewHolder.Callbacks {
      /**
       * Called by the day header's click lambda with the tapped HeaderItem.
       */
      void onItemSelected(HeaderItem header);

      /**
       * Called by the slot click lambda with the tapped MeetingSlot.
       */
      void onItemAction(MeetingSlot slot);
   }
}
