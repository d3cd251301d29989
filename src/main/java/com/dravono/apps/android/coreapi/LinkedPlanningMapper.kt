package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; how LinkedPlanning is parsed is decided by ProgramQuery.LinkedPlanning.invoke.
 */
class LinkedPlanningMapper : m<ProgramQuery.LinkedPlanning> {
  override fun map(responseReader: o): ProgramQuery.LinkedPlanning =
      ProgramQuery.LinkedPlanning.invoke(responseReader)
}
