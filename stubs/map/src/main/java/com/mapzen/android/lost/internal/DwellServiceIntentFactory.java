// Stand-in for com.mapzen.android.lost.internal.DwellServiceIntentFactory (LOST 3.0.4, support-library based, not in the build): an intent carrying the geofence's intent id.
package com.mapzen.android.lost.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class DwellServiceIntentFactory implements IntentFactory {
    @Override
    public Intent createIntent(Context context) {
        return new Intent("com.mapzen.lost.action.geofence_dwell").setPackage(context.getPackageName());
    }

    @Override
    public PendingIntent createPendingIntent(Context context, int intentId, Intent intent) {
        intent.putExtra(GeofenceIntentHelper.EXTRA_INTENT_ID, intentId);
        return PendingIntent.getBroadcast(context, intentId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
