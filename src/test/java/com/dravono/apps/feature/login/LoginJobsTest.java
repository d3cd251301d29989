package com.dravono.apps.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.app.DeepLinkActivity;
import com.dravono.apps.android.app.SignUpActivity;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.MainTabsTest;
import com.dravono.apps.android.ui.main.SessionExpiredActivity;
import com.dravono.apps.android.ui.splash.SplashActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.login.welcome.WelcomeActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Logging in against the stub back end: with a magic-link secret (B5), and through the login page's
 * token redirect, after which the user is fetched and the page closes (B2, B3 from a link).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private AccessRepository access;

    @After
    public void close() {
        ChatTestSupport.closeAll();
    }

    @Before
    public void backEnd() {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        access = ((DravonoApp) RuntimeEnvironment.getApplication()).getLocalizer();
    }

    @Test
    public void magicLinkSecretLogsTheUserIn() {
        access.login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        assertTrue(access.isLoggedIn());
        assertEquals("Ada Lovelace", access.getSelfUser().getName());
    }

    @Test
    public void wrongSecretLeavesTheUserLoggedOut() {
        access.login("u1", "not-the-secret").test().awaitDone(10, TimeUnit.SECONDS).assertError(Throwable.class);
        assertFalse(access.isLoggedIn());
        assertNull(access.getAccessToken());
    }

    @Test
    public void loginPageRedirectSavesTheTokensFetchesTheUserAndCloses() throws Exception {
        access.login("u2", "grace-secret").blockingAwait(10, TimeUnit.SECONDS);
        String accessToken = access.getAccessToken();
        String refreshToken = access.getRefreshToken();
        access.clearAppData();
        assertFalse(access.isLoggedIn());

        EnvironmentConfig config = new EnvironmentConfig("com.example.eventapp", "event.app.example", "https://api.example",
                "wss://api.example/subscriptions", "https://chat-api.example/graphql", "wss://chat-api.example/subscriptions",
                "https://t.example/", "1", false, "eventhub");
        Intent intent = LoginWebViewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), config, null, true);
        LoginWebViewActivity page = ChatTestSupport.open(LoginWebViewActivity.class, intent);
        assertTrue(page.interceptUrl("dravono://registration/signup?access_token=" + accessToken + "&refresh_token=" + refreshToken));
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the page closes once the user is fetched", page.isFinishing());
        assertEquals("Grace Hopper", access.getSelfUser().getName());
        assertTrue(access.isLoggedIn());
    }

    /**
     * B2 from the app's start: Welcome's "Log in or sign up", the page's redirect with tokens, the sign-up hand-off:
     * the main tabs start as the new task's root and the login page opens on top of them, so once it has logged in
     * and finished, Main is the screen left. M4: Main, open while the page logged in, loads Grace's unread badge.
     */
    @Test
    public void signingInFromWelcomeEndsInMain() throws Exception {
        ShadowChoreographer.setPaused(true); // the welcome pages' animations run without end
        SplashActivity splash = ChatTestSupport.open(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WelcomeActivity welcome = ChatTestSupport.open(WelcomeActivity.class, shadowOf(splash).getNextStartedActivity());
        welcome.findViewById(R.id.login_button).performClick();
        LoginWebViewActivity page = ChatTestSupport.open(LoginWebViewActivity.class, shadowOf(welcome).getNextStartedActivity());
        String[] tokens = PeopleBackend.signIn("grace@example.org");
        assertTrue(page.interceptUrl("dravono://registration/signup?access_token=" + tokens[0] + "&refresh_token=" + tokens[1]));
        MainActivity tabs = signsInOverMain(ChatTestSupport.open(SignUpActivity.class, shadowOf(page).getNextStartedActivity()));
        BottomNavigationViewEx bar = tabs.findViewById(R.id.bottomNavigationView);
        ChatTestSupport.await("the Messages badge counts Grace's unread rooms", () -> MainTabsTest.badge(bar, 1).getBadgeNumber() > 0);
    }

    /** B3: a registration link from outside, on a fresh install, ends the same way, and its hand-off closes. */
    @Test
    public void aRegistrationLinkFromOutsideEndsInMain() throws Exception {
        String[] tokens = PeopleBackend.signIn("grace@example.org");
        DeepLinkActivity link = ChatTestSupport.open(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("confex://registration/signup?access_token=" + tokens[0] + "&refresh_token=" + tokens[1])));
        SignUpActivity signUp = ChatTestSupport.open(SignUpActivity.class, shadowOf(link).getNextStartedActivity());
        assertTrue("the hand-off closes", signUp.isFinishing());
        signsInOverMain(signUp);
    }

    /** Main starts as the new task's root, then the login page on top; the page logs Grace in and closes, and Main keeps her session. */
    private MainActivity signsInOverMain(SignUpActivity signUp) throws Exception {
        List<Intent> started = new ArrayList<>(); // in the order they were started (Robolectric hands back the last first)
        for (Intent next; (next = shadowOf(signUp).getNextStartedActivity()) != null; ) started.add(0, next);
        Intent main = first(started, MainActivity.class);
        Intent login = first(started, LoginWebViewActivity.class);
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertTrue("Main starts, as the new task's root", main != null && (main.getFlags() & clearTask) == clearTask);
        assertTrue("then the login page, on top of Main", started.indexOf(login) > started.indexOf(main)
                && (login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0);

        MainActivity tabs = ChatTestSupport.open(MainActivity.class, main);
        LoginWebViewActivity second = ChatTestSupport.open(LoginWebViewActivity.class, login);
        String[] tokens = PeopleBackend.signIn("grace@example.org");
        assertTrue(second.interceptUrl("dravono://registration/signup?access_token=" + tokens[0] + "&refresh_token=" + tokens[1]));
        for (int i = 0; i < 100 && !second.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the page closes once the user is fetched", second.isFinishing());
        assertTrue(access.isLoggedIn());
        assertEquals("Grace Hopper", access.getSelfUser().getName());
        started.clear();
        for (Intent next; (next = shadowOf(tabs).getNextStartedActivity()) != null; ) started.add(next);
        assertNull("Main keeps the new session", first(started, SessionExpiredActivity.class));
        return tabs;
    }

    private static Intent first(List<Intent> intents, Class<?> screen) {
        for (Intent intent : intents) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }
}
