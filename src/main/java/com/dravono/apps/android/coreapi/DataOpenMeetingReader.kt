/*
 * Singleton one-argument function building ExhibitorQuery.OpenMeeting via OpenMeeting.invoke;
 * DataOpenMeetingsReader calls it once for each list element.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataOpenMeetingReader : Lambda<ExhibitorQuery.OpenMeeting>(1), Function1<ResponseReader, ExhibitorQuery.OpenMeeting> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.OpenMeeting = ExhibitorQuery.OpenMeeting.invoke(reader)
}
