package com.dravono.apps.feature.chat.chatroom;

import static com.dravono.apps.feature.chat.ChatTestSupport.assertTextsReadOnThePage;
import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.chatAs;
import static com.dravono.apps.feature.chat.ChatTestSupport.closeAll;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.loungeFromTheEventPage;
import static com.dravono.apps.feature.chat.ChatTestSupport.openShown;
import static com.dravono.apps.feature.chat.ChatTestSupport.page;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static com.dravono.apps.feature.chat.ChatTestSupport.signInAsAda;
import static com.dravono.apps.feature.chat.ChatTestSupport.tap;
import static com.dravono.apps.feature.chat.ChatTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment;
import com.dravono.apps.feature.chat.form.FormsFragment;
import com.dravono.apps.feature.chat.form.FormsViewModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.pelvevik.androidcolocator.form.CheckableFormResults;
import net.pelvevik.androidcolocator.form.CheckableResult;
import net.pelvevik.androidcolocator.form.Entity;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.FileMessage;
import net.pelvevik.androidcolocator.messages.ImageMessage;
import net.pelvevik.androidcolocator.messages.Message;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.PollMessage;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.messages.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat room screens against the stub back end, signed in as Ada (J3): in the lounge, opened from DevCon's Lounge tile,
 * a message typed and sent reaches the server and a second open screen of the room, one Grace posts reaches Ada's open room
 * by subscription, and a mention picked as "@Gra" is typed, a reaction and a deletion from a message's menu, a file and a
 * picture from the pickers reach the other screen; J5: the poll message in the keynote's room leads to its poll, and Ada's
 * vote counts; K2: Ada's answer to the keynote's survey counts, and the polls page's texts read on it; K1 in Dark: the Q&A
 * page's texts read on it; a system notice shows as a line.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobsTest {
    @Before
    public void signIn() throws Exception {
        signInAsAda();
    }

    @After
    public void close() throws InterruptedException {
        // The rooms' last calls (a message declared seen, fire and forget) end before the screens close: one still
        // running after them fails unauthenticated, and its sign-out reaches the next test's app.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        closeAll();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static ChatRoomActivity open(String channelId, String title) {
        Intent intent = ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), channelId, title, true);
        return ChatTestSupport.open(ChatRoomActivity.class, intent);
    }

    private static ChannelPresenter presenter(ChatRoomActivity room) {
        return (ChannelPresenter) PagingListFragment.viewModelOf(find(room.getSupportFragmentManager(), ChannelFragment.class));
    }

    private static TextMessage message(ChannelPresenter presenter, String text) {
        for (ChatItem item : presenter.getState().getItems()) {
            if (item instanceof TextMessage && text.equals(((TextMessage) item).getText())) return (TextMessage) item;
        }
        return null;
    }

    private static boolean shows(ChannelPresenter presenter, String text, MessageStatus status) {
        return message(presenter, text) != null && message(presenter, text).getStatus() == status;
    }

    /** Whether Ada's screen shows the message once, the server's copy: no pending copy ("local/…") left beside it. */
    private static boolean once(ChannelPresenter presenter, Predicate<ChatItem> message) {
        List<ChatItem> copies = presenter.getState().getItems().stream().filter(message).collect(Collectors.toList());
        return copies.size() == 1 && !((Message) copies.get(0)).getId().startsWith("local/");
    }

    private static Predicate<ChatItem> saying(String text) {
        return item -> item instanceof TextMessage && text.equals(((TextMessage) item).getText());
    }

    /** The lounge from the event page, once its chat page shows its messages. */
    private static ChannelFragment lounge() throws InterruptedException {
        ChatRoomActivity room = loungeFromTheEventPage();
        await("the lounge's chat opens", () -> find(room.getSupportFragmentManager(), ChannelFragment.class) != null);
        ChannelFragment chat = find(room.getSupportFragmentManager(), ChannelFragment.class);
        await("the lounge's messages load", () -> message((ChannelPresenter) PagingListFragment.viewModelOf(chat), "Welcome to the lounge!") != null);
        return chat;
    }

    private static void send(ChannelFragment chat, String text) {
        MessageInputEditText input = chat.requireView().findViewById(R.id.messageInput);
        input.append(text);
        chat.requireView().findViewById(R.id.sendButton).performClick();
    }

    @Test
    public void aMessageSentInTheRoomReachesTheServerAndAnotherOpenScreen() throws Exception {
        ChannelFragment chat = lounge();
        ChannelPresenter sender = (ChannelPresenter) PagingListFragment.viewModelOf(chat);
        ChannelPresenter watcher = presenter(open("ch1", "Lounge"));
        await("the other screen loads", () -> shows(watcher, "Hello everyone", MessageStatus.SENT));

        String text = "Sent from the test at " + System.nanoTime();
        send(chat, text);

        await("the server's copy replaces the pending message", () -> shows(sender, text, MessageStatus.SENT) && once(sender, saying(text)));
        await("the other screen gets it by subscription", () -> shows(watcher, text, MessageStatus.SENT));
    }

    /** The new-message subscriptions the stub back end has open. */
    private static int newMessageSubscriptions() {
        return StubStore.read("subscriptions").split("NewMessage", -1).length - 1;
    }

    @Test
    public void aMessageGracePostsReachesAdasOpenRoomBySubscription() throws Exception {
        int listening = newMessageSubscriptions();
        ChannelPresenter room = presenter(open("ch1", "Lounge"));
        await("the lounge's messages load", () -> shows(room, "Welcome to the lounge!", MessageStatus.RECEIVED));
        await("the room listens for new messages", () -> newMessageSubscriptions() > listening);

        String text = "Grace writes at " + System.nanoTime();
        chatAs("grace@example.org", "mutation { postMessage(asUserId: \"u2\", message: {channelId: \"ch1\", content: \"" + text + "\"}) { id } }");

        await("Grace's message arrives in Ada's open room", () -> shows(room, text, MessageStatus.RECEIVED));
    }

    /** The menu a long press on the message opens, once it shows its reactions and items. */
    private static MessageMenuFragment menuOf(ChannelFragment chat, String text) throws InterruptedException {
        text(chat.requireView(), text).performLongClick();
        await("the message's menu opens", () -> find(chat.getChildFragmentManager(), MessageMenuFragment.class) != null
                && find(chat.getChildFragmentManager(), MessageMenuFragment.class).getView() != null);
        return find(chat.getChildFragmentManager(), MessageMenuFragment.class);
    }

    /** J3: in the team room, opened as the Messages tab opens a group chat, the notice that Alan was added shows as a line of its own. */
    @Test
    public void aSystemNoticeShowsInTheRoom() throws Exception {
        ChatRoomActivity room = ChatTestSupport.open(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), "ch3", "Team room", false));
        String notice = room.getString(R.string.chat_m_A, "Alan Turing");
        await("the room shows the notice", () -> showsText(room.getWindow().getDecorView(), notice));
    }

    /** Picks the file for the picker the button started, as the system's picker hands it back. */
    private static void pick(ChatRoomActivity room, View button, String action, File file) {
        button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        shadowOf(room).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(room, "com.example.eventapp.fileprovider", file)));
    }

    /** J3: a mention, a reaction added, the message's deletion, a file and a picture, each as a user does them, reach another open screen. */
    @Test
    public void aMentionAReactionADeletionAFileAndAPictureReachAnotherOpenScreen() throws Exception {
        ChannelFragment chat = lounge();
        ChannelPresenter sender = (ChannelPresenter) PagingListFragment.viewModelOf(chat);
        ChannelPresenter watcher = presenter(open("ch1", "Lounge"));
        await("the other screen loads", () -> message(watcher, "Welcome to the lounge!") != null);

        MessageInputEditText input = chat.requireView().findViewById(R.id.messageInput);
        for (char c : "@Gra".toCharArray()) input.append(String.valueOf(c));
        View mentions = chat.requireView().findViewById(R.id.mentionsContainer);
        await("typing @Gra offers Grace", () -> showsText(mentions, "Grace Hopper"));
        tap(mentions, "Grace Hopper");
        String note = "look at " + System.nanoTime();
        String text = "@Grace Hopper " + note;
        send(chat, note);
        await("the other screen gets it with Grace mentioned", () -> message(watcher, text) != null && message(watcher, text).getMentions().size() == 1
                && "u2".equals(message(watcher, text).getMentions().get(0).getProfile().getId()));
        await("the server's copy comes, once", () -> shows(sender, text, MessageStatus.SENT) && once(sender, saying(text)));
        RecyclerView messages = chat.requireView().findViewById(R.id.recyclerView);
        await("and shows, once the list is scrolled to it", () -> {
            messages.scrollToPosition(sender.getState().getItems().indexOf(message(sender, text)));
            return text(chat.requireView(), note) != null;
        });

        menuOf(chat, note).requireView().findViewById(R.id.chat_h_E).performClick();
        await("the clap reaches the other screen as its character", () -> message(watcher, text).getReactions().size() == 1
                && "\uD83D\uDC4F".equals(message(watcher, text).getReactions().get(0).getSymbol()));
        await("and shows under Ada's message", () -> showsText(chat.requireView(), "\uD83D\uDC4F1"));

        await("the earlier menu has closed", () -> find(chat.getChildFragmentManager(), MessageMenuFragment.class) == null);
        MessageMenuFragment menu = menuOf(chat, note);
        await("the menu of Ada's own message offers to delete it", () -> showsText(menu.getView(), "Delete"));
        tap(menu.requireView(), "Delete");
        await("the deleted message leaves the other screen", () -> message(watcher, text) == null);

        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes-" + System.nanoTime() + ".txt");
        Files.write(notes.toPath(), "Slides at noon".getBytes(StandardCharsets.UTF_8));
        pick((ChatRoomActivity) chat.requireActivity(), chat.requireView().findViewById(R.id.attachFileButton), Intent.ACTION_GET_CONTENT, notes);
        Predicate<ChatItem> file = item -> item instanceof FileMessage && notes.getName().equals(((FileMessage) item).getFileName());
        await("the file reaches the other screen", () -> watcher.getState().getItems().stream().anyMatch(file));
        await("Ada's screen shows the file once, the server's copy", () -> once(sender, file));

        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo-" + System.nanoTime() + ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        pick((ChatRoomActivity) chat.requireActivity(), chat.requireView().findViewById(R.id.attachPictureButton), Intent.ACTION_PICK, photo);
        Predicate<ChatItem> picture = item -> item instanceof ImageMessage && ((ImageMessage) item).getImageUrl().endsWith(photo.getName());
        await("the picture reaches the other screen", () -> watcher.getState().getItems().stream().anyMatch(picture));
        await("Ada's screen shows the picture once, the server's copy", () -> once(sender, picture));
    }

    /** The results the polls page shows for the poll of that title, or null while it is still open. */
    private static CheckableFormResults results(FormsViewModel polls, String title) {
        for (Entity form : polls.getState().getItems()) {
            if (form instanceof CheckableFormResults && title.equals(((CheckableFormResults) form).getTitle())) return (CheckableFormResults) form;
        }
        return null;
    }

    private static CheckableResult answer(CheckableFormResults results, String text) {
        for (CheckableResult result : results.getResults()) if (text.equals(result.getText())) return result;
        return null;
    }

    /** The keynote's room, as the app opens a room, once it shows the pages of a room linked to a session. */
    private static ChatRoomActivity keynoteRoom() throws InterruptedException {
        ChatRoomActivity room = openShown(ChatRoomActivity.class, ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), "ch2", "Keynote Q&A", true));
        await("the room shows its details, polls, chat and questions", () -> room.findViewById(R.id.viewPager) != null
                && ((ViewPager2) room.findViewById(R.id.viewPager)).getAdapter().getItemCount() == 4);
        return room;
    }

    /** The bar of that answer on a poll's results card, once laid out, or null. */
    private static ProgressBar bar(View polls, String answer) {
        TextView label = text(polls, answer);
        View row = label == null || label.getId() != R.id.text ? null : (View) label.getParent().getParent();
        ProgressBar bar = row == null ? null : row.findViewById(R.id.progress);
        return bar != null && bar.getWidth() > 0 ? bar : null;
    }

    /** The colour the bar draws a quarter of the way along, in its filled part at half. */
    private static int filledColour(ProgressBar bar) {
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        return drawn.getPixel(bar.getWidth() / 4, bar.getHeight() / 2);
    }

    /** The colour the screen draws at the view's left edge, halfway down (inside its padding, where no text is). */
    private static int drawnBehind(View view) {
        View screen = view.getRootView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return drawn.getPixel(at[0] + 2, at[1] + view.getHeight() / 2);
    }

    /** The room's Chat tab, once it is up and its list is scrolled to Grace's question. */
    private static ChannelFragment chatOnTheSlidesQuestion(ChatRoomActivity room) throws InterruptedException {
        ChannelFragment chat = page(room, ChannelFragment.class);
        ViewPager2 pages = room.findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getAdapter().getItemCount() && !chat.isResumed(); i++) {
            pages.setCurrentItem(i, false);
            await("page " + i + " shows", () -> true);
        }
        ChannelPresenter presenter = (ChannelPresenter) PagingListFragment.viewModelOf(chat);
        RecyclerView messages = chat.requireView().findViewById(R.id.recyclerView);
        Rect shown = new Rect();
        await("the Chat tab shows Grace's question whole, once the list is scrolled to it", () -> {
            for (int i = 0; i < presenter.getState().getItems().size(); i++) {
                ChatItem item = presenter.getState().getItems().get(i);
                if (item instanceof QuestionMessage && "Will the slides be shared?".equals(((QuestionMessage) item).getText())) messages.scrollToPosition(i);
            }
            return text(chat.requireView(), "Will the slides be shared?") != null && slidesVote(chat).getGlobalVisibleRect(shown)
                    && shown.width() == slidesVote(chat).getWidth() && shown.height() == slidesVote(chat).getHeight();
        });
        return chat;
    }

    /** The vote button of Grace's question, as the Chat tab shows it. */
    private static TextView slidesVote(ChannelFragment chat) {
        View row = text(chat.requireView(), "Will the slides be shared?");
        while (row.findViewById(R.id.actionButton) == null) row = (View) row.getParent();
        return row.findViewById(R.id.actionButton);
    }

    /** K1: the vote count of Grace's question in the Chat tab reads (3:1) on what the screen draws behind it. */
    private static void assertTheVoteCountReads(TextView count) {
        int behind = drawnBehind(count);
        assertTrue(String.format("the vote count %s #%08X reads on #%08X", count.getText(), count.getCurrentTextColor(), behind),
                ColorUtils.calculateContrast(count.getCurrentTextColor(), behind) >= 3);
    }

    /** K1: the vote count reads before and after Ada's vote, which the server counts (run twice, a second vote takes the first back). */
    private static void theVoteCountReadsBeforeAndAfterAdasVote(ChatRoomActivity room) throws InterruptedException {
        ChannelFragment chat = chatOnTheSlidesQuestion(room);
        String before = slidesVote(chat).getText().toString();
        assertTheVoteCountReads(slidesVote(chat));
        slidesVote(chat).performClick();
        await("the count changes with Ada's vote, as the server counts it", () -> !before.equals(slidesVote(chat).getText().toString()));
        assertTheVoteCountReads(slidesVote(chat));
    }

    /**
     * J5: the poll message in the keynote's chat leads, through its button, to the poll on the room's polls page, where Ada votes; her choice's bar stands out.
     * K1: first, Grace's question in the chat shows its vote count readably before and after Ada's vote.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bars drawn as on a device
    public void thePollMessageLeadsToItsPollAndAdasVoteCounts() throws Exception {
        ChatRoomActivity room = keynoteRoom();
        theVoteCountReadsBeforeAndAfterAdasVote(room);
        ChannelFragment chat = page(room, ChannelFragment.class);
        ChannelPresenter presenter = (ChannelPresenter) PagingListFragment.viewModelOf(chat);
        RecyclerView messages = chat.requireView().findViewById(R.id.recyclerView);
        await("the chat shows the poll message, once the list is scrolled to it", () -> {
            for (int i = 0; i < presenter.getState().getItems().size(); i++) {
                if (presenter.getState().getItems().get(i) instanceof PollMessage) messages.scrollToPosition(i);
            }
            return showsText(chat.getView(), "A new poll is open");
        });
        View poll = text(chat.requireView(), "A new poll is open");
        while (poll.findViewById(R.id.actionButton) == null) poll = (View) poll.getParent();
        poll.findViewById(R.id.actionButton).performClick();

        await("the polls page is there", () -> find(room.getSupportFragmentManager(), FormsFragment.class) != null);
        FormsFragment polls = find(room.getSupportFragmentManager(), FormsFragment.class);
        ViewPager2 pages = room.findViewById(R.id.viewPager);
        await("the polls page opens on the open poll", () -> pages.getCurrentItem() == 1 && showsText(polls.getView(), "Which topic next?")
                && text(polls.requireView(), "Hardware") != null);
        text(polls.requireView(), "Hardware").performClick();

        FormsViewModel viewModel = (FormsViewModel) PagingListFragment.viewModelOf(polls);
        await("the poll turns into its results", () -> results(viewModel, "Which topic next?") != null);
        CheckableResult mine = answer(results(viewModel, "Which topic next?"), "Hardware");
        assertTrue("my answer is marked", mine.isMine());
        assertEquals(Integer.valueOf(50), mine.getPercentage());
        await("the card shows each answer's bar", () -> bar(polls.getView(), "Hardware") != null && bar(polls.getView(), "Compilers") != null);
        assertNotEquals("my choice's bar (50 %) is marked apart from Grace's (50 %)",
                filledColour(bar(polls.requireView(), "Hardware")), filledColour(bar(polls.requireView(), "Compilers")));
    }

    /**
     * K2: on the keynote room's polls page, Ada answers the survey she has not answered yet with a tap (it has no OK button), and her answer counts;
     * the page's dates, voter counts and result rows read on it.
     */
    @Test
    public void anAnswerToTheKeynotesSurveyCounts() throws Exception {
        FormsFragment polls = page(keynoteRoom(), FormsFragment.class);
        assertNotNull("the room linked to the keynote has a polls page", polls);
        RecyclerView list = polls.requireView().findViewById(R.id.recyclerView);
        await("the keynote's three forms load", () -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        await("the survey, last, asks its question", () -> showsText(polls.getView(), "Could you hear the speaker?") && text(polls.requireView(), "Clearly") != null);
        View card = text(polls.requireView(), "Clearly");
        while (card.findViewById(R.id.submitButton) == null) card = (View) card.getParent();
        assertFalse("a single choice shows no OK button", card.findViewById(R.id.submitButton).isShown());
        text(polls.requireView(), "Clearly").performClick();

        FormsViewModel viewModel = (FormsViewModel) PagingListFragment.viewModelOf(polls);
        await("the survey turns into its results", () -> results(viewModel, "Could you hear the speaker?") != null);
        await("the survey's card shows Ada's vote", () -> {
            View survey = text(polls.requireView(), "Could you hear the speaker?");
            while (survey != null && survey.findViewById(R.id.description) == null) survey = (View) survey.getParent();
            return survey != null && showsText(survey, "1 voter");
        });
        CheckableResult mine = answer(results(viewModel, "Could you hear the speaker?"), "Clearly");
        assertTrue("my answer is marked", mine.isMine());
        assertEquals(Integer.valueOf(100), mine.getPercentage());
        assertTextsReadOnThePage(polls.requireView());
    }

    /** K1 in Dark: on the keynote room's Q&A page, the question, its asker, time and Vote read on the page; the room's unselected tabs read on their bar; in the Chat tab, Grace's question's vote count reads before and after Ada's vote. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the Chat tab's vote count checked on the screen as drawn
    public void inDarkTheQuestionsReadOnTheirPage() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        ChatRoomActivity room = keynoteRoom();
        QuestionsFragment questions = page(room, QuestionsFragment.class);
        await("the slides question shows", () -> showsText(questions.getView(), "Will the slides be shared?"));
        assertTextsReadOnThePage(questions.requireView());
        TabLayout tabs = room.findViewById(R.id.tabLayout);
        int bar = ((MaterialShapeDrawable) tabs.getBackground()).getFillColor().getDefaultColor();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).isSelected()) continue;
            TextView label = text(tabs.getTabAt(i).view, String.valueOf(tabs.getTabAt(i).getText()));
            assertTrue(String.format("the tab %s #%08X reads on #%08X", label.getText(), label.getCurrentTextColor(), bar),
                    ColorUtils.calculateContrast(label.getCurrentTextColor(), bar | 0xFF000000) >= 4.5);
        }
        theVoteCountReadsBeforeAndAfterAdasVote(room);
    }

    /** The message Ada has seen last in the lounge, as the stub back end keeps it for her membership, or null. */
    private static String adasLastSeenInTheLounge() {
        for (com.google.gson.JsonElement channel : com.google.gson.JsonParser.parseString(StubStore.read("channels")).getAsJsonArray()) {
            if (!"ch1".equals(channel.getAsJsonObject().get("id").getAsString())) continue;
            for (com.google.gson.JsonElement member : channel.getAsJsonObject().getAsJsonArray("members")) {
                com.google.gson.JsonObject ada = member.getAsJsonObject();
                if ("u1".equals(ada.get("userId").getAsString()) && ada.has("latestMessageSeenId")) return ada.get("latestMessageSeenId").getAsString();
            }
        }
        return null;
    }

    @Test
    public void openingTheLoungeDeclaresItsNewestMessageSeen() throws Exception {
        chatAs("grace@example.org", "mutation { postMessage(asUserId: \"u2\", message: {channelId: \"ch1\", content: \"Grace writes at " + System.nanoTime() + "\"}) { id } }");
        ChannelPresenter room = (ChannelPresenter) PagingListFragment.viewModelOf(lounge());
        Message newest = null;
        for (ChatItem item : room.getState().getItems()) {
            if (item instanceof Message && (newest == null || ((Message) item).getDate().isAfter(newest.getDate()))) newest = (Message) item;
        }
        String id = newest.getId();
        await("the lounge's newest message is declared seen", () -> id.equals(adasLastSeenInTheLounge()));
    }
}
