/*
 * Predicate that is true for files whose name, not their full path, starts with "tmp_".
 * TempFileManager uses its single instance to choose sweep candidates.
 */
package net.pelvevik.androidcolocator.tempfile;

import java.io.File;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TempFilePrefixFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final TempFilePrefixFilter INSTANCE = new TempFilePrefixFilter();

    TempFilePrefixFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(File file) {
        return matchesTempPrefix(file);
    }

    public final boolean matchesTempPrefix(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        // The false argument makes the match case-sensitive, so a name like "TMP_1" is not
        // selected.
        return StringsKt.startsWith(name, "tmp_", false);
    }
}
