package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m as ResponseMapper
import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Stateless: parsing of the User fragments is delegated to MessageFragment.User.Fragments.invoke.
 */
class UserFragmentsMapper : ResponseMapper<MessageFragment.User.Fragments> {
  override fun map(responseReader: ResponseReader): MessageFragment.User.Fragments =
      MessageFragment.User.Fragments.invoke(responseReader)
}
