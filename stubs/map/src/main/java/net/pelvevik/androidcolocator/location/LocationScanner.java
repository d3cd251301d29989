// Stand-in for the proximity SDK's LocationScanner (vendor repo, not served; a device): nothing to scan here.
package net.pelvevik.androidcolocator.location;

import android.content.Context;

import net.pelvevik.androidcolocator.connector.ConnectorThread;

public class LocationScanner {
    private final Context context;
    private final ConnectorThread connector;

    public LocationScanner(Context context, ConnectorThread connector) {
        this.context = context;
        this.connector = connector;
    }

    public void destroy() {
    }
}
