package com.dravono.apps.feature.people.list;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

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

    /** The People tile lists DevCon's attendees; the search in the list's toolbar narrows them and stays open. */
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
    }

    /**
     * A topic ticked in DevCon's filter sheet narrows DevCon's list; Pioneers Meetup's list, opened meanwhile, keeps its
     * own filters; the sheet's clear unticks the topic and lists everyone again.
     */
    @Test
    public void eachListHasItsOwnFiltersAndTheSheetsClearUnticksThem() throws Exception {
        PeopleListActivity devcon = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "People"));
        await("the sheet offers DevCon's topics", () -> showsText(list(devcon), "Grace Hopper") && topic(devcon, "ai") != null);
        topic(devcon, "ai").performClick();
        await("the topic narrows the list to Alan", () -> !showsText(list(devcon), "Grace Hopper") && showsText(list(devcon), "Alan Turing"));

        PeopleListActivity meetup = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "e29", "People"));
        String all = meetup.getString(R.string.show_results_with_count, "12");
        await("Pioneers Meetup lists its twelve other attendees", () -> showsText(list(meetup), "Frances Allen")
                && showsText(meetup.getWindow().getDecorView(), all));

        devcon.findViewById(R.id.filter_header).performClick();
        devcon.findViewById(R.id.clear_filters_button).performClick();
        await("the clear lists everyone again", () -> showsText(list(devcon), "Grace Hopper"));
        assertFalse("and unticks the topic", topic(devcon, "ai").isChecked());
    }

    /** The tag of the topic in the screen's filter sheet, or null. */
    private static CheckedTextView topic(PeopleListActivity screen, String name) {
        FilterFragment sheet = find(screen.getSupportFragmentManager(), FilterFragment.class);
        return sheet == null ? null : (CheckedTextView) EventTiles.text(sheet.getView(), name);
    }

    private static View list(PeopleListActivity screen) {
        PeopleListFragment list = find(screen.getSupportFragmentManager(), PeopleListFragment.class);
        return list == null ? null : list.getView();
    }
}
