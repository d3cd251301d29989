/*
 * A callback with two argument-free notifications, onRetry and onClose.
 */
package net.pelvevik.androidcolocator.peopleedit;

public interface ResultListener {
  void onRetry();
  void onClose();
}
