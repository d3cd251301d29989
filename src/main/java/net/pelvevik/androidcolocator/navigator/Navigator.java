/*
 * Declares the navigator's services: the getSettings and getLocalizer objects, a title, typeface
 * loading by font name, Destination registration, and Intents for the launch and settings screens.
 */
package net.pelvevik.androidcolocator.navigator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.fileprovider.TmpFileUriGenerator;

public interface Navigator {
    TmpFileUriGenerator getSettings();

    AccessRepository getLocalizer();

    String getTitle();
    Typeface loadTypeface(String fontName);

    void register(Destination destination);

    Intent createLaunchIntent(Context context);

    Intent createSettingsIntent(Context context);
}
