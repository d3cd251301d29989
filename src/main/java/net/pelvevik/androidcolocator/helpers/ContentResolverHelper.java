package net.pelvevik.androidcolocator.helpers;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.pelvevik.androidcolocator.ck.o;
import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.lk.b;

public final class ContentResolverHelper {

    private final ContentResolver contentResolver;

    public ContentResolverHelper(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Returns the display name and size of the first row. A null cursor gives (null, 0L).
     */
    public o<String, Long> queryNameAndSize(Uri uri) {
        o<String, Long> result = null;
        Cursor cursor = contentResolver.query(uri, null, null, null, null);

        if (cursor != null) {
            try {
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                result = t.a(cursor.getString(nameColumn), cursor.getLong(sizeColumn));
            } catch (Throwable e) {
                // b.a is called with the cursor on the failure path too, with the error passed in,
                // before the error is rethrown.
                b.a(cursor, e);
                throw e;
            }
            // Success path: the same call, with no error.
            b.a(cursor, null);
        }

        if (result == null) {
            result = t.a(null, 0L);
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
