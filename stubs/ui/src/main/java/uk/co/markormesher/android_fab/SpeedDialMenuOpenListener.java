// Stand-in for android-fab's SpeedDialMenuOpenListener (uk.co.markormesher:android-fab, jcenter only).
package uk.co.markormesher.android_fab;

public interface SpeedDialMenuOpenListener {
    void onOpen(FloatingActionButton floatingActionButton);
}
