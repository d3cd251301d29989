package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import com.apollographql.apollo.api.internal.ResponseReader

internal object TranslationLanguageReader : Function1<ResponseReader.ListItemReader, Core_LanguageEnum> {
  /**
   * Result is non-null, so whatever reader.readString() yields goes through safeValueOf.
   */
  override fun `invoke`(reader: ResponseReader.ListItemReader): Core_LanguageEnum = Core_LanguageEnum.safeValueOf(reader.readString())
}
