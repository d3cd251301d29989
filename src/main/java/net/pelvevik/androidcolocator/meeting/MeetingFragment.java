package net.pelvevik.androidcolocator.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.feature.exhibitors.details.ExhibitorDetailsPresenter;
import com.dravono.apps.feature.myvisits.meet.Slot;
import com.dravono.apps.feature.myvisits.meet.SlotsGroup;
import com.dravono.apps.feature.myvisits.meet.slot.SlotCardViewHolder;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorViewState;
import net.pelvevik.androidcolocator.section.MeetingSectionWrapper;
import net.pelvevik.androidcolocator.section.Section;
import net.pelvevik.androidcolocator.slots.SlotPickerFragmentArgs;
import net.pelvevik.androidcolocator.viewbinding.SlotCardBinding;

/**
 * The meeting request to one exhibitor (AppNavigator.createMeetingRequestIntent, the exhibitor page's "Book a
 * meeting"): loads the exhibitor's open meeting slots and shows them on the slot card. A slot, or "see more",
 * leads into the booking flow (nav_slot_picker: slot, place, booking), which comes back here when it ends.
 */
public final class MeetingFragment extends BaseFragment<ExhibitorViewState, ExhibitorDetailsPresenter>
        implements SlotCardViewHolder.SlotCardCallbacks {
    private SlotCardViewHolder slotCard;

    /**
     * The start arguments of the meeting request's graph in the exhibitors' host: the exhibitor, its event and the
     * name shown until the exhibitor's own has loaded.
     */
    public static Bundle createArgs(String exhibitorId, String eventId, String name) {
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("exhibitorId", exhibitorId), TuplesKt.to("eventId", eventId),
                TuplesKt.to("name", name));
        bundle.putInt("nav_graph", R.navigation.nav_meeting);
        return bundle;
    }

    @Override
    public ExhibitorDetailsPresenter createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(ExhibitorDetailsPresenter.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[ExhibitorDetailsPresenter::class.java]");
        return (ExhibitorDetailsPresenter) viewModel;
    }

    /** The exhibitor's name once loaded, else the one the request came with. */
    private String getName() {
        String name = getViewModel().getSectionName();
        return name != null ? name : requireArguments().getString("name", "");
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        Bundle args = requireArguments();
        getViewModel().initialize(args.getString("exhibitorId"), args.getString("eventId"), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meeting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        slotCard = new SlotCardViewHolder(SlotCardBinding.bind(view.findViewById(R.id.slotCard)), this);
        // Loaded each time the screen shows, so a slot booked meanwhile has left when the flow comes back.
        getViewModel().onAction();
    }

    @Override
    public void onRenderState(ExhibitorViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        View view = getView();
        if (view == null) {
            return;
        }
        ExhibitorSection slots = null;
        for (Section card : state.getExhibitor().getCards()) {
            if (card instanceof MeetingSectionWrapper) {
                slots = ((MeetingSectionWrapper) card).getMeeting();
            }
        }
        view.findViewById(R.id.progress).setVisibility(state.isRefreshing() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.slotCard).setVisibility(slots == null ? View.GONE : View.VISIBLE);
        if (slots != null) {
            slotCard.bind(slots, getCurrentColoring());
        }
        TextView message = view.findViewById(R.id.message);
        message.setText(state.getErrorMessage() != null ? state.getErrorMessage() : getString(R.string.meeting_no_open_slots, getName()));
        message.setVisibility(slots == null && !state.isRefreshing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSlotClicked(Slot slot, List<Slot> allSlots) {
        openSlotPicker(slot, allSlots);
    }

    @Override
    public void onSeeMoreClicked(List<Slot> slots) {
        openSlotPicker(null, slots);
    }

    // As on the exhibitor's page, nothing opens while actions are locked (login, event registration).
    private void openSlotPicker(Slot selectedSlot, List<Slot> slots) {
        if (isNavigationAvailable()) {
            return;
        }
        NavHostFragment.findNavController(this).navigate(R.id.actionOpenSlotPicker,
                new SlotPickerFragmentArgs(null, getViewModel().getExhibitorId(), getName(), new SlotsGroup(slots), selectedSlot).toBundle());
    }
}
