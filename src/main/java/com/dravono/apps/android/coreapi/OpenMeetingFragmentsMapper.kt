/*
 * Adapts the invoke factory of OpenMeeting.Fragments to the ResponseFieldMapper interface, passing
 * the reader through unchanged; the declared result type is non-null.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response to the fragments of OpenMeeting.
 */
class OpenMeetingFragmentsMapper : ResponseFieldMapper<ExhibitorQuery.OpenMeeting.Fragments> {
  override fun map(responseReader: ResponseReader): ExhibitorQuery.OpenMeeting.Fragments =
      ExhibitorQuery.OpenMeeting.Fragments.invoke(responseReader)
}
