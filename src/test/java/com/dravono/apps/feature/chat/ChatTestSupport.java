package com.dravono.apps.feature.chat;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.DravonoApp;

import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Sign-in, screen hosting and waiting shared by the chat part's tests (stub back end, signed in as Ada). */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    public static void signInAsAda() throws Exception {
        String[] tokens = PeopleBackend.signIn("ada@example.org");
        AccessRepository access = ((DravonoApp) RuntimeEnvironment.getApplication()).getLocalizer();
        access.saveToken(tokens[0], tokens[1]);
        access.observeSelfUserOrFetch().blockingLast();
    }

    /** Shows the fragment, with its arguments, in a plain activity (as a tab or a nav host would). */
    public static <T extends Fragment> T show(T fragment, Bundle args) {
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The view model the screen made (ViewModelProvider hands back the one already in the store). */
    public static <VM extends ViewModel> VM viewModel(ViewModelStoreOwner screen, Class<VM> type) {
        return new ViewModelProvider(screen.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(type);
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
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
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
