/*
 * Checks which LocationAccessLevel LocationAccessResolver reports for a given SDK level and set of
 * granted permissions, under Robolectric. Each test calls resolve, which overwrites
 * Build.VERSION.SDK_INT by reflection, grants permissions on the shadow application and builds the
 * resolver with real validators over that application. restoreSdk puts the saved level back after
 * each test, so later tests see the real value.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;

import net.pelvevik.androidcolocator.permissions.MultiplePermissionsValidator;
import net.pelvevik.androidcolocator.permissions.SinglePermissionValidator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The access level behind the location opt-in dialogs, by Android version and granted permissions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationAccessResolverTest {
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    private static final String BACKGROUND = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * Captured when the test instance is built, before any test overwrites the static field, so
     * restoreSdk has the original value to put back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private LocationAccessLevel resolve(int sdkInt, String... granted) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
        Application app = RuntimeEnvironment.getApplication();
        // Grants are only added to the shadow application here; nothing is revoked.
        shadowOf(app).grantPermissions(granted);
        return new LocationAccessResolver(new AndroidVersionResolver(),
                new BackgroundLocationValidator(new SinglePermissionValidator(app)),
                new ForegroundLocationValidator(new MultiplePermissionsValidator(app))).resolveAccess();
    }

    @Test
    public void beforeAndroid10ForegroundAccessCoversTheBackground() {
        // SDK 28 is below Android 10's level 29, so the foreground grants alone already count as
        // background access.
        assertEquals(LocationAccessLevel.FOREGROUND_AND_BACKGROUND, resolve(28, FINE, COARSE));
    }

    @Test
    public void onAndroid10BackgroundNeedsItsOwnGrant() {
        assertEquals(LocationAccessLevel.FOREGROUND, resolve(29, FINE, COARSE));
    }

    @Test
    public void backgroundWithoutForegroundIsNoAccess() {
        // COARSE plus BACKGROUND without FINE gives NONE. The second call lists a superset of the
        // first call's grants, so anything left over from the first call cannot change its result.
        assertEquals(LocationAccessLevel.NONE, resolve(33, BACKGROUND, COARSE));
        assertEquals(LocationAccessLevel.FOREGROUND_AND_BACKGROUND, resolve(33, FINE, COARSE, BACKGROUND));
    }
}
