package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * List items go through MentionReader, so they parse like single mentions.
 */
internal object MentionListItemReader : (o.ListItemReader) -> MessageFragment.Mention {
  override fun invoke(reader: o.ListItemReader): MessageFragment.Mention = reader.readObject(MentionReader)
}
