/*
 * Exposes User1.invoke as a plain function value for code expecting a reader lambda.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object User1Reader : (ResponseReader) -> MessageFragment.User1 {
  override fun invoke(reader: ResponseReader): MessageFragment.User1 = MessageFragment.User1.invoke(reader)
}
