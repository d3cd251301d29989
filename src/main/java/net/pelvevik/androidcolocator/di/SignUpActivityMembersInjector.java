package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.app.SignUpActivity;

/**
 * Adds no members; binds the extended generic type to SignUpActivity.
 */
public interface SignUpActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<SignUpActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<SignUpActivity> {

    }

}
