/*
 * Assigns the given navigator directly to the fragment's navigator field, replacing whatever was
 * there.
 */
package net.pelvevik.androidcolocator.offlinescan;

import net.pelvevik.androidcolocator.scanner.Navigator;

public final class FieldInjector {
	public static void injectField(OfflineScanFragment offlineScanFragment, Navigator appNavigator) {
		offlineScanFragment.navigator = appNavigator;
	}
}
