/*
 * Parses each element of a link list by reading it as a nested object through LinkReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LinkListItemReader : (ResponseReader.ListItemReader) -> MessageFragment.Link {
  override fun invoke(reader: ResponseReader.ListItemReader): MessageFragment.Link = reader.readObject(LinkReader)
}
