package com.dravono.apps.feature.chat.chatroom.detail.group;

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

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.base.f0;
import net.pelvevik.androidcolocator.chat.c;
import net.pelvevik.androidcolocator.chat.m;
import net.pelvevik.androidcolocator.chat.n;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.groupchat.d;
import net.pelvevik.androidcolocator.groupchat.f;
import net.pelvevik.androidcolocator.groupchat.h;
import net.pelvevik.androidcolocator.groupchat.k;
import net.pelvevik.androidcolocator.adapter.b;
import net.pelvevik.androidcolocator.messages.e0;
import net.pelvevik.androidcolocator.messages.t;
import net.pelvevik.androidcolocator.forms.model.q;

/**
 * Shows a group channel's participants and name, and offers a confirmed way to leave the channel.
 */
public final class GroupChatDetailsFragment extends BaseFragment<h, GroupChatDetailsViewModel> implements f0, net.pelvevik.androidcolocator.rd.m.a {

    private final f adapter = new f(this);

    private final net.pelvevik.androidcolocator.ck.i args = net.pelvevik.androidcolocator.ck.j.a(
            new net.pelvevik.androidcolocator.nk.a<d>() {
        @Override
        public d c() {
            d.a companion = d.b;
            // requireArguments throws if the fragment was created without arguments.
            Bundle bundle = requireArguments();
            j.g(bundle, "requireArguments()");
            return companion.a(bundle);
        }
    });

    private final d getArgs() {
        return (d) args.getValue();
    }

    public c navigator;

    public final c getNavigator() {
        c nav = navigator;
        if (nav != null) return nav;
        // Reading the navigator before it is assigned fails here instead of returning null.
        j.t("navigator");
        throw null;
    }

    /**
     * Built once on first use. The same dialog is then shown and dismissed on every render.
     */
    private final net.pelvevik.androidcolocator.ck.i progressDialog = net.pelvevik.androidcolocator.ck.j.a(ProgressDialogProvider.INSTANCE);

    private MessageDialogFragment getProgressDialog() {
        return (MessageDialogFragment) progressDialog.getValue();
    }

    @Override
    public Toolbar d0() {
        View view = getView();
        // Returns null until the view exists.
        return view == null ? null : view.findViewById(net.pelvevik.androidcolocator.nd.h.V0);
    }

    @Override
    public GroupChatDetailsViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(GroupChatDetailsViewModel.class);
        j.g(viewModel, "ViewModelProvider(this, viewModelFactory)[GroupChatDetailsViewModel::class.java]");
        return (GroupChatDetailsViewModel) viewModel;
    }

    @Override
    public void onAttach(Context context) {
        j.h(context, "context");
        super.onAttach(context);
        // The channel id is set and loading starts on attach, before any view exists. Every attach
        // loads again.
        getViewModel().setChannelId(getArgs().a());
        getViewModel().loadChannelDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.h(inflater, "inflater");
        return inflater.inflate(net.pelvevik.androidcolocator.nd.i.i, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar1 = d0();
        if (toolbar1 != null) {
            toolbar1.setTitle(getString(m.l));
        }

        // The count emitted on the leave stream decides how many back-stack entries are popped.
        // The subscription ends with the view.
        addToViewDisposables(net.pelvevik.androidcolocator.kj.c.l(((GroupChatDetailsViewModel) getViewModel()).getOnLeaveActionStream(), null, null,
                new net.pelvevik.androidcolocator.nk.l<Integer, x>() {
            @Override
            public x invoke(Integer it) {
                GroupChatDetailsFragment.this.popBackStackTimes(it);
                return x.a;
            }
        }, 3, null));

        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(net.pelvevik.androidcolocator.nd.h.G0))).setAdapter(adapter);
        View view3 = getView();
        ((RecyclerView) (view3 == null ? null : view3.findViewById(net.pelvevik.androidcolocator.nd.h.G0))).setLayoutManager(new LinearLayoutManager(getContext()));
        View view4 = getView();
        ((Button) (view4 == null ? null : view4.findViewById(net.pelvevik.androidcolocator.nd.h.g0))).setOnClickListener(this::onLeaveClicked);
    }

    private void onLeaveClicked(View it) {
        showLeaveDialog();
    }

    // Pops one entry more than the given count.
    private void popBackStackTimes(int times) {
        // A negative count pops nothing. Counts of 0 and 2 pop 1 and 3 entries.
        if (times >= 0) {
            for (int count = 0; count <= times; ++count) {
                net.pelvevik.androidcolocator.e2.a.a(this).w();
            }
        }
    }

    private void showLeaveDialog() {
        // When getState().l() is false, only the m.e message appears and no leave dialog is
        // offered.
        if (!getState().l()) {
            Context context = getContext();
            if (context != null) {
                c0.g0(context, m.e, 0, 2, null);
            }
            return;
        }

        Context context = requireContext();
        j.g(context, "requireContext()");
        new net.pelvevik.androidcolocator.mc.d(context, n.a, null, 4, null)
            .r(m.K)
            .h(m.f)
            .j(m.a, (dialog, which) -> onCancelClicked(dialog, which))
            .o(m.J, (dialog, which) -> onLeaveConfirmed(dialog, which)).u();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        getViewModel().leaveChannel();
    }

    @Override
    public void W0(k participant) {
        j.h(participant, "participant");
        q wrapped = null;
        t part = participant.a();
        // Only participants whose a() is an e0 with a non-null a() start an activity. All others
        // are ignored.
        if (part instanceof e0) {
            e0 user = (e0) part;
            wrapped = user.a();
        }
        if (wrapped == null) {
            return;
        }

        Context context = getContext();
        // Nothing starts while the fragment is detached.
        if (context == null) {
            return;
        }

        startActivity(getNavigator().o(context, wrapped));
    }

    @Override
    protected void onColoringChanged(net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(coloring, "coloring");
        super.onColoringChanged(coloring);
        adapter.R(coloring);
    }

    @Override
    public void onRenderState(h state) {
        j.h(state, "state");
        b.U(adapter, state.j(), false, 2, null);

        View view = getView();
        ((SwapEditText)(view == null ? null : view.findViewById(net.pelvevik.androidcolocator.nd.h.Y))).setText(state.k());

        // The dialog is not shown again while it is already visible, because every render passes
        // through here.
        if (state.m() && !getProgressDialog().isVisible()) {
            getProgressDialog().show(getChildFragmentManager(), null);
        } else if (!state.m()) {
            getProgressDialog().dismiss();
        }
    }
}
