/*
 * Implements ResponseFieldMapper for SpeakerOnPlanning, passing the given ResponseReader unchanged
 * to the SpeakerOnPlanning companion's invoke and returning its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventPersonQuerySpeakerOnPlanningCompanionMapperInlinedInvoke1 : ResponseFieldMapper<EventPersonQuery.SpeakerOnPlanning> {
  override fun map(responseReader: ResponseReader): EventPersonQuery.SpeakerOnPlanning =
      EventPersonQuery.SpeakerOnPlanning.invoke(responseReader)
}
