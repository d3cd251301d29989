package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Must be internal, not private, because ContentsViews in another file references it.
 */
internal object ContentsViewItem : (o) -> ProgramQuery.View {
  override operator fun invoke(reader: o): ProgramQuery.View = ProgramQuery.View.invoke(reader)
}
