package net.pelvevik.androidcolocator.settings;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.navigation.ActionOnlyNavDirections;
import net.pelvevik.androidcolocator.navigation.NavDirections;

/**
 * Navigation directions to the language screen.
 */
public class LanguageNavigation {

    /**
     * Carries only the actionLanguage id, with no arguments attached.
     */
    public static NavDirections languageAction() {
        return new ActionOnlyNavDirections(R.id.actionLanguage);
    }
}
