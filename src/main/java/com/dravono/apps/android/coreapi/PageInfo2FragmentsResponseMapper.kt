/*
 * Maps a response reader to the fragments of PageInfo2 by delegating to the invoke factory of
 * ExhibitorQuery.PageInfo2.Fragments; the mapper keeps no state of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PageInfo2FragmentsResponseMapper : ResponseFieldMapper<ExhibitorQuery.PageInfo2.Fragments> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.PageInfo2.Fragments =
          ExhibitorQuery.PageInfo2.Fragments.invoke(responseReader)
}
