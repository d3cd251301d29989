package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.scan.dialog.ScanErrorFragment;

/**
 * Adds no members; binds the extended generic type to ScanErrorFragment.
 */
public interface ScanErrorFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ScanErrorFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ScanErrorFragment> {

    }

}
