package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

public class EventPersonQuerySocialNetworkFragmentsCompanionMapperInlinedInvoke1 : m<EventPersonQuery.SocialNetwork.Fragments> {
  /**
   * Delegates to Fragments.invoke, so fragment parsing stays in one place.
   */
  override fun map(responseReader: o): EventPersonQuery.SocialNetwork.Fragments =
      EventPersonQuery.SocialNetwork.Fragments.invoke(responseReader)
}
