/*
 * Static setters that assign the two public fields on AnimatedDialogFragment, for callers that
 * supply these objects from outside the instance.
 */
package net.pelvevik.androidcolocator.dialogs;

import net.pelvevik.androidcolocator.common.IntentFactory;
import com.dravono.apps.core.data.model.AppConfig;

public final class DialogSetters {

    public static void setCallback(AnimatedDialogFragment fragment, AppConfig callback) {
        fragment.callback = callback;
    }

    public static void setHelper(AnimatedDialogFragment fragment, IntentFactory helper) {
        fragment.helper = helper;
    }
}
