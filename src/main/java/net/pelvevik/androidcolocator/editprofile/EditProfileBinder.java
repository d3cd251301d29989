/*
 * Gives an EditProfileActivity its ProfileCommunicator by writing the activity's communicator
 * field directly.
 */
package net.pelvevik.androidcolocator.editprofile;

import com.dravono.apps.feature.people.edit.EditProfileActivity;

public final class EditProfileBinder {
    public static void setCommunicator(EditProfileActivity activity, ProfileCommunicator communicator) {
        activity.communicator = communicator;
    }
}
