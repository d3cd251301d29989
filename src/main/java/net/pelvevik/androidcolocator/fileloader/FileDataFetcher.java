package net.pelvevik.androidcolocator.fileloader;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Holds the given File through SimpleResource and adds no behaviour of its own.
 */
public class FileDataFetcher extends SimpleResource<File> {

    public FileDataFetcher(File file){
         super(file);
    }
}
