package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

internal object EventPersonQueryProfileCompanionInvoke1Tags1 : Function1<o.ListItemReader, String?> {
  /**
   * The result is passed through unchanged, so a null from b stays null.
   */
  override fun invoke(reader: o.ListItemReader): String? =
      reader.readString()
}
