package com.dravono.apps.core.ui.base.filter.adapter;

import net.pelvevik.androidcolocator.db.b;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.rc.a;

/**
 * Maps a node to its option's e() text for joining into collapsed-group labels; stateless, so one
 * INSTANCE is shared.
 */
final class LabelMapper extends k implements l<b<a>, String> {
    public static final LabelMapper INSTANCE = new LabelMapper();

    LabelMapper() {
        super(1);
    }

    @Override
    public final String invoke(b<a> it) {
        j.h(it, "it");
        return it.l().e();
    }
}
