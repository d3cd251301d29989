// Stand-in for the proximity SDK's location callback (vendor repo, not served).
package net.pelvevik.androidcolocator;

import android.location.Location;

public interface LocationCallback {
    void onLocationReceived(Location location);
}
