/*
 * Static setters for ProgramListFragment: the FilterCommunicator goes into filterCommunicator and
 * the FilterToggleState into programCommunicator, each as a direct field write with no checks.
 */
package net.pelvevik.androidcolocator.program3;

import net.pelvevik.androidcolocator.filter.FilterCommunicator;

public final class ProgramFilterInjector {

  public static void injectCommunicator(ProgramListFragment fragment,
                                        FilterCommunicator communicator) {
    fragment.filterCommunicator = communicator;
  }

  public static void injectToggleState(ProgramListFragment fragment, FilterToggleState state) {
    fragment.programCommunicator = state;
  }
}
