/*
 * Singleton one-argument function building ExhibitorQuery.PendingMeeting via
 * PendingMeeting.invoke; DataPendingMeetingsReader applies it to each list element.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataPendingMeetingReader : Lambda<ExhibitorQuery.PendingMeeting>(1),
    Function1<ResponseReader, ExhibitorQuery.PendingMeeting> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.PendingMeeting =
        ExhibitorQuery.PendingMeeting.invoke(reader)
}
