package com.dravono.apps.feature.myvisits.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.myvisits.MyVisitsActivity;

import java.util.Collections;
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.chatroom.ChatRoomArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * H3 from My visit's Meetings tab, as the event page's My visit tile opens it, signed in as Ada against the stub back
 * end: Grace's request for Ada's slot m4 and the chat with Grace; and the meeting actions sheet's cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreensTest {

    @Before
    public void signIn() throws Exception {
        ChatTestSupport.signInAsAda();
    }

    @After
    public void close() {
        ChatTestSupport.closeAll();
    }

    /** My visit of DevCon on its Meetings tab, as EventFragment.navigateToMyVisits builds it: its screen, once Grace's request shows. */
    private static MyVisitsActivity meetings() throws InterruptedException {
        MyVisitsActivity hub = ChatTestSupport.open(MyVisitsActivity.class, MyVisitsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                "e1", "DevCon", new MyVisitsConfig(Collections.singletonList(MyVisitTabType.MEETINGS)), MyVisitTabType.MEETINGS, 0));
        ChatTestSupport.await("Grace's request for Ada's slot is listed, waiting for Ada's answer",
                () -> ChatTestSupport.showsText(hub.getWindow().getDecorView(), "Grace Hopper")
                        && ChatTestSupport.showsText(hub.getWindow().getDecorView(), "Meeting request received"));
        return hub;
    }

    /** Grace's request m4 (11:00 to 11:30 UTC) shows its hours under its day; its chat buttons open the chat with Grace. */
    @Test
    public void aMeetingsChatButtonsOpenTheChatWithThePerson() throws Exception {
        MyVisitsActivity hub = meetings();
        View chat = find(hub.getWindow().getDecorView(), v -> v.getId() == R.id.chatButton);
        View card = chat;
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        String time = ((TextView) card.findViewById(R.id.meetingTime)).getText().toString();
        assertTrue("the row shows the meeting's hours: " + time, time.contains(":00") && time.contains(":30"));
        chat.performClick();
        assertChatWithGrace(shadowOf(hub).getNextStartedActivity());

        // The card itself opens the meeting's sheet, whose "Chat with Grace" does the same.
        card.performClick();
        ChatTestSupport.await("the meeting's sheet opens", () -> ChatTestSupport.find(hub.getSupportFragmentManager(), MeetingActionsFragment.class) != null
                && ChatTestSupport.find(hub.getSupportFragmentManager(), MeetingActionsFragment.class).getView() != null);
        TextView chatWith = ChatTestSupport.find(hub.getSupportFragmentManager(), MeetingActionsFragment.class).requireView().findViewById(R.id.secondButton);
        assertTrue(chatWith.getText().toString(), chatWith.getText().toString().contains("Grace"));
        chatWith.performClick();
        assertChatWithGrace(shadowOf(hub).getNextStartedActivity());
    }

    private static void assertChatWithGrace(Intent next) {
        assertNotNull("a screen opens", next);
        assertEquals(ChatRoomActivity.class.getName(), next.getComponent().getClassName());
        ChatRoomArgs args = ChatRoomArgs.fromBundle(next.getExtras());
        assertEquals("the chat with Grace", "u2", args.getUserId());
        assertTrue("the chat is handed Grace's name, not the event id: " + args,
                "Grace Hopper".equals(args.getTitle()) || "Grace Hopper".equals(args.getChannelName()));
    }

    @Test
    public void theActionsSheetCancelsThroughItsCallbacks() {
        AppCompatActivity host = ChatTestSupport.open(AppCompatActivity.class, null);
        String[] cancelled = {null};
        MeetingActionsFragment sheet = MeetingActionsFragment.factory.newInstance("m4", null, id -> cancelled[0] = id, true, -1);
        sheet.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        View view = sheet.getView();
        assertEquals("without a person there is no one to chat with", View.GONE, view.findViewById(R.id.secondButton).getVisibility());
        view.findViewById(R.id.firstButton).performClick();
        assertEquals("m4", cancelled[0]);
    }

    /** The first shown view under root that matches, or null. */
    private static View find(View root, Predicate<View> match) {
        if (root == null || !root.isShown()) return null;
        if (match.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }
}
