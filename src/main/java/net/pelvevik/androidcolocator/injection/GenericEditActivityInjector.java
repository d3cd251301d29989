package net.pelvevik.androidcolocator.injection;

import com.dravono.apps.android.ui.edit.GenericEditActivity;

import net.pelvevik.androidcolocator.auth.ContactRepository;

public final class GenericEditActivityInjector {

    /**
     * Sets the activity's public userRepository field, which its tag hints search.
     */
    public static void injectUserRepository(GenericEditActivity instance, ContactRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
