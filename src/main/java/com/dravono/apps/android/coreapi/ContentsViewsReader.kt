package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Reads one views list element by handing ContentsViewItemReader to d.
 */
internal object ContentsViewsReader : (o.b) -> EventQuery.View {
  public override fun invoke(reader: o.b): EventQuery.View = reader.d(ContentsViewItemReader)
}
