package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.android.confex.R;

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

import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.model.FocusTarget;
import com.dravono.apps.feature.myvisits.meet.Slot;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.people.person.PersonProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.base.BaseFragment;
import net.pelvevik.androidcolocator.binding2.FeedbackItemBinding;
import net.pelvevik.androidcolocator.binding2.LoaderButtonBinding;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.ids.Actions;
import net.pelvevik.androidcolocator.people.PeopleCard;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.SectionViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewholder.ContactViewHolder;
import net.pelvevik.androidcolocator.viewholder.ProfileViewHolder;
import net.pelvevik.androidcolocator.viewholder.RequestViewHolder;
import net.pelvevik.androidcolocator.viewholder.UserViewHolder;

/**
 * One page of the people carousel: a person's profile, built by PersonProfilePresenter from the
 * person and event given to newInstance. Its sections (header, pending request, connection card,
 * about, common connections) render through the view holders of viewholder/ and people/.
 */
public final class UserFragment extends BaseFragment<PersonViewState, PersonProfilePresenter>
        implements UserViewHolder.Callbacks, RequestViewHolder.Callbacks, ContactViewHolder.ContactCallbacks,
        ProfileViewHolder.ProfileCallbacks, SectionViewHolder.Callbacks {
    public static final Companion Companion = new Companion();

    private static final String ARG_PERSON = "person";
    private static final String ARG_EVENT_ID = "eventId";

    private final SectionsAdapter adapter = new SectionsAdapter();
    private String name = "";

    public static final class Companion {
        private Companion() {
        }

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
        Person person = (Person) arguments.getSerializable(ARG_PERSON);
        getViewModel().setBasicInfo(person, arguments.getString(ARG_EVENT_ID));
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
        for (Card card : state.getCards()) {
            if (card instanceof GeneralSection) {
                name = ((GeneralSection) card).getName();
            }
        }
        adapter.setCards(state.getCards());
        if (state.getErrorMessage() != null) {
            showErrorMessage(state.getErrorMessage());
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
        String userId = getViewModel().getUserId();
        if (userId == null) {
            return;
        }
        NavHostFragment.findNavController(this).navigate(
                Actions.Companion.requestConnection(userId, name, getViewModel().getCurrentEventId(), null));
    }

    // "See all" of the common connections opens their list (E6).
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
        startActivity(PeopleCarouselActivity.intentFactory.intentForUsers(requireContext(), people, position,
                getViewModel().getCurrentEventId()));
    }

    @Override
    public void onPeopleTypeClick(PeopleType peopleType) {
        PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, peopleType);
    }

    @Override
    public void onPersonClick(Person person) {
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }

    @Override
    public void onAccept(ConnectionRequestSection card) {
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
        getViewModel().qualifyUser(rating, false);
    }

    @Override
    public void openLink(String pdfUrl) {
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
    public void onImageUrlClicked(String url) {
        openUrl(url);
    }

    private void openUrl(String url) {
        if (url != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    // Not brought in with this page: editing (F2/E5), chat and video calls, meeting booking (H4)
    // and the event link are reached from their own screens.
    @Override
    public void onEditClick() {
    }

    @Override
    public void onMessageClick() {
    }

    @Override
    public void onVideoCallClick() {
    }

    @Override
    public void onBookingSlots(List<Slot> slots) {
    }

    @Override
    public void openEditor(float rating, String note, List<TextTag> tags, FocusTarget focus) {
    }

    @Override
    public void openEventLink(String contextEventId) {
    }

    @Override
    public void onEditRequested() {
    }

    /**
     * The profile's cards in the presenter's order. A card kind without a view holder here is
     * left out.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class SectionsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final int HEADER = 0;
        private static final int REQUEST = 1;
        private static final int CONNECTION = 2;
        private static final int ABOUT = 3;
        private static final int COMMON_CONNECTIONS = 4;

        private final List<Card> cards = new ArrayList<>();

        void setCards(List<Card> newCards) {
            cards.clear();
            for (Card card : newCards) {
                if (viewTypeOf(card) >= 0) {
                    cards.add(card);
                }
            }
            notifyDataSetChanged();
        }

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
                case COMMON_CONNECTIONS:
                    holder = SectionViewHolder.Companion.create(parent, UserFragment.this);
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
            // The common connections card wraps the people card its view holder shows.
            Object item = card instanceof CommonConnectionsSection ? ((CommonConnectionsSection) card).getWrapped() : card;
            holder.bind(item, getCurrentColoring());
        }
    }
}
