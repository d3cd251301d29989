// Stand-in for android-fab's SpeedDialMenuAdapter (uk.co.markormesher:android-fab, jcenter only):
// says how many items the speed-dial menu has, builds each one, styles its label and hears its
// clicks. Only what the app calls.
package uk.co.markormesher.android_fab;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public abstract class SpeedDialMenuAdapter {
    public abstract int getCount();

    public abstract SpeedDialMenuItem getMenuItem(Context context, int position);

    /** True closes the menu after the click. */
    public boolean onMenuItemClick(int position) {
        return true;
    }

    public void onPrepareItemLabel(Context context, int position, TextView label) {
    }

    /** Colour of the disc behind the item's icon. */
    public int getBackgroundColour(int position) {
        return Color.WHITE;
    }
}
