/*
 * Loads the signed-in user and app config for the settings screen and sends online-status changes
 * to the backend. fetchUserAndConfig first posts a state that holds only the login flag. It then
 * subscribes on the io scheduler to the self-user stream, whose emissions set onlineStatusShowing,
 * and to a one-shot config request whose result is kept for the fragment.
 * updateOnlineStatusVisibility either reverts the switch with an offline message or sends a user
 * update that carries only the hidden flag. The nested handler classes adapt private methods into
 * Kotlin Function1 callbacks for subscribeBy.
 */
package com.dravono.apps.android.ui.me.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravono.apps.android.coreapi.type.Core_UserInput;
import com.dravono.apps.android.coreapi.type.Core_UserPreferencesInput;
import com.dravono.apps.core.data.model.AppConfig;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.model.SelfUser;

import com.apollographql.apollo.api.Input;
import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.privacy.UserPrivacy;
import kotlin.Unit;
import net.pelvevik.androidcolocator.settings.SettingsViewState;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SettingsViewModel extends BaseEventViewModel<SettingsViewState> {

    /**
     * Written only by handleAppConfig and read by the fragment's web settings button. It stays
     * null until the config arrives.
     */
    @Nullable
    private AppConfig appConfig;

    @NonNull
    private final AppStateManager appStateManager;

    @NonNull
    private final ContactRepository userRepository;

    @NonNull
    private final AccessRepository accessRepository;

    @NonNull
    private final AppConfigRepository configRepository;

    /**
     * The only subscription kept. It is disposed before each resubscribe and in onCleared.
     */
    @Nullable
    private Disposable getMeDisposable;

    public SettingsViewModel(
            @NonNull AppStateManager appStateManager,
            @NonNull ContactRepository userRepository,
            @NonNull AccessRepository accessRepository,
            @NonNull AppConfigRepository configRepository
    ) {
        this.appStateManager = appStateManager;
        this.userRepository = userRepository;
        this.accessRepository = accessRepository;
        this.configRepository = configRepository;
    }

    public final AppConfig getAppConfig() {
        return this.appConfig;
    }

    public final void fetchUserAndConfig() {
        // Mask 7 (1+2+4) makes the first three constructor parameters take their defaults, so only
        // isLoggedIn is passed explicitly. The outer mask 2 does the same for postStateDefault's
        // second parameter.
        BaseEventViewModel.postStateDefault(this, new SettingsViewState(
                null,
                null,
                false,
                this.isLoggedIn(),
                7, null
        ), null, 2, null);
        // An Observable can emit more than once, and each user emission reruns onGetMe and updates
        // the switch.
        Observable<SelfUser> getMe = accessRepository.observeSelfUserOrFetch()
                .subscribeOn(this.getSchedulerProvider().getIoScheduler());

        // fetchUserAndConfig runs on every resume, so the previous subscription is dropped first
        // to keep only one stream alive.
        if (this.getMeDisposable != null) {
            this.getMeDisposable.dispose();
        }
        // Errors go to onError, completion is a no-op, and each user goes to onGetMe.
        this.getMeDisposable = SubscribersKt.subscribeBy(
                getMe,
                new OnErrorHandler(this),
                () -> Unit.INSTANCE,
                new OnGetMeHandler(this)
        );

        // A failure is only logged by ErrorLoggingCallback. A success is stored through
        // OnConfigHandler.
        Single<AppConfig> appConfig = configRepository
                .getAppConfigOnce()
                .subscribeOn(this.getSchedulerProvider().getIoScheduler());

        SubscribersKt.subscribeBy(
                appConfig,
                ErrorLoggingCallback.INSTANCE,
                new OnConfigHandler()
        );
    }

    public final void updateOnlineStatusVisibility(boolean enable) {
        // When offline, showing = !enable flips the switch back. For example, turning it on posts
        // false. Mask 10 (2+8) gives backendLanguage and isLoggedIn their defaults, so the false
        // passed for login is ignored.
        if (!this.appStateManager.isOnline()) {
            String errorMessage = this.getExceptionHandler().noConnectionMessage();
            BaseEventViewModel.postStateDefault(this,
                    new SettingsViewState(errorMessage, null, !enable, false, 10, null), null, 2, null);
        } else {
            // The backend stores "hidden", the inverse of visible, so enable=true sends
            // hidden=false.
            Boolean hidden = !enable;

            Input onlineStatusHidden = Input.fromNullable(hidden);

            // Input.absent() leaves a field out of the request, so only onlineStatusHidden is sent
            // among the preferences, and an explicit null is never written.
            Input preferencesInput = Input.fromNullable(new Core_UserPreferencesInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                    onlineStatusHidden));

            // The preferences input is the seventeenth argument, and every other user field is
            // left absent.
            Core_UserInput input = new Core_UserInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                    preferencesInput, Input.absent(), Input.absent(), Input.absent());

            Completable updateProfile = userRepository.updateUser(input)
                    .subscribeOn(this.getSchedulerProvider().getIoScheduler());

            // A failure posts an error state through onError. A success only logs through
            // OnlineStatusLogCallback.
            SubscribersKt.subscribeBy(
                    updateProfile,
                    new UpdateErrorHandler(this),
                    new OnlineStatusLogCallback(enable)
            );
        }
    }

    /**
     * Shared by both the user-stream and update failures. It logs the exception, then shows a
     * message from the exception handler.
     */
    private final void onError(Throwable error) {
        Logger.logException(error);
        String errorMessage = this.getExceptionHandler().messageFor(error);

        // This copy keeps the switch and login values but passes null for backendLanguage, so any
        // error clears it.
        BaseEventViewModel.postStateDefault(this, getState().copy(
                errorMessage,
                null,
                getState().getOnlineStatusShowing(),
                getState().isLoggedIn()
        ), null, 2, null);
    }

    private final void onGetMe(SelfUser user) {
        // The switch shows the inverse of the user's privacy hidden flag.
        UserPrivacy privacy = UserPrivacy.Companion.fromUser(user);

        BaseEventViewModel.postStateDefault(this, getState().copy(
                getState().getErrorMessage(),
                getState().getBackendLanguage(),
                !privacy.isHidden(),
                getState().isLoggedIn()
        ), null, 2, null);
    }

    @Override
    protected void onCleared() {
        if (this.getMeDisposable != null) {
            this.getMeDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * These static bridges let the nested handler classes reach the private methods and field.
     */
    public static final void handleError(SettingsViewModel viewModel, Throwable it) {
        viewModel.onError(it);
    }

    public static final void handleSelfUser(SettingsViewModel viewModel, SelfUser me) {
        viewModel.onGetMe(me);
    }

    public static final void handleAppConfig(SettingsViewModel viewModel, AppConfig it) {
        viewModel.appConfig = it;
    }

    /**
     * A bound function reference to onError. invoke casts its argument and returns Unit as
     * Function1 requires, and onError throws if given null.
     */
    private static final class OnErrorHandler extends FunctionReferenceImpl implements Function1 {
        OnErrorHandler(SettingsViewModel receiver) {
            super(1, receiver, SettingsViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        }

        public Object invoke(Object p1) {
            this.onError((Throwable) p1);
            return Unit.INSTANCE;
        }

        public final void onError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p0");
            SettingsViewModel.handleError((SettingsViewModel) this.receiver, p1);
        }
    }

    /**
     * Wraps onGetMe the same way and rejects a null user before the state update.
     */
    private static final class OnGetMeHandler extends FunctionReferenceImpl implements Function1 {
        OnGetMeHandler(SettingsViewModel receiver) {
            super(1, receiver, SettingsViewModel.class, "onGetMe", "onGetMe(Lcom/dravono/apps/data/model/SelfUser;)V", 0);
        }

        public Object invoke(Object p1) {
            this.onGetMe((SelfUser) p1);
            return Unit.INSTANCE;
        }

        public final void onGetMe(SelfUser p1) {
            Intrinsics.checkNotNullParameter(p1, "p0");
            handleSelfUser((SettingsViewModel) this.receiver, p1);
        }
    }

    /**
     * An inner class, so it reaches the enclosing view model through SettingsViewModel.this rather
     * than through a stored receiver.
     */
    private final class OnConfigHandler extends Lambda implements Function1 {

        public Object invoke(Object p1) {
            this.onConfig((AppConfig) p1);
            return Unit.INSTANCE;
        }

        public final void onConfig(AppConfig it) {
            SettingsViewModel.handleAppConfig(SettingsViewModel.this, it);
        }

        OnConfigHandler() {
            super(1);
        }
    }

    /**
     * Matches OnErrorHandler and sends failures from updateUser to the same onError.
     */
    private static final class UpdateErrorHandler extends FunctionReferenceImpl implements Function1 {
        UpdateErrorHandler(SettingsViewModel receiver) {
            super(1, receiver, SettingsViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        }

        public Object invoke(Object p1) {
            this.onError((Throwable) p1);
            return Unit.INSTANCE;
        }

        public final void onError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p0");
            SettingsViewModel.handleError((SettingsViewModel) this.receiver, p1);
        }
    }

}
