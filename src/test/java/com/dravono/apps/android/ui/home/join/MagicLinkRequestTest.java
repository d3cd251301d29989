package com.dravono.apps.android.ui.home.join;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.chat.ChatTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * C3, B4: Tim, with no upcoming event, taps Home's "Join an event" (the only way to the join screen); there the e-mail
 * card has a sign-in link mailed (B4) and the code card joins Data Fair (C3), a past event: Tim keeps his join card.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkRequestTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    @Test
    public void homesJoinButtonOpensTheJoinScreenWhoseCardsMailTheLinkAndJoinByCode() throws Exception {
        // Home's join card plays its animations one after another without end: frames then come only as the clock is
        // moved (see AppStart), so the waits below come to an end.
        ShadowChoreographer.setPaused(true);
        ChatTestSupport.signInAs("tim@example.org");
        MainActivity main = EventTiles.home(opened);
        String join = main.getString(R.string.join_event_activity_title);
        await("Home's join button takes taps", () -> EventTiles.text(main.getWindow().getDecorView(), join) != null
                && EventTiles.text(main.getWindow().getDecorView(), join).hasOnClickListeners());
        EventTiles.text(main.getWindow().getDecorView(), join).performClick();
        await("the join screen opens", () -> find(main.getSupportFragmentManager(), JoinEventFragment.class) != null
                && find(main.getSupportFragmentManager(), JoinEventFragment.class).getView() != null);
        View screen = find(main.getSupportFragmentManager(), JoinEventFragment.class).requireView();

        View emailCard = screen.findViewById(R.id.c9_d_M0);
        ((EditText) emailCard.findViewById(R.id.c9_d_x)).setText("tim@example.org");
        emailCard.findViewById(R.id.c9_d_p0).performClick();
        await("the sign-in link is mailed", () -> StubStore.read("outbox").contains("tim@example.org"));
        assertTrue(StubStore.read("outbox").contains("dravono://login"));

        View codeCard = screen.findViewById(R.id.c9_d_q0);
        assertNotNull(codeCard);
        ((EditText) codeCard.findViewById(R.id.c9_d_x)).setText("DATA24");
        codeCard.findViewById(R.id.c9_d_p0).performClick();
        await("Tim joins Data Fair", () -> attendees("e3").contains("u291"));
    }

    private static String attendees(String event) {
        for (JsonElement e : JsonParser.parseString(StubStore.read("events")).getAsJsonArray()) {
            if (event.equals(e.getAsJsonObject().get("_id").getAsString())) return e.getAsJsonObject().get("attendees").toString();
        }
        return "";
    }
}
