package com.dravono.apps.android.ui.home.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.ads.ExhibitorAdvertisement;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** C7: the sponsor's advertisement over the event page; its action opens the sponsor, skip only closes it. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementDialogTest {

    private static AdvertisementDialogFragment show(AppCompatActivity host) {
        Exhibitor sponsor = new Exhibitor("x1", "e1", "Babbage Works", null, null, null, null, false, null);
        AdvertisementDialogFragment ad = AdvertisementDialogFragment.Companion.create(new ExhibitorAdvertisement("ad1", sponsor, null), "e1");
        ad.show(host.getSupportFragmentManager(), null);
        // The buttons slide in after a second.
        ShadowLooper.idleMainLooper(1_700, TimeUnit.MILLISECONDS);
        return ad;
    }

    @Test
    public void learnMoreOpensTheSponsorAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdvertisementDialogFragment ad = show(host);

        ad.requireDialog().findViewById(R.id.learnMoreButton).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ExhibitorsActivity.class.getName(), next.getComponent().getClassName());
        assertNull("the ad is gone", ad.getDialog());
    }

    @Test
    public void skipClosesWithoutOpeningAnything() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdvertisementDialogFragment ad = show(host);

        ad.requireDialog().findViewById(R.id.skipButton).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
        assertFalse(ad.isAdded());
    }
}
