// Stand-in for com.mapzen.android.lost.internal.IntentFactory (LOST 3.0.4, support-library based, not in the build): builds the intents that a geofence's proximity alert fires.
package com.mapzen.android.lost.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public interface IntentFactory {
    Intent createIntent(Context context);

    PendingIntent createPendingIntent(Context context, int intentId, Intent intent);
}
