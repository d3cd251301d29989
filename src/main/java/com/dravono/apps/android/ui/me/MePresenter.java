/*
 * Drives the screen state for the signed-in user. onAction fetches the user with settings and the
 * app config on the IO scheduler, and updateScreen turns the profile result into a MeState, a
 * personalised support link, the selected language and the user id. That user id gates
 * fetchProfileMask, which does nothing until a profile fetch has succeeded. changeLanguage and
 * logOut send updates through the repositories, and onError or onProfileFetchError turn failures
 * into a message in the state. hasEvents and hasTeams are static, so every instance sees the flags
 * the latest updateScreen wrote.
 */
package com.dravono.apps.android.ui.me;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.SettingsQuery;
import com.dravono.apps.android.coreapi.UserQuery;
import com.dravono.apps.android.coreapi.type.Core_LanguageEnum;
import com.dravono.apps.android.coreapi.type.Core_UserInput;
import com.dravono.apps.android.ui.me.language.SupportedLanguage;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.model.AppConfig;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.model.SelfUser;
import com.dravono.apps.feature.people.mask.ProfileMask;

import java.util.Collection;

import com.apollographql.apollo.api.Input;
import net.pelvevik.androidcolocator.app.AppHelper;
import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.base.ActionCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.model.MeState;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

public final class MePresenter extends BaseEventViewModel<MeState> implements ActionCallback {

    /**
     * Set only by updateScreen from the mapped profile; fetchProfileMask returns early while it is
     * still null.
     */
    @Nullable
    private String userId;

    @NonNull
    private final Context context;
    @NonNull
    private final ContactRepository userRepository;
    @NonNull
    private final AppConfigRepository configRepository;
    @NonNull
    private final AccessRepository accessRepository;
    @NonNull
    private final PreferencesManager preferencesManager;
    @NonNull
    private final AppStateManager appStateManager;
    @NonNull
    private final ScanRepository utilityRepository;

    /**
     * Static, so it is shared by every MePresenter; updateScreen rewrites it and
     * subscribeToUpdates seeds new states with it.
     */
    @Deprecated
    private static boolean hasEvents;

    /**
     * Shared in the same way as hasEvents; true when the settings data lists at least one team.
     */
    @Deprecated
    private static boolean hasTeams;

    private static final Companion Companion = new Companion(null);

    /**
     * Starts as the bare support link from resources and is replaced by the personalised link once
     * updateScreen runs.
     */
    @NonNull
    private String supportUrl;

    /**
     * Written only by the loadAppConfig success callback; a failed fetch leaves it null or at its
     * previous value.
     */
    @Nullable
    private AppConfig appConfig;

    /**
     * Written by UserDataHandler when the request in fetchProfileMask delivers data.
     */
    @Nullable
    private ProfileMask profileMask;

    /**
     * Derived from the settings language in updateScreen; null when no language is reported or
     * none matches a SupportedLanguage.
     */
    @Nullable
    private SupportedLanguage selectedLanguage;

    public MePresenter(
            @NonNull Context context,
            @NonNull ContactRepository userRepository,
            @NonNull AppConfigRepository configRepository,
            @NonNull AccessRepository accessRepository,
            @NonNull PreferencesManager preferencesManager,
            @NonNull AppStateManager appStateManager,
            @NonNull ScanRepository utilityRepository
    ) {
        super();

        this.context = context;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.accessRepository = accessRepository;
        this.preferencesManager = preferencesManager;
        this.appStateManager = appStateManager;
        this.utilityRepository = utilityRepository;

        // Gives getSupportUrl a usable value before any profile has loaded.
        supportUrl = context.getString(R.string.url_support);
    }

    // Override

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        // The event and team flags used here are static, so they may come from an earlier
        // instance.
        BaseEventViewModel.postStateDefault(this, new MeState(null, isLoggedIn(), hasEvents, hasTeams, null, null, false, true, 112, null), null, 2, null);
    }

    @Override
    public void onAction() {
        // Disposes subscriptions from an earlier call, so stale profile or config results cannot
        // overwrite newer ones.
        clearDisposables();
        // A logged-out user gets a fresh state and no network calls are made.
        if (!isLoggedIn()) {
            BaseEventViewModel.postStateDefault(this, new MeState(null, false, false, false, null, null, false, false, 252, null), null, 2, null);
            return;
        }

        // The trailing bit mask marks the arguments that keep their default or current values.
        BaseEventViewModel.postStateDefault(this,
                MeState.copy(getState(), null, false, false, false, null, null, false, true, 127, null),
                null, 2, null
        );

        // The pair carries the user and the settings data that updateScreen reads together.
        Single<Pair<SelfUser, SettingsQuery.Data>> profileSingle = accessRepository.fetchMeWithSettings()
                .subscribeOn(getSchedulerProvider().getIoScheduler());

        // Tracking the disposable lets the next onAction cancel this fetch through
        // clearDisposables.
        trackDisposable(SubscribersKt.subscribeBy(
                profileSingle,
                new ProfileErrorHandler(this),
                new Function1<Pair<SelfUser, SettingsQuery.Data>, Unit>() {
                    @Override
                    public Unit invoke(Pair<SelfUser, SettingsQuery.Data> userDataPair) {
                        updateScreen(userDataPair.getFirst(), userDataPair.getSecond());
                        return Unit.INSTANCE;
                    }
                })
        );

        // Runs alongside the profile fetch; updateScreen does not depend on its result.
        loadAppConfig();
    }

    /**
     * Same state change as onError but with a profile-specific log line; the exception handler
     * supplies the user-facing message.
     */
    private void onProfileFetchError(@NonNull Throwable e) {
        Logger.error(e, "Error finding my profile!");

        String message = getExceptionHandler().messageFor(e);
        BaseEventViewModel.postStateDefault(this,
                MeState.copy(getState(), null, false, false, false, message, null, false, false, 79, null),
                null, 2, null
        );
    }

    /**
     * Shared error path for the language update in changeLanguage and the user fetch in
     * fetchProfileMask.
     */
    private void onError(@NonNull Throwable e) {
        Logger.error(e);

        String message = getExceptionHandler().messageFor(e);
        BaseEventViewModel.postStateDefault(this,
                MeState.copy(getState(), null, false, false, false, message, null, false, false, 79, null),
                null, 2, null
        );
    }

    /**
     * Failures go to ConfigErrorHandler, which only logs, so a config error never changes the
     * screen state.
     */
    private void loadAppConfig() {
        Single<AppConfig> appConfigSingle = configRepository.getAppConfigOnce()
                .subscribeOn(getSchedulerProvider().getIoScheduler());

        trackDisposable(SubscribersKt.subscribeBy(
                appConfigSingle,
                ConfigErrorHandler.INSTANCE,
                new Function1<AppConfig, Unit>() {
                    @Override
                    public Unit invoke(AppConfig type) {
                        MePresenter.this.appConfig = type;
                        return Unit.INSTANCE;
                    }
                }
        ));
    }

    /**
     * Reverse of the mapping changeLanguage uses: a SupportedLanguage matches when its toString
     * equals the enum's raw value. A null enum is compared against null, which never matches, so
     * the result is null, as it is when no value matches.
     */
    @Nullable
    private SupportedLanguage findLanguage(@Nullable Core_LanguageEnum languageEnum) {
        for (SupportedLanguage lang : SupportedLanguage.values()) {
            if (lang.toString().equals(languageEnum != null ? languageEnum.getRawValue() : null)) {
                return lang;
            }
        }
        return null;
    }

    /**
     * Posts a new MeState rather than a copy, so any earlier error message is cleared.
     */
    private void updateScreen(
            @NonNull SelfUser selfUser,
            @NonNull SettingsQuery.Data data
    ) {
        SimpleUser profile = PersonMappers.toSelfPerson(selfUser);
        // This id is what fetchProfileMask later requests.
        this.userId = profile.getUserId();

        String url;
        try {
            url = context.getString(R.string.url_support);
            // Appends the user's email, first and last name as query parameters, so the base link
            // gains ?email=…&firstname=…&lastname=… with each value encoded by the Uri builder.
            url = Uri.parse(url).buildUpon()
                    .appendQueryParameter("email", selfUser.getPrimaryEmail())
                    .appendQueryParameter("firstname", selfUser.getFirstName())
                    .appendQueryParameter("lastname", selfUser.getLastName())
                    .build()
                    .toString();
        } catch (Exception e) {
            // Any exception while building falls back to the bare link, so supportUrl is always
            // assigned.
            url = context.getString(R.string.url_support);
        }

        this.supportUrl = url;

        Core_LanguageEnum languageEnum = null;
        // Each level of the settings result can be null; any missing level leaves languageEnum
        // null and so selectedLanguage null.
        SettingsQuery.Language language = data.getLanguage();
        if (language != null && language.getUser() != null) {
            SettingsQuery.AsCore_SelfUser asCore_selfUser = language.getUser().getAsCore_SelfUser();
            if (asCore_selfUser != null) {
                languageEnum = asCore_selfUser.getLanguage();
            }
        }
        this.selectedLanguage = findLanguage(languageEnum);

        MePresenter.hasTeams = !data.getTeams().isEmpty();
        // Reset first so a missing events object or node list counts as no events instead of
        // keeping an earlier value.
        MePresenter.hasEvents = false;
        SettingsQuery.Events events = data.getEvents();
        if (events != null) {
            Collection<?> nodes = events.getNodes();
            if (nodes != null) {
                MePresenter.hasEvents = !nodes.isEmpty();
            }
        }

        BaseEventViewModel.postStateDefault(this, new MeState(
                profile, isLoggedIn(), hasEvents, hasTeams, null, selectedLanguage, false, false, 80, null
        ), null, 2, null);
    }

    /**
     * Called from the doFinally in logOut, so the app disconnects whether logout succeeds or
     * fails.
     */
    private static void disconnect(@NonNull MePresenter presenter) {
        AppHelper.disconnect(presenter.context);
    }

    /**
     * A null language is ignored. Otherwise code and country are joined with an underscore, e.g.
     * code "en" and country "GB" give "en_GB", and passed to the repository's language setter with
     * its default second argument.
     */
    public final void saveLanguage(@Nullable SupportedLanguage language) {
        if (language == null) {
            return;
        }
        ScanRepository repo = this.utilityRepository;
        String langDashCountry = language.getLanguageCode() + "_" + language.getLanguageCountry();
        ScanRepository.setLanguage$default(repo, langDashCountry, null, 2, null);
    }

    /**
     * Updates the language on the server; local state changes only after the update completes. A
     * null language does nothing.
     */
    public final void changeLanguage(@Nullable SupportedLanguage language) {
        if (language == null) {
            return;
        }
        // Uses the same toString form that findLanguage compares against the raw value.
        Core_LanguageEnum safeValueOf = Core_LanguageEnum.safeValueOf(
                language.toString()
        );
        // Only the language is set; the mask leaves every other field at its default.
        Core_UserInput userInput = new Core_UserInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                Input.optional(safeValueOf), Input.absent(), Input.absent());
        // Offline, no request is sent and a no-connection message is posted instead.
        if (appStateManager.isOnline()) {
            Completable updateProfileCompletable = userRepository.updateUser(userInput)
                    .subscribeOn(getSchedulerProvider().getIoScheduler());
            // This subscription is not passed to trackDisposable, so clearDisposables in onAction
            // does not cancel it.
            SubscribersKt.subscribeBy(
                    updateProfileCompletable,
                    new UpdateErrorHandler(this),
                    new UpdateSuccessAction(language)
            );
        } else {
            String msg = this.getExceptionHandler().noConnectionMessage();
            BaseEventViewModel.postStateDefault(this,
                    MeState.copy(getState(), null, false, false, false, msg, null, false, false, 207, null),
                    null, 2, null
            );
        }
    }

    /** The user's own profile as fetchProfileMask stored it, or null before it arrives. */
    public final ProfileMask getProfileMask() {
        return profileMask;
    }

    /**
     * Offline it posts the no-connection message; without a userId from an earlier updateScreen it
     * returns silently. The result lands only in profileMask, read through getProfileMask, and
     * posts no state.
     */
    public final void fetchProfileMask() {
        if (!appStateManager.isOnline()) {
            String msg = this.getExceptionHandler().noConnectionMessage();
            BaseEventViewModel.postStateDefault(this,
                    MeState.copy(getState(), null, false, false, false, msg, null, false, false, 239, null),
                    null, 2, null
            );
            return;
        }
        String currentUserId = this.userId;
        if (currentUserId == null) {
            return;
        }
        // Errors go to onError, an empty completion does nothing and leaves profileMask as it was,
        // and data goes to UserDataHandler; this subscription is not tracked either.
        SubscribersKt.subscribeBy(
                userRepository.getUser(currentUserId)
                        .subscribeOn(getSchedulerProvider().getIoScheduler()),
                new UserErrorHandler(this),
                () -> Unit.INSTANCE,
                new UserDataHandler()
        );
    }

    /**
     * The logout callbacks only log; doFinally runs disconnect after success, error or disposal.
     */
    public final void logOut() {
        Completable logOutCompletable = accessRepository.logout()
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .doFinally(() -> disconnect(this));
        SubscribersKt.subscribeBy(
                logOutCompletable,
                LogoutErrorHandler.INSTANCE,
                LogoutSuccessHandler.INSTANCE
        );
    }

    // Getter

    @Nullable
    public final AppConfig getAppConfig() {
        return appConfig;
    }

    @Nullable
    public final String getSelectedEventId() {
        // Read from preferences on every call rather than cached here.
        return preferencesManager.getSelectedEventId();
    }

    @NonNull
    public final String getSupportUrl() {
        return supportUrl;
    }

    /**
     * Bound reference to onProfileFetchError on the given presenter; invoke casts the receiver and
     * argument and forwards the call.
     */
    private static final class ProfileErrorHandler extends FunctionReference implements Function1 {

        ProfileErrorHandler(MePresenter p1) {
            super(1, p1, MePresenter.class, "onProfileFetchError", "onProfileFetchError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            ((MePresenter) this.receiver).onProfileFetchError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to onError, used for failures of the language update in changeLanguage.
     */
    private static final class UpdateErrorHandler extends FunctionReference implements Function1 {

        UpdateErrorHandler(MePresenter p1) {
            super(1, p1, MePresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            ((MePresenter) this.receiver).onError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Inner class so it can post on its outer presenter; on completion it copies the current state
     * with the language just saved.
     */
    private final class UpdateSuccessAction extends Lambda<Unit> implements Function0<Unit> {

        @Nullable
        private final SupportedLanguage language;

        UpdateSuccessAction(@Nullable SupportedLanguage language) {
            super(0);
            this.language = language;
        }

        @Override
        public Unit invoke() {
            MePresenter presenter = MePresenter.this;
            BaseEventViewModel.postStateDefault(presenter,
                    MeState.copy(presenter.getState(), null, false, false, false, null, language, false, false, 223, null),
                    null, 2, null
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Converts the fetched user data with ProfileMask.Companion.fromUserData and stores it on the
     * outer presenter.
     */
    private final class UserDataHandler extends Lambda<Unit> implements Function1<UserQuery.Data, Unit> {

        UserDataHandler() {
            super(1);
        }

        @Override
        public Unit invoke(UserQuery.Data data) {
            MePresenter.this.profileMask = ProfileMask.Companion.fromUserData(data);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to onError, used for failures of the user fetch in fetchProfileMask.
     */
    private static final class UserErrorHandler extends FunctionReference implements Function1 {

        UserErrorHandler(MePresenter p1) {
            super(1, p1, MePresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            ((MePresenter) this.receiver).onError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no members; the constructor taking DefaultConstructorMarker only delegates to the
     * private one.
     */
    private static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
