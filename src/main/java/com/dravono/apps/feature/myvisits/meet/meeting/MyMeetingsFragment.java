/*
 * Paged list of the user's meeting schedule for one event, fed by MyMeetingsViewModel and shown
 * through MeetingListAdapter with sticky day headers. The event id comes from the arguments and is
 * handed to the view model on attach. Adapter callbacks either go to the view model (availability
 * toggles, accept, decline) or start activities through navigator, and the meeting-actions sheet
 * reports cancellations back through onMeetingCancelled. onRenderState prepends a filter row and a
 * team-link row to the view model's items before giving them to the adapter.
 */
package com.dravono.apps.feature.myvisits.meet.meeting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.Person;
import androidx.core.os.BundleKt;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import net.pelvevik.androidcolocator.meetings.MeetingStatus;
import net.pelvevik.androidcolocator.myvisits.IntentFactory;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.schedule.DisplayEmptySlots;
import net.pelvevik.androidcolocator.schedule.HeaderItem;
import net.pelvevik.androidcolocator.schedule.MeetingSlot;
import net.pelvevik.androidcolocator.schedule.MyMeetingsViewState;
import net.pelvevik.androidcolocator.schedule.ScheduleItem;
import net.pelvevik.androidcolocator.schedule.TeamMeetings;
import net.pelvevik.androidcolocator.sticky.StickyHeaderDecoration;

public final class MyMeetingsFragment extends PagingListFragment<ScheduleItem, MyMeetingsViewState, MyMeetingsViewModel>
        implements MeetingListAdapter.Callbacks, MeetingActionsFragment.MeetingActionsCallbacks {

    public static final MyMeetingsFactory factory = new MyMeetingsFactory();

    public static final class MyMeetingsFactory {
        private MyMeetingsFactory() {}

        public final MyMeetingsFragment newInstance(String eventId, String eventName) {
            MyMeetingsFragment fragment = new MyMeetingsFragment();
            // event_name is stored alongside event_id, but only event_id is read back in this
            // class.
            fragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("event_id", eventId),
                    TuplesKt.to("event_name", eventName)
            ));
            return fragment;
        }
    }

    public IntentFactory navigator;

    private final MeetingListAdapter adapter = new MeetingListAdapter(this);

    /**
     * Each id is returned unchanged by one of the no-results or error getters below, so the
     * getter, not the field name, decides where it is shown.
     */
    private final int titleRes = R.string.title_my_meetings;
    private final int emptyTextRes = R.string.common_no_data;
    private final int emptyIconRes = R.string.common_no_data_2;
    private final int retryTextRes = R.string.common_loading_error;
    private final int loadingRes = R.string.common_try_again;

    private final Lazy<String> eventId;

    public MyMeetingsFragment() {
        eventId = LazyKt.lazy(() -> requireArguments().getString("event_id"));
    }

    private final String getEventId() {
        return eventId.getValue();
    }

    public final IntentFactory getNavigator() {
        return navigator;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so the event is selected before the view exists; the event id
        // is read lazily from the factory's arguments.
        getViewModel().selectEvent(getEventId());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_my_meetings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The decoration takes the same adapter the list uses, so headers are drawn from its
        // current items.
        getRecyclerView().addItemDecoration(new StickyHeaderDecoration(getAdapter()));
    }

    @Override
    protected MeetingListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getNoResultsTitleRes() {
        return titleRes;
    }

    @Override
    public int getNoResultsMessageRes() {
        return emptyTextRes;
    }

    @Override
    public int getNoResultsAnimRes() {
        return emptyIconRes;
    }

    @Override
    public int getErrorTitleRes() {
        return retryTextRes;
    }

    @Override
    public int getErrorMessageRes() {
        return loadingRes;
    }

    @Override
    public void onEmptySlotsToggled(boolean showEmptySlots) {
        // The callback's flag means show, so the view model stores its inverse as hideEmptySlots.
        getViewModel().setHideEmptySlots(!showEmptySlots);
    }

    @Override
    public void onItemAction(MeetingSlot slot) {
        getViewModel().toggleSlotAvailability(slot);
    }

    @Override
    public void onItemSelected(HeaderItem day) {
        getViewModel().toggleDayAvailability(day);
    }

    @Override
    public void onDeclineClick(BookedMeeting meeting) {
        getViewModel().declineMeeting(meeting);
    }

    @Override
    public void onAcceptClick(BookedMeeting meeting) {
        getViewModel().acceptMeeting(meeting);
    }

    @Override
    public void onTeamClick(String url) {
        openUrl(url);
    }

    @Override
    public void onUserClick(Person user) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Opens a one-person list at index 0, using the view model's event id rather than the
        // fragment's argument.
        startActivity(getNavigator().createForList(context, CollectionsKt.listOf(user), 0, getViewModel().getEventId()));
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        startActivity(getNavigator().createForSource(context, exhibitor));
    }

    @Override
    public void onChatClick(BookedMeeting meeting) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Leaves without navigating when the meeting has no user or the user has no id.
        Person user = meeting.getUser();
        String userId = user == null ? null : user.getUserId();
        if (userId == null) {
            return;
        }
        IntentFactory intentFactory = getNavigator();
        String currentEventId = getEventId();
        Person chatUser = meeting.getUser();
        // Both flags are true here; MeetingActionsFragment passes the same pair for its third
        // button.
        startActivity(intentFactory.createForLink(context, userId, currentEventId,
                chatUser == null ? null : chatUser.getName(), true, true));
    }

    @Override
    public void onMeetingCancelled(String meetingId) {
        getViewModel().cancelMeetingById(meetingId);
    }

    @Override
    public MyMeetingsViewModel createViewModel() {
        return new ViewModelProvider(this, getViewModelFactory()).get(MyMeetingsViewModel.class);
    }

    @Override
    public void onRenderState(MyMeetingsViewState state) {
        super.onRenderState(state);

        // Copied into a new mutable list so the rows inserted below leave the state's own list
        // unchanged.
        List<ScheduleItem> items = CollectionsKt.toMutableList(state.getItems());

        // The filter row is skipped only when the list is empty and an error is present.
        if (!state.getItems().isEmpty() || state.getErrorMessage() == null) {
            // show filter option
            items.add(0, new DisplayEmptySlots(!getViewModel().getHideEmptySlots()));
        }

        // Inserted at 0 after the filter row, so the team link ends up first: items [A, B] with a
        // URL and no error become [TeamMeetings, DisplayEmptySlots, A, B].
        if (state.getMeetingsUrl() != null) {
            // show team link
            items.add(0, new TeamMeetings(state.getMeetingsUrl(), state.getMeetingsCount()));
        }

        // Mask 2 makes the boolean argument take its declared default, so the false passed here is
        // not used; null is the unused marker.
        BaseRecyclerAdapter.setItems$default(getAdapter(), items, false, 2, null);

        // No-results is shown when the view model returned no items while empty slots are hidden
        // and there is no error, even though the filter row was just handed to the adapter.
        if (state.getItems().isEmpty() && getViewModel().getHideEmptySlots() && state.getErrorMessage() == null) {
            showNoResults();
        }
    }

    private final void openUrl(String url) {
        Context context = getContext();
        // A null URL or a detached fragment opens nothing.
        if (url != null && context != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void showMeetingActions(BookedMeeting booking, int cancelText) {
        String id = booking.getId();
        Person user = booking.getUser();
        // Cancel is offered for every status except RECEIVED; this fragment is passed as the
        // callbacks so a cancel reaches onMeetingCancelled, and the sheet is shown in the child
        // fragment manager with no tag.
        boolean cancelAvailable = booking.getStatus() != MeetingStatus.RECEIVED;
        MeetingActionsFragment.factory
                .newInstance(id, user, this, cancelAvailable, cancelText)
                .show(getChildFragmentManager(), null);
    }
}
