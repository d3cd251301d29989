/*
 * Sets MyConnectionsFragment's navigator field, which getNavigator requires to be assigned before
 * it is first used.
 */
package net.pelvevik.androidcolocator.myconnections;

import net.pelvevik.androidcolocator.myvisits.IntentFactory;

public final class MyConnectionsFragmentInjector {

    public static void injectNavigator(MyConnectionsFragment instance, IntentFactory intentFactory) {
        instance.navigator = intentFactory;
    }
}
