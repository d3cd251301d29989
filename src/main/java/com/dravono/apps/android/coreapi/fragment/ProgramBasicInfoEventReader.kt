/*
 * Builds a ProgramBasicInfo.Event1 from the given reader through a stateless singleton function;
 * the result type is Event1.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoEventReader : Function1<ResponseReader, ProgramBasicInfo.Event1> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Event1 =
      ProgramBasicInfo.Event1(reader)
}
