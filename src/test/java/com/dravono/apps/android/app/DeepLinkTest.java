/*
 * Checks the app's link handling under Robolectric. LinkRouter matches custom-scheme deep links
 * and https universal links, and AppNavigator turns a supported link into a view intent for
 * MainActivity. In the registration flow, DeepLinkActivity forwards a link's tokens to
 * SignUpActivity, which then opens the hosted login page with them. Every screen a test builds is
 * recorded in one list, and all of them are closed after each test. Before any test runs, the
 * back-end address property is set once for the class unless the run already supplied one.
 */
package com.dravono.apps.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;


import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.login.LoginWebViewActivity;

import net.pelvevik.androidcolocator.navigator.AppNavigator;
import net.pelvevik.androidcolocator.ui.LinkRouter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * Each controller a test builds must be added here so that closeTheScreens can close it. A
     * screen that is built but not added stays alive into the following tests.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void localBackEnd() {
        // The property is only filled when none was passed in, so a configured stub back end still
        // takes precedence. The loopback address keeps any request built from the property on this
        // machine, and StubStore never gets the string null as its host.
        if (System.getProperty("dravono.backend") == null) {
            System.setProperty("dravono.backend", "http://127.0.0.1:9");
        }
    }

    /** A screen left open keeps calling the back end, and a refused call's sign-out reaches later tests' screens (SessionManager's streams are static). */
    @After
    public void closeTheScreens() {
        // close() takes each activity through its pause, stop and destroy steps, which ends the
        // calls it keeps making to the back end.
        for (ActivityController<?> controller : opened) controller.close();
    }

    @Test
    public void linkRouterKnowsTheAppsLinksOnly() {
        // LinkRouter is a single shared instance, so every test here uses the same patterns.
        LinkRouter router = LinkRouter.INSTANCE;
        assertTrue(router.matchesDeepLink("dravono://events/e1"));
        assertTrue(router.matchesDeepLink("exampleapp://notifications/message"));
        // Universal links are https URLs on the app's host, where exhibitor/x1 and v1/Shoes fill
        // the template's placeholders.
        assertTrue(router.matchesUniversalLink("https://event.app.example/event/demo/exhibitor/x1"));
        assertTrue(router.matchesUniversalLink("https://event.app.example/event/demo/products/v1/Shoes"));
        // A placeholder is one path segment: an extra segment or another host is not the app's.
        assertFalse(router.isSupportedLink("https://event.app.example/event/demo/exhibitor/x1/more"));
        assertFalse(router.isSupportedLink("https://elsewhere.example/event/demo"));
    }

    @Test
    public void supportedLinkOpensTheMainScreenWithTheLink() {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // AppNavigator is constructed with null because only createLinkIntent is used here, and it
        // receives the context as an argument.
        Intent intent = new AppNavigator(null).createLinkIntent(app, "dravono://events/e1");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("dravono://events/e1"), intent.getData());
    }

    @Test
    public void registrationLinkIsDispatchedToSignUpWithItsTokens() {
        // The confex scheme carries both tokens as query parameters, and DeepLinkActivity must
        // copy them into extras of the same names.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("confex://registration/signup?access_token=A&refresh_token=R"));
        ActivityController<DeepLinkActivity> controller = Robolectric.buildActivity(DeepLinkActivity.class, link);
        opened.add(controller);
        // setup() runs create, start and resume, so the link is handled before get() returns.
        DeepLinkActivity activity = controller.setup().get();
        // getNextStartedActivity removes and returns the oldest intent the activity has started,
        // or null if there is none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A", next.getStringExtra("access_token"));
        assertEquals("R", next.getStringExtra("refresh_token"));
        // The dispatcher finishes itself after forwarding, so it does not stay on the back stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signUpHandsTheTokensToTheHostedLoginPage() {
        // The refresh token R is passed before the access token A. The URL checked below still has
        // to list refresh_token=R before access_token=A, followed by signup=true.
        Intent intent = SignUpActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "R", "A", true, true);
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class, intent);
        opened.add(controller);
        SignUpActivity activity = controller.setup().get();
        // A logged-out user's first calls may be refused and open the home screen too: look for the login page.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each pass removes one started intent. The loop stops at the login page or when the queue
        // is empty, and an empty queue leaves next null for the assertion that follows.
        while (next != null && !LoginWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue("the login page is opened", next != null);
        // The URL is used as the assertion message so that a failure prints it. The suffix fixes
        // both the values and the order of the three trailing parameters.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("&refresh_token=R&access_token=A&signup=true"));
    }

    /** A4: a foreign host that differs from the app's only where its template has a dot is not the app's link. */
    @Test
    public void aHostDifferingOnlyAtATemplatesDotIsNotTheAppsLink() {
        // event-app.example differs from event.app.example only where the template has a dot. The
        // assertion holds only if that dot is matched as a literal dot and not as any character.
        assertFalse(LinkRouter.INSTANCE.isSupportedLink("https://event-app.example/event/demo"));
    }
}
