// Stand-in for OpenCV's org.opencv.android.Utils (org.opencv:opencv needs the native libopencv_java4
// library, which the JVM host cannot load). Copies a bitmap's pixels into a Mat of the same size.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        if (mat.rows() != bitmap.getHeight() || mat.cols() != bitmap.getWidth()) {
            throw new IllegalArgumentException("The Mat must have the bitmap's size");
        }
        for (int y = 0; y < mat.rows(); y++) {
            for (int x = 0; x < mat.cols(); x++) {
                mat.put(y, x, bitmap.getPixel(x, y));
            }
        }
    }
}
