package com.dravono.apps.android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.people.PeopleCarouselActivity;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F1: the Me tab of the main screen, signed in as Ada: it loads her profile, and its profile card opens her profile page. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsAdaAndItsCardOpensHerProfile() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        DravonoApp app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        app.getLocalizer().observeSelfUserOrFetch().blockingLast();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(app, R.id.meFragment)).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 3; i++) PeopleBackend.settle(() -> me(host) != null && me(host).getView() != null
                && new ViewModelProvider(me(host)).get(MePresenter.class).getState().getProfile() != null);
        MeFragment me = me(host);
        assertNotNull("the Me tab opens", me);
        assertEquals("with Ada's profile from the back end", "u1",
                new ViewModelProvider(me).get(MePresenter.class).getState().getProfile().getId());

        me.requireView().findViewById(R.id.c9_d_P0).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the profile card opens a screen", started);
        assertEquals(PeopleCarouselActivity.class.getName(), started.getComponent().getClassName());
    }

    private static MeFragment me(NavHostFragment host) {
        Fragment current = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return current instanceof MeFragment ? (MeFragment) current : null;
    }
}
