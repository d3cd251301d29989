/*
 * Builds a ProgramBasicInfo.LiveStream from the given reader through a stateless singleton
 * function usable as a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoLiveStreamReader : Function1<ResponseReader,
    ProgramBasicInfo.LiveStream> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.LiveStream =
      ProgramBasicInfo.LiveStream(reader)
}
