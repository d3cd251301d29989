package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads one open meeting object from a list item.
internal object DataOpenMeetingsReader : Lambda<ExhibitorQuery.OpenMeeting>(1), Function1<ResponseReader.ListItemReader, ExhibitorQuery.OpenMeeting> {
    /**
     * Reuses DataOpenMeetingReader so listed and single open meetings parse the same way.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.OpenMeeting = reader.readObject(DataOpenMeetingReader)
}
