package com.dravono.apps.feature.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager2.widget.ViewPager2;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.conversation.list.ConversationsActivity;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Sign-in, screen hosting and waiting shared by the chat part's tests (stub back end, signed in as Ada). */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen from the intent, as the app starts it; closeAll ends it after the test. */
    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Ends the screens the test started (a screen left alive hears a later test's sign-in as a sign-out). */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) controller.close();
        opened.clear();
    }

    /** Starts the screen from the intent and shows it (its lists lay out their rows), as the app starts it. */
    public static <A extends Activity> A openShown(Class<A> type, Intent intent) {
        return EventTiles.start(opened, type, intent);
    }

    /** The app from its start (splash, then the main screen on Home), as the launcher starts it. */
    public static com.dravono.apps.android.ui.main.MainActivity home() {
        return EventTiles.home(opened);
    }

    /** DevCon's page, its Lounge tile, then the lounge in the list of rooms: the room as a user opens it. */
    public static ChatRoomActivity loungeFromTheEventPage() throws InterruptedException {
        ConversationsActivity rooms = openShown(ConversationsActivity.class, EventTiles.tap(opened, "Lounge"));
        await("the lounge is listed", () -> showsText(rooms.getWindow().getDecorView(), "Say hello"));
        tap(rooms.getWindow().getDecorView(), "Say hello");
        return openShown(ChatRoomActivity.class, shadowOf(rooms).getNextStartedActivity());
    }

    public static void signInAsAda() throws Exception {
        signInAs("ada@example.org");
    }

    public static void signInAs(String email) throws Exception {
        String[] tokens = PeopleBackend.signIn(email);
        AccessRepository access = ((DravonoApp) RuntimeEnvironment.getApplication()).getLocalizer();
        access.saveToken(tokens[0], tokens[1]);
        access.observeSelfUserOrFetch().blockingLast();
    }

    /** Sends a GraphQL document to the stub's chat API as another client would, signed in as the user with that e-mail: its data. */
    public static JsonObject chatAs(String email, String document) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(PeopleBackend.BACKEND + "/chat/graphql").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "Bearer " + PeopleBackend.signIn(email)[0]);
        post.getOutputStream().write(new Gson().toJson(Collections.singletonMap("query", document)).getBytes(StandardCharsets.UTF_8));
        JsonObject reply = JsonParser.parseString(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertTrue(reply.toString(), reply.has("data") && !reply.has("errors"));
        return reply.getAsJsonObject("data");
    }

    /** Shows the fragment, with its arguments, in a plain activity (as a tab or a nav host would). */
    public static <T extends Fragment> T show(T fragment, Bundle args) {
        fragment.setArguments(args);
        AppCompatActivity host = open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The view model the screen made (ViewModelProvider hands back the one already in the store). */
    public static <VM extends ViewModel> VM viewModel(ViewModelStoreOwner screen, Class<VM> type) {
        return new ViewModelProvider(screen.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(type);
    }

    /** Turns the chat room's pages, as a swipe would, until the page of that type is up. */
    public static <T extends Fragment> T page(ChatRoomActivity room, Class<T> type) throws InterruptedException {
        await("the room's pages are up", () -> room.findViewById(R.id.viewPager) != null);
        ViewPager2 pages = room.findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getAdapter().getItemCount() && find(room.getSupportFragmentManager(), type) == null; i++) {
            pages.setCurrentItem(i, false);
            await("page " + i + " shows", () -> true);
        }
        return find(room.getSupportFragmentManager(), type);
    }

    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The first visible TextView under the view that shows the text, or null. */
    public static TextView text(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the text as a user does: the view or the row around it that takes the click. */
    public static void tap(View root, String text) {
        View view = text(root, text);
        assertNotNull("shows " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Each text shown on the page (a button's aside, on its own background) reads, at 4.5:1, on the colour the page draws behind it. */
    public static void assertTextsReadOnThePage(View page) {
        assertReadOn(((ColorDrawable) page.getBackground()).getColor(), page);
    }

    private static void assertReadOn(int background, View view) {
        if (view.getVisibility() != View.VISIBLE || view instanceof Button) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            int colour = ((TextView) view).getCurrentTextColor();
            assertTrue(String.format("%s #%08X reads on #%08X", ((TextView) view).getText(), colour, background), ColorUtils.calculateContrast(colour, background) >= 4.5);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            assertReadOn(background, ((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    /** Whether a visible TextView under the view shows the text. */
    public static boolean showsText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (showsText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
