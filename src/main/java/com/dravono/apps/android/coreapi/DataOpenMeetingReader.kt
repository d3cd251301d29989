package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Single-object reader that DataOpenMeetingsReader reuses for each list element.
 */
internal object DataOpenMeetingReader : k<ExhibitorQuery.OpenMeeting>(1), l<o, ExhibitorQuery.OpenMeeting> {
    override fun invoke(reader: o): ExhibitorQuery.OpenMeeting = ExhibitorQuery.OpenMeeting.invoke(reader)
}
