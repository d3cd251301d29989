package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m for Link.Fragments; parsing stays in Fragments.invoke.
 */
class LinkFragmentsMapper: m<MessageFragment.Link.Fragments> {
  override fun map(responseReader: o): MessageFragment.Link.Fragments =
      MessageFragment.Link.Fragments.invoke(responseReader)
}
