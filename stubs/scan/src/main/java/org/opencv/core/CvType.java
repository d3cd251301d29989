// Stand-in for OpenCV's org.opencv.core.CvType (org.opencv:opencv, whose Java classes need the native
// libopencv_java4 library, which the JVM host cannot load). Only the type the card cropper uses.
package org.opencv.core;

public final class CvType {
    /** 8-bit unsigned, four channels (RGBA), as OpenCV numbers it. */
    public static final int CV_8UC4 = 24;

    private CvType() {
    }
}
