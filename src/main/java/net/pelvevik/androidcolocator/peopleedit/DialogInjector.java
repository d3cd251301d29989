/*
 * Provides static setters for an EditCustomFieldsFragment. They store a ProfileCommunicator into
 * communicator, an ErrorMessageResolver into exceptionHandler and a PhotoPicker into
 * imageSelector. Each method writes one field, ignores the others and stores its argument
 * unchecked, so the calls can run in any order.
 */
package net.pelvevik.androidcolocator.peopleedit;

import androidx.annotation.NonNull;

import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment;

import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.ui.PhotoPicker;

public final class DialogInjector {
  public static void injectSettings(@NonNull final EditCustomFieldsFragment fragment,
      final ProfileCommunicator profileCommunicator) {
    fragment.communicator = profileCommunicator;
  }

  public static void injectLogger(@NonNull final EditCustomFieldsFragment fragment,
      final ErrorMessageResolver errorMessageResolver) {
    fragment.exceptionHandler = errorMessageResolver;
  }

  public static void injectClock(@NonNull final EditCustomFieldsFragment fragment,
      final PhotoPicker photoPicker) {
    fragment.imageSelector = photoPicker;
  }
}
