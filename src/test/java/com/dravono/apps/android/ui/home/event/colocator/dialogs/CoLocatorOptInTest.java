/*
 * The tests walk the location opt-in through its explanation dialog, the text-mode first step and
 * the second-step dialog. Each dialog is shown in the child fragment manager of a plain host
 * fragment. The dialogs and the test all reach one LocationAccessViewModel, taken from that
 * fragment's store with the factory held by the explanation dialog. After each show, click or
 * permission result, the main looper is idled so dialog views and LiveData values are in place
 * before the asserts read the model's dialog state or navigation event. Permissions are granted
 * through Robolectric's shadow application before onPermissionResult is called.
 */
package com.dravono.apps.android.ui.home.event.colocator.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.colocator.LocationPermission;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.core.data.db.room.model.event.EventType;

import java.util.Collections;

import net.pelvevik.androidcolocator.locationaccess.LocationAccessViewModel;
import net.pelvevik.androidcolocator.locationaccess.LocationDialogState;
import net.pelvevik.androidcolocator.locationaccess.LocationNavEvent;
import net.pelvevik.androidcolocator.twitter2.EventDetailsSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.ZonedDateTime;

/**
 * N3: the CoLocator's two-step location opt-in. The dialogs are injected by the app's component and share the
 * location view model of the screen that shows them (the event page does, from its view model's states).
 */
@RunWith(RobolectricTestRunner.class)
public class CoLocatorOptInTest {

    /** A screen that shows the dialogs in its child fragment manager, as the event page does. */
    private static Fragment openScreen() {
        // setup() takes the activity to resumed, so the fragment can be attached and its child
        // fragment manager can show dialogs at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment screen = new Fragment();
        // commitNow attaches the fragment synchronously, so the screen is usable as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        return screen;
    }

    private static void show(Fragment screen, DialogFragment dialog) {
        dialog.show(screen.getChildFragmentManager(), null);
        // Idling runs the pending transaction that creates the dialog, so requireDialog in later
        // steps finds it.
        ShadowLooper.idleMainLooper();
    }

    private static void click(DialogFragment dialog, int id) {
        // requireDialog throws if the dialog is not showing, which fails the test at the click
        // itself.
        dialog.requireDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen's location view model, as the dialogs get it: from the screen's store, with the factory injected into them. */
    private static LocationAccessViewModel model(Fragment screen, CoLocatorExplanationDialog injected) {
        // The screen is the store owner, so every call for the same screen returns the same model.
        // A new screen, as at the second visit, gets a fresh one.
        return new ViewModelProvider(screen, injected.getViewModelFactory()).get(LocationAccessViewModel.class);
    }

    private static EventDetailsSection happeningNow() {
        Event event = new Event("e1", "DevCon", EventType.HYBRID, "UTC", Collections.emptyList(), false, true, false, null, false, false);
        // The event's window started an hour ago and ends in five hours, so the current time falls
        // inside it.
        return new EventDetailsSection(event, ZonedDateTime.now().minusHours(1), ZonedDateTime.now().plusHours(5), null, null);
    }

    @Test
    public void explanationThenForegroundThenBackgroundRequest() {
        Fragment screen = openScreen();
        CoLocatorExplanationDialog explanation = CoLocatorExplanationDialog.factory.create();
        show(screen, explanation);
        click(explanation, R.id.confirmButton);

        // SDK 35 with no location access yet: the first step asks for "while using the app".
        LocationDialogState state = model(screen, explanation).getDialogState().getValue();
        // The cast fails with a ClassCastException if the model chose any state other than
        // ShowDialog.
        assertEquals(LocationPermission.WHILE_USING_THE_APP, ((LocationDialogState.ShowDialog) state).getTextMode());

        // The first step is built with the mode the model asked for, and its description is
        // checked against the string resource.
        TextModeDialog firstStep = TextModeDialog.factory.newInstance(LocationPermission.WHILE_USING_THE_APP);
        show(screen, firstStep);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.co_locator_confex_android_first_step_description_allow_newer_than_android_10),
                ((TextView) firstStep.requireDialog().findViewById(R.id.description)).getText().toString());
        click(firstStep, R.id.actionButton);
        // The navigation events are singletons, so assertSame compares with INSTANCE.
        assertSame(LocationNavEvent.ForegroundPermissionEvent.INSTANCE, model(screen, explanation).getNavigation().getValue());

        // The user allows foreground location: the second step offers the background one.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With only foreground location granted, the result moves the dialog state to Refreshing.
        model(screen, explanation).onPermissionResult();
        ShadowLooper.idleMainLooper();
        assertTrue(model(screen, explanation).getDialogState().getValue() instanceof LocationDialogState.Refreshing);

        SecondStepConfigurationDialog secondStep = SecondStepConfigurationDialog.factory.newInstance();
        show(screen, secondStep);
        click(secondStep, R.id.actionButton);
        // The second step's action ends the flow with the dismiss event.
        assertSame(LocationNavEvent.DismissEvent.INSTANCE, model(screen, explanation).getNavigation().getValue());
    }

    @Test
    public void aDenialIsRememberedAndTheEventPageStopsAsking() {
        Fragment screen = openScreen();
        CoLocatorExplanationDialog explanation = CoLocatorExplanationDialog.factory.create();
        show(screen, explanation);
        LocationAccessViewModel model = model(screen, explanation);

        model.onLocationDetailsChanged(happeningNow());
        ShadowLooper.idleMainLooper();
        // Inside the event window, the state is Hidden.
        assertTrue("during the event the explanation is offered", model.getDialogState().getValue() instanceof LocationDialogState.Hidden);

        // Android 11+: the foreground request came back refused.
        model.onPermissionResult();

        // The second visit has its own view model instance. A null state there shows that the
        // refusal outlived the first model.
        Fragment nextVisit = openScreen();
        CoLocatorExplanationDialog injected = CoLocatorExplanationDialog.factory.create();
        show(nextVisit, injected);
        LocationAccessViewModel next = model(nextVisit, injected);
        next.onLocationDetailsChanged(happeningNow());
        ShadowLooper.idleMainLooper();
        // The assertion expects null, not Hidden: nothing is offered at all.
        assertNull("a refused user is not asked again", next.getDialogState().getValue());
    }

    @Test
    public void allowingLocationAllTheTimeRefreshesInsteadOfCountingAsARefusal() {
        Fragment screen = openScreen();
        CoLocatorExplanationDialog explanation = CoLocatorExplanationDialog.factory.create();
        show(screen, explanation);
        LocationAccessViewModel model = model(screen, explanation);

        // Android 11+: the user allows location while using the app and then all the time.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        model.onPermissionResult();
        ShadowLooper.idleMainLooper();
        // The message prints the actual state if the assertion fails.
        assertTrue(String.valueOf(model.getDialogState().getValue()), model.getDialogState().getValue() instanceof LocationDialogState.Refreshing);
    }
}
