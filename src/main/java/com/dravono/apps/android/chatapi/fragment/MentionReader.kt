package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton reused by MentionListItemReader for every list item.
 */
internal object MentionReader : (o) -> MessageFragment.Mention {
  override fun invoke(reader: o): MessageFragment.Mention = MessageFragment.Mention.invoke(reader)
}
