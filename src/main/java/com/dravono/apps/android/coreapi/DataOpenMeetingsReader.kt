package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

// Reads one open meeting object from a list item.
internal object DataOpenMeetingsReader : k<ExhibitorQuery.OpenMeeting>(1), l<ResponseReader.ListItemReader, ExhibitorQuery.OpenMeeting> {
    /**
     * Reuses DataOpenMeetingReader so listed and single open meetings parse the same way.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.OpenMeeting = reader.readObject(DataOpenMeetingReader)
}
