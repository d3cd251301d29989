/*
 * Wraps MessageFragment.Position.invoke as a Function1 object, so a Position can be parsed from a
 * ResponseReader wherever a reader function is expected.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MentionPositionReader : Function1<ResponseReader, MessageFragment.Position> {
  override fun invoke(reader: ResponseReader): MessageFragment.Position = MessageFragment.Position.invoke(reader)
}
