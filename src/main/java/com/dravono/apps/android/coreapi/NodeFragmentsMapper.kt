/*
 * Builds Node.Fragments from a ResponseReader by passing it unchanged to Fragments.invoke; the
 * mapper keeps no state of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeFragmentsMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.Node.Fragments> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.Node.Fragments = ExhibitorProductsWithCategoryQuery.Node.Fragments.invoke(responseReader)
}
