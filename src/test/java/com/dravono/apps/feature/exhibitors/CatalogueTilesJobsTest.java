/*
 * Drives the event page's tiles in Robolectric. Each test taps a tile through EventTiles and
 * starts the activity its intent names. It then polls with await until the expected text or sheet
 * position shows. Each test shares one PeopleBackend, built after sign-in and closed with the
 * opened activities in teardown. The recommendations test changes server state by bookmarking a
 * product, and toggles it back in a finally block so the seed is unchanged for the next test.
 */
package com.dravono.apps.feature.exhibitors;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.product.list.ProductsActivity;
import com.dravono.apps.android.ui.product.list.ProductsListFragment;
import com.dravono.apps.android.ui.product.list.RecommendationsListFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** G1 (the exhibitor list) and G8 (the product catalogue and its recommendations), each opened by its tile on DevCon's page. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTilesJobsTest {
    /**
     * Passed to every EventTiles call; after each test, close() pauses, stops and destroys
     * whatever controllers it holds, in that lifecycle order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Handle for changing server state directly, outside the UI, such as a product bookmark; it is
     * created fresh for each test and closed in close().
     */
    private PeopleBackend backend;

    @Before
    public void signIn() throws Exception {
        // Signs the test user in before any screen opens, since the lists and recommendations
        // depend on that user's bookmarks.
        ChatTestSupport.signInAsAda();
        backend = new PeopleBackend(true);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        backend.close();
    }

    @Test
    public void exhibitorsTileListsTheEventsExhibitors() throws Exception {
        // The tap yields the launch intent instead of a running screen, so its target class can be
        // checked before the same intent starts the activity.
        Intent intent = EventTiles.tap(opened, "Exhibitors");
        assertEquals(ExhibitorsActivity.class.getName(), intent.getComponent().getClassName());
        ExhibitorsActivity screen = EventTiles.start(opened, ExhibitorsActivity.class, intent);
        // Polls because the list loads asynchronously from the back end; both seeded exhibitor
        // names must be on screen before the toolbar title is checked.
        await("both of DevCon's exhibitors are listed", () -> showsText(screen.getWindow().getDecorView(), "Babbage Works")
                && showsText(screen.getWindow().getDecorView(), "Cobol Corp"));
        EventTiles.assertTitled(screen.getToolbar(), "Exhibitors");
    }

    /** G1: the collapsed filter sheet's button names what it opens, reads on its colour, and opens the sheet. */
    @Test
    public void theExhibitorsFiltersButtonOpensTheSheet() throws Exception {
        ExhibitorsActivity screen = EventTiles.start(opened, ExhibitorsActivity.class, EventTiles.tap(opened, "Exhibitors"));
        Button expand = screen.findViewById(R.id.expand_filters_button);
        // The sheet counts as collapsed while its top sits below the window's top (getTop() > 0);
        // when open its top is 0, which the last await checks.
        await("the collapsed sheet shows its button", () -> showsText(screen.getWindow().getDecorView(), "Babbage Works")
                && screen.findViewById(R.id.bottom_sheet).getTop() > 0 && expand.isShown());
        assertEquals("Filters", expand.getText().toString());
        // OR-ing 0xFF000000 forces full alpha on both colours, because
        // ColorUtils.calculateContrast rejects a translucent background; the text must reach at
        // least a 3:1 ratio against the button's tint.
        assertTrue("its word reads on its colour", ColorUtils.calculateContrast(expand.getCurrentTextColor() | 0xFF000000,
                expand.getBackgroundTintList().getDefaultColor() | 0xFF000000) >= 3);
        expand.performClick();
        await("the sheet opens", () -> screen.findViewById(R.id.bottom_sheet).getTop() == 0);
    }

    /** G8: the products' filter sheet counts the listed products, and the one left once a topic is ticked. */
    @Test
    public void theProductsSheetCountsTheResults() throws Exception {
        ProductsActivity screen = EventTiles.start(opened, ProductsActivity.class, EventTiles.tap(opened, "Products"));
        View root = screen.getWindow().getDecorView();
        await("the catalogue lists DevCon's products", () -> showsText(root, "Analytical Engine") && showsText(root, "COBOL"));
        // Opening the sheet makes its show button read the show_results_with_count string
        // formatted with the count, here "3" while all three products are listed.
        screen.findViewById(R.id.filter_header).performClick();
        await("the open sheet counts the three products", () -> screen.findViewById(R.id.bottom_sheet).getTop() == 0
                && screen.getString(R.string.show_results_with_count, "3").contentEquals(((Button) screen.findViewById(R.id.showButton)).getText()));
        // Ticking the topic filters the catalogue; the wait holds until one of the products leaves
        // the screen and the button's count drops to 1.
        EventTiles.text(root, "ai").performClick();
        await("ticking ai counts the one product left", () -> !showsText(root, "COBOL")
                && screen.getString(R.string.show_results_with_count, "1").contentEquals(((Button) screen.findViewById(R.id.showButton)).getText()));
    }

    @Test
    public void productsTileListsTheCatalogueAndItsRecommendations() throws Exception {
        // Recommended: the products of the categories Ada bookmarked in (pr1's pc1), not bookmarked yet.
        backend.events.toggleBookmarkProduct("pr1").blockingGet();
        try {
            ProductsActivity screen = EventTiles.start(opened, ProductsActivity.class, EventTiles.tap(opened, "Products"));
            await("the catalogue lists DevCon's products", () -> showsText(screen.getWindow().getDecorView(), "Analytical Engine")
                    && showsText(screen.getWindow().getDecorView(), "COBOL"));
            EventTiles.assertTitled(screen.getToolbar(), "Products");

            // The list's recommendations row (shown from 50 products on) leads there by its "see all".
            find(screen.getSupportFragmentManager(), ProductsListFragment.class).onSeeAll();
            // The null check comes first because the recommendations fragment is added
            // asynchronously after onSeeAll.
            await("the recommendations list the other product of pc1", () -> find(screen.getSupportFragmentManager(), RecommendationsListFragment.class) != null
                    && showsText(find(screen.getSupportFragmentManager(), RecommendationsListFragment.class).getView(), "Difference Engine"));
            // A product outside pc1 must not be recommended, so only the category's other product
            // is listed.
            assertFalse(showsText(find(screen.getSupportFragmentManager(), RecommendationsListFragment.class).getView(), "COBOL"));
        } finally {
            // Toggling again removes the bookmark even when an assertion failed, restoring the
            // seed for later tests.
            backend.events.toggleBookmarkProduct("pr1").blockingGet();
        }
    }
}
