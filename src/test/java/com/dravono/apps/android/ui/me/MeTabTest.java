package com.dravono.apps.android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.me.settings.SettingsFragment;
import com.dravono.apps.android.ui.splash.SplashActivity;
import com.dravono.apps.core.ui.web.web.WebViewFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.scan.swapcode.SwapcodeFragment;
import com.dravono.apps.feature.scan.swapcode.SwapcodeViewModel;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.privacy.UserPrivacy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** F1, F4, F6, B7: the Me tab of the main screen, signed in as Ada against the stub back end. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private DravonoApp app;
    private ActivityController<MainActivity> controller;
    private NavHostFragment host;

    @Before
    public void signInAndOpenTheMeTab() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        app.getLocalizer().observeSelfUserOrFetch().blockingLast();
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, R.id.meFragment));
        host = (NavHostFragment) controller.setup().get().getSupportFragmentManager().getPrimaryNavigationFragment();
        await("the Me tab opens with Ada's profile", () -> current() instanceof MeFragment && current().getView() != null
                && new ViewModelProvider(current()).get(MePresenter.class).getState().getProfile() != null);
    }

    /** The main screen goes away, as it would: left alive, it would hear the next test's sign-in as a sign-out. */
    @After
    public void closeTheMainScreen() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3 && !condition.getAsBoolean(); i++) PeopleBackend.settle(condition);
        assertTrue(what, condition.getAsBoolean());
    }

    /** The next screen started of that class (others started aside), or null. */
    private static Intent started(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }

    /** F1: the tab shows Ada's profile, and its profile card opens her profile page. */
    @Test
    public void meTabShowsAdaAndItsCardOpensHerProfile() {
        assertEquals("u1", new ViewModelProvider(current()).get(MePresenter.class).getState().getProfile().getId());
        // The app's version, as DravonoApp names it for the back end.
        String version = ((TextView) current().requireView().findViewById(R.id.c9_d_n)).getText().toString();
        assertTrue(version, version.endsWith(" 4.23.3-1 / 1"));

        current().requireView().findViewById(R.id.c9_d_P0).performClick();

        assertNotNull("the profile card opens the people carousel", started(PeopleCarouselActivity.class));
    }

    /** F1, A10: the Help link opens its page inside the main screen; back returns to the tab. */
    @Test
    public void helpOpensItsPageInsideTheMainScreen() throws Exception {
        current().requireView().findViewById(R.id.c9_d_e0).performClick();

        await("the help page opens", () -> current() instanceof WebViewFragment && current().getView() != null);
        assertNotNull(current().requireArguments().getString("url"));
        controller.get().onBackPressed();
        await("back leads to the Me tab", () -> current() instanceof MeFragment && current().getView() != null);
    }

    /**
     * F6: the scan item of the Me toolbar opens Ada's swapcode from the back end. (The app's given config is a
     * white-label one, appSlug "eventhub", for which MeFragment.onPrepareOptionsMenu hides the icon.)
     */
    @Test
    public void theScanIconShowsMySwapcode() throws Exception {
        current().onOptionsItemSelected(new RoboMenuItem(R.id.actionScan));

        await("the swapcode screen opens", () -> current() instanceof SwapcodeFragment);
        SwapcodeViewModel model = new ViewModelProvider(current()).get(SwapcodeViewModel.class);
        await("with Ada's swapcode", () -> model.getState() != null && model.getState().getSwapcodeUrl() != null);
        assertTrue(model.getState().getSwapcodeUrl(), model.getState().getSwapcodeUrl().endsWith("/files/swapcode-u1.png"));
    }

    /** F4: the settings' presence switch hides Ada's presence on the back end; a theme choice is kept and restarts the main screen. */
    @Test
    public void settingsHidePresenceAndKeepTheChosenTheme() throws Exception {
        current().requireView().findViewById(R.id.c9_d_M1).performClick();
        await("the settings open", () -> current() instanceof SettingsFragment);
        SettingsFragment settings = (SettingsFragment) current();
        CompoundButton presence = settings.requireView().findViewById(R.id.onlineStatusSwitch);
        await("the switch shows Ada's presence", presence::isChecked);
        // The screen's profile fetch answers first: its render sets the switch again, and the switch sends what it shows.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }

        presence.performClick();
        await("the back end hides her presence",
                () -> UserPrivacy.Companion.fromUser(app.getLocalizer().fetchMeWithSettings().blockingGet().getFirst()).isHidden());

        ((RadioGroup) settings.requireView().findViewById(R.id.themeGroup)).check(R.id.themeAutomatic);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, settings.getPreferencesManager().getThemeMode());
        assertNotNull("the main screen restarts", started(MainActivity.class));
    }

    /** B7: log out from the Me tab, confirmed: the session is wiped and the app restarts at its splash screen. */
    @Test
    public void logOutAfterConfirmationWipesTheSession() throws Exception {
        current().requireView().findViewById(R.id.c9_d_J0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] splash = new Intent[1];
        await("the app restarts at the splash screen", () -> splash[0] != null || (splash[0] = started(SplashActivity.class)) != null);
        assertFalse("the session is wiped", app.getLocalizer().isLoggedIn());
    }
}
