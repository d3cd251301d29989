/*
 * Holds one static setter that stores a ProfileCommunicator into the communicator field of an
 * EditContactFragment, without checking the value.
 */
package net.pelvevik.androidcolocator.peopleedit;

import androidx.annotation.NonNull;

import com.dravono.apps.feature.people.edit.fragment.EditContactFragment;

import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;

public final class ViewModelInjector {
  public static void injectAnalytics(@NonNull final EditContactFragment fragment,
      final ProfileCommunicator profileCommunicator) {
    fragment.communicator = profileCommunicator;
  }
}
