package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

internal object EventPersonQueryUserInfoCompanionInvoke1Company1 : Function1<o,
    EventPersonQuery.Company?> {
  /**
   * The nullable return lets a null Company from invoke pass through unchanged.
   */
  override fun invoke(reader: o): EventPersonQuery.Company? = EventPersonQuery.Company.invoke(reader)
}
