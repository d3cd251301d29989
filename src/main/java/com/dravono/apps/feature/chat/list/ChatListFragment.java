package com.dravono.apps.feature.chat.list;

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

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.be.b;
import net.pelvevik.androidcolocator.be.e;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.de.d;
import net.pelvevik.androidcolocator.base.f0;
import net.pelvevik.androidcolocator.chat.g;
import net.pelvevik.androidcolocator.chat.h;

public final class ChatListFragment extends BaseFragment<net.pelvevik.androidcolocator.be.l, ChatListViewModel> implements f0, AccountPickerFragment.OnAccountSelectedListener, d.a {

    private final net.pelvevik.androidcolocator.ck.i argsLazy =
            net.pelvevik.androidcolocator.ck.j.a(() -> e.b.a(requireArguments()));

    private final net.pelvevik.androidcolocator.de.a chatListAdapter =
            new net.pelvevik.androidcolocator.de.a(this);

    // Gives the scroll listener access to the view model.
    public static final ChatListViewModel getViewModel(ChatListFragment fragment) {
        return fragment.getViewModel();
    }

    private e getArgs() {
        return (e) argsLazy.getValue();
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
    public Toolbar d0() {
        View view = getView();
        return view == null ? null : view.findViewById(h.V0);
    }

    @Override
    public void onAccountSelected(@NonNull net.pelvevik.androidcolocator.ce.a account) {
        getViewModel().selectAccount(account);
    }

    @Override
    protected void onColoringChanged(@NonNull net.pelvevik.androidcolocator.lc.a coloring) {
        super.onColoringChanged(coloring);
        chatListAdapter.R(coloring);

        View view = getView();
        ((EmptyView) view.findViewById(h.O)).setColoring(coloring);

        ((TextView) view.findViewById(h.a)).setTextColor(
                coloring.e()
        );

        ((CircleImageView) view.findViewById(h.s)).setImageTintList(
                c0.o0(coloring.c())
        );

        SwipeRefreshLayout swipeRefresh = view.findViewById(h.N0);
        net.pelvevik.androidcolocator.bd.d.e(swipeRefresh, coloring);
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(net.pelvevik.androidcolocator.nd.i.f, container, false);
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        ((RecyclerView) view.findViewById(h.G0)).setAdapter(chatListAdapter);
        ((RecyclerView) view.findViewById(h.G0)).setLayoutManager(
                new LinearLayoutManager(requireContext())
        );
        RecyclerView recyclerView = view.findViewById(h.G0);
        recyclerView.addOnScrollListener(new EndlessScrollListener(3, this));

        SwipeRefreshLayout swipeRefresh = view.findViewById(h.N0);
        swipeRefresh.setOnRefreshListener(() -> refreshChats());

        /*
         * If an initial chat is specified in the arguments, open it immediately.
         */
        String chatId = getArgs().a();
        if (chatId != null) {
            ChatRoomActivity.Companion companion = ChatRoomActivity.Companion;
            Context context = view.getContext();
            net.pelvevik.androidcolocator.ok.j.g(
                    context, "view.context"
            );
            // Mask 56 leaves the last three flags at their defaults.
            startActivity(ChatRoomActivity.Companion.createIntent$default(
                    companion, context, chatId, null, false, false, false, 56, null));
        }

        ((ConstraintLayout) view.findViewById(h.b))
                .setOnClickListener(this::showAccountPicker);

        ((TextView) view.findViewById(h.a))
                .setText(getString(net.pelvevik.androidcolocator.nd.m.p));

        View toolbarAvatar = view.findViewById(h.s);
        View badge = view.findViewById(h.u);
        View accountIndicator = view.findViewById(h.L);

        for (View it : new View[]{toolbarAvatar, badge, accountIndicator}) {
            net.pelvevik.androidcolocator.ok.j.g(
                    it, "it"
            );
            it.setVisibility(View.GONE);
        }
        ((ConstraintLayout) view.findViewById(h.b)).setClickable(
                false
        );
    }

    @Override
    public void onRenderState(@NonNull net.pelvevik.androidcolocator.be.l state) {
        List<b> previousItems = chatListAdapter.I();

        // Mask 2 keeps the default for the second argument.
        net.pelvevik.androidcolocator.tc.b.U(chatListAdapter, state.k(), false, 2, null);

        View view = getView();

        SwipeRefreshLayout swipeRefresh = view.findViewById(h.N0);
        swipeRefresh.setRefreshing(state.d());

        RecyclerView recyclerView = view.findViewById(h.G0);

        if (!net.pelvevik.androidcolocator.ok.j.d(
                net.pelvevik.androidcolocator.dk.k.S(previousItems),
                net.pelvevik.androidcolocator.dk.k.S(state.k())
        )) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int firstVisiblePosition =
                    layoutManager instanceof LinearLayoutManager
                            ? ((LinearLayoutManager) layoutManager).h2()
                            : 100;
            if (firstVisiblePosition <= 8) {
                recyclerView.r1(0);
            } else {
                recyclerView.j1(0);
            }
        }

        net.pelvevik.androidcolocator.ce.a currentAccount = getViewModel().getCurrentAccount();
        if (state.j().size() < 2 || currentAccount == null) {

            ((TextView) view.findViewById(h.a))
                    .setText(getString(net.pelvevik.androidcolocator.nd.m.p));

            for (View it : new View[]{
                    view.findViewById(h.s),
                    view.findViewById(h.u),
                    view.findViewById(h.L),
            }) {
                net.pelvevik.androidcolocator.ok.j.g(
                        it, "it"
                );
                it.setVisibility(
                        View.GONE
                );
            }
            (view.findViewById(h.b)).setClickable(
                    false
            );
        } else {
            ((TextView) view.findViewById(h.a))
                    .setText(currentAccount.getName());

            for (View it : new View[]{
                    view.findViewById(h.s),
                    view.findViewById(h.u),
                    view.findViewById(h.L),
            }) {
                net.pelvevik.androidcolocator.ok.j.g(
                        it, "it"
                );
                it.setVisibility(
                        View.VISIBLE
                );
            }
            (view.findViewById(h.b)).setClickable(
                    true
            );

            int totalUnreadCount = 0;

            for (net.pelvevik.androidcolocator.ce.a account : state.j()) {
                totalUnreadCount += net.pelvevik.androidcolocator.ok.j.d(account, currentAccount)
                        ? 0 : account.i();
            }

            View avatar = view.findViewById(h.s);
            net.pelvevik.androidcolocator.ok.j.g(avatar, "avatar");
            // Mask 12 leaves the last two options at their defaults.
            net.pelvevik.androidcolocator.bd.h.i(
                    (ImageView) avatar,
                    currentAccount.f(),
                    g.e,
                    null, null, 12, null
            );
            View badge = view.findViewById(h.u);
            net.pelvevik.androidcolocator.ok.j.g(badge, "badge");
            badge.setVisibility(
                    totalUnreadCount > 0 ? View.VISIBLE : View.GONE
            );

            ((TextView) view.findViewById(h.u))
                    .setText(String.valueOf(totalUnreadCount));

        }

        View emptyView = view.findViewById(h.O);
        net.pelvevik.androidcolocator.ok.j.g(emptyView, "emptyView");
        emptyView.setVisibility(state.k().isEmpty() ? View.VISIBLE : View.GONE);
        if (state.l()) {
            ((EmptyView) view.findViewById(h.O)).setMessage(getString(net.pelvevik.androidcolocator.nd.m.c));
            ((EmptyView) view.findViewById(h.O)).setActionText(null);
        } else {
            ((EmptyView) view.findViewById(h.O)).setMessage(getString(net.pelvevik.androidcolocator.nd.m.d));
            ((EmptyView) view.findViewById(h.O)).setActionText(getString(net.pelvevik.androidcolocator.nd.m.o));
            ((EmptyView) view.findViewById(h.O)).setOnActionClickedListener(() -> {
                hostHandlesException();
                return x.a;
            });
        }
    }

    private void refreshChats() {
        getViewModel().onAction();
    }

    private void showAccountPicker(View it) {
        AccountPickerFragment accountPicker = AccountPickerFragment.FACTORY
                .newInstance(getViewModel().getVisibleAccounts());

        accountPicker.setListener(this);
        accountPicker.show(getChildFragmentManager(), null);
    }

    private void openChatRoom(
            b chatRow,
            boolean startCall
    ) {
        Context context = getContext();
        if (chatRow instanceof net.pelvevik.androidcolocator.be.a && context != null) {
            ChatRoomActivity.Companion companion = ChatRoomActivity.Companion;
            net.pelvevik.androidcolocator.be.a chat = (net.pelvevik.androidcolocator.be.a) chatRow;
            startActivity(companion.createIntent(
                    context, chat.getId(),
                    chat.getName(), chat.z(),
                    startCall, false
            ));
        }
    }

    @Override
    public void g1(net.pelvevik.androidcolocator.be.a chat) {
        openChatRoom(chat, false);
    }

    @Override
    public void t1(net.pelvevik.androidcolocator.be.a chat) {
        openChatRoom(chat, true);
    }
}
