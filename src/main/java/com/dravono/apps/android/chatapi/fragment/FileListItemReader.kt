package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * List items go through FileReader, so they parse like single files.
 */
internal object FileListItemReader : (o.ListItemReader) -> MessageFragment.File {
  override fun invoke(reader: o.ListItemReader): MessageFragment.File = reader.readObject(FileReader)
}
