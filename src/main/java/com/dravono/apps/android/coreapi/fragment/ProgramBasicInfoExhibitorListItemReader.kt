/*
 * Builds one ProgramBasicInfo.ExhibitorList from the given reader;
 * ProgramBasicInfoExhibitorListReader passes it to readObject for each list element.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoExhibitorListItemReader : Function1<ResponseReader,
    ProgramBasicInfo.ExhibitorList> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.ExhibitorList =
      ProgramBasicInfo.ExhibitorList(reader)
}
