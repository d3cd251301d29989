package com.dravono.apps.feature.chat.list;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.show;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static com.dravono.apps.feature.chat.ChatTestSupport.viewModel;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the Messages tab lists Ada's conversations, acting as herself. */
@RunWith(RobolectricTestRunner.class)
public class ChatListJobsTest {
    @After
    public void close() {
        closeAll();
    }

    @Test
    public void myConversationsShowWithTheActingAccount() throws Exception {
        signInAsAda();
        ChatListFragment tab = show(new ChatListFragment(), new Bundle());
        await("the lounge and the team room are listed", () -> showsText(tab.getView(), "Lounge") && showsText(tab.getView(), "Team room"));
        assertNotNull("Ada acts as herself", viewModel(tab, ChatListViewModel.class).getCurrentAccount());
    }
}
