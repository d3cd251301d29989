/*
 * Wrapper over File.createTempFile that requires a non-null prefix. The JDK throws
 * IllegalArgumentException for prefixes shorter than three characters, throws IOException when
 * creation fails, and uses the default temp directory when the directory is null.
 */
package net.pelvevik.androidcolocator.tempfile;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class TempFileFactory {

    public final File createTempFile(String prefix, String suffix, File directory) throws IOException {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        File createTempFile = File.createTempFile(prefix, suffix, directory);
        Intrinsics.checkNotNullExpressionValue(createTempFile, "createTempFile(prefix, suffix, directory)");
        return createTempFile;
    }

}
