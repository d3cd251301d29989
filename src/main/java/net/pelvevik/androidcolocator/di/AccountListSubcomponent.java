package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.list.account.AccountPickerFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects AccountPickerFragment; its Builder is the Injector.Factory for that same type.
 */
public interface AccountListSubcomponent extends Injector<AccountPickerFragment> {
  interface Builder extends Injector.Factory<AccountPickerFragment> {}
}
