package net.pelvevik.androidcolocator.di;

import com.dravono.apps.core.ui.base.filter.FilterFragment;

/**
 * Adds no members; binds the extended generic type to FilterFragment.
 */
public interface FilterMembersInjector extends net.pelvevik.androidcolocator.vh.b<FilterFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<FilterFragment> {

    }

}
