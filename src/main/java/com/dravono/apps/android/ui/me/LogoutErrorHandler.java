/*
 * Logs a logout failure together with its throwable; the shared INSTANCE is the error callback of
 * MePresenter.logOut and changes no screen state.
 */
package com.dravono.apps.android.ui.me;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;

final class LogoutErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

  static final LogoutErrorHandler INSTANCE = new LogoutErrorHandler();

  LogoutErrorHandler() {
    super(1);
  }

  public Unit invoke(Throwable throwable) {
    Logger.error(throwable, "Error logging out");
    return Unit.INSTANCE;
  }

}
