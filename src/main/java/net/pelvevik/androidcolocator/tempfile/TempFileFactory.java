package net.pelvevik.androidcolocator.tempfile;

import java.io.File;
import java.io.IOException;

import net.pelvevik.androidcolocator.ok.j;

public final class TempFileFactory {

    /**
     * Wraps File.createTempFile: a null suffix gives ".tmp", a null directory the system temp
     * directory, and a prefix under three characters throws.
     */
    public final File createTempFile(String prefix, String suffix, File directory) throws IOException {
        j.h(prefix, "prefix");
        File createTempFile = File.createTempFile(prefix, suffix, directory);
        j.g(createTempFile, "createTempFile(prefix, suffix, directory)");
        return createTempFile;
    }

}
