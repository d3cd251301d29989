package com.dravono.apps.feature.chat.chatroom.question;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.page;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;

import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K1: the keynote room's Q&A page shows the questions, and a question Ada asks joins them. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsJobsTest {
    @Test
    public void questionsShowAndANewOneIsAsked() throws Exception {
        signInAsAda();
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, ChatRoomActivity.createIntent(
                RuntimeEnvironment.getApplication(), "ch2", "Keynote Q&A", true)).setup().get();
        QuestionsFragment questions = page(room, QuestionsFragment.class);
        await("the slides question shows", () -> showsText(questions.getView(), "Will the slides be shared?"));

        ChatQuestionViewModel viewModel = (ChatQuestionViewModel) PagingListFragment.viewModelOf(questions);
        String text = "Asked from the test at " + System.nanoTime();
        viewModel.sendQuestion(text, Collections.emptyList());
        await("the new question shows", () -> showsText(questions.getView(), text));
    }
}
