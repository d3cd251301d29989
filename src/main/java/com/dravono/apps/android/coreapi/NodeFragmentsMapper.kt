package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Fragments are parsed by Node.Fragments.invoke; this mapper adds no handling of its own.
 */
class NodeFragmentsMapper : m<ExhibitorProductsWithCategoryQuery.Node.Fragments> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Node.Fragments = ExhibitorProductsWithCategoryQuery.Node.Fragments.invoke(responseReader)
}
