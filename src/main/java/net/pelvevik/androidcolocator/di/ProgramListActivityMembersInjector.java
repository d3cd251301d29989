package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.sessions.list.ProgramListActivity;

/**
 * Adds no members; binds the extended generic type to ProgramListActivity.
 */
public interface ProgramListActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<ProgramListActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ProgramListActivity> {

    }

}
