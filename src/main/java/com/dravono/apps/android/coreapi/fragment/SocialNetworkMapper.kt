package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; the result comes straight from ExhibitorData.SocialNetwork.invoke.
 */
class SocialNetworkMapper : m<ExhibitorData.SocialNetwork> {
  override fun map(responseReader: o): ExhibitorData.SocialNetwork = ExhibitorData.SocialNetwork.invoke(responseReader)
}
