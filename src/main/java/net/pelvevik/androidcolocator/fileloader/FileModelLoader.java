package net.pelvevik.androidcolocator.fileloader;

import com.bumptech.glide.load.f;

import java.io.File;

import net.pelvevik.androidcolocator.engine.DecodedResource;
import net.pelvevik.androidcolocator.options.DecodeOptions;

/**
 * Accepts every File and wraps it unchanged in a FileDataFetcher.
 */
public class FileModelLoader implements f<File, File> {
    @Override
    public DecodedResource<File> b(File file, int width, int height, DecodeOptions options) {
        // The width, height and options arguments are ignored.
        return new FileDataFetcher(file);
    }

    @Override
    public boolean a(File file, DecodeOptions options) {
        // Returns true for every file and every set of options.
        return true;
    }
}
