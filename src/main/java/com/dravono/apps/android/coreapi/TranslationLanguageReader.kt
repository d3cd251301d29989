package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import net.pelvevik.androidcolocator.c4.o

internal object TranslationLanguageReader : Function1<o.b, Core_LanguageEnum> {
  /**
   * Result is non-null, so whatever reader.b() yields goes through safeValueOf.
   */
  override fun `invoke`(reader: o.b): Core_LanguageEnum = Core_LanguageEnum.safeValueOf(reader.b())
}
