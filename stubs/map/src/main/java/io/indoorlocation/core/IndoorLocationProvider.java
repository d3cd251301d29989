// Stand-in for io.indoorlocation.core.IndoorLocationProvider (IndoorLocation core library, not
// served): keeps its listeners and the last location it dispatched.
package io.indoorlocation.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores each dispatched location, then notifies a copy of the listeners, so a listener may
 * unregister during dispatch.
 */
public abstract class IndoorLocationProvider {
    private final List<IndoorLocationProviderListener> listeners = new ArrayList<>();
    private IndoorLocation lastLocation;

    public void addListener(IndoorLocationProviderListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IndoorLocationProviderListener listener) {
        listeners.remove(listener);
    }

    public IndoorLocation getLastLocation() {
        return lastLocation;
    }

    public void dispatchIndoorLocationChange(IndoorLocation location) {
        lastLocation = location;
        for (IndoorLocationProviderListener listener : new ArrayList<>(listeners)) {
            listener.onIndoorLocationChange(location);
        }
    }
}
