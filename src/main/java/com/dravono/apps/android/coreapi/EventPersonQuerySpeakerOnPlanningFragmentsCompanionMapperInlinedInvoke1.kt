package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

public class EventPersonQuerySpeakerOnPlanningFragmentsCompanionMapperInlinedInvoke1 : m<EventPersonQuery.SpeakerOnPlanning.Fragments> {
  /**
   * Delegates to the nested Fragments.invoke, so fragment parsing stays in one place.
   */
  override fun map(responseReader: o): EventPersonQuery.SpeakerOnPlanning.Fragments =
      EventPersonQuery.SpeakerOnPlanning.Fragments.invoke(responseReader)
}
