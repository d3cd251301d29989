package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Must be internal, not private, because ContentsViews in another file references it.
 */
internal object ContentsViewItem : (o) -> ProgramQuery.View {
  override operator fun invoke(reader: o): ProgramQuery.View = ProgramQuery.View.invoke(reader)
}
