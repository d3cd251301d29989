package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps the Fragments holder nested in PendingMeeting; parsing stays in Fragments.invoke.
 */
public class PendingMeetingFragmentsResponseMapper : m<ExhibitorQuery.PendingMeeting.Fragments> {
  public override fun map(responseReader: o): ExhibitorQuery.PendingMeeting.Fragments =
          ExhibitorQuery.PendingMeeting.Fragments.invoke(responseReader)
}
