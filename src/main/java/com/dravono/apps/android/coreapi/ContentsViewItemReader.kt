package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Parses one View; it is passed to d by ContentsViewsReader.
 */
internal object ContentsViewItemReader : (o) -> EventQuery.View {
  public override fun invoke(reader: o): EventQuery.View = EventQuery.View.invoke(reader)
}
