package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Same target as DataExhibitorMembersReader; both defer to ExhibitorMembers' invoke.
 */
class ExhibitorMembersMapper : m<ExhibitorQuery.ExhibitorMembers> {
  override fun map(reader: o): ExhibitorQuery.ExhibitorMembers =
      ExhibitorQuery.ExhibitorMembers.invoke(reader)
}
