/*
 * Drives login state once tokens arrive: login posts a loading state, stores both tokens, then
 * loads the current user on the io scheduler and reports only completion or failure. Completion
 * posts a logged-in state and starts push registration; failure posts a state carrying the
 * exception handler's message for the error. The nested function classes route the subscriber's
 * callbacks through the static handle methods back into this presenter.
 */
package net.pelvevik.androidcolocator.login;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends BaseEventViewModel<LoginViewState> {
   private final AccessRepository accessRepository;

   public LoginPresenter(AccessRepository accessRepository) {
      super();
      Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");
      this.accessRepository = accessRepository;
   }

   public static final void handleLoggedIn(LoginPresenter presenter) {
      presenter.showLoggedIn();
   }

   public static final void handleLoginError(LoginPresenter presenter, Throwable error) {
      presenter.showLoginError(error);
   }

   private final void showLoggedIn() {
      // Mask 5 (bits 1 and 4) resets isLoading to false and errorMessage to null, leaving didLogIn
      // true.
      BaseEventViewModel.postStateDefault(this, new LoginViewState(false, true, null, 5, null), null, 2, null);
      // Signed in: the device is registered for push (logout unregisters it). Not tied to this view
      // model, which is cleared when the login page closes; a failure is only logged.
      SubscribersKt.subscribeBy(this.accessRepository.registerFCMToken().subscribeOn(this.getSchedulerProvider().getIoScheduler()),
            error -> { Logger.error(error, "Error registering the device for push"); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
   }

   private final void showLoginError(Throwable error) {
      // Mask 3 resets both flags to false, so only the error message is kept from the arguments.
      BaseEventViewModel.postStateDefault(this, new LoginViewState(false, false, this.getExceptionHandler().messageFor(error), 3, null), null, 2, null);
   }

   public final void login(String refreshToken, String accessToken) {
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      // Mask 6 (bits 2 and 4) gives isLoading true with didLogIn false and no error, posted before
      // any work starts.
      BaseEventViewModel.postStateDefault(this, new LoginViewState(true, false, null, 6, null), null, 2, null);
      // Tokens are stored synchronously, before the user fetch below is built or subscribed.
      this.accessRepository.saveToken(accessToken, refreshToken);
      final class OnLoggedInFunction extends FunctionReference implements Function0 {
         OnLoggedInFunction(LoginPresenter receiver) {
            super(0, receiver, LoginPresenter.class, "onLoggedIn", "onLoggedIn()V", 0);
         }

         @Override
         public Object invoke() {
            this.onLoggedIn();
            return Unit.INSTANCE;
         }

         public final void onLoggedIn() {
            LoginPresenter.handleLoggedIn((LoginPresenter)this.receiver);
         }
      }

      Function0 loggedInCallback = new OnLoggedInFunction(this);
      final class OnLoginErrorFunction extends FunctionReference implements Function1 {
         OnLoginErrorFunction(LoginPresenter receiver) {
            super(1, receiver, LoginPresenter.class, "onLoginError", "onLoginError(Ljava/lang/Throwable;)V", 0);
         }

         @Override
         public Object invoke(Object error) {
            this.onLoginError((Throwable)error);
            return Unit.INSTANCE;
         }

         public final void onLoginError(Throwable p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            LoginPresenter.handleLoginError((LoginPresenter)this.receiver, p0);
         }
      }

      Function1 loginErrorCallback = new OnLoginErrorFunction(this);
      // ignoreElements drops the user values, so only completion or error reach the callbacks;
      // subscribeOn moves the fetch to the io scheduler.
      final Completable completable = this.accessRepository.observeSelfUserOrFetch().ignoreElements().subscribeOn(this.getSchedulerProvider().getIoScheduler());
      Intrinsics.checkNotNullExpressionValue(completable, "accessRepository.getMe()\n                .ignoreElements()\n                .subscribeOn(schedulerProvider.ioScheduler)");
      // The error callback comes before the completion callback; they are different function
      // types, so swapping them would not compile.
      SubscribersKt.subscribeBy(completable, loginErrorCallback, loggedInCallback);
   }
}
