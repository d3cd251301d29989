package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates every read to PublicUser.SocialNetwork.Fragments.invoke and keeps no state of its own.
 */
class SocialNetworkFragmentsCompanionMapper : m<PublicUser.SocialNetwork.Fragments> {
  override fun map(responseReader: o): PublicUser.SocialNetwork.Fragments =
      PublicUser.SocialNetwork.Fragments.invoke(responseReader)
}
