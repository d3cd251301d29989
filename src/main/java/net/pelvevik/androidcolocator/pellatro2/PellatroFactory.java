/*
 * Supplies PellatroViewModel through javax.inject.Provider. The wrapped repository Provider is
 * resolved on each request, and the result goes to providePellatro, which builds the model.
 */
package net.pelvevik.androidcolocator.pellatro2;

import com.dravono.apps.android.ui.pellatro.PellatroViewModel;

import net.pelvevik.androidcolocator.auth.PellatroRepository;
import javax.inject.Provider;

public final class PellatroFactory implements Provider<PellatroViewModel> {
  private final Provider<PellatroRepository> provider;

  public PellatroFactory(Provider<PellatroRepository> provider) {
    this.provider = provider;
  }

  @Override
  public PellatroViewModel get() {
    // Calls provider.get() on every get() and builds a new PellatroViewModel each time. Nothing is
    // cached here.
    return providePellatro(provider.get());
  }

  public static PellatroFactory create(Provider<PellatroRepository> provider) {
    return new PellatroFactory(provider);
  }

  /**
   * Static, so a model can be built without a factory instance when a repository is already at
   * hand.
   */
  public static PellatroViewModel providePellatro(PellatroRepository repository) {
    return new PellatroViewModel(repository);
  }
}
