package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorMeeting
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton that passes the reader unchanged to ExhibitorMeeting.invoke.
 */
internal object OpenMeetingFragmentsExhibitorMeetingReader : (o) -> ExhibitorMeeting {
  override operator fun invoke(reader: o): ExhibitorMeeting =
      ExhibitorMeeting.invoke(
    reader = reader
  )
}
