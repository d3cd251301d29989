/*
 * Supplies ContactCreatedNotifier instances: getInstance returns one shared provider built lazily
 * by the holder class, while get and createNotifier build a fresh notifier on every call.
 */
package net.pelvevik.androidcolocator.scan;

public final class ContactCreatedNotifierProvider implements javax.inject.Provider {
  public static ContactCreatedNotifierProvider getInstance() {
    return ContactCreatedNotifierProvider.InstanceHolder.INSTANCE;
  }
  
  public static ContactCreatedNotifier createNotifier() {
    return new ContactCreatedNotifier();
  }
  
  @Override
  public ContactCreatedNotifier get() {
    return createNotifier();
  }
  
  /**
   * Initialized on first access to INSTANCE, which the JVM does only once.
   */
  private static final class InstanceHolder {
    public static final ContactCreatedNotifierProvider INSTANCE;
    
    static {
      ContactCreatedNotifierProvider provider = new ContactCreatedNotifierProvider();
      INSTANCE = provider;
    }
  }
}
