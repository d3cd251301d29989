/*
 * Wraps Link.invoke as a function value, which LinkListItemReader hands to readObject per element.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LinkReader : (ResponseReader) -> MessageFragment.Link {
  override fun invoke(reader: ResponseReader): MessageFragment.Link = MessageFragment.Link.invoke(reader)
}
