/*
 * Exposes File1.invoke as a plain function value for code expecting a reader lambda.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object File1Reader : (ResponseReader) -> MessageFragment.File1 {
  override fun invoke(reader: ResponseReader): MessageFragment.File1 = MessageFragment.File1.invoke(reader)
}
