package net.pelvevik.androidcolocator.settings;

import com.dravono.apps.android.ui.me.settings.SettingsFragment;
import com.dravono.apps.core.data.PreferencesManager;

/**
 * Sets the preferences manager field of a {@link SettingsFragment}.
 */
public final class SettingsFragmentInjector {

    /**
     * Plain field write that replaces any earlier manager; it must happen before the fragment
     * reads preferencesManager.
     */
    public static void injectPreferencesManager(SettingsFragment fragment, PreferencesManager preferencesManager) {
        fragment.preferencesManager = preferencesManager;
    }
}
