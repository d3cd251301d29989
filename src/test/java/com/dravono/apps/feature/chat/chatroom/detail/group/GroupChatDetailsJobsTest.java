package com.dravono.apps.feature.chat.chatroom.detail.group;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static com.dravono.apps.feature.chat.ChatTestSupport.viewModel;

import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import net.pelvevik.androidcolocator.chatroom.ChatRoomDestinations;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dravono.apps.feature.chat.ChatTestSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6: the details of a group Ada and Grace are in, reached in the chat room's nav graph, list its members, and Ada leaves the group. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatDetailsJobsTest {
    @After
    public void close() {
        closeAll();
    }

    @Test
    public void membersShowAndLeavingTheGroupIsConfirmed() throws Exception {
        signInAsAda();
        String group = chatAs("ada@example.org", "mutation { createChannel(asUserId: \"u1\", inviteUsersIds: [\"u2\"], "
                + "channel: {name: \"Speakers' corner\"}) { channelId } }").getAsJsonObject("createChannel").get("channelId").getAsString();
        ChatRoomActivity room = ChatTestSupport.open(ChatRoomActivity.class, ChatRoomActivity.createIntent(
                RuntimeEnvironment.getApplication(), group, "Speakers' corner", true));
        room.getNavController().navigate(ChatRoomDestinations.Companion.forGroupChat(group));
        await("the details open", () -> find(room.getSupportFragmentManager(), GroupChatDetailsFragment.class) != null);
        GroupChatDetailsFragment details = find(room.getSupportFragmentManager(), GroupChatDetailsFragment.class);
        await("Grace is listed as a member", () -> showsText(details.getView(), "Grace"));

        ChatGroupDetailsViewModel viewModel = viewModel(details, ChatGroupDetailsViewModel.class);
        AtomicBoolean left = new AtomicBoolean();
        viewModel.getOnLeaveActionStream().subscribe(ignored -> left.set(true));
        viewModel.leaveChannel();
        await("the server confirms Ada left and the details close", () -> left.get()
                && find(room.getSupportFragmentManager(), GroupChatDetailsFragment.class) == null);
    }
}
