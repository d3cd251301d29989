/*
 * Opens a second product's page in Dark mode, signed in, and shares the setup across two checks.
 * One check reuses the hint-contrast check, taps the product picture and expects an image carousel
 * with a single page. The other flushes stored analytics until the stub's tracking record shows
 * the product view. Setup caches the found ProductFragment in a field for both tests, and teardown
 * destroys the activity and resets night mode.
 */
package com.dravono.apps.android.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.utils.fragment.ImageCarouselDialogFragment;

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

/** On a product's page (G9's entry), signed in as Ada, in Dark: the first-visit hint's "Got it" reads, A11 its picture opens in the image carousel, A9 the view is tracked. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageViewersTest {
    private final DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
    /**
     * Null when setup was skipped or failed before the activity was built.
     */
    private ActivityController<ProductCarouselActivity> screen;
    /**
     * Set as a side effect of the wait in setup, and used by both tests.
     */
    private ProductFragment page;

    @Before
    public void openTheProductsPage() throws Exception {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        // Must be set before the activity is built so it is created in Dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        screen = Robolectric.buildActivity(ProductCarouselActivity.class, ProductCarouselActivity.COMPANION.createIntent(app, "pr2", "e1")).setup();
        // page() only returns fragments that have a view, so getView() here cannot be null.
        PeopleBackend.settle(() -> (page = page(screen.get().getSupportFragmentManager())) != null
                && page.getView().findViewById(R.id.imageMain) != null);
        assertNotNull("the product's page shows its picture", page.getView().findViewById(R.id.imageMain));
    }

    @After
    public void close() {
        // JUnit runs this even when the assumption in setup skipped the test, hence the null
        // check.
        if (screen != null) screen.pause().stop().destroy();
        // The night mode is process-wide, so it is reset to keep later tests out of Dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void thePictureOpensInTheImageCarousel() throws Exception {
        ProductDetailsTest.assertHintButtonReads(page, screen.get()); // in Dark
        page.getView().findViewById(R.id.imageMain).performClick();
        PeopleBackend.settle(() -> carousel() != null && carousel().getView() != null);
        ImageCarouselDialogFragment carousel = carousel();
        assertNotNull("the image carousel is shown", carousel);
        // One adapter item means the carousel holds the product's single picture.
        assertEquals(1, ((ViewPager2) carousel.getView().findViewById(R.id.viewPager)).getAdapter().getItemCount());
    }

    @Test
    public void theProductViewReachesTheTrackingEndpoint() throws Exception {
        // Events are kept on the device and sent at the app's next start (DravonoApp.onCreate: dispose);
        // no other test views this product.
        PeopleBackend.settle(() -> {
            // Dispose runs on every poll, so events recorded after an earlier pass are sent on a
            // later one.
            app.getDravonoAnalytics().dispose();
            return StubStore.read("tracking").contains("pr2");
        });
        String tracked = StubStore.read("tracking");
        assertTrue(tracked, tracked.contains("product_show") && tracked.contains("pr2"));
    }

    /**
     * Looks only at the page's direct child fragments and returns the first carousel dialog found.
     */
    private ImageCarouselDialogFragment carousel() {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ImageCarouselDialogFragment) return (ImageCarouselDialogFragment) f;
        }
        return null;
    }

    /**
     * Like the search in ProductDetailsTest, but a match also needs a view, so callers can use
     * getView() without a null check.
     */
    private static ProductFragment page(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ProductFragment && fragment.isResumed() && fragment.getView() != null) return (ProductFragment) fragment;
            ProductFragment inner = page(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
