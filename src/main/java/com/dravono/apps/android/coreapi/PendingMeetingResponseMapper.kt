package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds ExhibitorQuery.PendingMeeting from the response reader through PendingMeeting.invoke.
 */
public class PendingMeetingResponseMapper : m<ExhibitorQuery.PendingMeeting> {
  public override fun map(responseReader: o): ExhibitorQuery.PendingMeeting =
          ExhibitorQuery.PendingMeeting.invoke(responseReader)
}
