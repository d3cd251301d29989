/*
 * Maps a response reader to ExhibitorQuery.PendingMeeting by delegating to its invoke factory, so
 * all field reading happens in that factory, not here.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PendingMeetingResponseMapper : ResponseFieldMapper<ExhibitorQuery.PendingMeeting> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.PendingMeeting =
          ExhibitorQuery.PendingMeeting.invoke(responseReader)
}
