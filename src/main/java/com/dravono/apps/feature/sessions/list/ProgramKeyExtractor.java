package com.dravono.apps.feature.sessions.list;

import net.pelvevik.androidcolocator.program.j;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Single shared key function for mergeItems. Each program is keyed by the value of its j().
 */
final class ProgramKeyExtractor extends k<String> implements l<j, String> {
    public static final ProgramKeyExtractor INSTANCE = new ProgramKeyExtractor();

    ProgramKeyExtractor() {
        super(1);
    }

    @Override
    public final String invoke(j it) {
        return it.j();
    }
}
