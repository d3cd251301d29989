package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds ExhibitorQuery.PageInfo2 from the response reader through PageInfo2.invoke.
 */
public class PageInfo2ResponseMapper : m<ExhibitorQuery.PageInfo2> {
  public override fun map(responseReader: o): ExhibitorQuery.PageInfo2 =
          ExhibitorQuery.PageInfo2.invoke(responseReader)
}
