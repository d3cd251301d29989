/*
 * Provider that builds a new MaskedPersonStore on each get call through createStore. getInstance
 * hands out one shared factory, created when the nested Holder class is first initialized.
 */
package net.pelvevik.androidcolocator.userprofile;
import javax.inject.Provider;

public final class MaskedPersonStoreFactory implements Provider<MaskedPersonStore> {
    public static MaskedPersonStoreFactory getInstance() {
        return MaskedPersonStoreFactory.Holder.INSTANCE;
    }

    public static MaskedPersonStore createStore() {
        return new MaskedPersonStore();
    }

    @Override
    public MaskedPersonStore get() {
        return createStore();
    }

    private static final class Holder {
        private static final MaskedPersonStoreFactory INSTANCE;

        static {
            INSTANCE = new MaskedPersonStoreFactory();
        }
    }
}
