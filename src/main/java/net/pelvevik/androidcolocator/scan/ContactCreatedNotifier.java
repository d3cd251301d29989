package net.pelvevik.androidcolocator.scan;

import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ri.o;

/**
 * Holds one relay per instance, so publishers and subscribers see each other only when they share
 * the same notifier.
 */
public final class ContactCreatedNotifier {
  private final net.pelvevik.androidcolocator.c7.b<Boolean> contactCreatedRelay;
  
  public ContactCreatedNotifier() {
    this.contactCreatedRelay = net.pelvevik.androidcolocator.c7.b.u0();
  }
  
  /**
   * Returns the same relay object on every call.
   */
  public final o<Boolean> getContactCreatedRelay() {
    net.pelvevik.androidcolocator.c7.b<Boolean> relay = this.contactCreatedRelay;
    j.g(relay, "contactCreatedRelay");
    return relay;
  }
  
  public final void publishContactCreated(boolean shouldForceRefresh) {
    this.contactCreatedRelay.d(shouldForceRefresh);
  }
}
