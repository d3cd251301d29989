/*
 * Exposes EventPersonQuery.Company.invoke as a Function1 object over a ResponseReader, with its
 * result declared nullable.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQueryUserInfoCompanionInvoke1Company1 : Function1<ResponseReader,
    EventPersonQuery.Company?> {
  override fun invoke(reader: ResponseReader): EventPersonQuery.Company? = EventPersonQuery.Company.invoke(reader)
}
