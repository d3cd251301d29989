package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps a response to the fragments of OpenMeeting.
 */
class OpenMeetingFragmentsMapper : m<ExhibitorQuery.OpenMeeting.Fragments> {
  /**
   * The declared result is non-null, unlike OpenMeetingMapper, whose result may be null.
   */
  override fun map(responseReader: o): ExhibitorQuery.OpenMeeting.Fragments =
      ExhibitorQuery.OpenMeeting.Fragments.invoke(responseReader)
}
