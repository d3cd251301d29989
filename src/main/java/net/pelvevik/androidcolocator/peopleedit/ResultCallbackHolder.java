/*
 * Implemented by types that accept a ResultListener through setCallback.
 */
package net.pelvevik.androidcolocator.peopleedit;

public interface ResultCallbackHolder  {
  void setCallback(ResultListener listener);
}
