// Stand-in for the indoor-map SDK's navigation error (vendor repo, not served): navigation cannot
// start without a located fix on a floor.
package net.pelvevik.androidcolocator.model;

public class NavigationException extends Exception {
    public NavigationException() {
        super("Navigation needs a user location with a floor");
    }
}
