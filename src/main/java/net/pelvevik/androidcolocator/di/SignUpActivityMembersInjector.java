/*
 * Declares the dagger.android injector for SignUpActivity; its nested Factory creates one per
 * activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.app.SignUpActivity;

public interface SignUpActivityMembersInjector extends dagger.android.AndroidInjector<SignUpActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<SignUpActivity> {

    }

}
