package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

public class EventPersonQuerySpeakerOnPlanningCompanionMapperInlinedInvoke1 : m<EventPersonQuery.SpeakerOnPlanning> {
  /**
   * Delegates to SpeakerOnPlanning's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.SpeakerOnPlanning =
      EventPersonQuery.SpeakerOnPlanning.invoke(responseReader)
}
