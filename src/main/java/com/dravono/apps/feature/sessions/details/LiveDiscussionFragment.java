/*
 * Shows a discussion's optional live video above a chat room that runs as a child fragment.
 * Navigation arguments are parsed lazily from the fragment's bundle into
 * LiveDiscussionFragmentArgs, and the view binding comes from a delegate fed by ViewBinder. In
 * onViewCreated the player is loaded and shown only when the arguments carry a video stream. The
 * chat room is then built from the discussion's id and name and placed into its container. Theme
 * coloring changes are passed on to the player through the same binding.
 */
package com.dravono.apps.feature.sessions.details;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravono.apps.core.ui.adapter.vh.VideoStream;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;
import com.dravono.apps.feature.videos.base.PlayerView;

import net.pelvevik.androidcolocator.program2.LiveDiscussionFragmentArgs;
import net.pelvevik.androidcolocator.databinding.PlayerBinding;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.chatroom.ChatRoomArgs;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class LiveDiscussionFragment extends BaseListFragment {
    // Only index 1 (the binding property) is used.
    static final kotlin.reflect.KProperty[] $$delegatedProperties = {null, Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveDiscussionFragment.class), "binding", "getBinding()Lcom/dravono/feature/sessions/databinding/FragmentLiveDiscussionBinding;"))};
    private final kotlin.Lazy argsLazy;
    private final FragmentViewBindingDelegate bindingDelegate;

    /**
     * Stateless mapping from a root view to PlayerBinding, shared through INSTANCE and handed to
     * the viewBinding delegate in the constructor.
     */
    static final class ViewBinder extends kotlin.jvm.internal.Lambda<PlayerBinding> implements Function1<View, PlayerBinding> {
        public static final ViewBinder INSTANCE = new ViewBinder();

        ViewBinder() {
            super(1);
        }

        @Override
        public final PlayerBinding invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            return PlayerBinding.bind(view);
        }
    }

    public LiveDiscussionFragment() {
        kotlin.Lazy lazy;
        final class ArgsProvider extends Lambda<LiveDiscussionFragmentArgs> implements kotlin.jvm.functions.Function0<LiveDiscussionFragmentArgs> {

            ArgsProvider() {
                super(0);
            }

            @Override
            public final LiveDiscussionFragmentArgs invoke() {
                LiveDiscussionFragmentArgs.Companion topCompanion = LiveDiscussionFragmentArgs.Companion;
                Bundle bundle = LiveDiscussionFragment.this.requireArguments();
                Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
                return topCompanion.fromBundle(bundle);
            }
        }

        // Deferred because fragment arguments are attached after construction, so calling
        // requireArguments here would throw; the bundle is parsed once, on the first getArgs call.
        lazy = kotlin.LazyKt.lazy(new ArgsProvider());
        this.argsLazy = lazy;
        this.bindingDelegate = ViewBindingExtensions.viewBinding(this, ViewBinder.INSTANCE);
    }

    private final LiveDiscussionFragmentArgs getArgs() {
        return (LiveDiscussionFragmentArgs) this.argsLazy.getValue();
    }

    private final PlayerBinding getBinding() {
        return (PlayerBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // The player is reached through the binding, so this depends on the fragment's view
        // existing when coloring changes.
        getBinding().playerView.applyColoring(coloring);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.kh_d_a, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getArgs is read several more times below; the lazy returns the same parsed object each
        // time.
        VideoStream videoStream = getArgs().getVideoStream();
        if (videoStream != null) {
            PlayerView playerView = getBinding().playerView;
            Intrinsics.checkNotNullExpressionValue(playerView, "binding.playerView");
            // The stream and the arguments' image URL both go to the player; this load is skipped
            // entirely when there is no stream.
            PlayerView.loadWithDefaults(playerView, videoStream, getArgs().getImageUrl(), false, false, 12, null);
        }
        PlayerView playerView2 = getBinding().playerView;
        Intrinsics.checkNotNullExpressionValue(playerView2, "binding.playerView");
        // Hiding uses GONE, so the player takes no space when there is no
        // stream.
        playerView2.setVisibility((videoStream == null ? false : true) ? View.VISIBLE : View.GONE);
        // The chat room arguments take the discussion's id and name from this fragment's
        // arguments.
        ChatRoomFragment newInstance = ChatRoomFragment.factory.create(new ChatRoomArgs(getArgs().getDiscussion().getId(), null, null, getArgs().getDiscussion().getName(), true, false, false, false, 164, null));
        // Uses the child fragment manager, so the chat room is tied to this fragment's lifecycle
        // rather than to the activity's.
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
        // Runs on every onViewCreated, putting a new chat room fragment into container R.id.kh_c_z each
        // time the view is rebuilt.
        transaction.replace(R.id.kh_c_z, newInstance).commit();
    }
}
