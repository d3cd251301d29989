/*
 * Shows every call participant in a vertical list, driven by the ParticipantsStore that the
 * presenter publishes to. The store must be assigned to communicator before onViewCreated. There
 * it subscribes to the store's participant stream on the main thread and replaces the adapter
 * items with each emitted list. As a dialog, its window is put into full-screen mode; taps on a
 * person are accepted but cause no action.
 */
package com.dravono.apps.feature.chat.video;

import com.dravono.apps.android.confex.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.base.BaseSimpleFragment;
import net.pelvevik.androidcolocator.databinding.FragmentVideoParticipantsBinding;
import net.pelvevik.androidcolocator.grid.PersonAdapter;
import net.pelvevik.androidcolocator.grid.PersonViewHolder;
import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.participants.ParticipantsStore;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;

public final class VideoParticipantsFragment extends BaseSimpleFragment
        implements PersonViewHolder.Callbacks {
    public static final Companion Companion = new Companion(null);

    /**
     * Must be assigned before the view is created; getCommunicator throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ParticipantsStore communicator;
    /**
     * Created with this fragment as the row callbacks, so person clicks reach onClick.
     */
    private final PersonAdapter adapter = new PersonAdapter(this);

    /**
     * Static accessor so ParticipantsUpdateHandler can reach the private adapter.
     */
    public static final PersonAdapter getAdapter(VideoParticipantsFragment videoParticipantsFragment) {
        return videoParticipantsFragment.adapter;
    }

    private final class ParticipantsUpdateHandler extends kotlin.jvm.internal.Lambda
            implements kotlin.jvm.functions.Function1 {
        ParticipantsUpdateHandler() {
            super(1);
        }

        /**
         * Each emitted list replaces the adapter's items as a whole.
         */
        public final void handle(List<? extends Participant> participants) {
            BaseRecyclerAdapter.setItems$default(VideoParticipantsFragment.getAdapter(VideoParticipantsFragment.this),
                    participants, false, 2, null);
        }

        @Override
        public Object invoke(Object p1) {
            handle((List<? extends Participant>) p1);
            return Unit.INSTANCE;
        }
    }

    public final ParticipantsStore getCommunicator() {
        ParticipantsStore participantsStore = this.communicator;
        if (participantsStore != null) {
            return participantsStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("communicator");
        throw null;
    }

    /**
     * Clicks are accepted but nothing is done beyond the null check.
     */
    @Override
    public void onClick(Participant participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // The window may be null, in which case the system UI flags are skipped.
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
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_video_participants, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_video_participants, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = FragmentVideoParticipantsBinding.bind(view).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Observed on the Android main thread because the handler updates the RecyclerView
        // adapter.
        Observable<List<Participant>> observeOn = getCommunicator().getParticipants().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "communicator.participants\n                .observeOn(AndroidSchedulers.mainThread())");
        // The subscription is registered through addToViewDisposables instead of being held by
        // this fragment.
        addToViewDisposables(observeOn.subscribe(new ParticipantsUpdateHandler()::invoke));
    }

    /** Static form of Companion.newInstance. */
    public static final VideoParticipantsFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments, so the caller must still set communicator before the view is
         * created.
         */
        public final VideoParticipantsFragment newInstance() {
            return new VideoParticipantsFragment();
        }
    }
}
