/*
 * Hands an IntentFactory to a MyVideosFragment by writing it straight into the fragment's
 * navigator field.
 */
package net.pelvevik.androidcolocator.myvideos;

import com.dravono.apps.feature.myvisits.video.MyVideosFragment;

import net.pelvevik.androidcolocator.myvisits.IntentFactory;

/**
 * Injects the IntentFactory into MyVideosFragment.
 */
public final class VideoCallbackBinder {
    public static void bindCallback(MyVideosFragment fragment, IntentFactory intentFactory) {
        fragment.navigator = intentFactory;
    }
}
