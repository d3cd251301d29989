/*
 * Passes a contact-created event, carrying a Boolean force-refresh flag, from
 * publishContactCreated to every current subscriber of one PublishRelay, which keeps no value for
 * subscribers that arrive later.
 */
package net.pelvevik.androidcolocator.scan;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
public final class ContactCreatedNotifier {
  private final com.jakewharton.rxrelay3.PublishRelay<Boolean> contactCreatedRelay;
  
  public ContactCreatedNotifier() {
    this.contactCreatedRelay = com.jakewharton.rxrelay3.PublishRelay.create();
  }
  
  /**
   * Typed as Observable so callers can subscribe but cannot emit.
   */
  public final Observable<Boolean> getContactCreatedRelay() {
    com.jakewharton.rxrelay3.PublishRelay<Boolean> relay = this.contactCreatedRelay;
    Intrinsics.checkNotNullExpressionValue(relay, "contactCreatedRelay");
    return relay;
  }
  
  public final void publishContactCreated(boolean shouldForceRefresh) {
    this.contactCreatedRelay.accept(shouldForceRefresh);
  }
}
