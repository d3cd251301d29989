package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorMeeting
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Reads the ExhibitorMeeting fragment; parsing is left to ExhibitorMeeting.invoke.
 */
internal object PendingMeetingFragmentsExhibitorMeetingReader :
    l<ResponseReader, ExhibitorMeeting> {
  override fun invoke(reader: ResponseReader): ExhibitorMeeting = ExhibitorMeeting.invoke(reader)
}
