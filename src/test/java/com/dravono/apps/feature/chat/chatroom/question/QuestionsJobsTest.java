/*
 * Exercises the Q&A page of room ch2. Before each test the room is opened, its pager is awaited
 * with four pages, and the QuestionsFragment page is taken once the seeded slides question is
 * listed. times counts matching questions in the view model's state, so the tests check the data
 * behind the list and not only its views. One test posts a question from u2 over the API, then
 * sends questions through the page's input and checks each shows exactly once. The other votes on
 * msg3 and polls serverScore until the server's score has moved by one.
 */
package com.dravono.apps.feature.chat.chatroom.question;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.openShown;
import static com.dravono.apps.feature.chat.ChatTestSupport.page;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static com.dravono.apps.feature.chat.ChatTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.questions.ChatListItem;
import net.pelvevik.androidcolocator.questions.QuestionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** K1: the keynote room's Q&A page shows the questions, a question Ada asks joins them once, and her vote on a question counts on the server. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsJobsTest {
    /**
     * Set in openTheQandA and shared by both tests and by times.
     */
    private QuestionsFragment questions;

    @Before
    public void openTheQandA() throws Exception {
        signInAsAda();
        ChatRoomActivity room = openShown(ChatRoomActivity.class, ChatRoomActivity.createIntent(
                RuntimeEnvironment.getApplication(), "ch2", "Keynote Q&A", true));
        // Four adapter items mean the room's pages, the Q&A among them, exist before page looks
        // one up.
        await("the room shows its pages", () -> room.findViewById(R.id.viewPager) != null
                && ((ViewPager2) room.findViewById(R.id.viewPager)).getAdapter().getItemCount() == 4);
        questions = page(room, QuestionsFragment.class);
        await("the slides question shows", () -> showsText(questions.getView(), "Will the slides be shared?"));
    }

    @After
    public void close() {
        closeAll();
    }

    private int times(String text) {
        int count = 0;
        // Counts QuestionItem entries whose text equals the given text exactly and ignores other
        // item types; a question listed twice counts twice, which the once checks rely on.
        for (ChatListItem item : ((ChatQuestionViewModel) PagingListFragment.viewModelOf(questions)).getState().getItems()) {
            if (item instanceof QuestionItem && text.equals(((QuestionItem) item).getQuestion().getText())) count++;
        }
        return count;
    }

    /** K1: once a question Grace asks arrives live (the page listens for new ones), a question Ada asks shows, and shows once. */
    @Test
    public void aQuestionAskedShowsOnce() throws Exception {
        // nanoTime makes each text unique, so questions left on the server by earlier runs are not
        // counted.
        String grace = "Grace asks at " + System.nanoTime();
        chatAs("grace@example.org", "mutation { postMessage(asUserId: \"u2\", message: {channelId: \"ch2\", content: \"" + grace + "\", type: QUESTION}) { id } }");
        // A u2 question arriving live shows the page's listener for new questions is running
        // before the page sends its own.
        await("Grace's question arrives", () -> times(grace) == 1);

        String mine = "Asked at " + System.nanoTime();
        MessageInputEditText input = questions.requireView().findViewById(R.id.chat_h_Q0);
        input.append(mine);
        // This is the send control, later held as send.
        questions.requireView().findViewById(R.id.chat_h_H0).performClick();
        await("the question shows", () -> times(mine) > 0);
        // Both the server's answer and the subscription's copy arrive.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds each run the main looper for 100 ms of looper time and sleep 50 ms of
            // real time, about one second of wall clock, so a late duplicate has time to land
            // before the count is checked.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("the question shows once", 1, times(mine));
        View send = questions.requireView().findViewById(R.id.chat_h_H0);
        // The second question below goes out through the same input and button, so it also proves
        // both work again after a send.
        assertTrue("the field is enabled again and Send is back (spinner gone)", input.isEnabled() && send.getVisibility() == View.VISIBLE
                && questions.requireView().findViewById(R.id.chat_h_h0).getVisibility() != View.VISIBLE);
        String again = "Asked again at " + System.nanoTime();
        input.append(again);
        send.performClick();
        // Exactly one, not at least one: the second send must be neither lost nor doubled.
        await("a second question reaches the server and shows", () -> times(again) == 1);
    }

    @Test
    public void aVoteOnAQuestionCountsOnTheServer() throws Exception {
        QuestionMessage slides = null;
        // Finds the seeded slides question by its id msg3 in the view model's state, keeping the
        // last match.
        for (ChatListItem item : ((ChatQuestionViewModel) PagingListFragment.viewModelOf(questions)).getState().getItems()) {
            if (item instanceof QuestionItem && "msg3".equals(((QuestionItem) item).getId())) slides = ((QuestionItem) item).getQuestion();
        }
        // A vote toggles: with score 5 and no earlier vote the server should reach 6; had u1
        // already voted, it should drop to 4.
        int expected = slides.getScore() + (slides.isDidVote() ? -1 : 1);
        // The loop below climbs from the text view until its parent is the RecyclerView, so row
        // becomes the whole list item that holds the vote button.
        View row = text(questions.requireView(), "Will the slides be shared?");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue("the vote button says what it does", showsText(row, "Vote"));
        row.findViewById(R.id.reactionButton).performClick();
        // serverScore queries as u2, so the check does not depend on what u1's page shows.
        await("the server counts the vote", () -> serverScore() == expected);
    }

    /**
     * Returns msg3's score from ch2's messages, or -1 while msg3 is not found. Any exception from
     * chatAs becomes an AssertionError, so the method needs no throws clause and fits in an await
     * condition.
     */
    private static int serverScore() {
        try {
            for (com.google.gson.JsonElement m : chatAs("grace@example.org", "{ publicChannels(asUserId: \"u2\", ids: [\"ch2\"]) { channel { messages { id score } } } }")
                    .getAsJsonArray("publicChannels").get(0).getAsJsonObject().getAsJsonObject("channel").getAsJsonArray("messages")) {
                if ("msg3".equals(m.getAsJsonObject().get("id").getAsString())) return m.getAsJsonObject().get("score").getAsInt();
            }
            return -1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
