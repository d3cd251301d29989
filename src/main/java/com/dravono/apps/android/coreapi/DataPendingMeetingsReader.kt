package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads one pending meeting object from a list item.
internal object DataPendingMeetingsReader : Lambda<ExhibitorQuery.PendingMeeting>(1),
    Function1<ResponseReader.ListItemReader, ExhibitorQuery.PendingMeeting> {
    /**
     * Reuses DataPendingMeetingReader so listed and single pending meetings parse identically.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.PendingMeeting = reader.readObject(DataPendingMeetingReader)
}
