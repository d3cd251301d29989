/*
 * Maps a response object into ProgramBasicInfo.Category by handing the reader to its constructor,
 * keeping no state between calls of map.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProgramBasicInfoCategoryMapper : ResponseFieldMapper<ProgramBasicInfo.Category> {
  override fun map(responseReader: ResponseReader): ProgramBasicInfo.Category = ProgramBasicInfo.Category(responseReader)
}
