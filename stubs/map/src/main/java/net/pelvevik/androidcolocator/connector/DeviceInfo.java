// Stand-in for the proximity SDK's device description (vendor repo, not served): make and model, the
// capabilities last sent to the server, and the foreground-service notification the app set up.
package net.pelvevik.androidcolocator.connector;

import android.content.Context;
import android.os.Build;

import net.pelvevik.androidcolocator.CoLocator;

public class DeviceInfo {
    public final Context context;
    public Boolean hasBle;
    public Boolean canAdvertise;
    public Boolean isBTOn;
    public Boolean hasLocationPermission;
    public Boolean isGPSOn;
    public Boolean foregroundService;
    public Boolean rtt;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The text of the service notification, or null when none was set. */
    public String getTransmitter() {
        return CoLocator.getNotificationText();
    }

    /** The icon of the service notification, or -1 when none was set. */
    public int getState() {
        return CoLocator.getNotificationIcon();
    }

    public String getChannel() {
        return CoLocator.getNotificationChannel();
    }
}
