package net.pelvevik.androidcolocator.participants2;

import com.dravono.apps.android.confex.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.chatroom.ChatRoom;
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.messages.Profile;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

/**
 * Presents the list of participants in a chatroom and can filter based on the name.
 *
 * To show for a chatroom, inject the communicator using [CommunicatorInjector.injectCommunicator] and
 * then set the [callbacks] to be told which participant was chosen.
 *
 * Participants can be filtered by using [filterParticipants].
 */
public final class ParticipantsFragment extends BaseListFragment implements ParticipantViewHolder.ParticipantClickListener {
    public static final Factory factory = new Factory(null);
    private CharSequence filter;
    public ChatRoomRelay communicator;
    private ParticipantViewHolder.ParticipantClickListener callbacks;

    private final ParticipantAdapter adapter = new ParticipantAdapter(this);

    /**
     * Never returns null: without an injected communicator this ends in a throw.
     */
    public final ChatRoomRelay getCommunicator() {
        ChatRoomRelay chatRoomRelay = this.communicator;
        if (chatRoomRelay != null) {
            return chatRoomRelay;
        }
        Intrinsics.throwUninitializedPropertyAccessException("communicator");
        throw null;
    }

    @Override
    public void onParticipantClick(Profile participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");
        ParticipantViewHolder.ParticipantClickListener participantClickListener = this.callbacks;
        if (participantClickListener != null) {
            participantClickListener.onParticipantClick(participant);
        }
    }

    /**
     * Filters the displayed users based upon their user name.
     *
     * @return whether there are any items left on the list when filtering.
     */
    public final boolean filterParticipants(CharSequence filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // The filter is stored first so onViewCreated can reapply it after the list is filled
        // again.
        this.filter = filter;
        // Before injection there is nothing to filter, and true is returned even though no items
        // are shown.
        if (this.communicator == null) {
            return true;
        }

        List<Profile> participants = getParticipants();
        List<Profile> matching = new ArrayList<>();
        for (Profile participant : participants) {
            String name = participant.getName();
            // Matching looks at the participant name only; the company plays no part.
            if (StringsKt.contains(name, filter, true)) {
                matching.add(participant);
            }
        }

        // An empty match list replaces the shown items, leaving the list blank.
        BaseRecyclerAdapter.setItems$default(this.adapter, matching, false, 2, null);
        return !matching.isEmpty();
    }

    /**
     * Sets the callbacks that are told about clicked participants.
     */
    public final void setCallbacks(ParticipantViewHolder.ParticipantClickListener callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Requires the injected communicator, since getCommunicator throws otherwise. With no current
     * chat room, or no participant list from it, the result of CollectionsKt.emptyList() is returned instead of
     * null.
     */
    public final List<Profile> getParticipants() {
        List<Profile> participants;
        ChatRoom chatroom = getCommunicator().getCurrentChatRoom();
        if (chatroom != null) {
            participants = chatroom.getParticipants();
        } else {
            participants = null;
        }

        return participants == null ? kotlin.collections.CollectionsKt.emptyList() : participants;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_participants, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_participants, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView() here returns the view just created; if the list id is missing, the cast value
        // is null and the call throws NullPointerException.
        View view1 = this.getView();
        ((RecyclerView) (view1 == null ? null : view1.findViewById(R.id.participantsList)))
                .setLayoutManager(new LinearLayoutManager(view.getContext()));
        View view2 = this.getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.participantsList)))
                .setAdapter(adapter);
        // The unfiltered list is set first, then any filter given earlier, even before injection,
        // is applied on top. The communicator must be injected by now.
        BaseRecyclerAdapter.setItems$default(adapter, getParticipants(), false, 2, null);
        CharSequence f = this.filter;
        if (f != null) {
            this.filterParticipants(f);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ParticipantsFragment create() {
            return new ParticipantsFragment();
        }
    }
}
