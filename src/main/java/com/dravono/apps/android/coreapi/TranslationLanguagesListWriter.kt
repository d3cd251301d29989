package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import net.pelvevik.androidcolocator.c4.p

internal object TranslationLanguagesListWriter : Function2<List<Core_LanguageEnum>?, p.b, Unit>
        {
  override fun `invoke`(theList: List<Core_LanguageEnum>?, listItemWriter: p.b) {
    // Null list writes nothing; elements are non-null and written by rawValue.
    theList?.forEach { listItemWriter.b(it.rawValue) }
  }
}
