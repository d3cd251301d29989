package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates every read to PublicUser.SocialNetwork.invoke and keeps no state of its own.
 */
class SocialNetworkCompanionMapper : m<PublicUser.SocialNetwork> {
  override fun map(responseReader: o): PublicUser.SocialNetwork =
      PublicUser.SocialNetwork.invoke(responseReader)
}
