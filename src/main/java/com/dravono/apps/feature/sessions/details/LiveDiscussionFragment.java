package com.dravono.apps.feature.sessions.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravono.apps.core.ui.adapter.vh.VideoStream;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;
import com.dravono.apps.feature.videos.base.PlayerView;

import net.pelvevik.androidcolocator.program2.h;
import net.pelvevik.androidcolocator.kh.c;
import net.pelvevik.androidcolocator.kh.d;
import net.pelvevik.androidcolocator.databinding.b;
import net.pelvevik.androidcolocator.base.n;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.chatroom.c0;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.ok.s;
import net.pelvevik.androidcolocator.ok.x;

/**
 * Shows a video player when the arguments carry a stream, with a chat room child fragment for the
 * same discussion below it.
 */
public final class LiveDiscussionFragment extends n {
    // Only index 1 (the binding property) is used.
    static final net.pelvevik.androidcolocator.uk.i[] $$delegatedProperties = {null, x.f(new s(x.b(LiveDiscussionFragment.class), "binding", "getBinding()Lcom/dravono/feature/sessions/databinding/FragmentLiveDiscussionBinding;"))};
    private final net.pelvevik.androidcolocator.ck.i argsLazy;
    private final FragmentViewBindingDelegate bindingDelegate;

    /**
     * Turns the inflated root view into the binding; one shared instance serves every fragment.
     */
    static final class ViewBinder extends net.pelvevik.androidcolocator.ok.i implements l<View, b> {
        public static final ViewBinder INSTANCE = new ViewBinder();

        ViewBinder() {
            super(1, b.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/feature/sessions/databinding/FragmentLiveDiscussionBinding;", 0);
        }

        @Override
        public final b invoke(View view) {
            j.h(view, "p0");
            return b.a(view);
        }
    }

    /**
     * Both arguments and binding are resolved lazily. requireArguments throws if the fragment was
     * created without arguments, so getArgs must not run before they are set.
     */
    public LiveDiscussionFragment() {
        net.pelvevik.androidcolocator.ck.i lazy;
        final class ArgsProvider extends k<h> implements net.pelvevik.androidcolocator.nk.a<h> {

            ArgsProvider() {
                super(0);
            }

            @Override
            public final h c() {
                h.a topCompanion = h.d;
                Bundle bundle = LiveDiscussionFragment.this.requireArguments();
                j.g(bundle, "requireArguments()");
                return topCompanion.a(bundle);
            }
        }

        lazy = net.pelvevik.androidcolocator.ck.j.a(new ArgsProvider());
        this.argsLazy = lazy;
        this.bindingDelegate = net.pelvevik.androidcolocator.mc.s.a(this, ViewBinder.INSTANCE);
    }

    private final h getArgs() {
        return (h) this.argsLazy.getValue();
    }

    private final b getBinding() {
        // Index 1 of $$delegatedProperties is the binding entry; index 0 is null.
        return (b) this.bindingDelegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    protected void Z1(net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(coloring, "coloring");
        super.Z1(coloring);
        // Coloring reaches the player view only after the base class has applied its own.
        getBinding().b_3.applyColoring(coloring);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.h(layoutInflater, "inflater");
        return layoutInflater.inflate(d.a, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.h(view, "view");
        super.onViewCreated(view, bundle);
        // The stream is optional; without it the player is never loaded.
        VideoStream videoStream = getArgs().c();
        if (videoStream != null) {
            PlayerView playerView = getBinding().b_3;
            j.g(playerView, "binding.playerView");
            PlayerView.loadWithDefaults$default(playerView, videoStream, getArgs().b(), false, false, 12, null);
        }
        PlayerView playerView2 = getBinding().b_3;
        j.g(playerView2, "binding.playerView");
        // 0 is View.VISIBLE and 8 is View.GONE, so the player takes no space when there is no
        // stream.
        playerView2.setVisibility((videoStream == null ? false : true) ? 0 : 8);
        // The chat room is keyed by the discussion's id and name from the arguments.
        ChatRoomFragment newInstance = ChatRoomFragment.factory.newInstance(new c0(getArgs().a().getId(), null, null, getArgs().a().getName(), true, false, false, false, 164, null));
        androidx.fragment.app.s transaction = getChildFragmentManager().n();
        j.g(transaction, "childFragmentManager.beginTransaction()");
        // Runs on every onViewCreated, putting a new chat room fragment into container c.z each
        // time the view is rebuilt.
        transaction.r(c.z, newInstance).i();
    }
}
