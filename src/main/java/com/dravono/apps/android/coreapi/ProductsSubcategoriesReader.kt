/*
 * Wraps the invoke factory of ExhibitorQuery.Subcategories as a function object that turns a
 * response reader into a Subcategories value.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsSubcategoriesReader : Function1<ResponseReader, ExhibitorQuery.Subcategories> {
  override fun invoke(reader: ResponseReader): ExhibitorQuery.Subcategories =
          ExhibitorQuery.Subcategories.invoke(reader)
}
