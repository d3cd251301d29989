/*
 * Declares how Intents for the app's screens are built: every method takes a Context and returns
 * an Intent, and most take more arguments, such as ids, a URL, a title and MIME type, or the
 * environment config.
 */
package net.pelvevik.androidcolocator.common;

import android.content.Context;
import android.content.Intent;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;

public interface IntentFactory {
    Intent newAttachmentIntent(Context context, String url, String title, String mimeType, boolean external);

    Intent newChatIntent(Context context, EnvironmentConfig appConfig, String chatId, boolean fromNotification);

    Intent newHomeIntent(Context context);

    /**
     * Opens a deep or universal link of the app in the screen it names.
     */
    Intent createLinkIntent(Context context, String url);

    Intent newLoginIntent(Context context);

    Intent newProfileIntent(Context context, String profileId);

    Intent newSettingsIntent(Context context);
}
