/*
 * Drives the welcome screen in Robolectric. Before each test, the choreographer is paused,
 * WelcomeActivity is built from its own createIntent, and the main looper runs for one second. The
 * tests then check the three-page pager, how onFinished moves between pages and wraps from the
 * last page to the first, the guest button's switch into guest mode and on to Main, and the
 * intents that the login and legal buttons start. A local back-end address is set for the class
 * when none is given.
 */
package com.dravono.apps.feature.login.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.login.LoginWebViewActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Built fresh in open() before each test, and closed afterwards by ChatTestSupport.closeAll.
     */
    private WelcomeActivity welcome;

    @After
    public void close() {
        ChatTestSupport.closeAll();
    }

    @BeforeClass
    public static void localBackEnd() {
        // Sets the address only when the property is missing, so a back end given on the command
        // line is kept.
        if (System.getProperty("dravono.backend") == null) {
            System.setProperty("dravono.backend", "http://127.0.0.1:9");
        }
    }

    @Before
    public void open() {
        // The pages' animations follow one another without end: frames only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // The choreographer is paused before the activity is built, so the animations set up
        // during creation get frames only when the clock is moved.
        welcome = ChatTestSupport.open(WelcomeActivity.class, WelcomeActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        // Runs main-looper work posted within the first second, so the pager and its buttons are
        // set up before a test reads them.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void pagerShowsTheOnboardingPagesAndTheGuestButton() {
        ViewPager2 pager = welcome.findViewById(R.id.pager);
        // Three onboarding pages, at positions 0, 1 and 2.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.guest_button).getVisibility());
    }

    @Test
    public void anAnimationsEndMovesToTheNextPage() {
        ViewPager2 pager = welcome.findViewById(R.id.pager);
        // Calls onFinished directly, as if the first page's animation had ended, and expects the
        // pager to move from 0 to 1.
        welcome.onFinished();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theLastPagesEndGoesBackToTheFirst() {
        ViewPager2 pager = welcome.findViewById(R.id.pager);
        // Jumps to the last page without smooth scrolling, then idles the looper so the pager has
        // settled there before onFinished. From page 2 of 3, the next page wraps round to 0.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        welcome.onFinished();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void guestContinuesToMainInGuestMode() throws Exception {
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // Precondition: the app starts this test out of guest mode, so the assertion after the
        // click shows that the button made the change.
        assertFalse(app.getLocalizer().isInGuestMode());
        welcome.findViewById(R.id.guest_button).performClick();
        assertTrue(app.getLocalizer().isInGuestMode());
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The guest's main screen makes its requests; none of them signs the guest out (which restarts the app).
        MainActivity home = ChatTestSupport.open(MainActivity.class, main);
        // Thirty rounds of 100 ms looper time plus 100 ms of real sleep give about three seconds.
        // The looper time covers work posted on the main thread, and the sleep covers replies from
        // background threads.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("still a guest", app.getLocalizer().isInGuestMode());
        Intent other = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity returns null only if Main started no screen. A sign-out would
        // start one, so null means the guest session held.
        assertNull("no other screen is started: " + other, other);
    }

    @Test
    public void loginOpensTheHostedLoginPageAndLegalTheTerms() {
        welcome.findViewById(R.id.login_button).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginWebViewActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the hosted page's URL as its "url" extra. That URL must send
        // the browser back to the app's sign-up redirect.
        assertTrue(login.getStringExtra("url").contains("redirect_url=dravono://registration/signup"));
        welcome.findViewById(R.id.legal_button).performClick();
        Intent legal = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), legal.getComponent().getClassName());
        // The legal button opens the general WebViewActivity on the url_legal string resource.
        assertEquals(welcome.getString(R.string.url_legal), legal.getStringExtra("url"));
    }
}
