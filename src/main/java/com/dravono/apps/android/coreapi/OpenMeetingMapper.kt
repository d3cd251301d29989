/*
 * Adapts OpenMeeting's invoke factory to ResponseFieldMapper with a nullable result, passing the
 * reader through without other processing.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpenMeetingMapper : ResponseFieldMapper<ExhibitorQuery.OpenMeeting?> {
  override fun map(responseReader: ResponseReader): ExhibitorQuery.OpenMeeting? =
      ExhibitorQuery.OpenMeeting.invoke(responseReader)
}
