/*
 * Loads the signed-in user and turns the result into a BadgeViewState for the badge screen.
 * loadUser subscribes to AccessRepository.observeSelfUserOrFetch on the IO scheduler. Each emitted
 * user passes through SuccessHandler to showUser, and a failure passes through ErrorHandler to
 * showError. Both handlers are function-reference objects that hold the presenter as their
 * receiver and call the public static bridge methods, which then reach the private methods.
 * Success posts the name and company with no error; failure posts an empty name and company plus a
 * readable message.
 */
package net.pelvevik.androidcolocator.badge;

import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.model.SelfUser;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

public final class BadgePresenter extends BaseEventViewModel<BadgeViewState> {
   /**
    * Source of the current user, required non-null by the constructor.
    */
   private final AccessRepository accessRepository;

   public BadgePresenter(AccessRepository accessRepository) {
      super();
      Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");

      this.accessRepository = accessRepository;
   }

   public final void loadUser() {
      // subscribeOn moves the subscription, and so the fetch, onto the IO scheduler that the base
      // class supplies.
      Observable<SelfUser> fuser = this.accessRepository.observeSelfUserOrFetch().subscribeOn(this.getSchedulerProvider().getIoScheduler());
      Intrinsics.checkNotNullExpressionValue(fuser, "accessRepository.getMe()\n                .subscribeOn(schedulerProvider.ioScheduler)");
      // The subscription is handed to addDisposable. The completion callback returns Unit and
      // changes nothing, so only emitted users and errors update the state. Each call adds a
      // further subscription.
      addDisposable(SubscribersKt.subscribeBy(fuser,
              new ErrorHandler(this),
              () -> Unit.INSTANCE,
              new SuccessHandler(this)))
              ;
   }

   private final void showError(Throwable error) {
      Logger.error(error, "Error fetching user");
      // The full throwable goes to the log, while the text shown to the user comes from the base
      // class exception handler.
      String errorText = this.getExceptionHandler().messageFor(error);
      BaseEventViewModel.postStateDefault(this, new BadgeViewState("", "", errorText), null, 2, null);
   }

   private final void showUser(SelfUser user) {
      // The company becomes the organization field, and the mask-4 constructor leaves errorMessage
      // null, so a successful load clears any earlier error text.
      BaseEventViewModel.postStateDefault(this, new BadgeViewState(user.getName(), user.getCompany(), null, 4, null), null, 2, null);
   }

   /**
    * Static bridge that lets SuccessHandler reach the private showUser through its stored
    * receiver.
    */
   public static final void onUserFetchedStatic(BadgePresenter presenter, SelfUser user) {
      presenter.showUser(user);
   }

   /**
    * Adapts showUser to a Kotlin Function1 so subscribeBy can call it with each SelfUser.
    */
   private static final class SuccessHandler extends FunctionReference implements Function1 {
      SuccessHandler(BadgePresenter presenter) {
         super(1,presenter,BadgePresenter.class,"onUserFetched","onUserFetched(Lcom/dravono/apps/data/model/SelfUser;)V",0);
      }

      @Override
      public Object invoke(Object value) {
         // invoke receives an untyped value, casts it to SelfUser and returns Unit, as Function1
         // requires.
         this.handle((SelfUser)value);
         return Unit.INSTANCE;
      }

      public final void handle(SelfUser p0) {
         Intrinsics.checkNotNullParameter(p0, "p0");
         BadgePresenter.onUserFetchedStatic((BadgePresenter)this.receiver, p0);
      }
   }

   /**
    * Static bridge that lets ErrorHandler reach the private showError.
    */
   public static final void onUserFetchErrorStatic(BadgePresenter presenter, Throwable error) {
      presenter.showError(error);
   }

   /**
    * Adapts showError to a Function1 that subscribeBy calls once with the stream's Throwable.
    */
   private static final class ErrorHandler extends FunctionReference implements Function1 {
      ErrorHandler(BadgePresenter presenter) {
         super(1,presenter,BadgePresenter.class,"onUserFetchError","onUserFetchError(Ljava/lang/Throwable;)V",0);
      }

      @Override
      public Object invoke(Object value) {
         this.handle((Throwable)value);
         return Unit.INSTANCE;
      }

      public final void handle(Throwable p0) {
         Intrinsics.checkNotNullParameter(p0, "p0");
         BadgePresenter.onUserFetchErrorStatic((BadgePresenter)this.receiver, p0);
      }
   }
}
