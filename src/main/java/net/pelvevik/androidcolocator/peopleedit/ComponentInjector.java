/*
 * Provides static setters that write collaborators straight into fields of an
 * EditGeneralInfoFragment: a ProfileCommunicator into communicator, a TempFileManager into
 * tmpFileManager and a FileProviderUriGenerator into uriGenerator. Each call sets one field only.
 * None of the values is checked, so a null is stored as is.
 */
package net.pelvevik.androidcolocator.peopleedit;

import androidx.annotation.NonNull;

import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment;

import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import net.pelvevik.androidcolocator.fileprovider.FileProviderUriGenerator;
import net.pelvevik.androidcolocator.tempfile.TempFileManager;

public final class ComponentInjector {
  public static void injectRepository(@NonNull final EditGeneralInfoFragment fragment,
      final ProfileCommunicator profileCommunicator) {
    fragment.communicator = profileCommunicator;
  }

  public static void injectSession(@NonNull final EditGeneralInfoFragment fragment,
      final TempFileManager tempFileManager) {
    fragment.tmpFileManager = tempFileManager;
  }

  public static void injectRouter(@NonNull final EditGeneralInfoFragment fragment,
      final FileProviderUriGenerator fileProviderUriGenerator) {
    fragment.uriGenerator = fileProviderUriGenerator;
  }
}
