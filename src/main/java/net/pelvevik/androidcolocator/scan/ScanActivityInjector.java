/*
 * Sets the ScanActivity's scanCommunicator field directly to the given ContactCreatedNotifier,
 * replacing whatever it held.
 */
package net.pelvevik.androidcolocator.scan;

import com.dravono.apps.feature.scan.base.ScanActivity;

public final class ScanActivityInjector {
  public static void injectContactRelay(ScanActivity activity, ContactCreatedNotifier contactCreatedNotifier) {
    activity.scanCommunicator = contactCreatedNotifier;
  }
}
