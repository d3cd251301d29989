package com.dravono.apps.feature.chat.list;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.home;
import static com.dravono.apps.feature.chat.ChatTestSupport.openShown;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.tap;
import static com.dravono.apps.feature.chat.ChatTestSupport.viewModel;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventFragment;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;
import com.dravono.apps.feature.chat.list.account.AccountPickerFragment;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1: the Messages tab, from the app's start, lists Alan's conversations, a room
 * opened from it shows its toolbar, and the acting-account picker offers the exhibitor account he owns, whose conversations
 * the list then shows, and one of them opens with its messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListJobsTest {
    @After
    public void close() {
        closeAll();
    }

    @Test
    public void alanOpensARoomAndActsAsTheExhibitorHeOwns() throws Exception {
        signInAs("alan@example.org");
        MainActivity host = home();
        // The event page appearing shows Home has settled before the tab is switched; the click
        // that follows is on bottom-navigation item index 1, the Messages tab.
        await("Home opens DevCon's page, Alan's upcoming event", () -> find(host.getSupportFragmentManager(), EventFragment.class) != null);
        ((BottomNavigationViewEx) host.findViewById(R.id.bottomNavigationView)).getBottomNavigationItemView(1).performClick();
        await("the Messages tab opens", () -> find(host.getSupportFragmentManager(), ChatListFragment.class) != null);
        ChatListFragment tab = find(host.getSupportFragmentManager(), ChatListFragment.class);
        // The account control chat_h_b turning clickable marks the accounts as loaded; it is
        // clicked later to open the picker.
        await("the team room is listed, and Alan's accounts offered", () -> showsText(tab.getView(), "Team room")
                && tab.requireView().findViewById(R.id.chat_h_b).isClickable());
        View avatar = tab.requireView().findViewById(R.id.chat_h_s), name = tab.requireView().findViewById(R.id.chat_h_a), arrow = tab.requireView().findViewById(R.id.chat_h_L);
        // A width above zero means layout has run; the edge checks then require avatar, name and
        // arrow in that left-to-right order without overlap.
        await("the account's avatar, name and arrow stand side by side", () -> name.getWidth() > 0
                && avatar.getRight() <= name.getLeft() && name.getRight() <= arrow.getLeft());

        // Clearing the recorded started activities makes getNextStartedActivity return the intent
        // from this tap, not one left over from Home.
        shadowOf(host).clearNextStartedActivities();
        tap(tab.requireView(), "Team room");
        // Robolectric only records the started intent, so openShown builds the room from it.
        ChatRoomActivity room = openShown(ChatRoomActivity.class, shadowOf(host).getNextStartedActivity());
        await("the room opens with its toolbar", () -> find(room.getSupportFragmentManager(), ChatRoomFragment.class) != null
                && find(room.getSupportFragmentManager(), ChatRoomFragment.class).getToolbar() != null
                && find(room.getSupportFragmentManager(), ChatRoomFragment.class).getToolbar().isShown());

        tab.requireView().findViewById(R.id.chat_h_b).performClick();
        // The picker is a child fragment of the tab, so it is looked up in the tab's child
        // fragment manager, not the activity's.
        await("the picker offers Babbage Works", () -> find(tab.getChildFragmentManager(), AccountPickerFragment.class) != null
                && showsText(find(tab.getChildFragmentManager(), AccountPickerFragment.class).getView(), "Babbage Works"));
        tap(find(tab.getChildFragmentManager(), AccountPickerFragment.class).requireView(), "Babbage Works");
        // Besides the conversation showing, the view model's current account must have id x1,
        // which proves the list really switched accounts.
        await("the list shows Babbage Works' conversation with Margaret", () -> showsText(tab.getView(), "Margaret Hamilton")
                && viewModel(tab, ChatListViewModel.class).getCurrentAccount() != null
                && "x1".equals(viewModel(tab, ChatListViewModel.class).getCurrentAccount().getId()));

        // Cleared again for the same reason, so the next intent is the conversation's.
        shadowOf(host).clearNextStartedActivities();
        tap(tab.requireView(), "Margaret Hamilton");
        ChatRoomActivity margaret = openShown(ChatRoomActivity.class, shadowOf(host).getNextStartedActivity());
        // The message is looked for anywhere in the new activity's window, so the check does not
        // depend on which fragment shows it.
        await("the conversation opens with Margaret's message", () -> showsText(margaret.getWindow().getDecorView(), "Do you ship engines to Lyon?"));
    }
}
