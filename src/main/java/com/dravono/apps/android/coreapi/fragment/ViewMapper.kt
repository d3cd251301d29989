/*
 * Exposes ExhibitorData.View.invoke as an Apollo ResponseFieldMapper; map keeps no state and only
 * delegates.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ViewMapper : ResponseFieldMapper<ExhibitorData.View> {
  override fun map(responseReader: ResponseReader): ExhibitorData.View = ExhibitorData.View.invoke(responseReader)
}
