package com.dravono.apps.feature.chat.list;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.EmptyView;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.list.account.AccountPickerFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pelvevik.androidcolocator.accounts.Account;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.chatlist.Chat;
import net.pelvevik.androidcolocator.chatlist.ChatListAdapter;
import net.pelvevik.androidcolocator.chatlist.ChatListFragmentArgs;
import net.pelvevik.androidcolocator.chatlist.ChatListItem;
import net.pelvevik.androidcolocator.chatlist.ChatListState;
import net.pelvevik.androidcolocator.chatlist.ChatViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.base.ToolbarHost;

public final class ChatListFragment extends BaseFragment<ChatListState, ChatListViewModel> implements ToolbarHost, AccountPickerFragment.OnAccountSelectedListener, ChatViewHolder.Callbacks {

    private final kotlin.Lazy argsLazy =
            kotlin.LazyKt.lazy(() -> ChatListFragmentArgs.Companion.fromBundle(requireArguments()));

    private final ChatListAdapter chatListAdapter =
            new ChatListAdapter(this);

    // Gives the scroll listener access to the view model.
    public static final ChatListViewModel getViewModel(ChatListFragment fragment) {
        return fragment.getViewModel();
    }

    private ChatListFragmentArgs getArgs() {
        return (ChatListFragmentArgs) argsLazy.getValue();
    }

    @NonNull
    @Override
    public ChatListViewModel createViewModel() {
        return ViewModelProviders
                .of(this, getViewModelFactory())
                .get(ChatListViewModel.class);
    }

    @NonNull
    @Override
    protected String getScreenName() {
        return "ChatList";
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        View view = getView();
        return view == null ? null : view.findViewById(R.id.chat_h_V0);
    }

    @Override
    public void onAccountSelected(@NonNull Account account) {
        getViewModel().selectAccount(account);
    }

    @Override
    protected void onColoringChanged(@NonNull Coloring coloring) {
        super.onColoringChanged(coloring);
        chatListAdapter.setColoring(coloring);

        View view = getView();
        ((EmptyView) view.findViewById(R.id.chat_h_O)).setColoring(coloring);

        ((TextView) view.findViewById(R.id.chat_h_a)).setTextColor(
                coloring.getTextColor()
        );

        ((CircleImageView) view.findViewById(R.id.chat_h_s)).setImageTintList(
                ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor())
        );

        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.chat_h_N0);
        ViewColoringKt.colorSwipeRefresh(swipeRefresh, coloring);
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.nd_i_f, container, false);
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        ((RecyclerView) view.findViewById(R.id.chat_h_G0)).setAdapter(chatListAdapter);
        ((RecyclerView) view.findViewById(R.id.chat_h_G0)).setLayoutManager(
                new LinearLayoutManager(requireContext())
        );
        RecyclerView recyclerView = view.findViewById(R.id.chat_h_G0);
        recyclerView.addOnScrollListener(new EndlessScrollListener(3, this));

        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.chat_h_N0);
        swipeRefresh.setOnRefreshListener(() -> refreshChats());

        /*
         * If an initial chat is specified in the arguments, open it immediately.
         */
        String chatId = getArgs().getChatId();
        if (chatId != null) {
            ChatRoomActivity.Companion companion = ChatRoomActivity.Companion;
            Context context = view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    context, "view.context"
            );
            // Mask 56 leaves the last three flags at their defaults.
            startActivity(ChatRoomActivity.Companion.createIntent$default(
                    companion, context, chatId, null, false, false, false, 56, null));
        }

        ((ConstraintLayout) view.findViewById(R.id.chat_h_b))
                .setOnClickListener(this::showAccountPicker);

        ((TextView) view.findViewById(R.id.chat_h_a))
                .setText(getString(R.string.nd_m_p));

        View toolbarAvatar = view.findViewById(R.id.chat_h_s);
        View badge = view.findViewById(R.id.chat_h_u);
        View accountIndicator = view.findViewById(R.id.chat_h_L);

        for (View it : new View[]{toolbarAvatar, badge, accountIndicator}) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    it, "it"
            );
            it.setVisibility(View.GONE);
        }
        ((ConstraintLayout) view.findViewById(R.id.chat_h_b)).setClickable(
                false
        );
    }

    @Override
    public void onRenderState(@NonNull ChatListState state) {
        List<ChatListItem> previousItems = chatListAdapter.getItems();

        // Mask 2 keeps the default for the second argument.
        BaseRecyclerAdapter.setItems$default(chatListAdapter, state.getChats(), false, 2, null);

        View view = getView();

        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.chat_h_N0);
        swipeRefresh.setRefreshing(state.isRefreshing());

        RecyclerView recyclerView = view.findViewById(R.id.chat_h_G0);

        if (!kotlin.jvm.internal.Intrinsics.areEqual(
                kotlin.collections.CollectionsKt.firstOrNull(previousItems),
                kotlin.collections.CollectionsKt.firstOrNull(state.getChats())
        )) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int firstVisiblePosition =
                    layoutManager instanceof LinearLayoutManager
                            ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition()
                            : 100;
            if (firstVisiblePosition <= 8) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.scrollToPosition(0);
            }
        }

        Account currentAccount = getViewModel().getCurrentAccount();
        if (state.getAccounts().size() < 2 || currentAccount == null) {

            ((TextView) view.findViewById(R.id.chat_h_a))
                    .setText(getString(R.string.nd_m_p));

            for (View it : new View[]{
                    view.findViewById(R.id.chat_h_s),
                    view.findViewById(R.id.chat_h_u),
                    view.findViewById(R.id.chat_h_L),
            }) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        it, "it"
                );
                it.setVisibility(
                        View.GONE
                );
            }
            (view.findViewById(R.id.chat_h_b)).setClickable(
                    false
            );
        } else {
            ((TextView) view.findViewById(R.id.chat_h_a))
                    .setText(currentAccount.getName());

            for (View it : new View[]{
                    view.findViewById(R.id.chat_h_s),
                    view.findViewById(R.id.chat_h_u),
                    view.findViewById(R.id.chat_h_L),
            }) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        it, "it"
                );
                it.setVisibility(
                        View.VISIBLE
                );
            }
            (view.findViewById(R.id.chat_h_b)).setClickable(
                    true
            );

            int totalUnreadCount = 0;

            for (Account account : state.getAccounts()) {
                totalUnreadCount += kotlin.jvm.internal.Intrinsics.areEqual(account, currentAccount)
                        ? 0 : account.getUnreadCount();
            }

            View avatar = view.findViewById(R.id.chat_h_s);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(avatar, "avatar");
            // Mask 12 leaves the last two options at their defaults.
            ImageLoaderKt.loadImage(
                    (ImageView) avatar,
                    currentAccount.getImageUrl(),
                    R.drawable.chat_g_e
            );
            View badge = view.findViewById(R.id.chat_h_u);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(badge, "badge");
            badge.setVisibility(
                    totalUnreadCount > 0 ? View.VISIBLE : View.GONE
            );

            ((TextView) view.findViewById(R.id.chat_h_u))
                    .setText(String.valueOf(totalUnreadCount));

        }

        View emptyView = view.findViewById(R.id.chat_h_O);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
        emptyView.setVisibility(state.getChats().isEmpty() ? View.VISIBLE : View.GONE);
        if (state.isLoading()) {
            ((EmptyView) view.findViewById(R.id.chat_h_O)).setMessage(getString(R.string.nd_m_c));
            ((EmptyView) view.findViewById(R.id.chat_h_O)).setActionText(null);
        } else {
            ((EmptyView) view.findViewById(R.id.chat_h_O)).setMessage(getString(R.string.nd_m_d));
            ((EmptyView) view.findViewById(R.id.chat_h_O)).setActionText(getString(R.string.nd_m_o));
            ((EmptyView) view.findViewById(R.id.chat_h_O)).setOnActionClickedListener(() -> {
                hostHandlesException();
                return Unit.INSTANCE;
            });
        }
    }

    private void refreshChats() {
        getViewModel().onAction();
    }

    private void showAccountPicker(View it) {
        AccountPickerFragment accountPicker = AccountPickerFragment.Companion
                .newInstance(getViewModel().getVisibleAccounts());

        accountPicker.setListener(this);
        accountPicker.show(getChildFragmentManager(), null);
    }

    private void openChatRoom(
            ChatListItem chatRow,
            boolean startCall
    ) {
        Context context = getContext();
        if (chatRow instanceof Chat && context != null) {
            ChatRoomActivity.Companion companion = ChatRoomActivity.Companion;
            Chat chat = (Chat) chatRow;
            startActivity(companion.createIntent(
                    context, chat.getId(),
                    chat.getName(), chat.isLiveStream(),
                    // The room shows its toolbar: its title, and the tap that opens its details.
                    startCall, true
            ));
        }
    }

    @Override
    public void onChatClick(Chat chat) {
        openChatRoom(chat, false);
    }

    @Override
    public void onJoinCallClick(Chat chat) {
        openChatRoom(chat, true);
    }
}
