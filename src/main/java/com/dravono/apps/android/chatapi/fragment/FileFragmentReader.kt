/*
 * Wraps FileFragment.invoke, a separate top-level fragment, as a plain reader function value.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FileFragmentReader : (ResponseReader) -> FileFragment {
  override fun invoke(reader: ResponseReader): FileFragment = FileFragment.invoke(reader)
}
