package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

internal object EventPersonQueryProfileCompanionInvoke1SpeakerOnPlannings1 :
    Function1<o.b, EventPersonQuery.SpeakerOnPlanning?> {
  /**
   * The lambda's own reader shadows the outer one, so SpeakerOnPlanning is built from whatever d
   * passes in, not from this o.b.
   */
  override fun invoke(reader: o.b): EventPersonQuery.SpeakerOnPlanning? = reader.d<EventPersonQuery.SpeakerOnPlanning> {
        reader ->
      EventPersonQuery.SpeakerOnPlanning.invoke(reader)
  }
}
