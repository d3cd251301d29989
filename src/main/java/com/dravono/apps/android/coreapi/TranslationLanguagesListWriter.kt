package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import com.apollographql.apollo.api.internal.ResponseWriter as p

internal object TranslationLanguagesListWriter : Function2<List<Core_LanguageEnum>?, p.ListItemWriter, Unit>
        {
  override fun `invoke`(theList: List<Core_LanguageEnum>?, listItemWriter: p.ListItemWriter) {
    // Null list writes nothing; elements are non-null and written by rawValue.
    theList?.forEach { listItemWriter.writeString(it.rawValue) }
  }
}
