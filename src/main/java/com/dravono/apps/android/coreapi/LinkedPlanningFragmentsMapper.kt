package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps only LinkedPlanning.Fragments; the outer fields are handled by LinkedPlanningMapper.
 */
class LinkedPlanningFragmentsMapper : m<ProgramQuery.LinkedPlanning.Fragments> {
  override fun map(responseReader: o): ProgramQuery.LinkedPlanning.Fragments =
      ProgramQuery.LinkedPlanning.Fragments.invoke(responseReader)
}
