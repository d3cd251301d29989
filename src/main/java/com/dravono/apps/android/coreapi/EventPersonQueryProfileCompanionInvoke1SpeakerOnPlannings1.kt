package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQueryProfileCompanionInvoke1SpeakerOnPlannings1 :
    Function1<ResponseReader.ListItemReader, EventPersonQuery.SpeakerOnPlanning?> {
  /**
   * The lambda's own reader shadows the outer one, so SpeakerOnPlanning is built from whatever readObject
   * passes in, not from this ResponseReader.ListItemReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): EventPersonQuery.SpeakerOnPlanning? = reader.readObject<EventPersonQuery.SpeakerOnPlanning> {
        reader ->
      EventPersonQuery.SpeakerOnPlanning.invoke(reader)
  }
}
