package net.pelvevik.androidcolocator.fileprovider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.ok.j;

public final class FileProviderUriGenerator {
    private final AppConfig2 applicationConfig;

    public FileProviderUriGenerator(AppConfig2 appConfig) {
        j.h(appConfig, "applicationConfig");
        this.applicationConfig = appConfig;
    }

    public final Uri getUri(Context context, File file) {
        j.h(context, "context");
        j.h(file, "file");
        // The authority must match a FileProvider declared for this app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        String authority = j.n(applicationConfig.getApplicationId(), ".fileprovider");
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        j.g(uri, "getUriForFile(context, provider, file)");
        return uri;
    }
}
