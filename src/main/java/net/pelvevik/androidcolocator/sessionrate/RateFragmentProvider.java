/*
 * Supplies SessionRateFragment instances through the javax.inject Provider interface. One shared
 * provider is reached through getInstance, and every get call builds a new fragment through
 * createFragment.
 */
package net.pelvevik.androidcolocator.sessionrate;

import com.dravono.apps.feature.sessions.rate.SessionRateFragment;

import javax.inject.Provider;

public final class RateFragmentProvider implements Provider<SessionRateFragment> {

  public static RateFragmentProvider getInstance() {
    return RateFragmentProvider.Holder.INSTANCE;
  }

  public static SessionRateFragment createFragment() {
    return new SessionRateFragment();
  }

  @Override
  public SessionRateFragment get() {
    return createFragment();
  }

  /**
   * The holder class is initialized on the first getInstance call, so INSTANCE is created lazily
   * and only once, with class initialization handling thread safety.
   */
  private static final class Holder {
    private static final RateFragmentProvider INSTANCE = new RateFragmentProvider();
  }
}
