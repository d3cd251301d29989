package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

public class EventPersonQuerySocialNetworkCompanionMapperInlinedInvoke1 : m<EventPersonQuery.SocialNetwork> {
  /**
   * Delegates to SocialNetwork's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.SocialNetwork =
      EventPersonQuery.SocialNetwork.invoke(responseReader)
}
