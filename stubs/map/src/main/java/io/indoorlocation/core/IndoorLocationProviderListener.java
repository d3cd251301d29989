// Stand-in for io.indoorlocation.core.IndoorLocationProviderListener (IndoorLocation core library,
// not served); only the location callback is used here.
package io.indoorlocation.core;

public interface IndoorLocationProviderListener {
    void onIndoorLocationChange(IndoorLocation indoorLocation);
}
