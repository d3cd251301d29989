/*
 * Drives the location-permission flow for an event screen by turning event timing, the current
 * access level, the Android version tier and a stored user-denial flag into one-shot events on
 * three streams: dialog state, navigation and permission-request signals. The UI observes the
 * three LiveData getters and reports back through the public on… methods and
 * navigateByAndroidVersion. Each decision re-reads access and tier from the two resolvers instead
 * of caching them. Between calls, the view model itself keeps only the permissionRequestShown
 * flag; the denial flag lives in the preferences manager.
 */
package net.pelvevik.androidcolocator.locationaccess;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dravono.apps.android.ui.home.event.colocator.LocationPermission;
import com.dravono.apps.core.data.PreferencesManager;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.livedata.SingleLiveEvent;
import net.pelvevik.androidcolocator.locationaccess2.AndroidVersionResolver;
import net.pelvevik.androidcolocator.locationaccess2.AndroidVersionTier;
import net.pelvevik.androidcolocator.locationaccess2.LocationAccessLevel;
import net.pelvevik.androidcolocator.locationaccess2.LocationAccessResolver;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.twitter2.EventDetailsSection;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class LocationAccessViewModel extends ViewModel {

    private final AndroidVersionResolver androidVersionResolver;

    private final LocationAccessResolver locationAccessResolver;
    private final DateProvider dateProvider;

    private final PreferencesManager preferencesManager;

    /**
     * Each stream keeps a writable SingleLiveEvent privately and hands out the same object through
     * a LiveData-typed field, so observers using the getters cannot post through that type.
     */
    private final SingleLiveEvent<LocationDialogState> mutableDialogState = new SingleLiveEvent<>(null, 1, null);
    private final LiveData<LocationDialogState> dialogState;

    private final SingleLiveEvent<LocationNavEvent> mutableNavigation = new SingleLiveEvent<>(null, 1, null);
    private final LiveData<LocationNavEvent> navigation;

    private final SingleLiveEvent<PermissionRequestSignal> mutablePermissionRequest = new SingleLiveEvent<>(null, 1, null);
    private final LiveData<PermissionRequestSignal> permissionRequest;

    /**
     * Set only after the hidden dialog state is posted from onLocationDetailsChanged, which then
     * ignores all later detail updates; nothing here resets it.
     */
    private boolean permissionRequestShown;

    public LocationAccessViewModel(AndroidVersionResolver androidVersionResolver, LocationAccessResolver locationAccessResolver, DateProvider dateProvider, PreferencesManager preferencesManager) {
        Intrinsics.checkNotNullParameter(androidVersionResolver, "androidVersionResolver");
        Intrinsics.checkNotNullParameter(locationAccessResolver, "locationAccessResolver");
        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");

        this.androidVersionResolver = androidVersionResolver;
        this.locationAccessResolver = locationAccessResolver;
        this.dateProvider = dateProvider;
        this.preferencesManager = preferencesManager;
        this.dialogState = this.mutableDialogState;
        this.navigation = this.mutableNavigation;
        this.permissionRequest =  this.mutablePermissionRequest;
    }
    private final void showTextModeDialog(LocationPermission textMode) {
        this.postDialogState(new LocationDialogState.ShowDialog(textMode));
    }

    private final void showHiddenDialog() {
        this.postDialogState(LocationDialogState.Hidden.INSTANCE);
    }

    private final void showRefreshingDialog() {
        this.postDialogState(new LocationDialogState.Refreshing());
    }

    private final void emitPermissionRequest() {
        this.mutablePermissionRequest.postValue(PermissionRequestSignal.INSTANCE);
    }
    /**
     * Shared by onPermissionRequested and the pre-Android-11 branch of onPermissionResult: with
     * foreground-and-background access it signals a request, and with any lesser level it stores a
     * user denial, which later keeps onLocationDetailsChanged from posting its dialog.
     */
    private final void handlePermissionRequest() {
        if (this.hasBackgroundPermission()) {
            this.emitPermissionRequest();
        } else {
            this.preferencesManager.setLocationPermissionsDeniedByUser(true);
        }
    }

    /**
     * Foreground-only access gives false here, which is why callers check hasForegroundPermission
     * separately.
     */
    private final boolean hasBackgroundPermission() {
        return this.locationAccessResolver.resolveAccess() == LocationAccessLevel.FOREGROUND_AND_BACKGROUND;
    }

    // True while the current time lies between the event's start and end dates.
    private final boolean isLocationReady(EventDetailsSection details) {
        ZonedDateTime now = this.dateProvider.currentDateTime();
        // Both bounds are strict: for an event from 10:00 to 12:00, a time of 11:00 gives true
        // while exactly 10:00 or 12:00 gives false.
        boolean didStart = details.getStartDate().isBefore(now);
        boolean didFinish = details.getEndDate().isAfter(now);
        return didStart && didFinish;
    }

    /**
     * Matches FOREGROUND exactly, so it is false once background access is also granted.
     */
    private final boolean hasForegroundPermission() {
        return this.locationAccessResolver.resolveAccess() == LocationAccessLevel.FOREGROUND;
    }

    private final void postNavigation(LocationNavEvent event) {
        this.mutableNavigation.postValue(event);
    }

    /**
     * postValue hands the value to the main thread, so callers may run on any thread; LiveData
     * delivers only the latest of several posts made before the main thread runs.
     */
    private final void postDialogState(LocationDialogState state) {
        this.mutableDialogState.postValue(state);
    }

    public final LiveData<PermissionRequestSignal> getPermissionRequest() {
        return this.permissionRequest;
    }

    public final LiveData<LocationNavEvent> getNavigation() {
        return this.navigation;
    }

    public final LiveData<LocationDialogState> getDialogState() {
        return this.dialogState;
    }

    public final void onLocationDetailsChanged(EventDetailsSection details) {
        Intrinsics.checkNotNullParameter(details, "details");
        // Outside the event window, or once the hidden dialog has been posted, updates do nothing.
        if (!this.isLocationReady(details) || this.permissionRequestShown) {
            return;
        }
        // permissionRequestShown is not set on this path, so every in-window update with full
        // access emits the signal again.
        if (this.hasBackgroundPermission()) {
            this.emitPermissionRequest();
        } else if (!this.preferencesManager.getLocationPermissionsDeniedByUser()) {
            this.permissionRequestShown = true;
            this.showHiddenDialog();
        }
    }

    /**
     * Android 10 goes to the background-permission screen while both older and 11-and-newer tiers
     * go to the foreground one; any other tier posts nothing.
     */
    public final void navigateByAndroidVersion() {
        AndroidVersionTier androidVersionTier = this.androidVersionResolver.resolveTier();
        LocationNavEvent event;
        switch (androidVersionTier) {
            case UNDER_ANDROID_10:
            case ANDROID_11_AND_OVER:
                event = LocationNavEvent.ForegroundPermissionEvent.INSTANCE;
                break;
            case ANDROID_10:
                event = LocationNavEvent.BackgroundPermissionEvent.INSTANCE;
                break;
            default:
                return;
        }
        postNavigation(event);
    }

    /**
     * Foreground-only access goes straight to refreshing and full access ends quietly; with
     * neither, the dialog text follows the tier, e.g. Android 10 gets ALL_THE_TIME and 11-and-over
     * WHILE_USING_THE_APP.
     */
    public final void onPermissionDialogRequested() {
        if (this.hasForegroundPermission()) {
            this.showRefreshingDialog();
            return;
        }
        if (this.hasBackgroundPermission()) {
            return;
        }
        AndroidVersionTier androidVersionTier = this.androidVersionResolver.resolveTier();
        LocationPermission locationPermission;
        switch (androidVersionTier) {
            case UNDER_ANDROID_10:
                locationPermission = LocationPermission.ALLOW;
                break;
            case ANDROID_10:
                locationPermission = LocationPermission.ALL_THE_TIME;
                break;
            case ANDROID_11_AND_OVER:
                locationPermission = LocationPermission.WHILE_USING_THE_APP;
                break;
            default:
                return;
        }
        showTextModeDialog(locationPermission);
    }

    /**
     * Before Android 11 only full access counts, via handlePermissionRequest; from Android 11
     * either foreground or full access leads to refreshing, and only having neither records the
     * denial.
     */
    public final void onPermissionResult() {
        AndroidVersionTier androidVersionTier = this.androidVersionResolver.resolveTier();
        switch (androidVersionTier) {
            case UNDER_ANDROID_10:
            case ANDROID_10:
                handlePermissionRequest();
                break;
            case ANDROID_11_AND_OVER:
                if (hasForegroundPermission() || hasBackgroundPermission()) {
                    showRefreshingDialog();
                } else {
                    preferencesManager.setLocationPermissionsDeniedByUser(true);
                }
                break;
            default:
                break;
        }
    }

    public final void onPermissionRequested() {
        this.handlePermissionRequest();
    }

    /**
     * Only posts DismissEvent; permissionRequestShown and the stored denial are left as they were.
     */
    public final void onDismissed() {
        this.postNavigation(LocationNavEvent.DismissEvent.INSTANCE);
    }


}
