/*
 * Maps a response reader to ExhibitorQuery.PageInfo2 by delegating to its invoke factory; the
 * mapper keeps no state of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PageInfo2ResponseMapper : ResponseFieldMapper<ExhibitorQuery.PageInfo2> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.PageInfo2 =
          ExhibitorQuery.PageInfo2.invoke(responseReader)
}
