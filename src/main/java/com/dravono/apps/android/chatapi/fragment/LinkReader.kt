package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton reused by LinkListItemReader for every list item.
 */
internal object LinkReader : (o) -> MessageFragment.Link {
  override fun invoke(reader: o): MessageFragment.Link = MessageFragment.Link.invoke(reader)
}
