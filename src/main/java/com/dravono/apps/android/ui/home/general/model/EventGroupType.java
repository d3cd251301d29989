/*
 * Three event groups, each resolved to a localized heading by getTitle, which reads string
 * resources from the supplied context and rejects a null context before any lookup.
 */
package com.dravono.apps.android.ui.home.general.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum EventGroupType {
    UPCOMING,
    PAST,
    SUGGESTED;

    public final String getTitle(final Context context, final boolean suggestedAsEvents) {
        Intrinsics.checkNotNullParameter(context, "context");

        final String title;
        if (this == EventGroupType.UPCOMING) {
            title = context.getString(R.string.event_upcoming_title);

        } else if (this == EventGroupType.PAST) {
            title = context.getString(R.string.past_event_title);

        } else if (this == EventGroupType.SUGGESTED && !suggestedAsEvents) {
            title = context.getString(R.string.common_suggested_events);

        } else {
            title = context.getString(R.string.common_events);
        }
        return title;
    }
}
