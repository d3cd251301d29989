package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Each list element is built through ContentsViewItem, so elements parse exactly like
 * ProgramQuery.View.
 */
private object ContentsViews : (o.b) -> ProgramQuery.View {
  override operator fun invoke(reader: o.b): ProgramQuery.View =
      reader.d(ContentsViewItem)
}
