package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads the standalone FileFragment type, not the nested MessageFragment.File.
 */
internal object FileFragmentReader : (o) -> FileFragment {
  override fun invoke(reader: o): FileFragment = FileFragment.invoke(reader)
}
