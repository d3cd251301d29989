/*
 * Builds a ProgramBasicInfo.PreRecorded from the given reader through a stateless singleton
 * function usable as a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoPreRecordedReader : Function1<ResponseReader,
    ProgramBasicInfo.PreRecorded> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.PreRecorded =
      ProgramBasicInfo.PreRecorded(reader)
}
