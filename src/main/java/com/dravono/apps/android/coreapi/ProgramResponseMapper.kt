package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds ExhibitorQuery.Program from the response reader through Program.invoke.
 */
public class ProgramResponseMapper : m<ExhibitorQuery.Program> {
  public override fun map(responseReader: o): ExhibitorQuery.Program =
          ExhibitorQuery.Program.invoke(responseReader)
}
