package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

public class EventPersonQuerySpeakerOnPlanningFragmentsCompanionMapperInlinedInvoke1 : m<EventPersonQuery.SpeakerOnPlanning.Fragments> {
  /**
   * Delegates to the nested Fragments.invoke, so fragment parsing stays in one place.
   */
  override fun map(responseReader: o): EventPersonQuery.SpeakerOnPlanning.Fragments =
      EventPersonQuery.SpeakerOnPlanning.Fragments.invoke(responseReader)
}
