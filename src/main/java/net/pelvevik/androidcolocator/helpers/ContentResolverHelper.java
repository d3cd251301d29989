/*
 * A thin wrapper over ContentResolver. queryNameAndSize reads the display name and size of a
 * content URI from the first cursor row, closing the cursor on both the success and the error
 * path. The other two methods pass straight through to openInputStream and getType.
 */
package net.pelvevik.androidcolocator.helpers;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.io.CloseableKt;

public final class ContentResolverHelper {

    private final ContentResolver contentResolver;

    public ContentResolverHelper(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public Pair<String, Long> queryNameAndSize(Uri uri) {
        Pair<String, Long> result = null;
        // A null cursor skips the read, and the method then returns (null, 0).
        Cursor cursor = contentResolver.query(uri, null, null, null, null);

        if (cursor != null) {
            try {
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                result = TuplesKt.to(cursor.getString(nameColumn), cursor.getLong(sizeColumn));
            } catch (Throwable e) {
                // closeFinally is called with the cursor on the failure path too, with the error passed in,
                // before the error is rethrown.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            // On the success path the cursor is closed with no cause.
            CloseableKt.closeFinally(cursor, null);
        }

        // Reached with a null result only when the cursor was null, since the try block either
        // assigns a pair or throws.
        if (result == null) {
            result = TuplesKt.to(null, 0L);
        }

        return result;
    }

    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        return contentResolver.openInputStream(uri);
    }

    public String getMimeType(Uri uri) {
        return contentResolver.getType(uri);
    }
}
