/*
 * ResponseFieldMapper for GeneralInfoQuery.Node2.Fragments that only forwards the reader to
 * Fragments.invoke, so that invoke alone decides how fields are read.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node2FragmentsMapper : ResponseFieldMapper<GeneralInfoQuery.Node2.Fragments> {
  override fun map(responseReader: ResponseReader): GeneralInfoQuery.Node2.Fragments = GeneralInfoQuery.Node2.Fragments.invoke(responseReader)
}
