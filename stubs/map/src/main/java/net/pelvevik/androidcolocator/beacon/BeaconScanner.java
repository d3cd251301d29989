// Stand-in for the proximity SDK's BeaconScanner (vendor repo, not served; a device): nothing to scan here.
package net.pelvevik.androidcolocator.beacon;

import android.content.Context;

import net.pelvevik.androidcolocator.connector.ConnectorThread;

public class BeaconScanner {
    private final Context context;
    private final ConnectorThread connector;

    public BeaconScanner(Context context, ConnectorThread connector) {
        this.context = context;
        this.connector = connector;
    }

    public void destroy() {
    }
}
