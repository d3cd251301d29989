package net.pelvevik.androidcolocator.navigator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.android.app.SignUpActivity;
import com.dravono.apps.android.ui.pellatro.PellatroActivity;
import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.video.VonageVideoActivity;
import com.dravono.apps.feature.chat.video.client.VideoCallMode;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.SessionExpiredActivity;
import com.dravono.apps.feature.login.LoginWebViewActivity;

import net.pelvevik.androidcolocator.common.IntentFactory;
import java.util.Collections;
import java.util.List;

import net.pelvevik.androidcolocator.chatroom.ChatRoomArgs;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.BaseView;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.login.LoginIntentFactory;
import net.pelvevik.androidcolocator.meeting.MeetingFragment;
import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator;
import net.pelvevik.androidcolocator.participants.VonageVideoConfig;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.program.Program;

/**
 * The app's screens as the core UI, the login screens, the session and exhibitor screens ask for them.
 */
public final class AppNavigator implements IntentFactory, LoginIntentFactory,
        net.pelvevik.androidcolocator.ids.IntentFactory, ExhibitorNavigator {
    private final EnvironmentConfig appConfig;

    public AppNavigator(EnvironmentConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * An incoming video call, accepted: the call screen of its room (by id), titled with the caller's
     * name. The room is joined there: a config without a session yet (VideoSessionClient.connect).
     */
    @Override
    public Intent newAttachmentIntent(Context context, String callRoomId, String avatarUrl, String displayName, boolean showMuteOption) {
        VonageVideoConfig toJoin = new VonageVideoConfig(callRoomId, "", "", "", VideoCallMode.VIDEO_CALL, displayName, null, false,
                Collections.emptyList());
        return VonageVideoActivity.Companion.createIntent(context, toJoin).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Login asked for by a screen (login-required dialog): the hosted login page, logging in on the
     * spot when performLogin is set.
     */
    @Override
    public Intent newChatIntent(Context context, EnvironmentConfig appConfig, String eventId, boolean performLogin) {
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

    /**
     * Tokens from the login page's redirect, handed to SignUpActivity to log in with; the task is cleared here
     * (createWebViewIntent), not by SignUpActivity, so the main tabs stay under the login page.
     */
    @Override
    public Intent createLoginIntent(Context context, String refreshToken, String accessToken, boolean isSignUp) {
        return SignUpActivity.Companion.createIntent(context, refreshToken, accessToken, isSignUp, false);
    }

    /**
     * The login page that logs in with the given tokens: it is opened with them and redirects back
     * with the session's tokens, which the page's activity saves before fetching the user. The main tabs
     * start first, as the new task's root: the page, once logged in, finishes into them.
     */
    @Override
    public Intent createWebViewIntent(Context context, String refreshToken, String accessToken, boolean isSignUp) {
        context.startActivity(createLogoutIntent(context));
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

    // ids.IntentFactory and ExhibitorNavigator: the session and exhibitor screens' way out.

    @Override
    public Intent createExhibitorsIntent(Context context, List<Exhibitor> exhibitors, int position) {
        return ExhibitorsActivity.Companion.createExhibitorsIntent(context, exhibitors, position);
    }

    @Override
    public Intent createProfileIntent(Context context, Exhibitor exhibitor) {
        return ExhibitorsActivity.Companion.createSingleExhibitorIntent(context, exhibitor);
    }

    @Override
    public Intent createExhibitorIntent(Context context, String exhibitorId, String eventId, String title) {
        return ExhibitorsActivity.Companion.createExhibitorIntent(context, exhibitorId, eventId);
    }

    @Override
    public Intent createProgramCarouselIntent(Context context, List<Program> programs, int startPosition) {
        return ProgramCarouselActivity.Companion.createIntent(context, programs, startPosition);
    }

    /** The carousel of the given products; title is the event's id they belong to. */
    @Override
    public Intent createProductsCarouselIntent(Context context, List<Product> products, int startPosition, String title) {
        return ProductCarouselActivity.COMPANION.createIntentAt(context, products, startPosition, title == null ? "" : title);
    }

    /** The venue map on the exhibitor's stand (the exhibitor's id names its place). */
    @Override
    public Intent createMapIntent(Context context, String venueId, String exhibitorId, String title, int color) {
        return PellatroActivity.Companion.createIntent(context, venueId, exhibitorId, title, color);
    }

    @Override
    public Intent createPeopleIntent(Context context, List<? extends Person> people, int position, String eventId) {
        return createPeopleCarouselActivityIntent(context, people, position, eventId);
    }

    @Override
    public Intent createPeopleCarouselActivityIntent(Context context, List<? extends Person> people, int startPosition, String title) {
        return PeopleCarouselActivity.intentFactory.intentForUsers(context, people, startPosition, title);
    }

    /** My visit of an event (its callers pass the event's id, then its name), opened on initialTab. */
    @Override
    public Intent createVisitsActivityIntent(Context context, String eventId, String eventName, MyVisitsConfig configuration,
            MyVisitTabType initialTab, int position) {
        return MyVisitsActivity.Companion.createIntent(context, eventId, eventName == null ? "" : eventName, configuration,
                initialTab, position);
    }

    @Override
    public Intent createChatIntent(Context context, String exhibitorId, String eventId) {
        // The exhibitor is a chat user of its own; the chat room finds the exhibitor's event itself.
        return ChatRoomActivity.Companion.createIntentForUser(context, exhibitorId, null, null, false, true);
    }

    /**
     * The meeting request (N/meeting/MeetingFragment in the exhibitors' host): it loads the exhibitor's
     * slots and opens the booking flow (nav_slot_picker: slot, place, booking) on them.
     */
    @Override
    public Intent createMeetingRequestIntent(Context context, String exhibitorId, String eventId, String sectionName) {
        if (eventId == null) {
            throw unavailable("the meeting request outside an event");
        }
        return new Intent(context, ExhibitorsActivity.class).putExtras(MeetingFragment.createArgs(exhibitorId, eventId, sectionName));
    }

    @Override
    public Intent createCategoryIntent(Context context, String eventId, String categoryId) {
        throw unavailable("createCategoryIntent");
    }

    @Override
    public Intent createExhibitorListIntent(Context context, String eventId, String rootCategoryId, String categoryId, int listStyle) {
        throw unavailable("createExhibitorListIntent");
    }

    @Override
    public String getTabName() {
        throw unavailable("getTabName");
    }

    @Override
    public Intent createChatRoomActivityIntent(Context context, String conversationId, String name, String eventId,
            boolean isOneToOne, boolean isOnProfileView) {
        // A room by its id, titled with its name, as ChatRoomActivity.createIntent opens it; a one-to-one room as a direct chat.
        return new Intent(context, ChatRoomActivity.class)
                .putExtras(new ChatRoomArgs(conversationId, null, null, name, true, false, isOneToOne, true).toBundle());
    }

    @Override
    public Intent createConnectionsIntent(Context context, List<Program> programs, int position) {
        throw unavailable("createConnectionsIntent");
    }

    @Override
    public Intent createGroupIntent(Context context, String groupId, List<? extends BaseView> items) {
        throw unavailable("createGroupIntent");
    }

    @Override
    public Intent createSlotsIntent(Context context, String id, List<String> ids, int position, int count) {
        throw unavailable("createSlotsIntent");
    }

    /** No screen in the build opens this (yet): say so instead of opening a wrong one. */
    private static UnsupportedOperationException unavailable(String what) {
        return new UnsupportedOperationException("AppNavigator: no screen for " + what + " in this build");
    }
}
