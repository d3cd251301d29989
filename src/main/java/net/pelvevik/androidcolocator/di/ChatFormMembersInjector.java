package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.form.FormsFragment;

/**
 * Adds no members; binds the extended generic type to FormsFragment.
 */
public interface ChatFormMembersInjector extends net.pelvevik.androidcolocator.vh.b<FormsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<FormsFragment> {

    }

}
