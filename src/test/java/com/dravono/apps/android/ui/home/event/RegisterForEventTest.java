package com.dravono.apps.android.ui.home.event;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.dialogs.AnimatedDialogFragment;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * C4: signed in as Ada, a public event she has not joined opens by its link; its page's Join button asks her to register.
 * A public event is shared by its public address, which names its slug: the page learns the event's id with the event.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterForEventTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        ChatTestSupport.signInAsAda();
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** Opens the event's page by the link in the main screen, taps Join and confirms the registration dialog. */
    private MainActivity confirmRegistration(String link, String tile) throws InterruptedException {
        MainActivity main = EventTiles.start(opened, MainActivity.class, MainActivity.Companion.createViewIntent(
                RuntimeEnvironment.getApplication(), Uri.parse(link)));
        await("the event page shows its " + tile + " tile", () -> showsText(main.getWindow().getDecorView(), tile));
        assertEquals("the join card shows", View.VISIBLE, main.findViewById(R.id.joinEventCard).getVisibility());

        main.findViewById(R.id.joinEventButton).performClick();
        await("the registration dialog shows", () -> find(main.getSupportFragmentManager(), AnimatedDialogFragment.class) != null
                && showsText(find(main.getSupportFragmentManager(), AnimatedDialogFragment.class).getView(), main.getString(R.string.registration_alert_title)));
        // Its animation loads off the main thread: a tap before it is set closes the dialog, and the late load finds no view.
        await("the dialog's animation shows", () -> ((LottieAnimationView) find(main.getSupportFragmentManager(), AnimatedDialogFragment.class)
                .requireView().findViewById(R.id.animationView)).getComposition() != null);
        find(main.getSupportFragmentManager(), AnimatedDialogFragment.class).requireView().findViewById(R.id.actionButton).performClick();
        return main;
    }

    @Test
    public void registeringJoinsTheEventAndThePageReloadsAsJoined() throws Exception {
        String publicLink = RuntimeEnvironment.getApplication().getString(R.string.universal_link_event).replace("{slug}", "openday");
        MainActivity main = confirmRegistration(publicLink, "Visitor guide");

        // The page reloads with the server's answer: an attendee gets the scan button instead of the join card.
        await("Open Day reloads as joined", () -> main.findViewById(R.id.joinEventCard).getVisibility() == View.GONE
                && main.findViewById(R.id.scanButton).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEventWithARegistrationAddressOpensItInTheWebView() throws Exception {
        MainActivity main = confirmRegistration("dravono://events/e5", "Venue");

        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the registration page opens", started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://tickets.example.org/summit", started.getExtras().getString("url"));
    }
}
