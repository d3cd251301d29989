package com.dravono.apps.feature.people.list;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.core.ui.base.filter.FilterFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.people.list.list.PeopleListFragment;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** E1: the attendee list, opened from DevCon's People tile, signed in as Ada against the stub back end. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListJobsTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        ChatTestSupport.signInAsAda();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.close();
        opened.clear();
    }

    /** The People tile lists DevCon's attendees; the search in the list's toolbar narrows them and stays open; no match says so. */
    @Test
    public void thePeopleTileListsTheAttendeesAndItsSearchNarrowsThem() throws Exception {
        PeopleListActivity screen = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "People"));
        await("the attendees show", () -> list(screen) != null && showsText(list(screen), "Grace Hopper")
                && showsText(list(screen), "Alan Turing"));
        EventTiles.assertTitled(screen.getToolbar(), "People");

        View search = PeopleBackend.action(screen.getWindow().getDecorView(), R.id.searchAction);
        assertNotNull("the list's toolbar offers its search", search);
        search.performClick();
        Toolbar toolbar = screen.getToolbar();
        MenuItem item = toolbar.getMenu().findItem(R.id.searchAction);
        ((SearchView) item.getActionView()).setQuery("babbage", false);
        await("only Alan, of Babbage Works, is left", () -> !showsText(list(screen), "Grace Hopper") && showsText(list(screen), "Alan Turing"));
        // The list's new states leave the search alone: it stays open, and the list narrowed.
        long until = System.currentTimeMillis() + 2000;
        await("a while", () -> System.currentTimeMillis() > until);
        assertTrue("the search stays open", toolbar.getMenu().findItem(R.id.searchAction).isActionViewExpanded());
        assertFalse("Grace stays out", showsText(list(screen), "Grace Hopper"));
        assertTrue("Alan stays in", showsText(list(screen), "Alan Turing"));

        ((SearchView) item.getActionView()).setQuery("zzz nobody", false);
        String none = screen.getString(R.string.no_results_title);
        await("the list shows its no-result view", () -> EventTiles.text(list(screen), none) != null);
    }

    /**
     * The collapsed filter sheet shows its header whole; a topic ticked in DevCon's sheet (unticked and ticked, it reads
     * on its pill) narrows DevCon's list; Pioneers Meetup's list, opened meanwhile, keeps its own filters; the sheet's
     * Clear unticks the topic and lists everyone again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, for the sheet's header
    public void eachListHasItsOwnFiltersAndTheSheetsClearUnticksThem() throws Exception {
        PeopleListActivity devcon = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "People"));
        await("the sheet offers DevCon's topics", () -> showsText(list(devcon), "Grace Hopper") && topic(devcon, "ai") != null);
        View sheet = devcon.findViewById(R.id.bottom_sheet);
        await("the collapsed sheet shows its header's title and subtitle whole",
                () -> sheet.getTop() + devcon.findViewById(R.id.filter_subtitle).getBottom() <= ((View) sheet.getParent()).getHeight());
        int unticked = pill(topic(devcon, "ai"));
        assertTrue("an unticked topic reads on its pill", reads(topic(devcon, "ai")));
        topic(devcon, "ai").performClick();
        await("the topic narrows the list to Alan", () -> !showsText(list(devcon), "Grace Hopper") && showsText(list(devcon), "Alan Turing"));
        assertTrue("a ticked topic reads on another pill", reads(topic(devcon, "ai")) && pill(topic(devcon, "ai")) != unticked);

        PeopleListActivity meetup = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "e29", "People"));
        String all = meetup.getString(R.string.show_results_with_count, "12");
        await("Pioneers Meetup lists its twelve other attendees", () -> showsText(list(meetup), "Frances Allen")
                && showsText(meetup.getWindow().getDecorView(), all));

        devcon.findViewById(R.id.filter_header).performClick();
        await("the open sheet offers its clear", () -> EventTiles.text(devcon.getWindow().getDecorView(), "Clear") != null);
        EventTiles.tapText(devcon, "Clear");
        await("the clear lists everyone again", () -> showsText(list(devcon), "Grace Hopper"));
        assertFalse("and unticks the topic", topic(devcon, "ai").isChecked());
    }

    /** The tag of the topic in the screen's filter sheet, or null. */
    private static CheckedTextView topic(PeopleListActivity screen, String name) {
        FilterFragment sheet = find(screen.getSupportFragmentManager(), FilterFragment.class);
        return sheet == null ? null : (CheckedTextView) EventTiles.text(sheet.getView(), name);
    }

    /** The colour of the tag's pill in the tag's state. */
    private static int pill(CheckedTextView tag) {
        return ColorUtils.compositeColors(tag.getBackgroundTintList().getColorForState(tag.getDrawableState(), 0), Color.WHITE);
    }

    private static boolean reads(CheckedTextView tag) {
        return ColorUtils.calculateContrast(tag.getCurrentTextColor() | 0xFF000000, pill(tag)) >= 3;
    }

    private static View list(PeopleListActivity screen) {
        PeopleListFragment list = find(screen.getSupportFragmentManager(), PeopleListFragment.class);
        return list == null ? null : list.getView();
    }
}
