/*
 * Creates a picture temp file through TempFileManager and returns a content Uri for it from
 * FileProviderUriGenerator. Both collaborators are supplied at construction. Each call runs file
 * creation first and URI generation second.
 */
package net.pelvevik.androidcolocator.fileprovider;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.tempfile.TempFileManager;

public final class TmpFileUriGenerator {
    private final FileProviderUriGenerator uriGenerator;
    private final TempFileManager tmpFileManager;

    public TmpFileUriGenerator(FileProviderUriGenerator fileProviderUriGenerator, TempFileManager tempFileManager) {
        Intrinsics.checkNotNullParameter(fileProviderUriGenerator, "fileProviderUriGenerator");
        Intrinsics.checkNotNullParameter(tempFileManager, "tmpFileManager");
        this.uriGenerator = fileProviderUriGenerator;
        this.tmpFileManager = tempFileManager;
    }

    public final Uri createTmpFileUri(Context context, String fileNameSuffix) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileNameSuffix, "fileNameSuffix");
        // With mask 2, the $default bridge leaves the second, boolean parameter at its Kotlin
        // default, so only the suffix is really passed. An IOException from file creation
        // propagates before any Uri is built.
        File file = TempFileManager.createPictureTempFile$default(this.tmpFileManager, fileNameSuffix, false, 2, null);
        return this.uriGenerator.getUri(context, file);
    }
}
