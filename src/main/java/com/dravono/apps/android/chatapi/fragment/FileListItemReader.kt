/*
 * Parses each element of a file list by reading it as a nested object through FileReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FileListItemReader : (ResponseReader.ListItemReader) -> MessageFragment.File {
  override fun invoke(reader: ResponseReader.ListItemReader): MessageFragment.File = reader.readObject(FileReader)
}
