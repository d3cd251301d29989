package com.dravono.apps.feature.chat.chatroom.question;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.open;
import static com.dravono.apps.feature.chat.ChatTestSupport.page;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;

import java.util.Collections;

import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.questions.ChatListItem;
import net.pelvevik.androidcolocator.questions.QuestionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** K1: the keynote room's Q&A page shows the questions, and a question Ada asks joins them. J5: Ada's vote on a question counts on the server. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsJobsTest {
    private QuestionsFragment questions;

    @Before
    public void openTheQandA() throws Exception {
        signInAsAda();
        ChatRoomActivity room = open(ChatRoomActivity.class, ChatRoomActivity.createIntent(
                RuntimeEnvironment.getApplication(), "ch2", "Keynote Q&A", true));
        questions = page(room, QuestionsFragment.class);
        await("the slides question shows", () -> showsText(questions.getView(), "Will the slides be shared?"));
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void questionsShowAndANewOneIsAsked() throws Exception {
        ChatQuestionViewModel viewModel = (ChatQuestionViewModel) PagingListFragment.viewModelOf(questions);
        String text = "Asked from the test at " + System.nanoTime();
        viewModel.sendQuestion(text, Collections.emptyList());
        await("the new question shows", () -> showsText(questions.getView(), text));
    }

    @Test
    public void aVoteOnAQuestionCountsOnTheServer() throws Exception {
        ChatQuestionViewModel viewModel = (ChatQuestionViewModel) PagingListFragment.viewModelOf(questions);
        QuestionMessage slides = null;
        for (ChatListItem item : viewModel.getState().getItems()) {
            if (item instanceof QuestionItem && "msg3".equals(((QuestionItem) item).getId())) slides = ((QuestionItem) item).getQuestion();
        }
        int expected = slides.getScore() + (slides.isDidVote() ? -1 : 1);
        viewModel.toggleVote(slides);
        await("the server counts the vote", () -> serverScore() == expected);
    }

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
