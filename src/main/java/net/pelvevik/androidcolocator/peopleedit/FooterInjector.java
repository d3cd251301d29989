/*
 * Holds one static setter that stores a ProfileCommunicator into the communicator field of a
 * SocialMediaEditFragment, without checking the value.
 */
package net.pelvevik.androidcolocator.peopleedit;

import androidx.annotation.NonNull;

import com.dravono.apps.feature.people.edit.fragment.SocialMediaEditFragment;

import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;

public final class FooterInjector {
  public static void injectHelper(@NonNull final SocialMediaEditFragment fragment,
      final ProfileCommunicator profileCommunicator) {
    fragment.communicator = profileCommunicator;
  }
}
