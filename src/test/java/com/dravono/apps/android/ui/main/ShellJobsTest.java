/*
 * Robolectric tests that sign in a seeded user, open a screen, wait on the stub back end with
 * PeopleBackend.settle until the expected state appears, and then assert that state. Each test is
 * skipped unless the dravono.backend system property is set and not empty.
 */
package com.dravono.apps.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.graphics.Color;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.ui.splash.SplashActivity;
import com.dravono.apps.core.ui.web.web.WebViewActivity;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The shell's background jobs against the stub back end: A7 online presence, A8 the white-label configuration. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    private final DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
    /**
     * Only the colour test assigns this, so that close can tear down the splash screen it starts.
     */
    private ActivityController<?> screen;

    @Before
    public void backEnd() {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
    }

    @After
    public void close() {
        // This is null in the presence test, which keeps its page in a local variable and closes
        // that page itself.
        if (screen != null) screen.pause().stop().destroy();
    }

    /** The app's own online subscription for that user is open on the back end (chat subscriptions also count as online there). */
    private static boolean online(String userId) {
        // The subscriptions record is read again on every call, so the method can be polled as a
        // settle condition.
        return StubStore.read("subscriptions").contains("OnlineSubscribtion " + userId);
    }

    @Test
    public void theUserIsOnlineWhileTheAppIsInTheForeground() throws Exception {
        // Grace: no other screen of this JVM's tests holds a subscription of hers.
        app.getLocalizer().login("u2", "grace-secret").blockingAwait(10, TimeUnit.SECONDS);
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(app, System.getProperty("dravono.backend") + "/files/page.html", "Page")).setup();
        PeopleBackend.settle(() -> online("u2"));
        assertTrue("the back end sees the online subscription", online("u2"));
        // The page is paused and stopped but not destroyed, so the subscription must end because
        // the app went to the background, not because the screen was torn down.
        page.pause().stop();
        PeopleBackend.settle(() -> !online("u2"));
        page.destroy();
        assertFalse("in the background the subscription ends", online("u2"));
    }

    @Test
    public void theAppTakesItsColoursAndDomainFromTheBackEnd() throws Exception {
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        screen = Robolectric.buildActivity(SplashActivity.class).setup();
        int primary = Color.parseColor("#0B5FFF");
        // settle gets the same condition that the assertion checks, so if the colour never
        // arrives, assertEquals reports the colour actually applied.
        PeopleBackend.settle(() -> app.getColoringConfig().getPrimaryColor() == primary);
        assertEquals(primary, app.getColoringConfig().getPrimaryColor());
        assertEquals("https://app.example", app.getSharedPreferencesManager().getAppConfig().getAppWebDomain());
    }
}
