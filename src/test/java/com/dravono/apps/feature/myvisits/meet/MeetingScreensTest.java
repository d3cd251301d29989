package com.dravono.apps.feature.myvisits.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.pelvevik.androidcolocator.chatroom.ChatRoomArgs;
import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import net.pelvevik.androidcolocator.schedule.TeamMeetings;
import net.pelvevik.androidcolocator.schedule.TeamMeetingsViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import q.rorbin.badgeview.Badge;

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

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private MyVisitsActivity hub;

    @After
    public void close() {
        for (ActivityController<?> controller : opened) controller.close();
        ChatTestSupport.closeAll();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** DevCon's page, its My visit tile, then the hub's Meetings tab (its second, f1): its page, once Grace's request shows. */
    private View meetings() throws InterruptedException {
        hub = EventTiles.start(opened, MyVisitsActivity.class, EventTiles.tap(opened, "My visit"));
        TabLayout.Tab tab = ((TabLayout) hub.findViewById(R.id.myVisitsTabs)).getTabAt(1);
        assertEquals("Meetings", String.valueOf(tab.getText()));
        tab.view.performClick();
        View[] page = {null};
        ChatTestSupport.await("Grace's request for Ada's slot is listed, waiting for Ada's answer",
                () -> (page[0] = hub.getSupportFragmentManager().findFragmentByTag("f1") == null ? null
                        : hub.getSupportFragmentManager().findFragmentByTag("f1").getView()) != null
                        && ChatTestSupport.showsText(page[0], "Grace Hopper") && ChatTestSupport.showsText(page[0], "Meeting request received"));
        return page[0];
    }

    /** Grace's request m4 (11:00 to 11:30 UTC) shows its hours under its day, and its status, Decline, Accept and Chat read; its chat buttons open the chat with Grace. */
    @Test
    public void aMeetingsChatButtonsOpenTheChatWithThePerson() throws Exception {
        View chat = find(meetings(), v -> v.getId() == R.id.chatButton);
        View card = chat;
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        String time = ((TextView) card.findViewById(R.id.meetingTime)).getText().toString();
        assertTrue("the row shows the meeting's hours: " + time, time.contains(":00") && time.contains(":30"));
        for (int button : new int[] {R.id.declineButton, R.id.acceptButton, R.id.chatButton}) {
            TextView shown = card.findViewById(button);
            assertTrue(shown.getText() + " reads on the card", shown.isShown() && ColorUtils.calculateContrast(shown.getCurrentTextColor(), backgroundBehind(card)) >= 3);
        }
        TextView status = card.findViewById(R.id.meetingStatus);
        assertTrue(String.format("%s #%08X reads on the card", status.getText(), status.getCurrentTextColor()),
                ColorUtils.calculateContrast(status.getCurrentTextColor(), backgroundBehind(card)) >= 4.5);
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

    /** H3 in Dark: the day header above Grace's request reads on its row. */
    @Test
    public void inDarkTheDayHeadersReadOnTheirRow() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        TextView day = (TextView) find(meetings(), v -> v.getId() == R.id.messageText);
        assertTrue(String.format("%s #%08X reads on #%08X", day.getText(), day.getCurrentTextColor(), backgroundBehind(day)),
                ColorUtils.calculateContrast(day.getCurrentTextColor(), backgroundBehind(day)) >= 4.5);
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

    /** H3: the team meetings row, bound again with a new count, shows one badge with that count, not the old one too. */
    @Test
    public void theTeamMeetingsRowBoundAgainShowsOneBadge() {
        AppCompatActivity host = ChatTestSupport.open(AppCompatActivity.class, null);
        TeamMeetingsViewHolder row = TeamMeetingsViewHolder.Companion.create(new FrameLayout(host), url -> { });
        Coloring coloring = new AppColoringManager(host).getColoring();
        row.bind(new TeamMeetings("https://team.example/meetings", 2), coloring);
        row.bind(new TeamMeetings("https://team.example/meetings", 1), coloring);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) row.itemView).getChildCount(); i++) {
            View child = ((ViewGroup) row.itemView).getChildAt(i);
            if (child instanceof Badge) shown.add(((Badge) child).getBadgeNumber());
        }
        assertEquals("one badge, with the new count", List.of(1), shown);
    }

    /** The colour drawn behind a view: the first plain colour up its parents, else the theme's background. */
    private static int backgroundBehind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) return ((ColorDrawable) v.getBackground()).getColor();
        }
        return MaterialColors.getColor(view, android.R.attr.colorBackground);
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
