package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Single-object reader; parsing rules for members live in ExhibitorQuery.ExhibitorMembers.
 */
internal object DataExhibitorMembersReader : k<ExhibitorQuery.ExhibitorMembers>(1),
    l<o, ExhibitorQuery.ExhibitorMembers> {
    override fun invoke(reader: o): ExhibitorQuery.ExhibitorMembers =
        ExhibitorQuery.ExhibitorMembers.invoke(reader)
}
