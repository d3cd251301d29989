/*
 * Writes each language of a list as a string through the list item writer, using the enum's
 * rawValue; a null list writes nothing.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import com.apollographql.apollo.api.internal.ResponseWriter

internal object TranslationLanguagesListWriter : Function2<List<Core_LanguageEnum>?, ResponseWriter.ListItemWriter, Unit>
        {
  override fun `invoke`(theList: List<Core_LanguageEnum>?, listItemWriter: ResponseWriter.ListItemWriter) {
    theList?.forEach { listItemWriter.writeString(it.rawValue) }
  }
}
