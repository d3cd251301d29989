/*
 * Exposes ExhibitorData.GroupBy.invoke as an Apollo ResponseFieldMapper; the mapper holds no
 * state, and map only delegates.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GroupByMapper : ResponseFieldMapper<ExhibitorData.GroupBy> {
  override fun map(responseReader: ResponseReader): ExhibitorData.GroupBy = ExhibitorData.GroupBy.invoke(responseReader)
}
