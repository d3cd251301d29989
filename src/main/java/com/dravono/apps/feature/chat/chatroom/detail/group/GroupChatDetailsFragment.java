/*
 * Shows a group chat's details screen: the chat title, a list of members and a leave button. On
 * attach, the channel id from the navigation arguments goes to the view model, which then starts
 * loading. Each rendered view state refills the member list, sets the title and shows or dismisses
 * a progress dialog. Leaving needs a confirmation dialog before it calls the view model's
 * leaveChannel, and the leave-action stream later says how many back-stack entries to pop. Tapping
 * a member's more action opens a chat with that person through the navigator field, which must be
 * assigned before that happens.
 */
package com.dravono.apps.feature.chat.chatroom.detail.group;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import com.dravono.apps.core.ui.widget.SwapEditText;

import androidx.navigation.fragment.NavHostFragment;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.base.ThemedAlertDialogBuilder;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.chat.ChatIntents;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.groupchat.GroupChatDetailsFragmentArgs;
import net.pelvevik.androidcolocator.groupchat.GroupChatDetailsViewState;
import net.pelvevik.androidcolocator.groupchat.GroupChatMembersAdapter;
import net.pelvevik.androidcolocator.groupchat.GroupChatParticipantItem;
import net.pelvevik.androidcolocator.groupchat.GroupChatParticipantViewHolder;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class GroupChatDetailsFragment extends BaseFragment<GroupChatDetailsViewState, ChatGroupDetailsViewModel> implements ToolbarHost, GroupChatParticipantViewHolder.OnParticipantMoreClickListener {

    /**
     * Passes this fragment as the listener for each row's more action.
     */
    private final GroupChatMembersAdapter adapter = new GroupChatMembersAdapter(this);

    /**
     * Read once, on first use. requireArguments throws if the fragment has no arguments.
     */
    private final kotlin.Lazy args = kotlin.LazyKt.lazy(
            new kotlin.jvm.functions.Function0<GroupChatDetailsFragmentArgs>() {
        @Override
        public GroupChatDetailsFragmentArgs invoke() {
            GroupChatDetailsFragmentArgs.Companion companion = GroupChatDetailsFragmentArgs.Companion;
            Bundle bundle = requireArguments();
            Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            return companion.fromBundle(bundle);
        }
    });

    private final GroupChatDetailsFragmentArgs getArgs() {
        return (GroupChatDetailsFragmentArgs) args.getValue();
    }

    public ChatIntents navigator;

    /**
     * Throws the uninitialized-property exception if navigator was never assigned; the trailing
     * throw null is never reached.
     */
    public final ChatIntents getNavigator() {
        ChatIntents nav = navigator;
        if (nav != null) return nav;
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    /**
     * Holds one dialog per fragment instance, created on first access by ProgressDialogProvider.
     */
    private final kotlin.Lazy progressDialog = kotlin.LazyKt.lazy(ProgressDialogProvider.INSTANCE);

    private MessageDialogFragment getProgressDialog() {
        return (MessageDialogFragment) progressDialog.getValue();
    }

    @Override
    public Toolbar getToolbar() {
        // Returns null before the view exists.
        View view = getView();
        return view == null ? null : view.findViewById(R.id.nd_h_V0);
    }

    @Override
    public ChatGroupDetailsViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(ChatGroupDetailsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[GroupChatDetailsViewModel::class.java]");
        return (ChatGroupDetailsViewModel) viewModel;
    }

    /**
     * The channel id is set before loading starts so that the load targets this channel. Both
     * steps run again on every attach.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        getViewModel().setChannelId(getArgs().getChannelId());
        getViewModel().loadChannelDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.nd_i_i, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar1 = getToolbar();
        if (toolbar1 != null) {
            toolbar1.setTitle(getString(R.string.chat_m_l));
        }

        // Each emitted count is forwarded to popBackStackTimes. The subscription is registered
        // with the view disposables.
        addToViewDisposables(getViewModel().getOnLeaveActionStream().subscribe(
                new kotlin.jvm.functions.Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer it) {
                GroupChatDetailsFragment.this.popBackStackTimes(it);
                return Unit.INSTANCE;
            }
        }::invoke));

        // The adapter field outlives the view and is attached again to each newly created
        // RecyclerView.
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.nd_h_G0))).setAdapter(adapter);
        View view3 = getView();
        ((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.nd_h_G0))).setLayoutManager(new LinearLayoutManager(getContext()));
        View view4 = getView();
        ((Button) (view4 == null ? null : view4.findViewById(R.id.nd_h_g0))).setOnClickListener(this::onLeaveClicked);
    }

    private void onLeaveClicked(View it) {
        showLeaveDialog();
    }

    // Pops one entry more than the given count.
    private void popBackStackTimes(int times) {
        // A negative count pops nothing.
        if (times >= 0) {
            // count runs from 0 up to times inclusive, so times 0 pops one entry and times 2 pops
            // three.
            for (int count = 0; count <= times; ++count) {
                NavHostFragment.findNavController(this).popBackStack();
            }
            // Popped past the room, the start of the chat's graph: its screen closes, back to where the room was opened.
            if (NavHostFragment.findNavController(this).getCurrentDestination() == null) {
                requireActivity().finish();
            }
        }
    }

    private void showLeaveDialog() {
        // When getState().isLeaveButtonEnabled() is false, only the R.string.chat_m_e message appears and no leave dialog is
        // offered.
        if (!getState().isLeaveButtonEnabled()) {
            Context context = getContext();
            if (context != null) {
                ViewExtensionsKt.showToast(context, R.string.chat_m_e, android.widget.Toast.LENGTH_SHORT);
            }
            return;
        }

        // Past the guard, the context is required: requireContext throws if the fragment is
        // detached.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        new ThemedAlertDialogBuilder(context, R.style.chat_n_a, null, 4, null)
            .setTitle(R.string.chat_m_K)
            .setMessage(R.string.chat_m_f)
            .setNegativeButton(R.string.chat_m_a, (dialog, which) -> onCancelClicked(dialog, which))
            .setPositiveButton(R.string.chat_m_J, (dialog, which) -> onLeaveConfirmed(dialog, which)).show();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog first, then asks the view model to leave. Any navigation that follows
     * arrives through getOnLeaveActionStream, not from this method.
     */
    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        getViewModel().leaveChannel();
    }

    @Override
    public void onMoreClick(GroupChatParticipantItem participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");
        Person wrapped = null;
        Profile part = participant.getParticipant();
        // Only participants whose getParticipant() is a UserParticipant with a non-null component1() start an activity. All others
        // are ignored.
        if (part instanceof UserParticipant) {
            UserParticipant user = (UserParticipant) part;
            wrapped = user.component1();
        }
        if (wrapped == null) {
            return;
        }

        // No activity is started when the fragment has no context.
        Context context = getContext();
        if (context == null) {
            return;
        }

        startActivity(getNavigator().createChatIntent(context, wrapped));
    }

    /**
     * Passes the new coloring to the adapter so that the member rows can use it.
     */
    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        adapter.setColoring(coloring);
    }

    @Override
    public void onRenderState(GroupChatDetailsViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Replaces the adapter's items with the state's members on every render.
        BaseRecyclerAdapter.setItems$default(adapter, state.getMembers(), false, 2, null);

        View view = getView();
        ((SwapEditText)(view == null ? null : view.findViewById(R.id.nd_h_Y))).setText(state.getTitle());

        // Shows the dialog only when loading and not already visible, so repeated loading states
        // don't show it again. Any state that is not loading dismisses it.
        if (state.isLoading() && !getProgressDialog().isVisible()) {
            getProgressDialog().show(getChildFragmentManager(), null);
        } else if (!state.isLoading()) {
            getProgressDialog().dismiss();
        }
    }
}
