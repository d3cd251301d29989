package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * List items go through LinkReader, so they parse like single links.
 */
internal object LinkListItemReader : (o.ListItemReader) -> MessageFragment.Link {
  override fun invoke(reader: o.ListItemReader): MessageFragment.Link = reader.readObject(LinkReader)
}
