/*
 * Exposes EventPersonQuery.Type.invoke as a Function1 object, passing the ResponseReader through
 * unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQueryProfileCompanionInvoke1Type1 :
    Function1<ResponseReader, EventPersonQuery.Type> {
  override fun invoke(reader: ResponseReader): EventPersonQuery.Type = EventPersonQuery.Type.invoke(reader)
}
