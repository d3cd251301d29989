/*
 * Declares the dagger.android injector for ExportMyVisitsFragment, with a nested Factory that
 * builds one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.export.ExportMyVisitsFragment;

public interface MyVisitsExportMembersInjector extends dagger.android.AndroidInjector<ExportMyVisitsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ExportMyVisitsFragment> {

    }

}
