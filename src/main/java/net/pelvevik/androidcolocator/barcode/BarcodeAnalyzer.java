/*
 * Feeds each CameraX analysis frame to an ML Kit barcode scanner and reports the results through a
 * Listener. analyze builds a new scanner for every frame, passes the frame's rotation along, and
 * chains success, failure and completion handlers on the returned Task. Each decoded raw value
 * goes to onBarcodeScanned, and a failed scan is logged and then reported through onScanFailed.
 */
package net.pelvevik.androidcolocator.barcode;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import net.pelvevik.androidcolocator.logging.Logger;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
  
  
  public interface Listener {
    void onBarcodeScanned(String barcode);
    void onScanFailed();
    }
  
  private final Listener callbacks;
  
  public BarcodeAnalyzer(Listener callbacks) {
    this.callbacks = callbacks;
  }
  
  /**
   * Makes one onBarcodeScanned call per detected barcode, in list order. An empty list makes no
   * call, so a frame without a barcode reports nothing.
   */
  private static final void handleBarcodes(BarcodeAnalyzer analyzer, List<? extends Barcode> barcodes) {
    for (Barcode barcode : barcodes) {
      Listener listener = analyzer.callbacks;
      String contents = barcode.getRawValue();
      listener.onBarcodeScanned(contents);
    }
  }
  
  private static final void handleScanError(BarcodeAnalyzer analyzer, Exception error) {
    Logger.d(error, "Error processing scanned barcode!");
    analyzer.callbacks.onScanFailed();
  }
  
  private static final void closeImageProxy(ImageProxy imageProxy, Task task) {
    imageProxy.close();
  }
  
  @Override
  public void analyze(ImageProxy imageProxy) {
    Image mediaImage = imageProxy.getImage();
    // A frame with no backing image is closed at once, so CameraX can deliver the next frame.
    if (mediaImage == null) {
      imageProxy.close();
      return;
    }
    BarcodeScanner scanner = BarcodeScanning.getClient();
    InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
    BarcodeAnalyzer barcodeAnalyzer = this;
    scanner.process(image).addOnSuccessListener(result -> handleBarcodes(barcodeAnalyzer, result)
    ).addOnFailureListener(error -> handleScanError(barcodeAnalyzer, error)
    ).addOnCompleteListener(task -> {
      // Closing happens here, after success or failure, so the frame stays valid while the scanner
      // reads it.
      closeImageProxy(imageProxy, task);
      scanner.close();
    }
    );
  }
}
