/*
 * Checks how the hosted login page treats the URLs it is sent to, in Robolectric. Each test builds
 * the page from one fixed EnvironmentConfig through createIntent, passes URLs to interceptUrl, and
 * then looks where the tokens went: into the app's access repository (getLocalizer), or as extras
 * on the SignUpActivity intent. The event-id test reads the URL the page builds and decodes its
 * state parameter. When no back end is given, a local address is set once for the class, before
 * any page is built.
 */
package com.dravono.apps.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;


import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.app.SignUpActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;

import java.nio.charset.StandardCharsets;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginWebViewTest {
    /**
     * Carries both tokens plus signup=true. The sign-up hand-off test reads that flag back as a
     * boolean extra.
     */
    private static final String REDIRECT = "dravono://registration/signup?access_token=A&refresh_token=R&signup=true";

    @After
    public void close() {
        // Runs after every test, so screens opened through ChatTestSupport.open in one test do not
        // remain for the next.
        ChatTestSupport.closeAll();
    }

    @BeforeClass
    public static void localBackEnd() {
        // Sets the property only when it is absent, so a back end passed with -Ddravono.backend
        // takes precedence. As @BeforeClass, it runs before any page of the class exists.
        if (System.getProperty("dravono.backend") == null) {
            System.setProperty("dravono.backend", "http://127.0.0.1:9");
        }
    }

    /**
     * eventId may be null, and then the URL has no state parameter. performLogin chooses between
     * saving the tokens at once (true) and handing them to SignUpActivity (false).
     */
    private static LoginWebViewActivity open(String eventId, boolean performLogin) {
        // Of these values, the tests assert only the login host "event.app.example", which starts
        // the built URL.
        EnvironmentConfig config = new EnvironmentConfig("com.example.eventapp", "event.app.example", "https://api.example",
                "wss://api.example/subscriptions", "https://chat-api.example/graphql", "wss://chat-api.example/subscriptions",
                "https://t.example/", "1", false, "eventhub");
        Intent intent = LoginWebViewActivity.Companion.createIntent(app(), config, eventId, performLogin);
        return ChatTestSupport.open(LoginWebViewActivity.class, intent);
    }

    private static DravonoApp app() {
        return (DravonoApp) RuntimeEnvironment.getApplication();
    }

    @Test
    public void tokenRedirectIsInterceptedAndTheTokensSaved() {
        LoginWebViewActivity activity = open(null, true);
        // The tokens are read back right after interceptUrl returns, with no waiting, so the page
        // saves them within the call itself.
        assertTrue(activity.interceptUrl(REDIRECT));
        assertEquals("A", app().getLocalizer().getAccessToken());
        assertEquals("R", app().getLocalizer().getRefreshToken());
    }

    @Test
    public void redirectWithoutBothTokensIsLeftToTheWebView() {
        LoginWebViewActivity activity = open(null, true);
        // A redirect with only access_token is not taken, and neither is an ordinary https page.
        // Both return false, which leaves the URL to the WebView, and nothing is saved.
        assertFalse(activity.interceptUrl("dravono://registration/signup?access_token=A"));
        assertFalse(activity.interceptUrl("https://event.app.example/login"));
        assertNull(app().getLocalizer().getAccessToken());
    }

    @Test
    public void withoutPerformLoginTheTokensGoToSignUp() {
        LoginWebViewActivity activity = open(null, false);
        // With performLogin false, the same redirect is still taken, but it starts SignUpActivity
        // instead of saving.
        assertTrue(activity.interceptUrl(REDIRECT));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A", next.getStringExtra("access_token"));
        assertTrue(next.getBooleanExtra("signup", false));
        // The repository stays empty: in this mode the tokens travel only as intent extras.
        assertNull(app().getLocalizer().getAccessToken());
    }

    @Test
    public void eventIdTravelsAsBase64State() {
        String url = open("e1", true).getGetUrl();
        // The URL begins with the login host, include_refresh_token=true and the app's
        // redirect_url. The url is passed as the assertion message so that a failure shows it.
        assertTrue(url, url.startsWith("https://event.app.example/login?include_refresh_token=true&redirect_url=dravono://registration/signup"));
        String state = Uri.parse(url).getQueryParameter("state");
        // The state is Base64 (NO_WRAP, no line breaks) of UTF-8 JSON. Here it decodes to
        // {"event_id":"e1"}.
        assertEquals("{\"event_id\":\"e1\"}", new String(Base64.decode(state, Base64.NO_WRAP), StandardCharsets.UTF_8));
        // Without an event id, the URL has no state parameter at all.
        assertFalse(open(null, true).getGetUrl().contains("state="));
    }
}
