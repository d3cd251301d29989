/*
 * Wraps File.invoke as a function value, which FileListItemReader hands to readObject per element.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FileReader : (ResponseReader) -> MessageFragment.File {
  override fun invoke(reader: ResponseReader): MessageFragment.File = MessageFragment.File.invoke(reader)
}
