package net.pelvevik.androidcolocator.navigator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravono.apps.android.app.SignUpActivity;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.SessionExpiredActivity;
import com.dravono.apps.feature.login.LoginWebViewActivity;

import net.pelvevik.androidcolocator.common.IntentFactory;
import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.login.LoginIntentFactory;

/**
 * The app's screens as the core UI and the login screens ask for them.
 */
public final class AppNavigator implements IntentFactory, LoginIntentFactory {
    /** Built by name so the core screens do not wait for the chat screens to be compiled. */
    private static final String CHAT_ROOM_ACTIVITY = "com.dravono.apps.feature.chat.chatroom.ChatRoomActivity";

    private final AppConfig2 appConfig;

    public AppNavigator(AppConfig2 appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * An incoming video call: the one-to-one chat with the caller (user id and display name), where
     * the call is joined.
     */
    @Override
    public Intent newAttachmentIntent(Context context, String userId, String avatarUrl, String displayName, boolean showMuteOption) {
        Intent intent = new Intent().setClassName(context, CHAT_ROOM_ACTIVITY);
        // The extras of ChatRoomArgs for a chat opened by user id.
        intent.putExtra("userId", userId);
        intent.putExtra("channelName", displayName);
        intent.putExtra("title", avatarUrl);
        intent.putExtra("source", showMuteOption);
        intent.putExtra("isToolbarVisible", true);
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Login asked for by a screen (login-required dialog): the hosted login page, logging in on the
     * spot when performLogin is set.
     */
    @Override
    public Intent newChatIntent(Context context, AppConfig2 appConfig, String eventId, boolean performLogin) {
        return LoginWebViewActivity.Companion.createIntent(context, appConfig, eventId, performLogin);
    }

    /** The session was revoked. */
    @Override
    public Intent newHomeIntent(Context context) {
        return SessionExpiredActivity.Companion.createIntent(context);
    }

    @Override
    public Intent createLinkIntent(Context context, String url) {
        return MainActivity.Companion.createViewIntent(context, Uri.parse(url));
    }

    @Override
    public Intent newLoginIntent(Context context) {
        return LoginWebViewActivity.Companion.createIntent(context, appConfig, null, true);
    }

    /** A push notification's link (or the notifications default). */
    @Override
    public Intent newProfileIntent(Context context, String link) {
        return createLinkIntent(context, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Logged out: the main tabs without a session. */
    @Override
    public Intent newSettingsIntent(Context context) {
        return MainActivity.Launcher.createIntent$default(MainActivity.Companion, context, null, 2, null);
    }

    /** Tokens from the login page's redirect, handed to SignUpActivity to log in with. */
    @Override
    public Intent createLoginIntent(Context context, String refreshToken, String accessToken, boolean isSignUp) {
        return SignUpActivity.Companion.createIntent(context, refreshToken, accessToken, isSignUp, true);
    }

    /**
     * The login page that logs in with the given tokens: it is opened with them and redirects back
     * with the session's tokens, which the page's activity saves before fetching the user.
     */
    @Override
    public Intent createWebViewIntent(Context context, String refreshToken, String accessToken, boolean isSignUp) {
        Intent intent = LoginWebViewActivity.Companion.createIntent(context, appConfig, null, true);
        String url = intent.getStringExtra("url") + "&refresh_token=" + Uri.encode(refreshToken)
                + "&access_token=" + Uri.encode(accessToken) + "&signup=" + isSignUp;
        return intent.putExtra("url", url);
    }

    /** Continue without an account: the main tabs. */
    @Override
    public Intent createLogoutIntent(Context context) {
        return MainActivity.Launcher.createIntent$default(MainActivity.Companion, context, null, 2, null);
    }
}
