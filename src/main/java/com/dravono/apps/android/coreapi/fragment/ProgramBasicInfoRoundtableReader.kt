/*
 * Builds a ProgramBasicInfo.Roundtable from the given reader through a stateless singleton
 * function usable as a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoRoundtableReader : Function1<ResponseReader,
    ProgramBasicInfo.Roundtable> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Roundtable =
      ProgramBasicInfo.Roundtable(reader)
}
