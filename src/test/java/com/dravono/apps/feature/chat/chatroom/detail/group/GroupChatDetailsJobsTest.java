package com.dravono.apps.feature.chat.chatroom.detail.group;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.show;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static com.dravono.apps.feature.chat.ChatTestSupport.viewModel;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: the team room's details list its members, and Ada leaves the group. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatDetailsJobsTest {
    @Test
    public void membersShowAndLeavingTheGroupIsConfirmed() throws Exception {
        signInAsAda();
        Bundle args = new Bundle();
        args.putString("channelId", "ch3");
        GroupChatDetailsFragment details = show(new GroupChatDetailsFragment(), args);
        await("Grace is listed as a member", () -> showsText(details.getView(), "Grace"));

        ChatGroupDetailsViewModel viewModel = viewModel(details, ChatGroupDetailsViewModel.class);
        AtomicBoolean left = new AtomicBoolean();
        viewModel.getOnLeaveActionStream().subscribe(ignored -> left.set(true));
        viewModel.leaveChannel();
        await("the server confirms Ada left", left::get);
    }
}
