/*
 * Logs an info line once the logout Completable completes; its shared INSTANCE is the completion
 * callback in MePresenter.logOut and changes no state.
 */
package com.dravono.apps.android.ui.me;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;

final class LogoutSuccessHandler extends Lambda<Unit> implements Function0<Unit> {

  static final LogoutSuccessHandler INSTANCE = new LogoutSuccessHandler();

  LogoutSuccessHandler() {
    super(0);
  }

  public Unit invoke() {
    Logger.info("Successfully logged out");
    return Unit.INSTANCE;
  }

}
