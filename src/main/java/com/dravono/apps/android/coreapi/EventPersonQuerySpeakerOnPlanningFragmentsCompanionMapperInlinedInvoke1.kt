/*
 * Implements ResponseFieldMapper for the nested SpeakerOnPlanning.Fragments type, passing the
 * given ResponseReader unchanged to its companion invoke and returning the built value.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventPersonQuerySpeakerOnPlanningFragmentsCompanionMapperInlinedInvoke1 : ResponseFieldMapper<EventPersonQuery.SpeakerOnPlanning.Fragments> {
  override fun map(responseReader: ResponseReader): EventPersonQuery.SpeakerOnPlanning.Fragments =
      EventPersonQuery.SpeakerOnPlanning.Fragments.invoke(responseReader)
}
