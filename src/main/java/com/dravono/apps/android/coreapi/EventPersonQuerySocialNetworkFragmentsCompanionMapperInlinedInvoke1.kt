package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

public class EventPersonQuerySocialNetworkFragmentsCompanionMapperInlinedInvoke1 : m<EventPersonQuery.SocialNetwork.Fragments> {
  /**
   * Delegates to Fragments.invoke, so fragment parsing stays in one place.
   */
  override fun map(responseReader: o): EventPersonQuery.SocialNetwork.Fragments =
      EventPersonQuery.SocialNetwork.Fragments.invoke(responseReader)
}
