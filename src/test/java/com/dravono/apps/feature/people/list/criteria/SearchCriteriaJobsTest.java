/*
 * Drives the matchmaking-criteria screen end to end under Robolectric: it opens the people list
 * from the event's People tile, fires the list toolbar's criteria action and works on the criteria
 * fragment that then shows in the same activity. Typing in the criteria input is checked against
 * the adapter's suggestions, one is picked and Save is pressed. The saved result is read back from
 * the stub back end's stored users, not from the screen, and the view helper lets every wait poll
 * until a fragment's view is up.
 */
package com.dravono.apps.feature.people.list.criteria;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.people.list.PeopleListActivity;
import com.dravono.apps.feature.people.list.list.PeopleListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** E7: the people list's menu opens Ada's matchmaking criteria, against the stub back end. */
@RunWith(RobolectricTestRunner.class)
public class SearchCriteriaJobsTest {
    /**
     * Every activity that EventTiles opens for the test, kept so the teardown can end each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        ChatTestSupport.signInAsAda();
    }

    @After
    public void close() {
        // Steps each controller through pause, stop and destroy, in the lifecycle's order.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void theMenuOpensMyCriteriaWhichSuggestsTagsAndSavesThem() throws Exception {
        PeopleListActivity screen = EventTiles.start(opened, PeopleListActivity.class, EventTiles.tap(opened, "People"));
        // Waits until the list fragment has a view, so the list's toolbar and its menu are in
        // place for the action below.
        await("the attendee list shows", () -> view(screen, PeopleListFragment.class) != null);
        // The criteria sit in the overflow of the list's toolbar.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.actionSearchCriteria, 0);
        // Ada's seeded criterion.
        await("my criteria show", () -> view(screen, SearchCriteriaFragment.class) != null
                && showsText(view(screen, SearchCriteriaFragment.class).getView(), "compilers"));

        AutoCompleteTextView input = view(screen, SearchCriteriaFragment.class).getView().findViewById(R.id.criteriaInput);
        input.setText("mat");
        // Exactly one suggestion must come back: "mat" matches only Ada's "math".
        await("typing suggests Ada's label", () -> input.getAdapter().getCount() == 1 && "math".equals(input.getAdapter().getItem(0)));
        // Picks position 0, the single suggestion, through the listener the input holds, passing
        // no parent or row view.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        await("the picked tag is added", () -> showsText(view(screen, SearchCriteriaFragment.class).getView(), "math"));
        // Suggestions for more typing leave the picked tag in place.
        input.setText("com");
        await("typing suggests Grace's label", () -> input.getAdapter().getCount() == 1 && "compilers".equals(input.getAdapter().getItem(0)));
        assertTrue("the picked tag stays", showsText(view(screen, SearchCriteriaFragment.class).getView(), "math"));

        View save = PeopleBackend.action(view(screen, SearchCriteriaFragment.class).getView(), R.id.actionSave);
        assertNotNull("the criteria screen's toolbar offers Save", save);
        save.performClick();
        await("the screen goes back to the list", () -> view(screen, PeopleListFragment.class) != null);
        // The seeded "compilers", then the picked "math", as Gson prints the stored array in its
        // compact form.
        assertEquals("[\"compilers\",\"math\"]", ada().getAsJsonObject().get("lookingForTags").toString());
    }

    /**
     * Finds Ada as user "u1" in the stub's stored users JSON, and fails the test if she is
     * missing.
     */
    private static JsonElement ada() {
        for (JsonElement user : JsonParser.parseString(StubStore.read("users")).getAsJsonArray()) {
            if ("u1".equals(user.getAsJsonObject().get("_id").getAsString())) return user;
        }
        throw new AssertionError("no Ada in the stub's users");
    }

    /** The fragment of that type in the screen once its view is up, or null. */
    private static <T extends Fragment> T view(PeopleListActivity screen, Class<T> type) {
        T fragment = find(screen.getSupportFragmentManager(), type);
        // Null both while the fragment is absent and before its view is created, so a caller polls
        // a single condition.
        return fragment == null || fragment.getView() == null ? null : fragment;
    }
}
