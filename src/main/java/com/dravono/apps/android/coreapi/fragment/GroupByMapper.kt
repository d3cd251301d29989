package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; the result comes straight from ExhibitorData.GroupBy.invoke.
 */
class GroupByMapper : m<ExhibitorData.GroupBy> {
  override fun map(responseReader: o): ExhibitorData.GroupBy = ExhibitorData.GroupBy.invoke(responseReader)
}
