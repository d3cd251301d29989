/*
 * Hosts a chat room screen: it builds the content fragment from navigation arguments, wires a
 * ViewPager2 of pages to a tab bar, and reacts to chat room updates from the relay. Arguments are
 * read lazily from the fragment's bundle and checked on attach, where at least one of user id or
 * channel id must be present. Each chat room emitted on the main thread either binds the adapter
 * to the room and its planning id or clears it, and then the tab visibility and the tab mediator
 * are refreshed. Toolbar taps and retry both navigate to the details of the room the relay
 * currently holds.
 */
package com.dravono.apps.feature.chat.chatroom;

import com.dravono.apps.android.confex.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;

import java.util.List;

import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.chat.AccountManager;
import net.pelvevik.androidcolocator.chatroom.ChatRoom;
import net.pelvevik.androidcolocator.chatroom.ChatRoomAdapter;
import net.pelvevik.androidcolocator.chatroom.ChatRoomArgs;
import net.pelvevik.androidcolocator.chatroom.ChatRoomDestinations;
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.messages.Profile;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDirections;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.transition.TransitionManager;
import com.google.android.material.tabs.TabLayoutMediator;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class ChatRoomFragment extends BaseListFragment implements ToolbarHost, ChatRoomAdapter.Callbacks {

    public static final Factory factory = new Factory(null);

    private ChatRoomAdapter adapter;
    /**
     * Public so they can be assigned from outside; onViewCreated always uses communicator, and
     * onAttach may call refreshAccount on accountCommunicator, so both must be set before those
     * callbacks run.
     */
    public ChatRoomRelay communicator;
    public AccountManager accountCommunicator;
    /**
     * Kept so onChatRoomData can detach and reattach it after the adapter's pages change.
     */
    private TabLayoutMediator tabMediator;
    /**
     * Parsed from the bundle on first access only; requireArguments throws if no arguments were
     * set, so the fragment should be built through Factory.create.
     */
    private final Lazy<ChatRoomArgs> args = LazyKt.lazy(() -> ChatRoomArgs.Companion.fromBundle(requireArguments()));

    private ChatRoomArgs getArgs() {
        return args.getValue();
    }

    public final ChatRoomRelay getCommunicator() {
        return communicator;
    }

    public final AccountManager getAccountCommunicator() {
        return accountCommunicator;
    }

    @Override
    public ChannelFragment createContentFragment() {
        // A user id takes precedence: when both ids are set, the content is opened for the user
        // and the channel id is ignored.
        String userId = getArgs().getUserId();
        String channelId = getArgs().getChannelId();

        if (userId != null) {
            return ChannelFragment.factory.createForUser(userId, getArgs().isDirectChat(), getArgs().getSource());
        }
        if (channelId == null) {
            throw new IllegalStateException("Activity started with both userId and channelId being null!");
        }
        return ChannelFragment.factory.createForChannel(channelId, getArgs().getChannelName(), getArgs().getSource());
    }

    @Override
    public void setTitle(String title) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public Toolbar getToolbar() {
        // Null before the view exists or after it is destroyed, which is why every caller checks
        // the result.
        View root = getView();
        return root == null ? null : (Toolbar) root.findViewById(R.id.toolbar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time, before any account refresh, rather than later when the content
        // fragment is created.
        validateArguments();

        if (getArgs().getShouldRefreshAccount()) {
            getAccountCommunicator().refreshAccount();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_room, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar titleToolbar = getToolbar();
        if (titleToolbar != null) {
            titleToolbar.setTitle(getArgs().getTitle());
        }
        View toolbarView = getToolbar();
        if (toolbarView != null) {
            toolbarView.setVisibility(getArgs().isToolbarVisible() ? View.VISIBLE : View.GONE);
        }

        // Pages are hosted by the child fragment manager and tied to this fragment's lifecycle;
        // this fragment receives the adapter's callbacks.
        adapter = new ChatRoomAdapter(getChildFragmentManager(), getLifecycle(), this);

        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        View root = getView();
        ((ViewPager2) (root == null ? null : root.findViewById(R.id.viewPager))).setOffscreenPageLimit(3);
        root = getView();
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the type
        // check guards against any other child before the overscroll glow is turned off.
        View firstChild = ((ViewPager2) (root == null ? null : root.findViewById(R.id.viewPager))).getChildAt(0);
        if (firstChild instanceof RecyclerView) {
            firstChild.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        root = getView();
        ((ViewPager2) (root == null ? null : root.findViewById(R.id.viewPager))).setAdapter(adapter);

        root = getView();
        TabLayout tabLayout = (TabLayout) (root == null ? null : root.findViewById(R.id.tabLayout));
        root = getView();
        ViewPager2 viewPager = (ViewPager2) (root == null ? null : root.findViewById(R.id.viewPager));
        // Each tab's label is the adapter's page title for that position.
        tabMediator = ViewExtensionsKt.attachTabs(tabLayout, viewPager, (tab, position) -> {
            tab.setText(adapter.getPageTitle(position));
            return Unit.INSTANCE;
        });

        // Switching to the main thread is needed because onChatRoomData touches views; the
        // subscription is disposed when the fragment is destroyed.
        Observable<ChatRoom> chatRoomStream = getCommunicator().getChatRoomStream()
                .observeOn(AndroidSchedulers.mainThread());
        addToDestroyDisposables(chatRoomStream.subscribe(chatRoom -> {
            onChatRoomData(chatRoom);
        }));

        Toolbar clickToolbar = getToolbar();
        if (clickToolbar != null) {
            clickToolbar.setOnClickListener(v -> navigateToChat());
        }
        Toolbar themedToolbar = getToolbar();
        if (themedToolbar != null) {
            themedToolbar.setPopupTheme(R.style.popupTheme);
        }
    }

    /**
     * Retry performs the same navigation as a toolbar tap.
     */
    @Override
    public void onRetry() {
        navigateToChat();
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        super.onColoringChanged(coloring);

        Context context = getContext();
        // No context once detached, so colors cannot be resolved.
        if (context == null) {
            return;
        }

        // Unselected tabs use the primary color and the selected tab uses the coloring's selected
        // text color.
        View root = getView();
        ((TabLayout) (root == null ? null : root.findViewById(R.id.tabLayout))).setTabTextColors(
                ViewExtensionsKt.getContextColor(context, R.color.color_primary),
                coloring.getSelectedTextColor()
        );
        root = getView();
        ((TabLayout) (root == null ? null : root.findViewById(R.id.tabLayout)))
                .setSelectedTabIndicatorColor(coloring.getIndicatorColor());
    }

    private void onChatRoomData(ChatRoom chatRoom) {
        // With a planning id the adapter is bound to the room and planning; without one its pages
        // are cleared.
        if (chatRoom.getPlanningId() != null) {
            adapter.bind(chatRoom.getId(), chatRoom.getPlanningId());
        }
        else {
            adapter.clear();
        }

        // Animate the tab layout showing or hiding
        View root = getView();
        // Must run before the visibility change so the transition can capture the layout's
        // starting state.
        TransitionManager.beginDelayedTransition((ViewGroup) (root == null ? null : root.findViewById(R.id.contentLayout)));
        root = getView();
        View tabLayout = root == null ? null : root.findViewById(R.id.tabLayout);
        // Tabs are shown only when there is more than one page: 1 page gives GONE, 2 or more give
        // VISIBLE.
        tabLayout.setVisibility(adapter.getItemCount() > 1 ? View.VISIBLE : View.GONE);
        // Detaching and reattaching rebuilds the tab list from the adapter's current pages and
        // titles.
        tabMediator.detach();
        tabMediator.attach();
    }

    private void navigateToChat() {
        ChatRoom chatRoom = getCommunicator().getCurrentChatRoom();
        // The details are those of the room's channel, known once its first page is loaded (a chat
        // opened for a user has its channel created then); before that, taps do nothing.
        String channelId = chatRoom == null ? null : chatRoom.getId();
        if (channelId == null) {
            return;
        }
        List<Profile> participants = chatRoom == null ? null : chatRoom.getParticipants();
        if (participants == null) {
            participants = CollectionsKt.emptyList();
        }

        NavDirections directions;
        // Direct chats always navigate. Group chats navigate only with at least two participants:
        // a list of one, or a null list treated as empty, returns without navigating.
        if (getArgs().isDirectChat()) {
            directions = ChatRoomDestinations.Companion.forDirectChat(channelId);
        }
        else {
            if (participants.size() <= 1) {
                return;
            }
            directions = ChatRoomDestinations.Companion.forGroupChat(channelId);
        }
        NavHostFragment.findNavController(this).navigate(directions);
    }

    private void validateArguments() {
        // Passes when either id is non-null, the same condition createContentFragment relies on.
        if (!StringUtils.anyNotNull(getArgs().getUserId(), getArgs().getChannelId())) {
            throw new IllegalStateException("Both userId and channelId are null, fragment not initialized properly!");
        }
    }

    @Override
    public void setOverlayVisible(boolean overlayVisible) {
        View root = getView();
        View overlay = root == null ? null : root.findViewById(R.id.overlay);
        if (overlayVisible) {
            // Both directions fade over 100 ms.
            ViewExtensionsKt.fadeIn(overlay, 100L);
        }
        else {
            ViewExtensionsKt.fadeOut(overlay, 100L);
        }
    }

    @Override
    public void showChatTab() {
        // The chat page sits at fixed index 2, whereas the polls position is asked from the
        // adapter.
        View root = getView();
        ((ViewPager2) (root == null ? null : root.findViewById(R.id.viewPager))).setCurrentItem(2);
    }

    @Override
    public void showPollsTab() {
        int position = adapter.getPollsPosition();
        // A negative position means the adapter has no polls page, and the call then does nothing.
        if (position >= 0) {
            ((ViewPager2) requireView().findViewById(R.id.viewPager)).setCurrentItem(position);
        }
    }

    @Override
    public void closeScreen() {
        // Null when the fragment is not attached, in which case nothing is finished.
        Activity lifecycleActivity = getActivity();
        if (lifecycleActivity != null) {
            lifecycleActivity.finish();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The arguments are stored as a bundle so the lazy args field can read them back later.
         */
        public final ChatRoomFragment create(ChatRoomArgs args) {
            ChatRoomFragment fragment = new ChatRoomFragment();
            fragment.setArguments(args.toBundle());
            return fragment;
        }
    }
}
