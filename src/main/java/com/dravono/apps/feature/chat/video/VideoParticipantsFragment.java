package com.dravono.apps.feature.chat.video;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.participants.g;
import net.pelvevik.androidcolocator.participants.i;
import net.pelvevik.androidcolocator.grid.h;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ri.o;

/**
 * Participant list fragment shown as a dialog. The adapter is bound to this fragment in its
 * constructor, and rows come only from the communicator's participant stream.
 */
public final class VideoParticipantsFragment extends net.pelvevik.androidcolocator.mc.l
        implements net.pelvevik.androidcolocator.he.m.a {
    public static final Companion Companion = new Companion(null);

    /**
     * Must be assigned before onViewCreated runs, because getCommunicator throws while it is still
     * null.
     */
    public i communicator;
    private final h adapter = new h(this);

    /**
     * Static accessor so the inner update handler can reach the private adapter field.
     */
    public static final h getAdapter(VideoParticipantsFragment videoParticipantsFragment) {
        return videoParticipantsFragment.adapter;
    }

    private final class ParticipantsUpdateHandler extends net.pelvevik.androidcolocator.ok.k
            implements net.pelvevik.androidcolocator.nk.l {
        ParticipantsUpdateHandler() {
            super(1);
        }

        /**
         * Each emitted list is passed whole to the adapter, so the newest emission decides which
         * rows are shown.
         */
        public final void handle(List<? extends g> participants) {
            net.pelvevik.androidcolocator.tc.b.U(VideoParticipantsFragment.getAdapter(VideoParticipantsFragment.this),
                    participants, false, 2, null);
        }

        @Override
        public Object invoke(Object p1) {
            handle((List<? extends g>) p1);
            return x.a;
        }
    }

    public final i getCommunicator() {
        i participantsStore = this.communicator;
        if (participantsStore != null) {
            return participantsStore;
        }
        // An unset communicator is a hard failure here rather than an empty list.
        j.t("communicator");
        throw null;
    }

    @Override
    public void b0(g participant) {
        j.h(participant, "participant");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the decor view flags change; if the dialog has no window, the dialog is returned as
        // it is.
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        j.g(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        Window window = onCreateDialog.getWindow();
        View decorView = window == null ? null : window.getDecorView();
        if (decorView != null) {
            // Fullscreen with sticky immersive system bars
            decorView.setSystemUiVisibility(5380);
        }
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.h(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container.
        View inflate = inflater.inflate(net.pelvevik.androidcolocator.nd.i.m, container, false);
        j.g(inflate, "inflater.inflate(R.layout.fragment_video_participants, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = net.pelvevik.androidcolocator.xd.c.a(view).b;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Updates are moved to the main thread before they reach the adapter, since the
        // RecyclerView may only be changed there.
        o<List<g>> observeOn = getCommunicator().a().a0(net.pelvevik.androidcolocator.qi.b.c());
        j.g(observeOn, "communicator.participants\n                .observeOn(AndroidSchedulers.mainThread())");
        Q1(net.pelvevik.androidcolocator.kj.c.l(observeOn, null, null, new ParticipantsUpdateHandler(), 3, null));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * The fragment keeps its no-argument constructor so Android can recreate it; this factory
         * passes no arguments.
         */
        public final VideoParticipantsFragment create() {
            return new VideoParticipantsFragment();
        }
    }
}
