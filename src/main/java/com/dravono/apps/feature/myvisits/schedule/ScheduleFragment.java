/*
 * Shows the user's schedule for one event as a paged, sticky-header list using ScheduleAdapter and
 * MySchedulePresenter. It handles both the adapter's taps and the meeting actions dialog's
 * callbacks. The event id is read lazily from the "event_id" argument set by newInstance; onAttach
 * reloads the presenter for it, and several navigation calls pass it on. Taps on sessions, people,
 * exhibitors and chats start activities built by the navigator, which must be set before such a
 * tap, and each of these does nothing while the fragment has no context. Bookmark, accept,
 * decline, cancel and past-filter actions are forwarded to the presenter.
 */
package com.dravono.apps.feature.myvisits.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.schedule2.ScheduleAdapter;
import net.pelvevik.androidcolocator.schedule2.ScheduleItem;
import net.pelvevik.androidcolocator.myvisits.IntentFactory;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.program.Program;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.sticky.StickyHeaderDecoration;
import net.pelvevik.androidcolocator.forms.model.Person;

public final class ScheduleFragment extends PagingListFragment<ScheduleItem, SimplePagingViewState<ScheduleItem>, MySchedulePresenter> implements ScheduleAdapter.ScheduleAdapterCallbacks, MeetingActionsFragment.MeetingActionsCallbacks {
   public IntentFactory navigator;
   /**
    * The fragment itself is the adapter's callback target, so schedule taps arrive in the handlers
    * below.
    */
   private final ScheduleAdapter adapter = new ScheduleAdapter(this);
   private final int contentLayoutId;
   private final int errorLayoutId;
   private final int emptyLayoutId;
   private final int loadMoreLayoutId;
   private final int itemLayoutId;
   /**
    * Reads "event_id" on first use and caches it. It throws if arguments are missing or the key
    * has no value.
    */
   private final kotlin.Lazy eventIdLazy;
   public static final ScheduleFragment.Companion Companion = new ScheduleFragment.Companion(null);

   public ScheduleFragment() {
      // The first three ids are returned by the getNoResults methods; loadMoreLayoutId and
      // itemLayoutId are returned by getErrorTitleRes and getErrorMessageRes.
      this.contentLayoutId = R.string.lottie_no_results;
      this.errorLayoutId = R.string.my_schedule_no_results_title;
      this.emptyLayoutId = R.string.my_schedule_no_results_message;
      this.loadMoreLayoutId = R.string.my_schedule_error_title;
      this.itemLayoutId = R.string.my_schedule_error_message;
      final class EventIdProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
         EventIdProvider() {
            super(0);
         }

         @Override
         public final String invoke() {
            String eventId = ScheduleFragment.this.requireArguments().getString("event_id");
            Intrinsics.checkNotNull(eventId);
            return eventId;
         }
      }
      this.eventIdLazy = kotlin.LazyKt.lazy(new EventIdProvider());
   }

   private String getEventId() {
      return (String)this.eventIdLazy.getValue();
   }

   public MySchedulePresenter createViewModel() {
      // Uses a ViewModelProvider scoped to this fragment and the base class's factory, so the
      // presenter is shared by every later call with this owner.
      ViewModel viewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(MySchedulePresenter.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[MyScheduleViewModel::class.java]");
      return (MySchedulePresenter)viewModel;
   }

   protected ScheduleAdapter getAdapter() {
      return this.adapter;
   }

   public final IntentFactory getNavigator() {
      IntentFactory navigator = this.navigator;
      if (navigator != null) {
         return navigator;
      } else {
         // The call always throws, so the throw null after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("navigator");
         throw null;
      }
   }

   public void onSessionClick(Program program) {
      Intrinsics.checkNotNullParameter(program, "program");
      Context context = this.getContext();
      if (context != null) {
         this.startActivity(this.getNavigator().createForItem(context, program));
      }
   }

   /**
    * Exhibitor save changes pass the null check and are otherwise ignored.
    */
   public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean checked) {
      Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
   }

   public void onUserClick(Person user) {
      Intrinsics.checkNotNullParameter(user, "user");
      Context context = this.getContext();
      if (context != null) {
         // The single user is wrapped in a one-element list and opened at index 0, and the
         // presenter's navigation source is passed along.
         this.startActivity(this.getNavigator().createForList(context, kotlin.collections.CollectionsKt.listOf(user), 0, this.getViewModel().getNavigationSource()));
      }

   }

   public void onExhibitorClick(Exhibitor exhibitor) {
      Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
      Context context = this.getContext();
      if (context != null) {
         this.startActivity(this.getNavigator().createForSource(context, exhibitor));
      }
   }

   public void onAttendanceToggle(Program program) {
      Intrinsics.checkNotNullParameter(program, "program");
      this.getViewModel().toggleBookmark(program);
   }

   public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int position) {
      Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
      Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
      Context context = this.getContext();
      if (context != null) {
         // collectionSizeOrDefault presizes the list to allExhibitors' size because it is a
         // Collection; the 10 is only the fallback for other iterables.
         ArrayList<String> idList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allExhibitors, 10));
         Iterator<Exhibitor> iterator = allExhibitors.iterator();

         // Keeps the order of allExhibitors, so position still points at the same exhibitor in
         // ids. For example, exhibitors A, B and C with position 1 give ids [A.id, B.id, C.id],
         // where index 1 is B.
         while(iterator.hasNext()) {
            Exhibitor it = iterator.next();
            idList.add(it.getId());
         }

         List<String> ids = idList;
         IntentFactory navigator = this.getNavigator();
         String eventId = this.getEventId();
         Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
         // The current primary color from the app coloring manager is passed with the ids, the
         // event id and the position.
         Intent intent = navigator.createForStrings(context, eventId, ids, position, this.getAppColoringManager().getColoring().getPrimaryColor());
         this.startActivity(intent);
      }

   }

   public int getErrorTitleRes() {
      return this.loadMoreLayoutId;
   }

   public int getErrorMessageRes() {
      return this.itemLayoutId;
   }

   public void showMeetingActions(BookedMeeting meeting, int position) {
      Intrinsics.checkNotNullParameter(meeting, "meeting");
      // The dialog is shown in this fragment's child fragment manager with no tag, and this
      // fragment is passed in as the MeetingActionsCallbacks it implements.
      MeetingActionsFragment.MeetingActionsFactory.newInstance$default(MeetingActionsFragment.factory, meeting.getId(), meeting.getUser(), this, false, position, 8, null).show(this.getChildFragmentManager(), (String)null);
   }

   public void onAcceptClick(BookedMeeting meeting) {
      Intrinsics.checkNotNullParameter(meeting, "meeting");
      this.getViewModel().acceptMeeting(meeting);
   }

   public void onDeclineClick(BookedMeeting meeting) {
      Intrinsics.checkNotNullParameter(meeting, "meeting");
      this.getViewModel().declineMeeting(meeting);
   }

   /**
    * The chat with the person opens only when the meeting has a user with a non-null id. The name
    * may still be null and is passed as it is.
    */
   public void onChatClick(BookedMeeting meeting) {
      Intrinsics.checkNotNullParameter(meeting, "meeting");
      Context context = this.getContext();
      if (context != null) {
         Person user = meeting.getUser();
         String userId;
         if (user == null) {
            userId = null;
         } else {
            userId = user.getUserId();
         }

         if (userId != null) {
            IntentFactory navigator = this.getNavigator();
            String eventId = this.getEventId();
            // The user is read again here only for the name; a null user gives a null name.
            user = meeting.getUser();
            Intent intent = navigator.createForLink(context, userId, eventId, user == null ? null : user.getName(), true, true);
            this.startActivity(intent);
         }
      }

   }

   public int getNoResultsAnimRes() {
      return this.contentLayoutId;
   }

   public int getNoResultsTitleRes() {
      return this.errorLayoutId;
   }

   public int getNoResultsMessageRes() {
      return this.emptyLayoutId;
   }

   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      MySchedulePresenter viewModel = this.getViewModel();
      String eventId = this.getEventId();
      Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
      // Runs on every attach, so a reattached fragment asks the presenter to reload for its event
      // again.
      viewModel.reloadForEvent(eventId);
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // The background is set to the theme_background color resolved from this fragment's context.
      view.setBackgroundColor(ViewExtensionsKt.getContextColor(context, R.color.theme_background));
      // Adds a StickyHeaderDecoration built on this fragment's adapter to the list.
      this.getRecyclerView().addItemDecoration(new StickyHeaderDecoration(this.getAdapter()));
   }

   public void onMeetingCancelled(String meetingId) {
      Intrinsics.checkNotNullParameter(meetingId, "meetingId");
      // The id comes from the meeting actions dialog and is forwarded unchanged to
      // cancelMeetingById.
      this.getViewModel().cancelMeetingById(meetingId);
   }

   public void onPastToggled(boolean isSelected) {
      // The toggle state is forwarded unchanged to setShowPast.
      this.getViewModel().setShowPast(isSelected);
   }

   public static final class Companion {
      private Companion() {
      }

      public final ScheduleFragment newInstance(String eventId, String eventName, int color) {
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         Intrinsics.checkNotNullParameter(eventName, "eventName");
         ScheduleFragment fragment = new ScheduleFragment();
         // Only "event_id" is read back in this class; "event_name" and "color" are stored next to
         // it in the same bundle.
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("event_id", eventId), kotlin.TuplesKt.to("event_name", eventName), kotlin.TuplesKt.to("color", color)));
         return fragment;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
