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
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewholder.ContactViewHolder;
import net.pelvevik.androidcolocator.viewholder.ProfileViewHolder;
import net.pelvevik.androidcolocator.viewholder.RequestViewHolder;
import net.pelvevik.androidcolocator.viewholder.UserViewHolder;

/**
 * One page of the people carousel: a person's profile, built by PersonProfilePresenter from the
 * person and event given to newInstance. Its sections (header, pending request, connection card,
 * about) render through the view holders of viewholder/.
 */
public final class UserFragment extends BaseFragment<PersonViewState, PersonProfilePresenter>
        implements UserViewHolder.Callbacks, RequestViewHolder.Callbacks, ContactViewHolder.ContactCallbacks,
        ProfileViewHolder.ProfileCallbacks {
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
    private final class SectionsAdapter extends RecyclerView.Adapter<BaseViewHolder<Card>> {
        private static final int HEADER = 0;
        private static final int REQUEST = 1;
        private static final int CONNECTION = 2;
        private static final int ABOUT = 3;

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

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public BaseViewHolder<Card> onCreateViewHolder(ViewGroup parent, int viewType) {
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
                default:
                    holder = ProfileViewHolder.FACTORY.create(parent, UserFragment.this);
                    break;
            }
            return (BaseViewHolder<Card>) holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<Card> holder, int position) {
            holder.bind(cards.get(position), getCurrentColoring());
        }
    }
}
