package com.dravono.apps.android.ui.conversation.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.LottieEmptyView;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;

import net.pelvevik.androidcolocator.c9.d;
import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.lc.a;
import net.pelvevik.androidcolocator.nk.p;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.q9.b;
import net.pelvevik.androidcolocator.r9.c;
import net.pelvevik.androidcolocator.r9.e;

/**
 * Conversation list for one view id. a() is called on attach, on every resume and on
 * pull-to-refresh.
 */
public final class ConversationsFragment extends BaseFragment<e, c> {
    public static final Companion Companion = new Companion(null);
    /**
     * The adapter belongs to the fragment instance, not the view. It is attached again to the
     * RecyclerView each time the view is created.
     */
    private final net.pelvevik.androidcolocator.q9.e adapter = new net.pelvevik.androidcolocator.q9.e();

    private static final void refreshConversations(ConversationsFragment this$0) {
        j.h(this$0, "this$0");
        this$0.getViewModel().a();
    }

    @Override
    protected void onColoringChanged(a coloring) {
        j.h(coloring, "coloring");
        super.onColoringChanged(coloring);
        // The coloring reaches the adapter, the swipe refresh and the empty view, in that order.
        this.adapter.R(coloring);
        View view = null;
        View view1 = getView();
        View findViewById = view1 == null ? null : view1.findViewById(d.Q1);
        j.g(findViewById, "swipeRefresh");
        net.pelvevik.androidcolocator.bd.d.e((SwipeRefreshLayout) findViewById, coloring);
        View view2 = getView();
        if (view2 != null) {
            view = view2.findViewById(d.O);
        }
        ((LottieEmptyView) view).applyColoring(coloring);
    }

    @Override
    public c createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(c.class);
        j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[ConversationsViewModel::class.java]");
        return (c) viewModel;
    }

    @Override
    public void onRenderState(e conversationsState) {
        j.h(conversationsState, "state");
        // The adapter gets the full list c() on every render.
        net.pelvevik.androidcolocator.tc.b.U(this.adapter, conversationsState.c(), false, 2, null);
        View view = null;
        View view1 = getView();
        ((SwipeRefreshLayout) (view1 == null ? null : view1.findViewById(d.Q1))).setRefreshing(conversationsState.j());
        View view2 = getView();
        if (view2 != null) {
            view = view2.findViewById(d.O);
        }
        j.g(view, "errorView");
        // The empty view is shown whenever c() is empty, including while a refresh is still
        // running with no items.
        view.setVisibility(conversationsState.c().isEmpty() ? 0 : 8);
    }

    @Override
    public void onAttach(Context context) {
        j.h(context, "context");
        super.onAttach(context);
        c viewModel = getViewModel();
        // requireArguments throws IllegalStateException if no arguments were set. view_id is
        // supplied by Companion.newInstance.
        String string = requireArguments().getString("view_id");
        j.f(string);
        j.g(string, "requireArguments().getString(KEY_VIEW_ID)!!");
        // The view id is handed over before the first a() call. On first display a() runs twice,
        // here and again in onResume.
        viewModel.n0(string);
        getViewModel().a();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.h(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_conversations, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().a();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.h(view, "view");
        super.onViewCreated(view, bundle);
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(d.u1))).setAdapter(this.adapter);
        View view4 = getView();
        ((RecyclerView) (view4 == null ? null : view4.findViewById(d.u1))).setLayoutManager(new LinearLayoutManager(getContext()));
        View view5 = getView();
        View view3 = view5 != null ? view5.findViewById(d.Q1) : null;
        ((SwipeRefreshLayout) view3).setOnRefreshListener(() -> refreshConversations(this));
        // The handler keeps the fragment's root view and uses its context to start the chat room.
        this.adapter.V(new ItemClickHandler(view, this));
    }

    // Opens the chat room of a clicked conversation item.
    static final class ItemClickHandler extends k implements p {
        final View view;
        final ConversationsFragment fragment;

        ItemClickHandler(View view, ConversationsFragment fragment) {
            super(2);
            this.view = view;
            this.fragment = fragment;
        }

        public final void onItemClick(b item, int position) {
            j.h(item, "item");
            // Only conversation items open a chat room. Clicks on other item types are ignored.
            if (item instanceof net.pelvevik.androidcolocator.q9.a) {
                ChatRoomActivity.Companion companion = ChatRoomActivity.Companion;
                Context context = view.getContext();
                j.g(context, "view.context");
                net.pelvevik.androidcolocator.q9.a conversation = (net.pelvevik.androidcolocator.q9.a) item;
                Intent intent = ChatRoomActivity.Companion.createIntentDefault(companion, context, conversation.getId(), conversation.getName(), true, false, false, 48, null);
                fragment.startActivity(intent);
            }
        }

        @Override
        public Object invoke(Object first, Object second) {
            // The second argument arrives boxed and is turned into the int position.
            onItemClick((b) first, ((Number) second).intValue());
            return x.a;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(f marker) {
            this();
        }

        /**
         * All four values are stored in the arguments, but only view_id is read in this class.
         */
        public final ConversationsFragment newInstance(String eventName, String title, int color, String viewId) {
            j.h(eventName, "eventName");
            j.h(title, "title");
            j.h(viewId, "viewId");
            ConversationsFragment conversationsFragment = new ConversationsFragment();
            conversationsFragment.setArguments(net.pelvevik.androidcolocator.g1.b.a(t.a("event_name", eventName), t.a("title", title), t.a("color", color), t.a("view_id", viewId)));
            return conversationsFragment;
        }
    }
}
