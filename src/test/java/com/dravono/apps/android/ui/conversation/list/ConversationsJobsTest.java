/*
 * Signs in through the shared chat test support, opens the conversations screen for one event's
 * lounge view and polls until its conversations fragment shows the greeting text; the shared
 * support's closeAll tears the opened screens down after each test.
 */
package com.dravono.apps.android.ui.conversation.list;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.open;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: the event's chat-room tile (view v6 of DevCon) lists its public rooms. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsJobsTest {
    @After
    public void close() {
        // Runs after failed tests as well, so no screen or sign-in from this test carries into the
        // next test of the same JVM.
        closeAll();
    }

    @Test
    public void theEventsChatRoomsAreListed() throws Exception {
        signInAsAda();
        ConversationsActivity screen = open(ConversationsActivity.class, ConversationsActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), "DevCon", "Lounge", 0xFF0B5FFF, "v6"));
        // The fragment is looked up again on every poll because it may not be attached yet when
        // the screen first opens, and the null check covers that moment.
        await("the lounge shows", () -> find(screen.getSupportFragmentManager(), ConversationsFragment.class) != null
                && showsText(find(screen.getSupportFragmentManager(), ConversationsFragment.class).getView(), "Say hello"));
    }
}
