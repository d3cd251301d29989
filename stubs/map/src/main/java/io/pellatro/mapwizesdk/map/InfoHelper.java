// Stand-in for the indoor-map SDK's map info dialog (vendor repo, not served).
package io.pellatro.mapwizesdk.map;

import android.app.AlertDialog;
import android.content.Context;

final class InfoHelper {
    private InfoHelper() {
    }

    static void showInfo(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("Map data \u00a9 OpenStreetMap contributors")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
