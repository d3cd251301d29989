package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m as ResponseMapper
import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Stateless: all parsing is delegated to MessageFragment.Reaction.invoke.
 */
class ReactionMapper : ResponseMapper<MessageFragment.Reaction> {
  override fun map(responseReader: ResponseReader): MessageFragment.Reaction = MessageFragment.Reaction.invoke(responseReader)
}
