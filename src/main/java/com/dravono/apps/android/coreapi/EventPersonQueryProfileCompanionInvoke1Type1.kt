package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

internal object EventPersonQueryProfileCompanionInvoke1Type1 :
    Function1<o, EventPersonQuery.Type> {
  /**
   * Delegates to Type.invoke; the return here is non-null, unlike the UserInfo adapter.
   */
  override fun invoke(reader: o): EventPersonQuery.Type = EventPersonQuery.Type.invoke(reader)
}
