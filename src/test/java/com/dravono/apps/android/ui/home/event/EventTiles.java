package com.dravono.apps.android.ui.home.event;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravono.apps.android.ui.main.MainActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: screens started into a list the test closes, and DevCon's page in the main screen with its tiles. */
public final class EventTiles {
    private EventTiles() {
    }

    /** Starts and shows the activity; its controller goes first into opened, for the test to close. */
    public static <T extends Activity> T start(List<ActivityController<?>> opened, Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(0, controller);
        return controller.setup().visible().get();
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

    private static TextView text(View root, String value) {
        if (root instanceof TextView && value.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), value);
            if (found != null) return found;
        }
        return null;
    }
}
