/*
 * Turns the fragment's inflated root view into a FragmentProgramPlaylistBinding. The single shared
 * INSTANCE is handed to the view-binding delegate in ProgramPlaylistFragment, which calls it with
 * that root.
 */
package com.dravono.apps.feature.sessions.playlist;

import android.view.View;

import net.pelvevik.androidcolocator.databinding.FragmentProgramPlaylistBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ProgramPlaylistFragmentBinder extends Lambda<FragmentProgramPlaylistBinding> implements Function1<View, FragmentProgramPlaylistBinding> {
    public static final ProgramPlaylistFragmentBinder INSTANCE = new ProgramPlaylistFragmentBinder();

    ProgramPlaylistFragmentBinder() {
        super(1);
    }

    @Override
    public final FragmentProgramPlaylistBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentProgramPlaylistBinding.bind(view);
    }
}
