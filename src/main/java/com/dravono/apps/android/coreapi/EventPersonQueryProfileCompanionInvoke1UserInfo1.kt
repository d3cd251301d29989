/*
 * Exposes EventPersonQuery.UserInfo.invoke as a Function1 object, passing the ResponseReader
 * through; its result type is declared nullable.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQueryProfileCompanionInvoke1UserInfo1 :
    Function1<ResponseReader, EventPersonQuery.UserInfo?> {
  override fun invoke(reader: ResponseReader): EventPersonQuery.UserInfo? = EventPersonQuery.UserInfo.invoke(reader)
}
