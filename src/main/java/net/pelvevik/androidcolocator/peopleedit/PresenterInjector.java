/*
 * Provides static setters for an EditBioFragment. They store a ProfileCommunicator into
 * communicator, an ErrorMessageResolver into exceptionHandler and a PhotoPicker into
 * imageSelector. Each writes one field only and passes its argument through unchecked, null
 * included.
 */
package net.pelvevik.androidcolocator.peopleedit;

import androidx.annotation.NonNull;

import com.dravono.apps.feature.people.edit.fragment.EditBioFragment;

import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.ui.PhotoPicker;

public final class PresenterInjector {
  public static void injectPresenterNavigator(@NonNull final EditBioFragment fragment,
      final ProfileCommunicator profileCommunicator) {
    fragment.communicator = profileCommunicator;
  }

  public static void injectPreferences(@NonNull final EditBioFragment fragment,
      final ErrorMessageResolver errorMessageResolver) {
    fragment.exceptionHandler = errorMessageResolver;
  }

  public static void injectTracker(@NonNull final EditBioFragment fragment,
      final PhotoPicker photoPicker) {
    fragment.imageSelector = photoPicker;
  }
}
