package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Single-object reader that DataOpenMeetingsReader reuses for each list element.
 */
internal object DataOpenMeetingReader : k<ExhibitorQuery.OpenMeeting>(1), l<ResponseReader, ExhibitorQuery.OpenMeeting> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.OpenMeeting = ExhibitorQuery.OpenMeeting.invoke(reader)
}
