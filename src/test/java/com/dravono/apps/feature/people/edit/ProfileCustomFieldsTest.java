/*
 * Signs in as u1 before each test and opens her profile for event e1. Each test climbs from the
 * "Background" text to the card holding fields_form, follows the card's edit into
 * EditProfileActivity, and checks the fields on both screens. Waits go through
 * PeopleBackend.settle, which polls view-tree lookups built on find and text. Those lookups only
 * reach visible views. Tests that change her data on the stub back end put the seeded values back
 * in a finally block, posting a mutation as her. Every started screen is kept in opened and closed
 * after the test.
 */
package com.dravono.apps.feature.people.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** E3, F2: the custom fields of Ada's DevCon profile (seeded on the stub), on her profile page and in her profile editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a screen tall enough that the profile's list lays out all its cards
public class ProfileCustomFieldsTest {
    /**
     * Holds the controllers of every activity a test starts, newest first, so close tears down
     * later screens before the ones that launched them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private DravonoApp app;

    @Before
    public void signIn() {
        // Skips the tests instead of failing them when the property naming the stub back end is
        // unset or empty.
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null && !PeopleBackend.BACKEND.isEmpty());
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        // Blocks up to ten seconds for the login to finish before any screen opens, so the screens
        // start with her session.
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
    }

    /** Closes the screens the test opened: SessionManager's session streams are static. */
    @After
    public void close() {
        // Closing the controllers ends the activities, which matters because the session streams
        // they subscribe to outlive the test.
        for (ActivityController<?> controller : opened) controller.close();
        opened.clear();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so the returned activity has
        // its views attached and measured.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        return controller.get();
    }

    /** The first shown view under view that matches, or null. */
    private static View find(View view, Predicate<View> match) {
        // A view that is not VISIBLE cuts off its whole subtree. The search is depth-first and
        // returns the earliest match in that order.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        // The instanceof test sits in the loop condition, so a plain View skips the loop and the
        // cast only runs on a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static View text(View root, String text) {
        // Matches by substring, so a short query like "AI" returns the first shown TextView whose
        // text contains those two letters anywhere.
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** The text reads (ratio:1) on what is drawn behind its middle: its own and its parents' backgrounds, over the first opaque one (else the theme's). */
    private static void assertReads(TextView text, double ratio) {
        // The theme's colorBackground is the base used when no opaque background is found on the
        // way up.
        int behind = MaterialColors.getColor(text, android.R.attr.colorBackground);
        List<Integer> layers = new ArrayList<>();
        // Walks from the text up through its parents and stops at the first parent that is not a
        // View. A view without a background is skipped by continue, but the walk still moves to
        // its parent.
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() == null) continue;
            // Draws the background at the view's own laid-out size and samples its centre pixel.
            // This needs a non-zero width and height, which the tall screen qualifier provides.
            Bitmap drawn = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.getBackground().setBounds(0, 0, v.getWidth(), v.getHeight());
            v.getBackground().draw(new Canvas(drawn));
            int pixel = drawn.getPixel(v.getWidth() / 2, v.getHeight() / 2);
            // A fully opaque pixel hides everything beneath it, so it becomes the base and the
            // walk ends there.
            if (Color.alpha(pixel) == 255) {
                behind = pixel;
                break;
            }
            // Inserting at the front leaves the outermost translucent layer first. The loop below
            // then composites outward in, finishing with the text's own background. For example, a
            // 50% black child on an opaque white parent gives a base of white with layers [child],
            // which composites to mid grey.
            layers.add(0, pixel);
        }
        for (int layer : layers) behind = ColorUtils.compositeColors(layer, behind);
        int colour = text.getCurrentTextColor();
        // calculateContrast needs an opaque background, which the compositing guarantees. It gives
        // a ratio from 1 to 21, compared here against 4.5 for the level and 3 for the chip.
        assertTrue(String.format("%s #%08X reads on #%08X", text.getText(), colour, behind), ColorUtils.calculateContrast(colour, behind) >= ratio);
    }

    /**
     * Her profile's Background card shows each kind of field; its edit opens the editor on that section, where Web joins her topics
     * and her notation, changed, is saved: her profile, opened again, reads it from the back end. In Dark (Ada chose Dark in
     * Settings), her level and her topic's chip read in the editor.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chips drawn as on a device
    public void customFieldsShowOnTheProfileAndEditInTheEditor() throws Exception {
        // The default night mode is process-wide, so the finally block sets it back to follow the
        // system even when the test fails.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        try {
            editInDark();
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // Restores cf1's text and cf3's single choice of "ai" on the stub, undoing the topic
            // and notation that editInDark saved.
            PeopleBackend.post("ada@example.org", "mutation { Core_updateEventPerson(input: {eventPersonId: \\\"e1/u1\\\", customFields: ["
                    + "{id: \\\"cf1\\\", text: {text: \\\"Tables of Bernoulli numbers\\\"}}, {id: \\\"cf3\\\", choices: {ids: [\\\"ai\\\"]}}]}) { errors { code } } }");
        }
    }

    private void editInDark() throws Exception {
        PeopleCarouselActivity profile = start(PeopleCarouselActivity.class, PeopleCarouselActivity.intentFactory.intentForUser(app, "u1", "e1"));
        View root = profile.getWindow().getDecorView();
        // The card's fields load after the screen opens, so the wait covers all four texts before
        // anything is asserted.
        PeopleBackend.settle(() -> text(root, "Background") != null && text(root, "Tables of Bernoulli numbers") != null
                && text(root, "https://ada.example.org") != null && text(root, "The engine might compose") != null);
        View card = text(root, "Background");
        assertNotNull("her profile shows the Background card", card);
        while (card.findViewById(R.id.fields_form) == null) card = (View) card.getParent();
        assertNotNull("the card shows the text field", text(card, "Tables of Bernoulli numbers"));
        assertNotNull("the single choice", text(card, "Expert"));
        assertNotNull("the chosen topic as a tag", text(card, "AI"));
        assertNotNull("the link", text(card, "https://ada.example.org"));
        assertNotNull("the long text", text(card, "The engine might compose"));
        assertNotNull("and the picture", find(card, v -> v.getId() == R.id.image && v instanceof ImageView));

        card.findViewById(R.id.edit).performClick();
        // Robolectric records started intents instead of launching them. The test starts the
        // editor itself with that intent, so the editor receives whatever the card's edit put in
        // it.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertNotNull("the card's edit opens a screen", next);
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        EditProfileActivity editor = start(EditProfileActivity.class, next);
        View form = editor.getWindow().getDecorView();
        // The spinner and the chip only appear once the editor has loaded her fields.
        PeopleBackend.settle(() -> find(form, v -> v instanceof Spinner) != null && text(form, "AI") != null);
        Spinner level = (Spinner) find(form, v -> v instanceof Spinner);
        assertNotNull("the editor offers the single choice", level);
        assertEquals("on her level", "Expert", level.getSelectedItem());
        assertNotNull("her topic is a chip", text(form, "AI"));
        // The spinner's selected row is a TextView, checked at 4.5:1 against what is drawn behind
        // it in Dark.
        assertReads((TextView) level.getSelectedView(), 4.5);
        assertReads((TextView) text(form, "AI"), 3);
        assertNotNull("the picture can be changed", find(form, v -> v.getId() == R.id.addButton || v.getId() == R.id.image));

        find(form, v -> v.getId() == R.id.toggleButton).performClick();
        // The toggle opens the topics as a popup window, which the shadow application reports as
        // its latest.
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the topics' options open", options);
        PeopleBackend.settle(() -> text(options.getContentView(), "Web") != null);
        text(options.getContentView(), "Web").performClick();
        options.dismiss();
        PeopleBackend.settle(() -> text(form, "Web") != null);
        assertNotNull("Web joins her topics", text(form, "Web"));

        // Each save sends every field: the back end takes the one with Web before she changes her notation.
        PeopleBackend backend = new PeopleBackend(false); // her session, the app's
        // blockingLast reads the event person's stream back from the back end on each poll, and
        // its string form shows the chosen topic ids.
        PeopleBackend.settle(() -> backend.contacts.getEventPerson("e1/u1").blockingLast().toString().contains("id=web"));
        ((EditText) text(form, "Tables of Bernoulli numbers")).setText("Notes on the Analytical Engine");
        // Advancing the main looper's clock two seconds passes the editor's typing pause without a
        // real wait.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the editor saves once she stops typing
        PeopleBackend.settle(() -> backend.contacts.getEventPerson("e1/u1").blockingLast().toString().contains("Notes on the Analytical Engine"));
        // A new profile screen loads her record again, so the notation must come from the back
        // end, not from the editor.
        PeopleCarouselActivity again = start(PeopleCarouselActivity.class, PeopleCarouselActivity.intentFactory.intentForUser(app, "u1", "e1"));
        View reloaded = again.getWindow().getDecorView();
        PeopleBackend.settle(() -> text(reloaded, "Notes on the Analytical Engine") != null && text(reloaded, "Web") != null);
        assertNotNull("her profile, opened again, shows the saved notation", text(reloaded, "Notes on the Analytical Engine"));
        assertNotNull("and Web among her topics", text(reloaded, "Web"));
    }

    /** "None" on her Poster, in the editor, takes the picture off the field: the field offers to add one, and the editor saves. */
    @Test
    public void noneTakesThePictureOffAnImageField() throws Exception {
        try {
            PeopleCarouselActivity profile = start(PeopleCarouselActivity.class, PeopleCarouselActivity.intentFactory.intentForUser(app, "u1", "e1"));
            View root = profile.getWindow().getDecorView();
            PeopleBackend.settle(() -> text(root, "Background") != null);
            View card = text(root, "Background");
            while (card.findViewById(R.id.fields_form) == null) card = (View) card.getParent();
            card.findViewById(R.id.edit).performClick();
            EditProfileActivity editor = start(EditProfileActivity.class, shadowOf(profile).getNextStartedActivity());
            View form = editor.getWindow().getDecorView();
            // The Poster is the image whose parent also holds an addButton, which tells it apart
            // from other image views.
            Predicate<View> poster = v -> v.getId() == R.id.image && ((View) v.getParent()).findViewById(R.id.addButton) != null;
            PeopleBackend.settle(() -> find(form, poster) != null);
            find(form, poster).performClick();
            // Tapping the picture opens an AlertDialog of options, and Robolectric's ShadowDialog
            // returns the latest one shown.
            androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.ListView items = options.getListView();
            // Builds the row view for position 1 from the adapter and clicks it, passing 1 as both
            // the position and the id.
            items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1); // "None"
            // The add button means the picture is gone, and profile_updated means the editor's
            // save has gone through. The wait needs both.
            PeopleBackend.settle(() -> find(form, v -> v.getId() == R.id.addButton) != null
                    && text(form, app.getString(R.string.profile_updated)) != null);
            assertNotNull("the Poster offers to add a picture", find(form, v -> v.getId() == R.id.addButton));
            assertNotNull("and the editor saves it", text(form, app.getString(R.string.profile_updated)));
        } finally {
            // Puts the Poster's picture path back on cf5 whether or not the test passed.
            PeopleBackend.post("ada@example.org", "mutation { Core_updateEventPerson(input: {eventPersonId: \\\"e1/u1\\\", customFields: ["
                    + "{id: \\\"cf5\\\", text: {text: \\\"/files/x1.png\\\"}}]}) { errors { code } } }");
        }
    }

    /** The platform reports her level's selection before its row is laid out (a null view): the editor keeps it. */
    @Test
    public void aSelectionReportedWithoutItsRowKeepsTheLevel() throws Exception {
        PeopleCarouselActivity profile = start(PeopleCarouselActivity.class, PeopleCarouselActivity.intentFactory.intentForUser(app, "u1", "e1"));
        View root = profile.getWindow().getDecorView();
        PeopleBackend.settle(() -> text(root, "Background") != null);
        View card = text(root, "Background");
        while (card.findViewById(R.id.fields_form) == null) card = (View) card.getParent();
        card.findViewById(R.id.edit).performClick();
        EditProfileActivity editor = start(EditProfileActivity.class, shadowOf(profile).getNextStartedActivity());
        View form = editor.getWindow().getDecorView();
        PeopleBackend.settle(() -> find(form, v -> v instanceof Spinner) != null);
        Spinner level = (Spinner) find(form, v -> v instanceof Spinner);
        // The current position is reused as the item id in the listener call below.
        int at = level.getSelectedItemPosition();
        // Calls the spinner's listener directly with a null row view at the position already
        // selected, as the platform can do before the row is laid out.
        level.getOnItemSelectedListener().onItemSelected(level, null, at, at);
        // Runs whatever the listener posted to the main looper before the level is read back.
        ShadowLooper.idleMainLooper();
        assertEquals("on her level", "Expert", level.getSelectedItem());
    }
}
