/*
 * A Glide ResourceDecoder from File to File: handles accepts every file, and decode wraps it
 * unchanged in FileDataFetcher, ignoring width, height and options.
 */
package net.pelvevik.androidcolocator.fileloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File file, int width, int height, Options options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean handles(File file, Options options) {
        return true;
    }
}
