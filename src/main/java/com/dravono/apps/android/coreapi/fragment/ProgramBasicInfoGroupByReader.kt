/*
 * Builds a ProgramBasicInfo.GroupBy from the given reader through a stateless singleton function
 * usable as a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoGroupByReader : Function1<ResponseReader, ProgramBasicInfo.GroupBy> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.GroupBy =
      ProgramBasicInfo.GroupBy(reader)
}
