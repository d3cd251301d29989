package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Delegates to Node1.Fragments.invoke and keeps no state between calls.
 */
class Node1FragmentsMapper : m<GeneralInfoQuery.Node1.Fragments> {
  override fun map(responseReader: o): GeneralInfoQuery.Node1.Fragments = GeneralInfoQuery.Node1.Fragments.invoke(responseReader)
}
