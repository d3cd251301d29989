/*
 * Wraps the navigation action R.id.actionLanguage in NavDirections that carry no arguments.
 */
package net.pelvevik.androidcolocator.settings;

import com.dravono.apps.android.confex.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation directions to the language screen.
 */
public class LanguageNavigation {

    public static NavDirections languageAction() {
        return new ActionOnlyNavDirections(R.id.actionLanguage);
    }
}
