package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton reused by FileListItemReader for every list item.
 */
internal object FileReader : (o) -> MessageFragment.File {
  override fun invoke(reader: o): MessageFragment.File = MessageFragment.File.invoke(reader)
}
