/*
 * Declares the native entry points of the cardscannermodule library, which take corner lists and
 * images passed as long addresses, and loads that library in init. init reports success through
 * LoadCallback.onLoaded, or logs the UnsatisfiedLinkError and calls onLoadFailed; a native method
 * called before a successful load throws UnsatisfiedLinkError.
 */
package com.dravono.apps.feature.scan.jni;

import android.graphics.PointF;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
@Keep
public final class ImageJNI {
   public static final ImageJNI INSTANCE = new ImageJNI();
   /**
    * Same name as the literal that init passes to System.loadLibrary; init does not read this
    * constant, so both must change together.
    */
   public static final String JNI_MODULE = "cardscannermodule";

   private ImageJNI() {
   }

   public static final native void findCardCorner(long imageAddress);

   public static final native void scanImage(List<? extends PointF> corners, long sourceAddress, long targetAddress);

   public static final native ArrayList<PointF> shapeOfImage();

   public static final native void unwarpImage(List<? extends PointF> corners, long sourceAddress, long targetAddress);

   public final void init(ImageJNI.LoadCallback callbacks) {
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");

      try {
         System.loadLibrary("cardscannermodule");
         callbacks.onLoaded();
      } catch (UnsatisfiedLinkError error) {
         timber.log.Timber.e(error, "Error loading JNI module: cardscannermodule");
         callbacks.onLoadFailed();
      }
   }

   public interface LoadCallback {
      void onLoaded();

      void onLoadFailed();
   }
}
