package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m as ResponseMapper
import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Stateless: parsing of the User1 fragments is delegated to
 * MessageFragment.User1.Fragments.invoke.
 */
class User1FragmentsMapper : ResponseMapper<MessageFragment.User1.Fragments> {
  override fun map(responseReader: ResponseReader): MessageFragment.User1.Fragments =
      MessageFragment.User1.Fragments.invoke(responseReader)
}
