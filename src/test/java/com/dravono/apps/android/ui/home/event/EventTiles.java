package com.dravono.apps.android.ui.home.event;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.splash.SplashActivity;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: screens started into a list the test closes, the app from its splash screen, and DevCon's page with its tiles. */
public final class EventTiles {
    private EventTiles() {
    }

    /** Starts and shows the activity; its controller goes first into opened, for the test to close. */
    public static <T extends Activity> T start(List<ActivityController<?>> opened, Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(0, controller);
        return controller.setup().visible().get();
    }

    /** Starts the app as the launcher does: the splash screen, then the main screen it routes to, on Home. */
    public static MainActivity home(List<ActivityController<?>> opened) {
        SplashActivity splash = start(opened, SplashActivity.class, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return start(opened, MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    /** Taps the view that shows the text (or the nearest parent that takes taps). */
    public static void tapText(Activity screen, String value) {
        View view = text(screen.getWindow().getDecorView(), value);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Opens DevCon's page in the main screen as its link does and taps the tile named tile: the intent of the screen it starts. */
    public static Intent tap(List<ActivityController<?>> opened, String tile) throws InterruptedException {
        return tap(opened, "e1", tile);
    }

    /** The same on the page of the event with that id. */
    public static Intent tap(List<ActivityController<?>> opened, String event, String tile) throws InterruptedException {
        MainActivity main = start(opened, MainActivity.class, MainActivity.Companion.createViewIntent(RuntimeEnvironment.getApplication(),
                Uri.parse("dravono://events/" + event)));
        await("the event page shows the " + tile + " tile", () -> find(main.getSupportFragmentManager(), EventFragment.class) != null
                && text(main.getWindow().getDecorView(), tile) != null);
        View view = text(main.getWindow().getDecorView(), tile);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The toolbar shows the title, in a colour that reads on what is behind it (the first coloured background up its parents). */
    public static void assertTitled(Toolbar toolbar, String title) {
        assertNotNull("the screen has its toolbar", toolbar);
        assertEquals(title, String.valueOf(toolbar.getTitle()));
        TextView shown = text(toolbar, title);
        assertNotNull("the toolbar shows " + title, shown);
        int behind = Color.WHITE;
        for (View view = toolbar; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            Drawable background = view.getBackground();
            Integer color = background instanceof ColorDrawable ? Integer.valueOf(((ColorDrawable) background).getColor())
                    : background instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) background).getFillColor() != null
                    ? Integer.valueOf(((MaterialShapeDrawable) background).getFillColor().getDefaultColor()) : null;
            if (color != null && Color.alpha(color) > 0) {
                behind = color;
                break;
            }
        }
        assertTrue(String.format("%s (#%08X) reads on #%08X", title, shown.getCurrentTextColor(), behind),
                ColorUtils.calculateContrast(shown.getCurrentTextColor() | 0xFF000000, behind | 0xFF000000) >= 3);
    }

    public static TextView text(View root, String value) {
        if (root instanceof TextView && value.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), value);
            if (found != null) return found;
        }
        return null;
    }
}
