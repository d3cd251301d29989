package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.main.SessionExpiredActivity;

/**
 * Adds no members; binds the extended generic type to SessionExpiredActivity.
 */
public interface SessionExpiredActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<SessionExpiredActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<SessionExpiredActivity> {

    }

}
