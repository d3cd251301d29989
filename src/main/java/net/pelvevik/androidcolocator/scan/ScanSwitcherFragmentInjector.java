/*
 * Assigns the given ContactCreatedNotifier straight to the ScanSwitcherFragment's scanCommunicator
 * field, overwriting any earlier value.
 */
package net.pelvevik.androidcolocator.scan;

import com.dravono.apps.feature.scan.base.ScanSwitcherFragment;

public final class ScanSwitcherFragmentInjector {
  public static void injectContactNotifier(ScanSwitcherFragment fragment, ContactCreatedNotifier notifier) {
    fragment.scanCommunicator = notifier;
  }
}
