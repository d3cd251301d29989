/*
 * Sets the navigator field of an ExhibitorProgramFragment to the given ExhibitorNavigator,
 * overwriting any earlier value.
 */
package net.pelvevik.androidcolocator.exhibitorprogram;

import com.dravono.apps.feature.exhibitors.program.ExhibitorProgramFragment;

import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator;

public final class ExhibitorProgramFragmentInjector {
  public static void injectDependency(ExhibitorProgramFragment inst, ExhibitorNavigator navigator) {
    inst.navigator = navigator;
  }
}
