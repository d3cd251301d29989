package com.dravono.apps.feature.sessions.list;

import net.pelvevik.androidcolocator.program.Program;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Single shared key function for mergeItems. Each program is keyed by the value of its getDistinctKey().
 */
final class ProgramKeyExtractor extends Lambda<String> implements Function1<Program, String> {
    public static final ProgramKeyExtractor INSTANCE = new ProgramKeyExtractor();

    ProgramKeyExtractor() {
        super(1);
    }

    @Override
    public final String invoke(Program it) {
        return it.getDistinctKey();
    }
}
