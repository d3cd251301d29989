package com.dravono.apps.android.ui.home.event;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * C7: the sponsor's advertisement, with its picture, over the page of an event that has one (the first time the event's page opens);
 * its action opens the sponsor, skip only closes it. Signed in as Ada on the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementDialogTest {
    /**
     * Filled by EventTiles.start, newest first, so screens are destroyed in the reverse order of
     * their opening.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        // Skips rather than fails when no stub back end is configured, since every test here
        // depends on its data.
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        ChatTestSupport.signInAsAda();
    }

    @After
    public void closeTheScreens() {
        // Pausing, stopping and destroying each screen keeps its listeners from reacting to the
        // next test's sign-in.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** The ad the event page shows, once its buttons have slid in (after a second). */
    private static AdvertisementDialogFragment ad(MainActivity main) throws InterruptedException {
        // The fragment can be added before its dialog is created, so the poll waits for both the
        // fragment and getDialog().
        await("the sponsor's ad shows over the event page", () -> find(main.getSupportFragmentManager(), AdvertisementDialogFragment.class) != null
                && find(main.getSupportFragmentManager(), AdvertisementDialogFragment.class).getDialog() != null);
        AdvertisementDialogFragment ad = find(main.getSupportFragmentManager(), AdvertisementDialogFragment.class);
        // Advancing the main looper's clock by 1.7 seconds covers the one-second slide-in of the
        // buttons, so clicks land on buttons that are in place.
        ShadowLooper.idleMainLooper(1_700, TimeUnit.MILLISECONDS);
        return ad;
    }

    @Test
    public void anExhibitorAdShowsOverItsEventAndLearnMoreOpensTheSponsor() throws Exception {
        // Starts from the splash screen, so the ad appears as it does on a cold start rather than
        // through a direct link.
        MainActivity main = EventTiles.home(opened);
        await("Home shows Engine Expo", () -> showsText(main.getWindow().getDecorView(), "Engine Expo"));
        EventTiles.tapText(main, "Engine Expo");
        AdvertisementDialogFragment ad = ad(main);
        // Its picture comes through the image host, which the back-end setting moves to the stub back end.
        ImageView picture = ad.requireDialog().findViewById(R.id.image);
        View window = ad.requireDialog().getWindow().getDecorView();
        await("the ad's picture loads", () -> {
            // The dialog's frame, as the device draws it (Robolectric leaves a dialog's window unlaid).
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            // The decor view is sized to its own measured size within 1080 by 1920. This is
            // repeated on every poll so a late-loaded picture is also measured.
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            // Pre-draw listeners fire here, so anything waiting for the image view to have a size
            // before loading can go ahead.
            window.getViewTreeObserver().dispatchOnPreDraw();
            return picture.getDrawable() != null;
        });

        ad.requireDialog().findViewById(R.id.learnMoreButton).performClick();
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // would not see it.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ExhibitorsActivity.class.getName(), next.getComponent().getClassName());
        // A null dialog means the action button also dismissed the ad.
        assertNull("the ad is gone", ad.getDialog());
    }

    @Test
    public void aLinkAdIsSkippedWithoutOpeningAnything() throws Exception {
        // Opens the page of event e23 through its link, skipping Home. That is why no card tap is
        // needed before waiting for the ad.
        MainActivity main = EventTiles.start(opened, MainActivity.class, MainActivity.Companion.createViewIntent(
                RuntimeEnvironment.getApplication(), Uri.parse("dravono://events/e23")));
        AdvertisementDialogFragment ad = ad(main);
        assertEquals(View.VISIBLE, ad.requireDialog().findViewById(R.id.skipButton).getVisibility());
        // The Skip reads on the ad's background.
        int skip = ((Button) ad.requireDialog().findViewById(R.id.skipButton)).getCurrentTextColor();
        // Reads the dialog window's background as a ColorDrawable. Another drawable type makes the
        // cast throw.
        int behind = ((ColorDrawable) ad.requireDialog().getWindow().getDecorView().getBackground()).getColor();
        // Requires a contrast ratio of at least 4.5 between the skip text and the window
        // background.
        assertTrue(String.format("Skip #%08X reads on #%08X", skip, behind), ColorUtils.calculateContrast(skip, behind) >= 4.5);

        ad.requireDialog().findViewById(R.id.skipButton).performClick();
        // Five seconds of looper time lets any dismiss animation and delayed work run before the
        // checks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // A null result means skipping started no screen at all, unlike the learn-more action.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertNull("the ad is gone", find(main.getSupportFragmentManager(), AdvertisementDialogFragment.class));
        // The tile text appears only once the ad is gone and the page underneath has loaded.
        await("the page shows its tiles", () -> showsText(main.getWindow().getDecorView(), "Looms"));
    }
}
