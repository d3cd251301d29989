package com.dravono.apps.feature.chat.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.chat.form.FormsFragment;
import com.dravono.apps.feature.chat.form.FormsViewModel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.form.Checkable;
import net.pelvevik.androidcolocator.form.CheckableFormResults;
import net.pelvevik.androidcolocator.form.CheckableResult;
import net.pelvevik.androidcolocator.form.Entity;
import net.pelvevik.androidcolocator.form.SingleSelectForm;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chat room screens against the stub back end, signed in as Ada: a message sent in the lounge
 * reaches the server and a second open screen of the room; a vote in the keynote room's poll counts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobsTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND + "/login?redirect_url="
                + URLEncoder.encode("dravono://registration/signup", "UTF-8") + "&email=ada@example.org").openConnection();
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);
        AccessRepository access = ((DravonoApp) RuntimeEnvironment.getApplication()).getLocalizer();
        access.saveToken(param(location, "access_token"), param(location, "refresh_token"));
        access.observeSelfUserOrFetch().blockingLast();
    }

    private static String param(String url, String name) throws Exception {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }

    private static ChatRoomActivity open(String channelId, String title) {
        Intent intent = ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), channelId, title, true);
        return Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static boolean shows(ChannelPresenter presenter, String text, MessageStatus status) {
        for (ChatItem item : presenter.getState().getItems()) {
            if (item instanceof TextMessage && text.equals(((TextMessage) item).getText()) && ((TextMessage) item).getStatus() == status) return true;
        }
        return false;
    }

    @Test
    public void aMessageSentInTheRoomReachesTheServerAndAnotherOpenScreen() throws Exception {
        ChannelPresenter sender = (ChannelPresenter) PagingListFragment.viewModelOf(find(open("ch1", "Lounge").getSupportFragmentManager(), ChannelFragment.class));
        ChannelPresenter watcher = (ChannelPresenter) PagingListFragment.viewModelOf(find(open("ch1", "Lounge").getSupportFragmentManager(), ChannelFragment.class));
        await("the lounge's messages load", () -> shows(sender, "Welcome to the lounge!", MessageStatus.RECEIVED) && shows(watcher, "Hello everyone", MessageStatus.SENT));

        String text = "Sent from the test at " + System.nanoTime();
        sender.sendTextMessage(text, Collections.emptyList());

        await("the server's copy replaces the pending message", () -> shows(sender, text, MessageStatus.SENT));
        await("the other screen gets it by subscription", () -> shows(watcher, text, MessageStatus.SENT));
    }

    @Test
    public void aVoteInTheKeynotePollCounts() throws Exception {
        ChatRoomActivity room = open("ch2", "Keynote Q&A");
        await("the room linked to the keynote shows its polls page", () -> find(room.getSupportFragmentManager(), FormsFragment.class) != null);
        FormsViewModel polls = (FormsViewModel) PagingListFragment.viewModelOf(find(room.getSupportFragmentManager(), FormsFragment.class));
        await("the keynote poll loads", () -> firstForm(polls) instanceof SingleSelectForm);

        SingleSelectForm poll = (SingleSelectForm) firstForm(polls);
        Checkable yes = poll.getItems().get(0);
        Checkable no = Checkable.copy$default(poll.getItems().get(1), null, null, null, true, false, 23, null);
        polls.submitForm(SingleSelectForm.copy$default(poll, null, java.util.Arrays.asList(yes, no), 1, null));

        await("the poll turns into its results", () -> firstForm(polls) instanceof CheckableFormResults);
        CheckableFormResults results = (CheckableFormResults) firstForm(polls);
        CheckableResult mine = results.getResults().get(1);
        assertTrue("my answer is marked", mine.isMine());
        assertEquals(Integer.valueOf(50), mine.getPercentage());
    }

    private static Entity firstForm(FormsViewModel polls) {
        return polls.getState().getItems().isEmpty() ? null : polls.getState().getItems().get(0);
    }
}
