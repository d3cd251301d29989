/*
 * Declares the dagger.android injector for FormsFragment; its nested Factory creates one per
 * fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.form.FormsFragment;

public interface ChatFormMembersInjector extends dagger.android.AndroidInjector<FormsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<FormsFragment> {

    }

}
