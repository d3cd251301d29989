/*
 * Toggles a product's bookmark and reports it as an Observable of Product copies. It checks login,
 * then connectivity, and returns an error Observable at the first failure. Unlike the exhibitor
 * use case, it has no attendance check. On success it emits a locally flipped copy first, then a
 * copy whose flag comes from the bookmark mutation's response. Only the success path is wrapped by
 * RxExtensionsKt.onErrorEmitItemThenError; the two early error Observables are returned as they
 * are.
 */
package net.pelvevik.androidcolocator.usecase;

import com.dravono.apps.android.coreapi.ToggleBookmarkProductMutation;
import com.dravono.apps.data.SessionManager;

import java.net.UnknownHostException;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.errors.LoginRequiredError;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.products2.Product;
import io.reactivex.rxjava3.core.Observable;

public final class ToggleBookmarkUseCase {
   private final AppStateManager stateManager;

   private final SessionManager sessionManager;

   private final EventRepository eventsRepository;

   public ToggleBookmarkUseCase(AppStateManager stateManager, SessionManager sessionManager,
      EventRepository eventsRepository) {
      Intrinsics.checkNotNullParameter(stateManager, "stateManager");
      Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
      Intrinsics.checkNotNullParameter(eventsRepository, "eventsRepository");
      this.stateManager = stateManager;
      this.sessionManager = sessionManager;
      this.eventsRepository = eventsRepository;
   }

   /**
    * Reads the bookmark flag from the response's core_bookmarkProduct instead of negating the
    * local flag, so the second emission follows the server's state.
    */
   private static final Product applyBookmark(Product product,
      ToggleBookmarkProductMutation.Data it) {
      Intrinsics.checkNotNullParameter(product, "$product");
      // Uses the same copyWithDefaults call and mask as the optimistic item below; only the flag
      // value differs.
      return Product.copyWithDefaults(product, null, null, null, null, it.getCore_bookmarkProduct()
         .isBookmarked(), null, null, 111, null);
   }

   public final Observable<Product> toggleBookmark(Product product) {
      Observable observable;
      Intrinsics.checkNotNullParameter(product, "product");
      // Login is checked first, so a logged-out user gets LoginRequiredError even when offline.
      if (!this.sessionManager.isLoggedIn()) {
         observable = Observable.error(new LoginRequiredError());
         Intrinsics.checkNotNullExpressionValue(observable, "error(LoginRequiredException())");
         return observable;
      }

      // Offline returns UnknownHostException without calling the repository.
      if (!this.stateManager.isOnline()) {
         observable = Observable.error(new UnknownHostException());
         Intrinsics.checkNotNullExpressionValue(observable, "error(UnknownHostException())");
         return observable;
      }

      // the toggled state is emitted first, then the server's answer
      observable = this.eventsRepository.toggleBookmarkProduct(product.getId())
         .map(it -> applyBookmark(product, it))
         .toObservable()
         .startWithItem(Product.copyWithDefaults(product, null, null, null, null, !product.isBookmarked(), null, null,
            111, null));
      // The string is only the label used if the check fails; the check throws only when
      // observable is null.
      Intrinsics.checkNotNullExpressionValue(observable, "eventsRepository.toggleBookmarkProduct(product.id)\n                .map { product.copy(isBookmarked = it.core_bookmarkProduct.isBookmarked) }\n                .toObservable()\n                .startWithItem(product.copy(isBookmarked = !product.isBookmarked))");
      // Passes the unchanged product, so its original bookmark state is available when the request
      // fails.
      return RxExtensionsKt.onErrorEmitItemThenError(observable, product);
   }
}
