package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

public class EventPersonQuerySocialNetworkCompanionMapperInlinedInvoke1 : m<EventPersonQuery.SocialNetwork> {
  /**
   * Delegates to SocialNetwork's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.SocialNetwork =
      EventPersonQuery.SocialNetwork.invoke(responseReader)
}
