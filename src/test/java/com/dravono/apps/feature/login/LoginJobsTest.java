package com.dravono.apps.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.content.Intent;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.feature.chat.ChatTestSupport;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.config.AppConfig2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Logging in against the stub back end: with a magic-link secret (B5), and through the login page's
 * token redirect, after which the user is fetched and the page closes (B2).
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

        AppConfig2 config = new AppConfig2("com.example.eventapp", "event.app.example", "https://api.example",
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
}
