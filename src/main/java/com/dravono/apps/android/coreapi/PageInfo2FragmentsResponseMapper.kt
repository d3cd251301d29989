package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps the Fragments holder nested in PageInfo2 through its own invoke.
 */
public class PageInfo2FragmentsResponseMapper : m<ExhibitorQuery.PageInfo2.Fragments> {
  public override fun map(responseReader: o): ExhibitorQuery.PageInfo2.Fragments =
          ExhibitorQuery.PageInfo2.Fragments.invoke(responseReader)
}
