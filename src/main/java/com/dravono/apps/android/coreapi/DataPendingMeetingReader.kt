package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Single-object reader that DataPendingMeetingsReader reuses for each list element.
 */
internal object DataPendingMeetingReader : k<ExhibitorQuery.PendingMeeting>(1),
    l<ResponseReader, ExhibitorQuery.PendingMeeting> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.PendingMeeting =
        ExhibitorQuery.PendingMeeting.invoke(reader)
}
