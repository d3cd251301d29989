/*
 * Drives the lounge channel ch1's group details end to end against the chat back end. The test
 * sets night mode, signs in and has u3 join ch1 so the room has at least two participants, then
 * opens the lounge from the event page and taps the room's toolbar. It checks the members, the
 * room name and the name's contrast, then leaves through the confirmation dialog. joined asks the
 * server whether u1 is still in ch1, and close undoes both the join and the leave so later tests
 * find ch1 as before.
 */
package com.dravono.apps.feature.chat.chatroom.detail.group;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.loungeFromTheEventPage;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;
import com.google.android.material.color.MaterialColors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J6: in the lounge, opened from DevCon's Lounge tile, with Alan in it too, a tap on the room's toolbar opens the group's
 * details, which list its members under the room's name (reading on the page in Dark, which Ada chose in
 * Settings), and Ada leaves the group, back to where the room was opened from.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatDetailsJobsTest {
    @After
    public void close() throws Exception {
        closeAll();
        // The default night mode is process-wide, so it is reset to follow the system or the next
        // test would inflate its screens dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // The lounge as the other tests find it: Ada in it, Alan not.
        chatAs("ada@example.org", "mutation { joinChannel(asUserId: \"u1\", channelId: \"ch1\") { id } }");
        // leaveChannel takes a channel-user id, not the channel id, so u3 joins first to get one;
        // this gives an id whether or not the test left u3 in the room.
        String alan = chatAs("alan@example.org", "mutation { joinChannel(asUserId: \"u3\", channelId: \"ch1\") { id } }")
                .getAsJsonObject("joinChannel").get("id").getAsString();
        chatAs("alan@example.org", "mutation { leaveChannel(asUserId: \"u3\", channelUserId: \"" + alan + "\") { id } }");
    }

    /**
     * Reads the joined flag of the first, and only requested, channel in u1's publicChannels
     * answer for ch1.
     */
    private static boolean joined() throws Exception {
        return chatAs("ada@example.org", "{ publicChannels(asUserId: \"u1\", ids: [\"ch1\"]) { joined } }")
                .getAsJsonArray("publicChannels").get(0).getAsJsonObject().get("joined").getAsBoolean();
    }

    @Test
    public void theToolbarOpensTheMembersAndLeavingTheGroupIsConfirmed() throws Exception {
        // Set before sign-in and before any activity exists, so the lounge and its details inflate
        // with the dark theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        signInAsAda();
        // u3 joins over the API before the room opens, which is why the wait below expects two or
        // more participants.
        chatAs("alan@example.org", "mutation { joinChannel(asUserId: \"u3\", channelId: \"ch1\") { id } }");
        ChatRoomActivity room = loungeFromTheEventPage();
        // Polls until the fragment exists, its communicator has loaded the room and the room lists
        // at least two participants; only then is the toolbar tapped.
        await("the lounge's room is known with Grace and Alan", () -> find(room.getSupportFragmentManager(), ChatRoomFragment.class) != null
                && find(room.getSupportFragmentManager(), ChatRoomFragment.class).communicator.getCurrentChatRoom() != null
                && find(room.getSupportFragmentManager(), ChatRoomFragment.class).communicator.getCurrentChatRoom().getParticipants().size() >= 2);
        Toolbar toolbar = find(room.getSupportFragmentManager(), ChatRoomFragment.class).getToolbar();
        assertTrue("the room shows its toolbar", toolbar.isShown());
        // The details fragment is then looked for in the room activity's own fragment manager.
        toolbar.performClick();

        await("the details open", () -> find(room.getSupportFragmentManager(), GroupChatDetailsFragment.class) != null);
        GroupChatDetailsFragment details = find(room.getSupportFragmentManager(), GroupChatDetailsFragment.class);
        await("Grace and Alan are listed as members", () -> showsText(details.getView(), "Grace") && showsText(details.getView(), "Alan"));
        // This view is checked to be visible and to contain Lounge before its colours are read.
        TextView name = details.requireView().findViewById(R.id.nd_h_Y);
        await("the details show the room's name", () -> name.isShown() && showsText(name, "Lounge"));
        // The page colour is colorBackground resolved from the name view's own context, so it
        // reflects the dark theme it was inflated with; the text must reach a contrast ratio of
        // 4.5 against it.
        int page = MaterialColors.getColor(name, android.R.attr.colorBackground);
        assertTrue(String.format("the name %s #%08X reads on #%08X", name.getText(), name.getCurrentTextColor(), page),
                ColorUtils.calculateContrast(name.getCurrentTextColor(), page) >= 4.5);

        View leave = details.requireView().findViewById(R.id.nd_h_g0);
        // Leaving asks for confirmation: the latest dialog recorded by the Robolectric shadow is
        // that AlertDialog, and its positive button confirms.
        leave.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both must hold: the details fragment is gone and the room activity is finishing,
        // returning to the screen that opened it.
        await("the details and the room close once Ada has left", () -> find(room.getSupportFragmentManager(), GroupChatDetailsFragment.class) == null
                && room.isFinishing());
        // Checks the server rather than the UI; close joins u1 again afterwards.
        assertTrue("the server has Ada out of the lounge", !joined());
    }
}
