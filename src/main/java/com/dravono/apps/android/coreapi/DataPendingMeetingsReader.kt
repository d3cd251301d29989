package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

// Reads one pending meeting object from a list item.
internal object DataPendingMeetingsReader : k<ExhibitorQuery.PendingMeeting>(1),
    l<ResponseReader.ListItemReader, ExhibitorQuery.PendingMeeting> {
    /**
     * Reuses DataPendingMeetingReader so listed and single pending meetings parse identically.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.PendingMeeting = reader.readObject(DataPendingMeetingReader)
}
