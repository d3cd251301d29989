/*
 * Shows one person's profile as a vertical list of section cards inside the people carousel.
 * newInstance puts the person and event id in the arguments. onAttach hands them to
 * PersonProfilePresenter and starts a load, and every PersonViewState the presenter emits goes
 * through onRenderState into the inner SectionsAdapter. The adapter picks a view holder for each
 * card type and passes this fragment as every holder's callbacks, so each tap ends here. Most
 * callbacks either forward to the presenter (requests, bookmarks, feedback, meetings, connection
 * details) or navigate to chat, video calls, editors, carousels, the slot picker or links. The
 * name field, refreshed on every render, is shared by the navigation calls that need the person's
 * display name.
 */
package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.android.confex.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.ui.edit.GenericEditActivity;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.model.FocusTarget;
import com.dravono.apps.core.ui.utils.HintSource;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.video.VonageVideoActivity;
import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment;
import com.dravono.apps.feature.myvisits.meet.Slot;
import com.dravono.apps.feature.myvisits.meet.SlotsGroup;
import com.dravono.apps.feature.myvisits.meet.slot.SlotCardViewHolder;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.people.edit.EditProfileActivity;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.people.person.PersonProfilePresenter;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.base.BaseFragment;
import net.pelvevik.androidcolocator.connections.ConnectionsModule;
import net.pelvevik.androidcolocator.binding2.ExpandableDetailBinding;
import net.pelvevik.androidcolocator.binding2.FeedbackItemBinding;
import net.pelvevik.androidcolocator.binding2.LoaderButtonBinding;
import net.pelvevik.androidcolocator.binding2.SessionCardBinding;
import net.pelvevik.androidcolocator.customfields.CustomFieldsSection;
import net.pelvevik.androidcolocator.customfields.CustomFieldsSectionViewHolder;
import net.pelvevik.androidcolocator.editprofile.EditableProfile;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.BaseView;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.RatingEdit;
import net.pelvevik.androidcolocator.forms.model.TagsEdit;
import net.pelvevik.androidcolocator.forms.model.TextEdit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.messages.VonageCallRoom;
import net.pelvevik.androidcolocator.ids.Actions;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import net.pelvevik.androidcolocator.meetings.PastMeeting;
import net.pelvevik.androidcolocator.people.PeopleCard;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.SectionViewHolder;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.section.PendingMeetingViewHolder;
import net.pelvevik.androidcolocator.slots.SlotPickerFragmentArgs;
import net.pelvevik.androidcolocator.ui.LinkRouter;
import net.pelvevik.androidcolocator.viewbinding.SlotCardBinding;
import net.pelvevik.androidcolocator.program.ProgramCard;
import net.pelvevik.androidcolocator.program.ProgramSectionViewHolder;
import com.dravono.apps.core.ui.model.Company;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection;
import net.pelvevik.androidcolocator.usecase.ExhibitorSectionViewHolder;
import net.pelvevik.androidcolocator.viewholder.CompanyViewHolder;
import net.pelvevik.androidcolocator.viewholder.ContactViewHolder;
import net.pelvevik.androidcolocator.viewholder.PastMeetingsViewHolder;
import net.pelvevik.androidcolocator.viewholder.ProfileViewHolder;
import net.pelvevik.androidcolocator.viewholder.ProfileDetailsViewHolder;
import net.pelvevik.androidcolocator.viewholder.RequestViewHolder;
import net.pelvevik.androidcolocator.viewholder.UserViewHolder;

/**
 * One page of the people carousel: a person's profile, built by PersonProfilePresenter from the
 * person and event given to newInstance. Its sections (header, pending request, contact details,
 * connection card, about, common connections, company, sessions, exhibitors, custom fields, past
 * meetings, open slots and booked meetings) render through the view holders of viewholder/, people/,
 * program/, usecase/, customfields/, myvisits/meet/slot/ and section/.
 */
public final class UserFragment extends BaseFragment<PersonViewState, PersonProfilePresenter>
        implements UserViewHolder.Callbacks, RequestViewHolder.Callbacks, ContactViewHolder.ContactCallbacks,
        ProfileViewHolder.ProfileCallbacks, ProfileDetailsViewHolder.ProfileCallbacks, SectionViewHolder.Callbacks,
        CompanyViewHolder.CompanyCallbacks, ProgramSectionViewHolder.ProgramSectionCallbacks,
        ExhibitorSectionViewHolder.Callbacks, CustomFieldsSectionViewHolder.SectionCallbacks,
        PastMeetingsViewHolder.PastMeetingsCallbacks, SlotCardViewHolder.SlotCardCallbacks,
        PendingMeetingViewHolder.Callbacks, MeetingActionsFragment.MeetingActionsCallbacks {
    /**
     * Static entry point for creating pages, the only place that fills the argument bundle
     * onAttach reads.
     */
    public static final Companion Companion = new Companion();

    /**
     * Argument keys: newInstance writes them and onAttach reads them back, so both must use the
     * same constants.
     */
    private static final String ARG_PERSON = "person";
    private static final String ARG_EVENT_ID = "eventId";
    /**
     * Tags the generic editor launch in openEditor so that onActivityResult handles only that
     * result.
     */
    private static final int EDIT_REQUEST_CODE = 242;

    /**
     * Set from outside the fragment. onVideoCallClick reads it, so it must be set before the video
     * call button can be used.
     */
    public ChatRepository chatRepository;
    /**
     * Created once with the fragment and attached again to each new list in onViewCreated, so it
     * keeps its cards across view recreation.
     */
    private final SectionsAdapter adapter = new SectionsAdapter();
    /**
     * The person's display name taken from the header card. It stays empty until a render contains
     * a GeneralSection, and it is used for the connection request, chat, slot picker and
     * getSessionName.
     */
    private String name = "";

    public static final class Companion {
        private Companion() {
        }

        /**
         * The person is stored as a Serializable in the bundle. The event id may be null and is
         * stored as given.
         */
        public final UserFragment newInstance(Person person, String eventId) {
            Intrinsics.checkNotNullParameter(person, "person");
            UserFragment fragment = new UserFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable(ARG_PERSON, person);
            arguments.putString(ARG_EVENT_ID, eventId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public PersonProfilePresenter createViewModel() {
        return new ViewModelProvider(this, getViewModelFactory()).get(PersonProfilePresenter.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = requireArguments();
        // setBasicInfo must come before onAction so the presenter knows which person and event to
        // load.
        Person person = (Person) arguments.getSerializable(ARG_PERSON);
        getViewModel().setBasicInfo(person, arguments.getString(ARG_EVENT_ID));
        getViewModel().onAction();
    }

    // Back from an editor (the company editor of the carousel's graph, the profile editor), the page loads what was
    // saved; while the load onAttach started runs, onAction does nothing.
    @Override
    public void onResume() {
        super.onResume();
        getViewModel().onAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.profileSections);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void onRenderState(PersonViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // When several GeneralSection cards are present, the last one sets the name. When there is
        // none, the previous name is kept.
        for (Card card : state.getCards()) {
            if (card instanceof GeneralSection) {
                name = ((GeneralSection) card).getName();
            }
        }
        // The list is rebuilt on every state, not only when the cards change.
        adapter.setCards(state.getCards());
        if (state.getErrorMessage() != null) {
            showErrorMessage(state.getErrorMessage());
            // Clearing right after showing keeps the same message from appearing again on the next
            // render.
            getViewModel().clearErrors();
        }
        // A deleted connection leaves nothing to show: the page slides away.
        if (state.isDeleted()) {
            closeFragment();
        }
    }

    @Override
    public String getSessionName() {
        return name;
    }

    // The header's connect button opens the connection request screen of the carousel's graph.
    @Override
    public void onConnectClick() {
        // The presenter may not have a user id yet, for example before the profile has loaded. In
        // that case the tap does nothing.
        String userId = getViewModel().getUserId();
        if (userId == null) {
            return;
        }
        // Passes the rendered name and the presenter's current event id. The last argument of
        // requestConnection is null.
        NavHostFragment.findNavController(this).navigate(
                Actions.Companion.requestConnection(userId, name, getViewModel().getCurrentEventId(), null));
    }

    // "See all" of the common connections opens their list.
    @Override
    public void onSeeAll(PeopleCard card) {
        String userId = getViewModel().getUserId();
        if (userId == null) {
            return;
        }
        NavHostFragment.findNavController(this).navigate(
                Actions.Companion.commonConnections(userId, getViewModel().getCurrentEventId()));
    }

    @Override
    public void onPersonSelectedInList(Person person, List<? extends Person> people, int position) {
        // Opens a new carousel over the tapped list, starting at the tapped position, within the
        // current event.
        startActivity(PeopleCarouselActivity.intentFactory.intentForUsers(requireContext(), people, position,
                getViewModel().getCurrentEventId()));
    }

    @Override
    public void onPeopleTypeClick(PeopleType peopleType) {
        // Both people-list taps fall back to the default bodies of PeopleListAdapter.Callbacks
        // instead of handling the tap here.
        PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, peopleType);
    }

    @Override
    public void onPersonClick(Person person) {
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }

    @Override
    public void onAccept(ConnectionRequestSection card) {
        // Accepting and declining a pending connection request go straight to the presenter with
        // the request card.
        getViewModel().acceptCard(card);
    }

    @Override
    public void onDecline(ConnectionRequestSection card) {
        getViewModel().rejectCard(card);
    }

    @Override
    public void requestDelete() {
        getViewModel().deleteConnection();
    }

    @Override
    public void onRatingSaved(float rating) {
        // The false flag goes to qualifyUser together with the new rating.
        getViewModel().qualifyUser(rating, false);
    }

    @Override
    public void openLink(String pdfUrl) {
        // Every link-like tap below goes through openUrl, which ignores null and otherwise starts
        // an ACTION_VIEW intent.
        openUrl(pdfUrl);
    }

    @Override
    public void exportContact(String vCardUrl) {
        openUrl(vCardUrl);
    }

    @Override
    public void onAvatarClick(String image) {
        openUrl(image);
    }

    @Override
    public void openBusinessCard(String businessCard) {
        openUrl(businessCard);
    }

    @Override
    public void onImageUrlClicked(String url) {
        openUrl(url);
    }

    @Override
    public void openWebsite(String website) {
        openUrl(website);
    }

    // Sessions and exhibitors open in their carousels; the saved toggles go through the presenter.
    @Override
    public void onProgramSelected(Program program, List<Program> allProgram, int position) {
        startActivity(ProgramCarouselActivity.createIntent(requireContext(), allProgram, position));
    }

    @Override
    public void onAttendanceToggle(Program program) {
        getViewModel().toggleProgramBookmark(program);
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int position) {
        startActivity(ExhibitorsActivity.Companion.createExhibitorsIntent(requireContext(), allExhibitors, position));
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean saved) {
        // The saved flag is not passed on; the presenter's toggleExhibitorBookmark receives only
        // the exhibitor.
        getViewModel().toggleExhibitorBookmark(exhibitor);
    }

    // Past meeting feedback: good is rated 5, bad 1 (as PastMeetingViewHolder shows them).
    @Override
    public void onFeedbackGood(PastMeeting meeting) {
        getViewModel().sendMeetingFeedback(true, 5f, meeting);
    }

    @Override
    public void onFeedbackBad(PastMeeting meeting) {
        getViewModel().sendMeetingFeedback(true, 1f, meeting);
    }

    @Override
    public void onNotHeld(PastMeeting meeting) {
        // A meeting that did not take place is sent as not held, with no rating.
        getViewModel().sendMeetingFeedback(false, null, meeting);
    }

    // A booked meeting is answered through the presenter.
    @Override
    public void onAcceptClicked(BookedMeeting meeting) {
        getViewModel().acceptMeeting(meeting);
    }

    @Override
    public void onDeclineClicked(BookedMeeting meeting) {
        getViewModel().declineMeeting(meeting);
    }

    private void openUrl(String url) {
        if (url != null) {
            // Uri.parse accepts any string. Which app opens, if any, depends on the URI's scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    // The header's message button opens the one-to-one chat with this person.
    @Override
    public void onMessageClick() {
        String userId = getViewModel().getUserId();
        if (userId != null) {
            // Opens the chat with the person's id, the rendered name and the image from the
            // presenter's basic info; the last argument is false.
            startActivity(ChatRoomActivity.createIntentForUser(requireContext(), userId, name,
                    getViewModel().getBasicInfo().getImage(), false));
        }
    }

    // The connection card's rating, tags and note are edited in the generic editor.
    @Override
    public void openEditor(float rating, String note, List<TextTag> tags, FocusTarget focus) {
        // Null tags become an empty list, and only each tag's value is sent to the editor.
        ArrayList<String> tagNames = new ArrayList<>();
        if (tags != null) {
            for (TextTag tag : tags) {
                tagNames.add(tag.getValue());
            }
        }
        ArrayList<BaseView> editables = new ArrayList<>();
        // Exactly one of the three entries receives focus. NO_FOCUS focuses the rating, TAGS the
        // tags and TEXT the note.
        editables.add(new RatingEdit(getString(R.string.profile_edit_qualification_title), rating, 1.0F, 5,
                focus == FocusTarget.NO_FOCUS));
        editables.add(new TagsEdit(getString(R.string.common_tags), getString(R.string.edit_tags_explanation_sentence),
                HintSource.USER_TAGS, tagNames, focus == FocusTarget.TAGS));
        editables.add(new TextEdit(getString(R.string.common_note), getString(R.string.note_divers_empty_view_text),
                note, -1, focus == FocusTarget.TEXT));
        // The result comes back in onActivityResult under EDIT_REQUEST_CODE.
        startActivityForResult(GenericEditActivity.Companion.createIntent(requireContext(),
                getString(R.string.profile_connection_edit_notes), editables), EDIT_REQUEST_CODE);
    }

    // The editor returns its entries in openEditor's order: rating, tags, note.
    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            List<BaseView> entries = (List<BaseView>) data.getExtras().getSerializable("data");
            // The casts below assume the three entries in openEditor's order. A result list of any
            // other size is ignored and nothing is saved.
            if (entries != null && entries.size() == 3) {
                getViewModel().updateConnectionDetails((RatingEdit) entries.get(0), (TagsEdit) entries.get(1),
                        (TextEdit) entries.get(2));
            }
        }
    }

    // The own profile's edit buttons open its editor at their page (general info, about me, social media,
    // contact details, or the custom section), and the company card's the company editor of the carousel's graph.
    // The person's slots open the booking flow and a booked meeting its actions, as the exhibitor page does;
    // the connection card's event opens the event page through its link. Not joined, as nothing in the tree opens
    // them from a person: "see all" of the person's sessions and exhibitors.
    @Override
    public void onEditClick() {
        // Page 0 of the profile editor. onEditRequested opens 1, editSocialMedia 2 and editContact
        // 3.
        openProfileEditor(0);
    }

    // The video call button calls the person as the chat room's video button does: a call room in the direct channel
    // with the person (the one Message opens), then the call screen, which joins the room (no session yet).
    @Override
    public void onVideoCallClick() {
        String userId = getViewModel().getUserId();
        if (userId != null) {
            // The subscription is added to the fragment's view disposables. Channel creation and
            // room creation run on the io scheduler, and the call screen starts on the main
            // thread.
            addToViewDisposables(chatRepository.createChannelWithUser(userId, null)
                    .flatMap(data -> chatRepository.createVideoCallRoom(data.getCreateChannel().getFragments().getChannelUserFragment().getChannelId()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(room -> startActivity(VonageVideoActivity.Companion.createCallRoomIntent(requireContext(),
                            new VonageCallRoom(room.getId(), "", "", "", new ArrayList<>(), false))),
                            error -> Logger.error(error, "Error starting a video call")));
        }
    }

    @Override
    public void onBookingSlots(List<Slot> slots) {
        // Both booking with no chosen slot and "see more" open the picker with nothing
        // preselected. A slot tap preselects that slot.
        openSlotPicker(null, slots);
    }

    @Override
    public void onSlotClicked(Slot slot, List<Slot> allSlots) {
        openSlotPicker(slot, allSlots);
    }

    @Override
    public void onSeeMoreClicked(List<Slot> slots) {
        openSlotPicker(null, slots);
    }

    // Nothing opens while actions are locked or restricted (login, event registration).
    private void openSlotPicker(Slot selectedSlot, List<Slot> slots) {
        String userId = getViewModel().getUserId();
        if (userId == null || isNavigationAvailable()) {
            return;
        }
        // Navigates to the action id given by ConnectionsModule.createService(), with the user id,
        // the rendered name, the slots wrapped in a SlotsGroup and the optional selected slot as
        // arguments.
        NavHostFragment.findNavController(this).navigate(ConnectionsModule.createService().getActionId(),
                new SlotPickerFragmentArgs(userId, null, name, new SlotsGroup(slots), selectedSlot).toBundle());
    }

    @Override
    public void onMeetingClicked(BookedMeeting meeting, int position) {
        // This fragment is passed as the actions callbacks, so a cancellation made in the sheet
        // comes back through onMeetingCancelled.
        MeetingActionsFragment.factory.newInstance(meeting.getId(), null, this, true, -1).show(getChildFragmentManager(), null);
    }

    @Override
    public void onMeetingCancelled(String meetingId) {
        // The meeting is cancelled by id through the presenter.
        getViewModel().cancelMeeting(meetingId);
    }

    @Override
    public void openEventLink(String contextEventId) {
        if (contextEventId != null) {
            // Builds the event URL from the id and routes it inside this fragment. A null id does
            // nothing.
            LinkRouter.INSTANCE.openUrlInFragment(this, LinkRouter.INSTANCE.buildEventUrl(contextEventId), null, false, false, true);
        }
    }

    @Override
    public void onEditRequested() {
        openProfileEditor(1);
    }

    @Override
    public void editContact() {
        openProfileEditor(3);
    }

    @Override
    public void editSocialMedia() {
        openProfileEditor(2);
    }

    @Override
    public void editCompany(Company company) {
        // Company editing opens in the navigation graph, not as an activity.
        NavHostFragment.findNavController(this).navigate(Actions.Companion.editCompany(company));
    }

    @Override
    public void onEditRequested(CustomFieldsSection item) {
        EditableProfile profile = getViewModel().getConnectionInfo();
        if (profile != null) {
            // The custom section is chosen by its title, not by a page number.
            startActivity(EditProfileActivity.Companion.createSectionIntent(requireContext(), profile, item.getTitle()));
        }
    }

    private void openProfileEditor(int page) {
        // Without connection info from the presenter, no editor opens.
        EditableProfile profile = getViewModel().getConnectionInfo();
        if (profile != null) {
            startActivity(EditProfileActivity.Companion.createIntent(requireContext(), profile, page));
        }
    }

    @Override
    public void onSeeMore(ProgramCard programCard) {
    }

    @Override
    public void onSeeAllClicked(ExhibitorListSection section) {
    }

    /**
     * The profile's cards in the presenter's order. A card kind without a view holder here is
     * left out.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class SectionsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        // View type constants. getItemViewType and onCreateViewHolder must agree on these values.
        private static final int HEADER = 0;
        private static final int REQUEST = 1;
        private static final int CONNECTION = 2;
        private static final int ABOUT = 3;
        private static final int COMMON_CONNECTIONS = 4;
        private static final int DETAILS = 5;
        private static final int COMPANY = 6;
        private static final int SESSIONS = 7;
        private static final int EXHIBITORS = 8;
        private static final int CUSTOM_FIELDS = 9;
        private static final int PAST_MEETINGS = 10;
        private static final int SLOTS = 11;
        private static final int BOOKED_MEETING = 12;

        private final List<Card> cards = new ArrayList<>();

        void setCards(List<Card> newCards) {
            cards.clear();
            for (Card card : newCards) {
                // Cards without a view type are dropped here, so getItemViewType never returns -1
                // for a stored card.
                if (viewTypeOf(card) >= 0) {
                    cards.add(card);
                }
            }
            // Every row is rebound, without per-item diffing.
            notifyDataSetChanged();
        }

        // Checks run in this order, and the first matching type wins.
        private int viewTypeOf(Card card) {
            if (card instanceof GeneralSection) {
                return HEADER;
            }
            if (card instanceof ConnectionRequestSection) {
                return REQUEST;
            }
            if (card instanceof ContactInfoSection) {
                return CONNECTION;
            }
            if (card instanceof AboutMeSection) {
                return ABOUT;
            }
            if (card instanceof CommonConnectionsSection) {
                return COMMON_CONNECTIONS;
            }
            if (card instanceof DetailsSection) {
                return DETAILS;
            }
            if (card instanceof CompanySection) {
                return COMPANY;
            }
            if (card instanceof ProgramCardWrapper) {
                return SESSIONS;
            }
            if (card instanceof ExhibitorsSection) {
                return EXHIBITORS;
            }
            if (card instanceof CustomFieldsSectionWrapper) {
                return CUSTOM_FIELDS;
            }
            if (card instanceof PastMeetingsSection) {
                return PAST_MEETINGS;
            }
            if (card instanceof MeetingCardWrapper) {
                return SLOTS;
            }
            if (card instanceof BookedMeetingCardWrapper) {
                return BOOKED_MEETING;
            }
            return -1;
        }

        @Override
        public int getItemViewType(int position) {
            return viewTypeOf(cards.get(position));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder;
            switch (viewType) {
                // ABOUT has no case of its own and falls to the default branch. An AboutMeSection
                // card (type 3) is therefore shown by ProfileViewHolder.
                case HEADER:
                    holder = UserViewHolder.factory.create(parent, UserFragment.this);
                    break;
                case REQUEST:
                    holder = new RequestViewHolder(LoaderButtonBinding.bind(
                            ViewExtensionsKt.inflate(parent, R.layout.item_profile_request)), UserFragment.this);
                    break;
                case CONNECTION:
                    holder = new ContactViewHolder(FeedbackItemBinding.bind(
                            ViewExtensionsKt.inflate(parent, R.layout.item_profile_connection)), UserFragment.this);
                    break;
                case DETAILS:
                    holder = new ProfileDetailsViewHolder(SessionCardBinding.bind(
                            ViewExtensionsKt.inflate(parent, R.layout.item_profile_details)), UserFragment.this);
                    break;
                case COMMON_CONNECTIONS:
                    holder = SectionViewHolder.Companion.create(parent, UserFragment.this);
                    break;
                case COMPANY:
                    holder = new CompanyViewHolder(ExpandableDetailBinding.bind(
                            ViewExtensionsKt.inflate(parent, R.layout.item_profile_company)), UserFragment.this);
                    break;
                case SESSIONS:
                    holder = ProgramSectionViewHolder.FACTORY.create(parent, UserFragment.this);
                    break;
                case EXHIBITORS:
                    // The two false flags are passed to the exhibitor section holder.
                    holder = ExhibitorSectionViewHolder.FACTORY.create(parent, UserFragment.this, false, false);
                    break;
                case CUSTOM_FIELDS:
                    holder = CustomFieldsSectionViewHolder.FACTORY.create(parent, UserFragment.this);
                    break;
                case PAST_MEETINGS:
                    holder = PastMeetingsViewHolder.Factory.create(parent, UserFragment.this);
                    break;
                case SLOTS:
                    holder = new SlotCardViewHolder(SlotCardBinding.bind(
                            ViewExtensionsKt.inflate(parent, R.layout.ie_g_c)), UserFragment.this);
                    break;
                case BOOKED_MEETING:
                    // The true flag is passed to the booked meeting holder along with the
                    // callbacks.
                    holder = new PendingMeetingViewHolder(ViewExtensionsKt.inflate(parent, R.layout.ie_g_b),
                            UserFragment.this, true);
                    break;
                default:
                    holder = ProfileViewHolder.FACTORY.create(parent, UserFragment.this);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            Card card = cards.get(position);
            // Some cards wrap the item their view holder shows.
            Object item = card;
            if (card instanceof CommonConnectionsSection) {
                item = ((CommonConnectionsSection) card).getWrapped();
            } else if (card instanceof ProgramCardWrapper) {
                item = ((ProgramCardWrapper) card).getWrapped();
            } else if (card instanceof ExhibitorsSection) {
                item = ((ExhibitorsSection) card).getWrapped();
            } else if (card instanceof CustomFieldsSectionWrapper) {
                item = ((CustomFieldsSectionWrapper) card).getWrapped();
            } else if (card instanceof MeetingCardWrapper) {
                item = ((MeetingCardWrapper) card).getWrapped();
            } else if (card instanceof BookedMeetingCardWrapper) {
                item = ((BookedMeetingCardWrapper) card).getWrapped();
            }
            // Every holder receives the fragment's current coloring at bind time, so a theme
            // change takes effect on the next setCards.
            holder.bind(item, getCurrentColoring());
        }
    }
}
