/*
 * Declares the dagger.android injector for FilterFragment; its nested Factory creates one per
 * fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.base.filter.FilterFragment;

public interface FilterMembersInjector extends dagger.android.AndroidInjector<FilterFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<FilterFragment> {

    }

}
