// Stand-in for android-fab's SpeedDialMenuCloseListener (uk.co.markormesher:android-fab, jcenter only).
package uk.co.markormesher.android_fab;

public interface SpeedDialMenuCloseListener {
    void onClose(FloatingActionButton floatingActionButton);
}
