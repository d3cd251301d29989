package net.pelvevik.androidcolocator.tempfile;

import java.io.File;

import kotlin.text.h;

import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Cleanup predicate that marks files carrying the name prefix TempFileManager gives its temp
 * files.
 */
final class TempFilePrefixFilter extends k implements l<File, Boolean> {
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
        j.g(name, "it.name");
        // Must stay in step with the "tmp_" prefix built in TempFileManager.createTempFileIn.
        return h.D(name, "tmp_", false, 2, null);
    }
}
