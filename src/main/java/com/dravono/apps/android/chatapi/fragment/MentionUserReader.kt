/*
 * Wraps MessageFragment.User.invoke as a Function1 object, so a ResponseReader can be turned into
 * a User wherever a reader function is taken.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MentionUserReader : Function1<ResponseReader, MessageFragment.User> {
  override fun invoke(reader: ResponseReader): MessageFragment.User = MessageFragment.User.invoke(reader)
}
