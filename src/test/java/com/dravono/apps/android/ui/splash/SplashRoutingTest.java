package com.dravono.apps.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.SessionExpiredActivity;
import com.dravono.apps.feature.login.welcome.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /** Without a stub back end given, calls go to a closed local port, never to the hosts in the code. */
    @BeforeClass
    public static void localBackEnd() {
        if (System.getProperty("dravono.backend") == null) {
            System.setProperty("dravono.backend", "http://127.0.0.1:9");
        }
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Left alive, their session subscriptions would hear a later test's sign-in as a sign-out.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    private Intent routeFromSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        opened.add(controller);
        SplashActivity splash = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static DravonoApp app() {
        return (DravonoApp) RuntimeEnvironment.getApplication();
    }

    /** The welcome screen alone: no request made before anyone signs in reports a sign-out, which would start Main too. */
    @Test
    public void firstRunShowsTheWelcomeScreenAlone() throws Exception {
        Intent next = routeFromSplash();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The welcome pages' animations follow one another without end: frames only as the clock moves.
        ShadowChoreographer.setPaused(true);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup();
        opened.add(welcome);
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        Intent other = shadowOf(welcome.get()).getNextStartedActivity();
        assertNull("no other screen is started: " + other, other);
    }

    @Test
    public void loggedInUserGoesToMain() {
        // Made-up tokens would be refused by the stub back end (and the session ended): a real log-in.
        assumeTrue("needs the stub back end", !System.getProperty("dravono.backend").endsWith(":9"));
        app().getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        assertTrue(app().getLocalizer().isLoggedIn());
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void guestWhoLeftWelcomeGoesToMainLoggedOut() {
        app().getLocalizer().startGuestMode();
        Intent next = routeFromSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("key_destination", 0));
    }

    @Test
    public void expiredSessionStartsOverAtWelcome() {
        ActivityController<SessionExpiredActivity> controller = Robolectric.buildActivity(SessionExpiredActivity.class,
                SessionExpiredActivity.Companion.createIntent(app())).setup();
        opened.add(controller);
        SessionExpiredActivity expired = controller.get();
        expired.findViewById(R.id.actionButton).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }
}
