package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * List items go through MentionReader, so they parse like single mentions.
 */
internal object MentionListItemReader : (o.b) -> MessageFragment.Mention {
  override fun invoke(reader: o.b): MessageFragment.Mention = reader.d(MentionReader)
}
