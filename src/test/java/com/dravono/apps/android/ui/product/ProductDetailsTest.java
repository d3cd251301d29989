/*
 * Opens a product's page the way a product link does, signed in against the stub back end, and
 * checks what the page shows. The test waits until a resumed ProductFragment is found and the
 * window's visible text names the product. It then checks that the first-visit hint's button meets
 * a 4.5:1 contrast on the theme's window background. The fragment search, the text collector and
 * the contrast check are plain helpers, and the contrast check is also used by the Dark-mode test
 * next to this one.
 */
package com.dravono.apps.android.ui.product;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.chat.ChatTestSupport;

import net.pelvevik.androidcolocator.people.PeopleBackend;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * G9: a product's page opened the way a link `product` (EventFragment) opens it, signed in as Ada against the stub
 * back end: ProductCarouselActivity, its carousel and ProductFragment with its presenter, DI included; in Light the
 * first-visit hint's "Got it" reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    @After
    public void close() {
        // Runs after each test so activities opened through ChatTestSupport do not leak into the
        // next test.
        ChatTestSupport.closeAll();
    }

    @Test
    public void theLinkOpensTheProductsPageWithItsDetails() throws Exception {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        // Blocks for up to 10 seconds while the login completes.
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);

        ProductCarouselActivity activity = ChatTestSupport.open(ProductCarouselActivity.class, ProductCarouselActivity.COMPANION.createIntent(app, "pr1", "e1"));
        PeopleBackend.settle(() -> page(activity.getSupportFragmentManager()) != null
                && text(activity.getWindow().getDecorView()).contains("Analytical Engine"));
        assertNotNull("the carousel shows the product's page", page(activity.getSupportFragmentManager()));
        // The shown text doubles as the failure message, so a miss reports what the screen did
        // show.
        String shown = text(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Analytical Engine"));
        assertHintButtonReads(page(activity.getSupportFragmentManager()), activity);
    }

    /** The first-visit hint shows, and its "Got it" reads, at 4.5:1, on the window's background behind it. */
    static void assertHintButtonReads(ProductFragment page, Activity activity) {
        TextView gotIt = page.requireView().findViewById(R.id.actionButton);
        assertTrue("the first-visit hint shows Got it", gotIt.isShown() && gotIt.getText().toString().equals(activity.getString(R.string.common_got_it)));
        TypedValue window = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, window, true);
        // Setting alpha to 0xFF makes the background opaque, and the text colour is composited
        // onto it before the ratio is taken. Example: white at half alpha, 0x80FFFFFF, over black
        // gives about #808080, which has a contrast of about 5.3:1 against black and passes.
        assertTrue(String.format("%s #%08X reads on #%08X", gotIt.getText(), gotIt.getCurrentTextColor(), window.data),
                ColorUtils.calculateContrast(ColorUtils.compositeColors(gotIt.getCurrentTextColor(), window.data | 0xFF000000), window.data | 0xFF000000) >= 4.5);
    }

    /**
     * Depth-first over each manager and its child managers; only a resumed ProductFragment counts,
     * and the first match in fragment order wins.
     */
    private static ProductFragment page(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ProductFragment && fragment.isResumed()) return (ProductFragment) fragment;
            ProductFragment inner = page(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Each shown TextView, buttons included, adds its text and a newline. A hidden group can be
     * walked, but its children report isShown false, so hidden subtrees add nothing.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(text(group.getChildAt(i)));
        }
        return out.toString();
    }

}
