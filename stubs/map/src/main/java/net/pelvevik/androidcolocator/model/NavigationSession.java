// Stand-in for the indoor-map SDK's navigation listener (vendor repo, not served): told when a
// navigation starts, stops or fails, and asked after each fix whether to compute the route again.
package net.pelvevik.androidcolocator.model;

import io.pellatro.mapwizesdk.map.NavigationInfo;

public interface NavigationSession {
    void onNavigationWillStart();

    void onNavigationStart();

    void onNavigationStop();

    void onNavigationError(Throwable throwable);

    boolean shouldRecompute(NavigationInfo navigationInfo);
}
