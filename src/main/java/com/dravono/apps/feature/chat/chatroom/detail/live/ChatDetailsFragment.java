/*
 * Fragment that shows the chat details sections in a list backed by ChatRoomLivePresenter.
 * onAttach passes the channel id from the lazily parsed navigation arguments to the view model and
 * starts loading; a swipe-to-refresh gesture calls the same onAction again. onViewCreated sets the
 * toolbar title and connects the RecyclerView to the adapter, and onRenderState pushes each new
 * state's sections and refresh flag into the views. Adapter callbacks bookmark a program or open a
 * screen for a selected program through the injected navigator.
 */
package com.dravono.apps.feature.chat.chatroom.detail.live;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import com.dravono.apps.core.ui.base.BaseFragment;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.chat.ChatIntents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramCard;
import net.pelvevik.androidcolocator.chatdetails.ChatDetailsAdapter;
import net.pelvevik.androidcolocator.chatdetails.ChatDetailsFragmentArgs;
import net.pelvevik.androidcolocator.chatdetails.ChatDetailsViewState;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class ChatDetailsFragment
        extends BaseFragment<ChatDetailsViewState, ChatRoomLivePresenter>
        implements ToolbarHost, ChatDetailsAdapter.Callbacks {
    private final ChatDetailsAdapter adapter;
    /**
     * Holds the arguments provider; the bundle is parsed on first access and the result is reused
     * afterwards.
     */
    private final Lazy argumentsLazy;

    public ChatDetailsFragment() {
        // Lazy provider for arguments
        argumentsLazy = LazyKt.lazy(new ArgumentsProvider());
        // Adapter instantiation
        adapter = new ChatDetailsAdapter(ChatDetailsFragment.this);
    }

    private ChatDetailsFragmentArgs getNavArgs() {
        return (ChatDetailsFragmentArgs) argumentsLazy.getValue();
    }

    /**
     * Navigation intents
     */
    public ChatIntents navigator;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Runs in onAttach, so the channel id is set before the first onAction; the arguments must
        // already be on the fragment, since requireArguments throws otherwise.
        getViewModel().setChannelId(getNavArgs().getChannelId());
        // load the details
        getViewModel().onAction();
    }

    /**
     * OnProgram Click Implementation.
     * @param program A [Program] instance which represents the item.
     */
    @Override
    public void onAttendanceToggle(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // Forwards the toggled program to the view model, which handles the bookmark.
        getViewModel().bookmarkProgram(program);
    }

    @Override
    public void onProgramSelected(Program program, List<Program> allPrograms, int index) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(allPrograms, "allProgram");
        Context context = getContext();
        // Skips navigation when the fragment has no context, for example once it is detached.
        if (context != null) {
            // The whole program list and the selected index are passed, so the launched screen
            // knows the position of the chosen program.
            Intent createGroupChatIntent = getNavigator().createGroupChatIntent(context, allPrograms, index);
            startActivity(createGroupChatIntent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_chat_details, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_chat_details, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // set Toolbar textTitle
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.chat_details_title));
        }
        // Set up SwipeRefresh
        View view2 = getView();
        View view3 = view2 == null ? null : view2.findViewById(R.id.swipeRefreshLayout);
        // The fragment is captured so the refresh listener can call back into its view model.
        ChatDetailsFragment this_onViewCreated = this;
        ((SwipeRefreshLayout) view3).setOnRefreshListener(() -> onViewCreated$lambda$2(this_onViewCreated));
        // Set up recyclerview
        View view4 = getView();
        ((RecyclerView) (view4 == null ? null : view4.findViewById(R.id.recyclerView))).setAdapter(adapter);
        View view5 = getView();
        View findViewById = view5 == null ? null : view5.findViewById(R.id.recyclerView);
        // The layout manager uses the context of the view passed in rather than getView.
        Context context = view.getContext();
        ((RecyclerView) findViewById).setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * OnExhibitor Click Implementation.
     * @param exhibitor A [Exhibitor] instance which represents the item.
     * @param allExhibitors A [List] instance which represents the item list.
     * @param index An int which represents the index of the item.
     */
    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> allExhibitors, int index) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(allExhibitors, "allExhibitors");
    }

    private static void onViewCreated$lambda$2(ChatDetailsFragment chatDetailsFragment) {
        Intrinsics.checkNotNullParameter(chatDetailsFragment, "this$0");
        // Refreshing reuses the same onAction call as the initial load in onAttach.
        chatDetailsFragment.getViewModel().onAction();
    }

    @Override
    public void onPagingResumed() {
        ChatDetailsAdapter.Callbacks.DefaultImpls.onPagingResumed(this);
    }

    @Override
    public void onSessionClick(Program program) {
        ChatDetailsAdapter.Callbacks.DefaultImpls.onSessionClick(this, program);
    }

    @Override
    public Toolbar getToolbar() {
        View view = getView();
        // Returns null when the view does not exist yet or has already been destroyed.
        return (Toolbar) (view == null ? null : view.findViewById(R.id.toolbar));
    }

    @Override
    public ChatRoomLivePresenter createViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance while the fragment's
        // store lives, so the state survives configuration changes.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(ChatRoomLivePresenter.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[ChatDetailsViewModel::class.java]");
        return (ChatRoomLivePresenter) viewModel;
    }

    public final ChatIntents getNavigator() {
        ChatIntents intents = navigator;
        if (intents != null) {
            return intents;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    /**
     * Reads the navigation arguments lazily.
     */
    private final class ArgumentsProvider extends Lambda<ChatDetailsFragmentArgs>
            implements Function0<ChatDetailsFragmentArgs> {
        ArgumentsProvider() {
            super(0);
        }

        /**
         * Get Arguments.
         * @return the arguments parsed from the fragment's bundle.
         */
        @Override
        public final ChatDetailsFragmentArgs invoke() {
            ChatDetailsFragmentArgs.Companion companion = ChatDetailsFragmentArgs.Companion;
            // requireArguments throws IllegalStateException when the fragment was created without
            // an arguments bundle.
            Bundle bundle = ChatDetailsFragment.this.requireArguments();
            Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            return companion.parse(bundle);
        }
    }

    /**
     * OnUpdate state Interface Implementation.
     * @param state A [ChatDetailsViewState] instance which contains the state
     */
    @Override
    public void onRenderState(ChatDetailsViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Each render replaces the adapter's items with the state's sections.
        BaseRecyclerAdapter.setItems$default(adapter, state.getSections(), false, 2, null);
        View view = getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(state.isRefreshing());
    }

    /**
     * OnSeeMore Interface Implementation.
     * @param item A [ProgramCard] instance which represents the card
     */
    @Override
    public void onSeeMore(ProgramCard item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    /**
     * OnExhibitorToggle Interface Implementation.
     * @param exhibitor A [Exhibitor] instance which represents the item.
     * @param isChecked A [Boolean] instance which represents the item.
     */
    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean isChecked) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
    }

    @Override
    public void onPagingPaused() {
        ChatDetailsAdapter.Callbacks.DefaultImpls.onPagingPaused(this);
    }
}
