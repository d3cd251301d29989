/*
 * Checks text readability against its background on several screens, each reached as the user
 * would, from Home or by tapping an event's tiles. Each test finds a text view, works out the
 * colour behind it from a view background, a tile tint or the theme's colorBackground, and
 * requires a minimum contrast ratio through ColorUtils. Screens opened through EventTiles are
 * collected in opened, and the @After method destroys them and resets the night mode, which would
 * otherwise carry into later tests.
 */
package com.dravono.apps.android.ui.home.event;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.product.list.ProductsActivity;
import com.dravono.apps.android.ui.product.list.ProductsListFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import com.dravono.apps.feature.sessions.list.ProgramListActivity;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.event.EventGridViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Plain-named colours on DevCon's Products (G8) and Program (D1) screens, opened by their tiles as Ada; F4 Dark on DevCon's page; C5 the event pages' tiles; H1 My visit's title at Engine Days. */
@RunWith(RobolectricTestRunner.class)
public class PlainColoursJobsTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        ChatTestSupport.signInAsAda();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // The default night mode is process-wide, so the dark test would otherwise leave later
        // tests in Dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The catalogue's theme background is light, and a product's name reads on it. */
    @Test
    public void theProductsListIsLightAndItsNamesReadOnIt() throws Exception {
        // EventTiles.tap opens the event page and returns the intent its tile produced.
        // Robolectric does not launch that screen, so start() does.
        ProductsActivity screen = EventTiles.start(opened, ProductsActivity.class, EventTiles.tap(opened, "Products"));
        await("the catalogue lists DevCon's products", () -> showsText(screen.getWindow().getDecorView(), "Analytical Engine"));
        // The list fragment's own background is read as a ColorDrawable. Another drawable type
        // makes the cast throw.
        int background = ((ColorDrawable) find(screen.getSupportFragmentManager(), ProductsListFragment.class).requireView().getBackground()).getColor();
        TextView name = EventTiles.text(screen.getWindow().getDecorView(), "Analytical Engine");
        // A luminance above 0.8 on ColorUtils' 0 to 1 scale counts as light.
        assertTrue(String.format("the background #%08X is light", background), ColorUtils.calculateLuminance(background) > 0.8);
        assertTrue(String.format("the name #%08X reads on #%08X", name.getCurrentTextColor(), background),
                ColorUtils.calculateContrast(name.getCurrentTextColor(), background) >= 4.5);
    }

    /** On the Program screen, the keynote's seats left read on its row. */
    @Test
    public void theProgramsSeatsLeftReadOnTheirRow() throws Exception {
        ProgramListActivity screen = EventTiles.start(opened, ProgramListActivity.class, EventTiles.tap(opened, "Program"));
        await("the keynote shows its seats left", () -> ChatTestSupport.text(screen.getWindow().getDecorView(), "seats left") != null);
        TextView seats = ChatTestSupport.text(screen.getWindow().getDecorView(), "seats left");
        int behind = Color.WHITE;
        // Climbs from the text to the first ancestor with a non-transparent ColorDrawable. The
        // loop stops below the view with no View parent, and white stands in when no colour is
        // found.
        for (View view = seats; view != null && view.getParent() instanceof View; view = (View) view.getParent()) {
            if (view.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) view.getBackground()).getColor()) > 0) {
                behind = ((ColorDrawable) view.getBackground()).getColor();
                break;
            }
        }
        assertTrue(String.format("%s #%08X reads on #%08X", seats.getText(), seats.getCurrentTextColor(), behind),
                ColorUtils.calculateContrast(seats.getCurrentTextColor(), behind | 0xFF000000) >= 4.5);
    }

    /** F4 Dark, from the app's start: on DevCon's page, its sponsor header, the tweet's author and the venue address read on the dark page. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void inDarkDevConsPageShowsItsOwnTextsReadably() throws Exception {
        // The mode is set before Home starts so every activity is created in Dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        MainActivity main = EventTiles.home(opened);
        await("Home lists DevCon", () -> EventTiles.text(main.getWindow().getDecorView(), "DevCon") != null);
        EventTiles.tapText(main, "DevCon");
        View root = main.getWindow().getDecorView();
        // The page is ready once all three texts show. The address text is matched through
        // ChatTestSupport.text rather than EventTiles.text.
        await("DevCon's page shows its sponsors, tweet and address", () -> find(main.getSupportFragmentManager(), EventFragment.class) != null
                && EventTiles.text(root, "Gold") != null && EventTiles.text(root, "Grace Hopper") != null && ChatTestSupport.text(root, "Cite Centre") != null);
        TypedValue page = new TypedValue();
        // Resolving with true follows references, so page.data holds the colour itself.
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, page, true);
        for (TextView shown : new TextView[] {EventTiles.text(root, "Gold"), EventTiles.text(root, "Grace Hopper"), ChatTestSupport.text(root, "Cite Centre")}) {
            assertTrue(String.format("%s #%08X reads on #%08X", shown.getText(), shown.getCurrentTextColor(), page.data),
                    ColorUtils.calculateContrast(shown.getCurrentTextColor() | 0xFF000000, page.data) >= 4.5);
        }
    }

    /** C5, from the app's start: each grid tile's label reads on its tile, on Engine Days' page (#D44214) and DevCon's (#0B5FFF). */
    @Test
    @Config(qualifiers = "h3000dp")
    public void theEventPagesTileLabelsReadOnTheirTiles() throws Exception {
        MainActivity main = EventTiles.home(opened);
        for (String event : new String[] {"Engine Days", "DevCon"}) {
            await("Home lists " + event, () -> EventTiles.text(main.getWindow().getDecorView(), event) != null);
            EventTiles.tapText(main, event);
            // The first tile's label differs per event, so each page's readiness is checked on its
            // own first tile.
            String first = event.equals("DevCon") ? "People" : "My visit";
            await(event + "'s page shows its tiles", () -> find(main.getSupportFragmentManager(), EventFragment.class) != null
                    && EventTiles.text(main.getWindow().getDecorView(), first) != null);
            // Takes the label's grandparent as the tile list, which depends on the label sitting
            // directly inside the tile's item view.
            RecyclerView list = (RecyclerView) EventTiles.text(main.getWindow().getDecorView(), first).getParent().getParent();
            int tiles = 0;
            for (int at = 0; at < list.getChildCount(); at++) {
                // Only grid tiles are checked. Other rows in the same list are skipped.
                if (!(list.getChildViewHolder(list.getChildAt(at)) instanceof EventGridViewHolder)) continue;
                tiles++;
                TextView label = list.getChildAt(at).findViewById(R.id.contentText);
                // The tile's colour comes from its background tint, not from its background
                // drawable.
                int tile = list.getChildAt(at).getBackgroundTintList().getDefaultColor();
                assertTrue(String.format("%s: %s #%08X reads on #%08X", event, label.getText(), label.getCurrentTextColor(), tile),
                        ColorUtils.calculateContrast(label.getCurrentTextColor() | 0xFF000000, tile | 0xFF000000) >= 4.5);
            }
            // Guards against a pass that checked nothing because no grid tile was laid out.
            assertTrue(event + "'s page shows grid tiles", tiles > 0);
            // Back returns to Home so the next event can be tapped there.
            main.onBackPressed();
        }
    }

    /** H1, from the app's start: Engine Days' My visit tile opens My visit, whose title, in Engine Days' colour, reads on the page. */
    @Test
    public void theMyVisitTitleAtEngineDaysReadsOnThePage() throws Exception {
        MainActivity main = EventTiles.home(opened);
        await("Home lists Engine Days", () -> EventTiles.text(main.getWindow().getDecorView(), "Engine Days") != null);
        EventTiles.tapText(main, "Engine Days");
        await("Engine Days' page shows its My visit tile", () -> EventTiles.text(main.getWindow().getDecorView(), "My visit") != null);
        EventTiles.tapText(main, "My visit");
        // The started intent is taken from the shadow and launched by hand, since Robolectric does
        // not start it.
        MyVisitsActivity visit = EventTiles.start(opened, MyVisitsActivity.class, shadowOf(main).getNextStartedActivity());
        // The title is searched only inside the My visit toolbar, using the app's own string, so a
        // same-named text elsewhere is not matched.
        TextView title = EventTiles.text(visit.findViewById(R.id.myVisitsToolbar), visit.getString(R.string.my_visit_title));
        TypedValue page = new TypedValue();
        visit.getTheme().resolveAttribute(android.R.attr.colorBackground, page, true);
        // Compares against the theme's page background rather than the toolbar's.
        assertTrue(String.format("%s #%08X reads on #%08X", title.getText(), title.getCurrentTextColor(), page.data),
                ColorUtils.calculateContrast(title.getCurrentTextColor() | 0xFF000000, page.data) >= 4.5);
    }
}
