/*
 * Static setters that write dependencies straight into ProgramFilterFragment fields whose names
 * differ from the parameter names: a FilterToggleState goes into programCommunicator, an
 * IntentFactory into navigator, and a DateProvider into dateProvider. Nothing checks for null or
 * repeat calls.
 */
package net.pelvevik.androidcolocator.program3;

import com.dravono.apps.feature.sessions.list.ProgramFilterFragment;

import net.pelvevik.androidcolocator.util.DateProvider;
import net.pelvevik.androidcolocator.ids.IntentFactory;

public final class ProgramFilterFragmentInjector {

  public static void injectViewModel(ProgramFilterFragment fragment, FilterToggleState viewModel) {
    fragment.programCommunicator = viewModel;
  }

  public static void injectTracker(ProgramFilterFragment fragment, IntentFactory tracker) {
    fragment.navigator = tracker;
  }

  public static void injectCommunicator(ProgramFilterFragment fragment,
                                        DateProvider communicator) {
    fragment.dateProvider = communicator;
  }
}
