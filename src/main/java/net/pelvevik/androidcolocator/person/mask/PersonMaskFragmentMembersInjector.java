/*
 * Static setter that an injector calls to put a MaskedPersonStore into a PersonMaskFragment's
 * maskedPersonCommunicator field before the fragment uses it.
 */
package net.pelvevik.androidcolocator.person.mask;

import com.dravono.apps.feature.people.mask.PersonMaskFragment;

import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;

public final class PersonMaskFragmentMembersInjector {
  public static void injectPresenter(PersonMaskFragment instance,
      MaskedPersonStore presenter) {
    instance.maskedPersonCommunicator = presenter;
  }
}
