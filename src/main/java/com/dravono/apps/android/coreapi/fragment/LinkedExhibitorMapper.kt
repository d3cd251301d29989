/*
 * Exposes ExhibitorData.LinkedExhibitor.invoke as an Apollo ResponseFieldMapper; instances hold no
 * state, and map only delegates.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LinkedExhibitorMapper : ResponseFieldMapper<ExhibitorData.LinkedExhibitor> {
  override fun map(responseReader: ResponseReader): ExhibitorData.LinkedExhibitor = ExhibitorData.LinkedExhibitor.invoke(responseReader)
}
