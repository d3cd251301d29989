package net.pelvevik.androidcolocator.util;

public final class FactoryProvider implements javax.inject.Provider<ProtoFactory> {

    public static FactoryProvider getInstance() {
        // The JVM creates the single provider when the holder class is first touched, on the first
        // call.
        return FactoryProvider.InstanceHolder.INSTANCE;
    }

    public static ProtoFactory newBuilders() {
        return new ProtoFactory();
    }

    @Override
    public ProtoFactory get() {
        return newBuilders();
    }

    private static final class InstanceHolder {
        private static final FactoryProvider INSTANCE = new FactoryProvider();
    }
}
