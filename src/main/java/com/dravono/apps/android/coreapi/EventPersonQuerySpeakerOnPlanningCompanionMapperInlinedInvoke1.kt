package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

public class EventPersonQuerySpeakerOnPlanningCompanionMapperInlinedInvoke1 : m<EventPersonQuery.SpeakerOnPlanning> {
  /**
   * Delegates to SpeakerOnPlanning's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.SpeakerOnPlanning =
      EventPersonQuery.SpeakerOnPlanning.invoke(responseReader)
}
