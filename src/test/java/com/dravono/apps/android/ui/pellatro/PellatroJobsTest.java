/*
 * Checks two ways into the venue map screen against the stub back end: the event's Map tile, and
 * the map icon on an exhibitor's page. Each path asserts the intent's target and extras. It then
 * starts the map activity and checks its title, the refusal message, and that the content sits
 * below the action bar. Every activity started through the shared helpers is added to the opened
 * list, and each one is torn down after the test.
 */
package com.dravono.apps.android.ui.pellatro;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * N1 (the venue map from DevCon's map tile) and N2 (an exhibitor's stand from its page's map icon), against the stub
 * back end. The app's map key is a placeholder the stub's map API refuses, so the screen opens under its title and
 * shows the refusal instead of the venue.
 */
@RunWith(RobolectricTestRunner.class)
public class PellatroJobsTest {
    /**
     * Filled by EventTiles helpers as they start activities, so close() can end each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        ChatTestSupport.signInAsAda();
    }

    @After
    public void close() {
        // Steps go in lifecycle order, so each activity is destroyed the way Android would destroy
        // it.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void mapTileOpensTheVenueMapWhichShowsTheRefusedKey() throws Exception {
        // Taps the tile and returns the intent it fired, so the extras can be checked before the
        // activity starts.
        Intent intent = EventTiles.tap(opened, "Map");
        assertEquals(PellatroActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ve1", intent.getStringExtra("pellatro_venue_id"));
        showsTheRefusal(EventTiles.start(opened, PellatroActivity.class, intent), "Map");
    }

    @Test
    public void exhibitorsMapIconOpensTheMapOnItsStand() throws Exception {
        ExhibitorsActivity exhibitors = EventTiles.start(opened, ExhibitorsActivity.class,
                ExhibitorsActivity.Companion.createExhibitorIntent(RuntimeEnvironment.getApplication(), "x1", "e1"));
        // The click needs the page loaded; mapIcon stays null until the stand text shows.
        await("Babbage Works' page shows its stand and the map icon", () -> mapIcon(exhibitors) != null);
        mapIcon(exhibitors).performClick();
        // Robolectric records the intent instead of launching it; the test starts the activity
        // itself below.
        Intent intent = shadowOf(exhibitors).getNextStartedActivity();
        assertEquals(PellatroActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ve1", intent.getStringExtra("pellatro_venue_id"));
        assertEquals("x1", intent.getStringExtra("pellatro_place_name"));
        showsTheRefusal(EventTiles.start(opened, PellatroActivity.class, intent), exhibitors.getString(R.string.map_title));
    }

    /**
     * Null while the exhibitor fragment or its view is missing, while the icon is hidden, or while
     * the page does not yet show "B12". This lets await poll it safely.
     */
    private static View mapIcon(ExhibitorsActivity exhibitors) {
        ExhibitorFragment page = find(exhibitors.getSupportFragmentManager(), ExhibitorFragment.class);
        View icon = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.coverImage);
        return icon != null && icon.isShown() && showsText(page.getView(), "B12") ? icon : null;
    }

    private static void showsTheRefusal(PellatroActivity map, String title) throws InterruptedException {
        assertEquals(title, map.getTitle().toString());
        await("the map screen shows the refusal", () -> map.findViewById(R.id.pellatroMessage).isShown());
        assertEquals("Invalid api key", ((TextView) map.findViewById(R.id.pellatroMessage)).getText().toString());
        // The title shows in the screen's action bar, and the screen's content starts below the bar.
        View bar = map.findViewById(R.id.action_bar_container);
        // If the bar is missing, this fails with its message before the next line reads bar's
        // bottom.
        assertNotNull("the action bar shows the title", bar == null ? null : EventTiles.text(bar, title));
        assertTrue("the content starts below the bar", map.findViewById(android.R.id.content).getTop() >= bar.getBottom());
    }
}
