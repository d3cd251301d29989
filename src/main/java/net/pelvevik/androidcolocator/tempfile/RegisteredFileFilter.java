/*
 * Predicate over files that is true when a file's canonical path matches the canonical path of any
 * entry in TempFileManager's shared registry. TempFileManager passes the single shared instance to
 * filterNot so that its sweep skips registered files.
 */
package net.pelvevik.androidcolocator.tempfile;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RegisteredFileFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final RegisteredFileFilter INSTANCE = new RegisteredFileFilter();

    RegisteredFileFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(File file) {
        return isRegistered(file);
    }

    public final boolean isRegistered(File file) {
        try {
            boolean registered;
            // An empty registry gives false for every file.
            Iterator<File> iterator = TempFileManager.getTempFiles().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    registered = false;
                    break;
                } else if (Intrinsics.areEqual(file.getCanonicalPath(), iterator.next().getCanonicalPath())) {
                    registered = true;
                    break;
                }
            }
            return registered;
        } catch (Throwable undeclared) {
            // Rethrows the checked IOException from getCanonicalPath unwrapped, since invoke
            // cannot declare it.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
