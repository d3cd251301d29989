// Stand-in for OpenCV's org.opencv.core.Mat (org.opencv:opencv needs the native libopencv_java4 library,
// which the JVM host cannot load). A plain in-memory matrix of RGBA pixels; nativeObj is a handle that
// names it, as the native address does in OpenCV.
package org.opencv.core;

import java.util.concurrent.atomic.AtomicLong;

public class Mat {
    private static final AtomicLong HANDLES = new AtomicLong(1);

    public final long nativeObj;
    private final int rows;
    private final int cols;
    private final int type;
    private final int[] pixels;

    public Mat(int rows, int cols, int type) {
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        this.pixels = new int[rows * cols];
        this.nativeObj = HANDLES.getAndIncrement();
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public void put(int row, int col, int argb) {
        pixels[row * cols + col] = argb;
    }
}
