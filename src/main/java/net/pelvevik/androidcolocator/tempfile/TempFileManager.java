/*
 * Creates timestamp-named "tmp_" files in the app's external pictures directory and tracks the
 * files in use in a static set shared by every instance. On construction it sweeps both the
 * pictures directory and the internal files directory. The sweep deletes each "tmp_" file whose
 * canonical path is not in that set. Files are registered at creation by default, and a file that
 * has been unregistered is removed by the next sweep.
 */
package net.pelvevik.androidcolocator.tempfile;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.util.DateProvider;
import timber.log.Timber;

public final class TempFileManager {
    /**
     * Static, so registrations outlive individual instances and decide what every sweep keeps.
     * Membership uses File equality, while the sweep compares canonical paths.
     */
    private static final HashSet<File> tempFiles;
    private final TempFileFactory fileManager;
    private final File internalDir;
    private final DateProvider dateProvider;
    private final File pictureDir;

    static {
        // The Companion instance is created and discarded, and only the static set matters here.
        new Companion(null);
        tempFiles = new HashSet<>();
    }

    public TempFileManager(Context context, TempFileFactory fileManager, DateProvider dateProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
        this.fileManager = fileManager;
        this.dateProvider = dateProvider;
        // Null when shared storage is unavailable, in which case createPictureTempFile throws.
        this.pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        this.internalDir = context.getFilesDir();
        // The sweep runs only after both directories are assigned, and it keeps files registered
        // earlier in this process.
        deleteOrphanedTempFiles();
    }

    public static final HashSet<File> getTempFiles() {
        return tempFiles;
    }

    private final File createTempFileIn(File directory, String suffix, boolean register) throws IOException {
        // Example: at epoch millisecond 5000 the prefix is "tmp_5000", and createTempFile appends
        // its own random digits before the suffix, so two calls in the same millisecond still get
        // distinct files.
        File createTempFile = this.fileManager.createTempFile("tmp_" + this.dateProvider.currentInstant().toEpochMilli(), suffix, directory);
        if (register) {
            register(createTempFile);
        }
        return createTempFile;
    }

    public static File createPictureTempFile$default(TempFileManager tempFileManager, String suffix, boolean register, int mask, Object marker) throws IOException {
        // Bit 2 means the caller omitted register, which then defaults to true.
        if ((mask & 2) != 0) {
            register = true;
        }
        return tempFileManager.createPictureTempFile(suffix, register);
    }

    // Deletes leftover "tmp_" files in both directories that are not registered as in use.
    public final void deleteOrphanedTempFiles() {
        try {
            File pictureDir = this.pictureDir;
            File[] pictureFiles = pictureDir == null ? null : pictureDir.listFiles();
            // A null directory or a failed listing becomes an empty array, so the sweep still
            // covers the other directory.
            Sequence<File> allFiles = ArraysKt.asSequence(pictureFiles == null ? new File[0] : pictureFiles);
            File internalDir = this.internalDir;
            File[] internalFiles = internalDir == null ? null : internalDir.listFiles();
            // The sequence is lazy: it joins both listings, keeps names starting with "tmp_",
            // drops registered files, and deletes what remains while iterating.
            for (Iterator iterator = SequencesKt.filterNot(SequencesKt.filter(SequencesKt.plus(allFiles, internalFiles == null ? new File[0] : internalFiles), TempFilePrefixFilter.INSTANCE), RegisteredFileFilter.INSTANCE).iterator(); iterator.hasNext();) {
                File file = (File) iterator.next();
                Timber.d("Deleting temporary file: " + file.getCanonicalPath());
                // The delete result is ignored, so a file that cannot be removed is simply tried
                // again by a later sweep.
                file.delete();
            }
        } catch (Throwable undeclared) {
            // Passes getCanonicalPath's IOException through unchanged even though this method
            // declares no checked exception.
            throw sneakyThrow(undeclared);
        }
    }

    public final File createPictureTempFile(String suffix, boolean register) throws IOException {
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        File file = this.pictureDir;
        if (file != null) {
            return createTempFileIn(file, suffix, register);
        }
        // Reached when the pictures directory was null at construction.
        throw new IOException("Class wasn't properly initialized!");
    }

    public final void register(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Adding an already registered file leaves the set unchanged.
        tempFiles.add(file);
    }

    public final void unregister(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Removal matches by File equality, so the path must be given in the same form as at
        // registration.
        tempFiles.remove(file);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
