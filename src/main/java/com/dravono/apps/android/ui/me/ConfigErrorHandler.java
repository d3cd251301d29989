/*
 * Logs a fixed error line when the app config fetch fails, ignoring the throwable itself; the
 * shared INSTANCE is the error callback of MePresenter.loadAppConfig.
 */
package com.dravono.apps.android.ui.me;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;

final class ConfigErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

  static final ConfigErrorHandler INSTANCE = new ConfigErrorHandler();

  ConfigErrorHandler() {
    super(1);
  }

  public Unit invoke(Throwable throwable) {
    Logger.error("Error fetching application config!");
    return Unit.INSTANCE;
  }

}
