package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds ExhibitorQuery.PageInfo2 from the response reader through PageInfo2.invoke.
 */
public class PageInfo2ResponseMapper : m<ExhibitorQuery.PageInfo2> {
  public override fun map(responseReader: o): ExhibitorQuery.PageInfo2 =
          ExhibitorQuery.PageInfo2.invoke(responseReader)
}
