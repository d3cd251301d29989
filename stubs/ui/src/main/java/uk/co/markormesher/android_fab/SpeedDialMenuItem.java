// Stand-in for android-fab's SpeedDialMenuItem (uk.co.markormesher:android-fab, jcenter only): the
// icon and label of one speed-dial menu item. Only what the app calls.
package uk.co.markormesher.android_fab;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SpeedDialMenuItem {
    private final Drawable icon;
    private final String label;

    public SpeedDialMenuItem(Context context, Drawable icon, int labelResource) {
        this.icon = icon;
        this.label = context.getString(labelResource);
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
