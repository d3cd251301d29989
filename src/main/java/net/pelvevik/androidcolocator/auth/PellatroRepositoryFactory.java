package net.pelvevik.androidcolocator.auth;

import javax.inject.Provider;

/**
 * The factory itself is a lazily created singleton, but get() returns a new PellatroRepository on
 * every call.
 */
public final class PellatroRepositoryFactory implements Provider<PellatroRepository> {
    public static PellatroRepositoryFactory getInstance() {
        return PellatroRepositoryFactory.SingletonHolder.INSTANCE;
    }

    public static PellatroRepository createRepository() {
        return new PellatroRepository();
    }

    @Override
    public PellatroRepository get() {
        return createRepository();
    }

    private static final class SingletonHolder {
        private static final PellatroRepositoryFactory INSTANCE = new PellatroRepositoryFactory();
    }
}
