package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.program.ExhibitorProgramFragment;

/**
 * Adds no members; binds the extended generic type to ExhibitorProgramFragment.
 */
public interface ExhibitorProgramFragmentMembersInjector extends net.pelvevik.androidcolocator.vh.b<ExhibitorProgramFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ExhibitorProgramFragment> {

    }

}
