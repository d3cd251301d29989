/*
 * Builds one ProgramBasicInfo.Category from the given reader; ProgramBasicInfoCategoriesReader
 * passes it to readObject for each list element.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoCategoriesItemReader : Function1<ResponseReader,
    ProgramBasicInfo.Category> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Category =
      ProgramBasicInfo.Category(reader)
}
