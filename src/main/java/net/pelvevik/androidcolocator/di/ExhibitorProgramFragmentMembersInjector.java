/*
 * Declares the dagger.android injector for ExhibitorProgramFragment, whose nested Factory creates
 * an injector for a given fragment instance.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.program.ExhibitorProgramFragment;

public interface ExhibitorProgramFragmentMembersInjector extends dagger.android.AndroidInjector<ExhibitorProgramFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ExhibitorProgramFragment> {

    }

}
