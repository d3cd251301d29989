package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQueryProfileCompanionInvoke1Tags1 : Function1<ResponseReader.ListItemReader, String?> {
  /**
   * The result is passed through unchanged, so a null from readString stays null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): String? =
      reader.readString()
}
