package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

internal object EventPersonQueryProfileCompanionInvoke1UserInfo1 :
    Function1<o, EventPersonQuery.UserInfo?> {
  /**
   * Delegates to UserInfo.invoke; the nullable return type lets a null result pass through.
   */
  override fun invoke(reader: o): EventPersonQuery.UserInfo? = EventPersonQuery.UserInfo.invoke(reader)
}
