package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Reads the shared PageInfoBis type from the fragment package, not a type nested in the query.
 */
internal object PageInfoFragmentsPageInfoBisReader : l<o, PageInfoBis> {
  override fun invoke(reader: o) = PageInfoBis.invoke(reader)
}
