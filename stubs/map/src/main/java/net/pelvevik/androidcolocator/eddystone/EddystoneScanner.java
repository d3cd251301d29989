// Stand-in for the proximity SDK's EddystoneScanner (vendor repo, not served; a device): nothing to scan here.
package net.pelvevik.androidcolocator.eddystone;

import android.content.Context;

import net.pelvevik.androidcolocator.connector.ConnectorThread;

public class EddystoneScanner {
    private final Context context;
    private final ConnectorThread connector;

    public EddystoneScanner(Context context, ConnectorThread connector) {
        this.context = context;
        this.connector = connector;
    }

    public void destroy() {
    }
}
