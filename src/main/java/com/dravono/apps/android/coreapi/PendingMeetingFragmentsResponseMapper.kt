/*
 * Maps a response reader to the fragments of a pending meeting by delegating to the invoke factory
 * of ExhibitorQuery.PendingMeeting.Fragments; the mapper keeps no state of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PendingMeetingFragmentsResponseMapper : ResponseFieldMapper<ExhibitorQuery.PendingMeeting.Fragments> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.PendingMeeting.Fragments =
          ExhibitorQuery.PendingMeeting.Fragments.invoke(responseReader)
}
