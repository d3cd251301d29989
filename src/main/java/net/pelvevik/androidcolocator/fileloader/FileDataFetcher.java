package net.pelvevik.androidcolocator.fileloader;

import java.io.File;

import net.pelvevik.androidcolocator.resource.ObjectResource;

/**
 * Holds the given File through ObjectResource and adds no behaviour of its own.
 */
public class FileDataFetcher extends ObjectResource<File> {

    public FileDataFetcher(File file){
         super(file);
    }
}
