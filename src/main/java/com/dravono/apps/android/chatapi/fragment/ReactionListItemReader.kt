package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * List items go through ReactionReader, so they parse like single reactions.
 */
internal object ReactionListItemReader : (o.b) -> MessageFragment.Reaction {
  override fun invoke(reader: o.b): MessageFragment.Reaction = reader.d(ReactionReader)
}
