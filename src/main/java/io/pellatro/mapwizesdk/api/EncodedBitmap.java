/*
 * Pairs a name with a base64 data URI and decodes the URI's payload into an Android Bitmap on
 * demand.
 */
package io.pellatro.mapwizesdk.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class EncodedBitmap {

    private String key;
    private String dataUri;

    EncodedBitmap(String key, String dataUri) {
        this.key = key;
        this.dataUri = dataUri;
    }

    public Bitmap decodeBitmap() {
        if (dataUri == null) {
            return null;
        }
        // Skips past the base64, marker: in "data:image/png;base64,AAAA" the marker starts at
        // index 15, so decoding begins at 22.
        int chopIndex = dataUri.indexOf("base64,") + 7;
        String base64 = dataUri.substring(chopIndex);
        byte[] decodedBytes = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    public String getName() {
        return key;
    }
}
