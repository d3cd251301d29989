/*
 * Declares an injector for AccountPickerFragment; its nested Builder is the factory that creates
 * that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.list.account.AccountPickerFragment;
import dagger.android.AndroidInjector;

public interface AccountListSubcomponent extends AndroidInjector<AccountPickerFragment> {
  interface Builder extends AndroidInjector.Factory<AccountPickerFragment> {}
}
