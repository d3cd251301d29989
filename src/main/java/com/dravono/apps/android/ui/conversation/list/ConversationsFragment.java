/*
 * List screen that shows conversations from ConversationsViewModel in a RecyclerView with
 * pull-to-refresh and an empty-state view. Companion.newInstance stores view_id in the arguments,
 * and onAttach passes it to the view model before asking it to load. Each render hands the full
 * item list to the adapter and sets the refresh spinner and empty view from the state. Tapping an
 * item goes through ItemClickHandler to ChatRoomActivity. Coloring changes reach the adapter, the
 * swipe refresh layout and the empty view together.
 */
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

import kotlin.TuplesKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Conversation list for one view id. onAction() is called on attach, on every resume and on
 * pull-to-refresh.
 */
public final class ConversationsFragment extends BaseFragment<ConversationsState, ConversationsViewModel> {
    /**
     * Static holder for newInstance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * One adapter is created with the fragment and reattached in onViewCreated, so it keeps its
     * items and coloring when the view is recreated.
     */
    private final ConversationsAdapter adapter = new ConversationsAdapter();

    /**
     * Pull-to-refresh target; it only calls onAction(), and the spinner stops when a later state
     * has isRefreshing() false.
     */
    private static final void refreshConversations(ConversationsFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().onAction();
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // The adapter is colored even when no view exists, while the view lookups below assume the
        // view is present.
        this.adapter.setColoring(coloring);
        View view = null;
        View view1 = getView();
        View findViewById = view1 == null ? null : view1.findViewById(R.id.c9_d_Q1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "swipeRefresh");
        ViewColoringKt.colorSwipeRefresh((SwipeRefreshLayout) findViewById, coloring);
        View view2 = getView();
        if (view2 != null) {
            view = view2.findViewById(R.id.c9_d_O);
        }
        ((LottieEmptyView) view).applyColoring(coloring);
    }

    @Override
    public ConversationsViewModel createViewModel() {
        // Scoped to this fragment through getViewModelFactory(), so onAttach, onResume and refresh
        // all reach the same instance.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ConversationsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[ConversationsViewModel::class.java]");
        return (ConversationsViewModel) viewModel;
    }

    @Override
    public void onRenderState(ConversationsState conversationsState) {
        Intrinsics.checkNotNullParameter(conversationsState, "state");
        // The adapter gets the full list getItems() on every render.
        BaseRecyclerAdapter.setItems$default(this.adapter, conversationsState.getItems(), false, 2, null);
        View view = null;
        View view1 = getView();
        ((SwipeRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.c9_d_Q1))).setRefreshing(conversationsState.isRefreshing());
        View view2 = getView();
        if (view2 != null) {
            view = view2.findViewById(R.id.c9_d_O);
        }
        // errorView, id c9_d_O, is the same LottieEmptyView that onColoringChanged colors.
        Intrinsics.checkNotNullExpressionValue(view, "errorView");
        // The empty view is shown whenever getItems() is empty, including while a refresh is still
        // running with no items.
        view.setVisibility(conversationsState.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        ConversationsViewModel viewModel = getViewModel();
        // requireArguments() throws IllegalStateException when no arguments were set, so the
        // fragment must be built through newInstance or otherwise be given a view_id argument.
        String viewId = requireArguments().getString("view_id");
        Intrinsics.checkNotNull(viewId);
        Intrinsics.checkNotNullExpressionValue(viewId, "requireArguments().getString(KEY_VIEW_ID)!!");
        // The view id is handed over before the first onAction() call. On first display onAction() runs twice,
        // here and again in onResume.
        viewModel.setViewId(viewId);
        getViewModel().onAction();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated unattached; the returned root is what getView() gives in the later lookups.
        return layoutInflater.inflate(R.layout.fragment_conversations, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, for example after returning
        // from a chat room opened by ItemClickHandler.
        getViewModel().onAction();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Adapter and LinearLayoutManager go on the same RecyclerView c9_d_u1, giving a vertical
        // list.
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.c9_d_u1))).setAdapter(this.adapter);
        View view4 = getView();
        ((RecyclerView) (view4 == null ? null : view4.findViewById(R.id.c9_d_u1))).setLayoutManager(new LinearLayoutManager(getContext()));
        View view5 = getView();
        View view3 = view5 != null ? view5.findViewById(R.id.c9_d_Q1) : null;
        ((SwipeRefreshLayout) view3).setOnRefreshListener(() -> refreshConversations(this));
        // The click handler captures the view passed in here and later uses its context to build
        // the chat room intent.
        this.adapter.setOnItemClick(new ItemClickHandler(view, this));
    }

    // Opens the chat room of a clicked conversation item.
    static final class ItemClickHandler extends Lambda implements Function2 {
        /**
         * Root view from onViewCreated; only its context is read.
         */
        final View view;
        final ConversationsFragment fragment;

        ItemClickHandler(View view, ConversationsFragment fragment) {
            super(2);
            this.view = view;
            this.fragment = fragment;
        }

        /**
         * Opens ChatRoomActivity for the tapped conversation.
         */
        public final void onItemClick(Conversation item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            if (item instanceof Conversation) {
                ChatRoomActivity.Companion companion = ChatRoomActivity.Companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                Conversation conversation = item;
                // Passes the conversation's id and name, with the flags true, false and false.
                Intent intent = ChatRoomActivity.Companion.createIntent$default(companion, context, conversation.getId(), conversation.getName(), true, false, false, 48, null);
                // Started from the fragment, so the launch goes through the fragment's host
                // activity.
                fragment.startActivity(intent);
            }
        }

        /**
         * Entry point the adapter calls as a Function2. It casts the arguments to a Conversation
         * and an int position and returns Unit.INSTANCE as the function type requires. A first
         * argument of another type throws ClassCastException.
         */
        @Override
        public Object invoke(Object first, Object second) {
            onItemClick((Conversation) first, ((Number) second).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * All four values go into the arguments under the same keys that ConversationsActivity
         * uses, and onAttach later reads view_id from them.
         */
        public final ConversationsFragment newInstance(String eventName, String title, int color, String viewId) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            ConversationsFragment conversationsFragment = new ConversationsFragment();
            conversationsFragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("event_name", eventName), TuplesKt.to("title", title), TuplesKt.to("color", color), TuplesKt.to("view_id", viewId)));
            return conversationsFragment;
        }
    }
}
