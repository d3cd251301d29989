/*
 * Declares the dagger.android injector for ProgramListActivity, with a nested Factory that builds
 * one for a given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.list.ProgramListActivity;

public interface ProgramListActivityMembersInjector extends dagger.android.AndroidInjector<ProgramListActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ProgramListActivity> {

    }

}
