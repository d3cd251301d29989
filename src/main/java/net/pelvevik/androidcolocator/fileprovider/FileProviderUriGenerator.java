/*
 * Turns a File into a content Uri through androidx FileProvider. The authority is built from the
 * configured application id plus the ".fileprovider" suffix, and the config given at construction
 * is read again on each call.
 */
package net.pelvevik.androidcolocator.fileprovider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import kotlin.jvm.internal.Intrinsics;

public final class FileProviderUriGenerator {
    private final EnvironmentConfig applicationConfig;

    public FileProviderUriGenerator(EnvironmentConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "applicationConfig");
        this.applicationConfig = appConfig;
    }

    public final Uri getUri(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        // For an application id of "com.example.app" this gives "com.example.app.fileprovider". It
        // must match the authority the FileProvider is declared with for getUriForFile to resolve
        // the file.
        String authority = Intrinsics.stringPlus(applicationConfig.getApplicationId(), ".fileprovider");
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(context, provider, file)");
        return uri;
    }
}
