package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class OpenMeetingMapper : m<ExhibitorQuery.OpenMeeting?> {
  /**
   * The declared result may be null, so callers must handle a missing OpenMeeting.
   */
  override fun map(responseReader: o): ExhibitorQuery.OpenMeeting? =
      ExhibitorQuery.OpenMeeting.invoke(responseReader)
}
