package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; the Contents parsing rules, including its View list, live in
 * ProgramQuery.Contents.invoke.
 */
class ContentsMapper : m<ProgramQuery.Contents> {
  override fun map(responseReader: o): ProgramQuery.Contents =
      ProgramQuery.Contents.invoke(responseReader)
}
