/*
 * Manages the signed-in session: it logs in, or resets and logs in, with a key and secret over the
 * GraphQL client, stores the returned tokens in the SessionManager, and stores a SelfUser built
 * from the self query there too. Logout revokes the refresh token over REST, unregisters the
 * Firebase messaging token and then wipes local stores. Token and user reads and writes go through
 * three ReferenceDelegate fields whose property references forward to the SessionManager, each
 * paired with an entry of delegatedProperties by position. Both login paths save tokens first and
 * only then fetch the self user, so the user is stored before the returned Completable finishes.
 */
package net.pelvevik.androidcolocator.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dravono.apps.android.coreapi.LoginSecretMutation;
import com.dravono.apps.android.coreapi.ResetAndLoginMutation;
import com.dravono.apps.android.coreapi.SelfQuery;
import com.dravono.apps.android.coreapi.SettingsQuery;
import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo;
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.SimpleStorage;
import com.dravono.apps.core.data.model.general.LogoutBody;
import com.dravono.apps.core.data.network.AuthRestApi;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.data.SessionMode;
import com.dravono.apps.data.model.SelfUser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Pair;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import kotlin.reflect.KProperty;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import timber.log.Timber;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.util.ReferenceDelegate;

public final class AccessRepository {
  private final Context context;
  
  private final EventRepository eventsRepository;
  
  private final AuthRestApi authRestApi;
  
  private final FirebaseMessaging firebaseMessaging;
  
  private final CoreApiClient coreApolloClient;
  
  private final PreferencesManager preferencesManager;
  
  private final SimpleStorage simpleStorage;
  
  private final SessionManager sessionManager;
  
  private final LocalDataSource db;
  
  /**
   * Backs getRefreshToken and saveRefreshToken; always used with delegatedProperties[0].
   */
  private final ReferenceDelegate refreshTokenDelegate;
  
  /**
   * Backs getAccessToken and saveAccessToken; always used with delegatedProperties[1].
   */
  private final ReferenceDelegate accessTokenDelegate;
  
  /**
   * Backs getSelfUser and saveSelfUser; always used with delegatedProperties[2].
   */
  private final ReferenceDelegate selfUserDelegate;

  private final TrackingEventLogger analytics;

  /**
   * Property metadata handed to each delegate's getValue and setValue: entry 0 is refreshToken, 1
   * accessToken, 2 selfUser. Every accessor below picks its entry by that index, so the order here
   * must stay in step with them.
   */
  static final KProperty[] delegatedProperties = {
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccessRepository.class), "refreshToken", "getRefreshToken()Ljava/lang/String;")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccessRepository.class), "accessToken", "getAccessToken()Ljava/lang/String;")),
      Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccessRepository.class), "selfUser", "getSelfUser()Lcom/dravono/apps/data/model/SelfUser;"))};
  
  public AccessRepository(Context context, FirebaseMessaging firebaseMessaging,
      CoreApiClient coreApolloClient, TrackingEventLogger dravonoAnalytics,
      PreferencesManager preferencesManager, SimpleStorage simpleStorage,
      SessionManager sessionManager, LocalDataSource db, EventRepository eventsRepository,
      AuthRestApi authRestApi) {
    // Every dependency is checked for null up front, so a missing one fails when the repository is
    // built rather than on first use.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(firebaseMessaging, "firebaseMessaging");
    Intrinsics.checkNotNullParameter(coreApolloClient, "coreApolloClient");
    Intrinsics.checkNotNullParameter(dravonoAnalytics, "analytics");
    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    Intrinsics.checkNotNullParameter(simpleStorage, "simpleStorage");
    Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
    Intrinsics.checkNotNullParameter(db, "db");
    Intrinsics.checkNotNullParameter(eventsRepository, "eventsRepository");
    Intrinsics.checkNotNullParameter(authRestApi, "authRestApi");
    this.context = context;
    this.firebaseMessaging = firebaseMessaging;
    this.coreApolloClient = coreApolloClient;
    this.analytics = dravonoAnalytics;
    this.preferencesManager = preferencesManager;
    this.simpleStorage = simpleStorage;
    this.sessionManager = sessionManager;
    this.db = db;
    this.eventsRepository = eventsRepository;
    this.authRestApi = authRestApi;
    // Each delegate wraps a property reference bound to sessionManager whose get and set call the
    // matching SessionManager accessor, so tokens and the user are held by the session manager,
    // not by fields of this class.
    this.refreshTokenDelegate = new ReferenceDelegate(new MutablePropertyReference0Impl(
        sessionManager, SessionManager.class, "refreshToken", "getRefreshToken()Ljava/lang/String;", 0) {
      @Override
      public Object get() {
        return ((SessionManager)this.receiver).getRefreshToken();
      }

      @Override
      public void set(Object value) {
        ((SessionManager)this.receiver).setRefreshToken((String)value);
      }
    });
    this.accessTokenDelegate = new ReferenceDelegate(new MutablePropertyReference0Impl(
        sessionManager, SessionManager.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0) {
      @Override
      public Object get() {
        return ((SessionManager)this.receiver).getAccessToken();
      }

      @Override
      public void set(Object value) {
        ((SessionManager)this.receiver).setAccessToken((String)value);
      }
    });
    // The user delegate reads and writes SessionManager's safeSelfUser accessors.
    this.selfUserDelegate = new ReferenceDelegate(new MutablePropertyReference0Impl(
        sessionManager, SessionManager.class, "safeSelfUser", "getSafeSelfUser()Lcom/dravono/apps/data/model/SelfUser;", 0) {
      @Override
      public Object get() {
        return ((SessionManager)this.receiver).getSafeSelfUser();
      }

      @Override
      public void set(Object value) {
        ((SessionManager)this.receiver).setSafeSelfUser((SelfUser)value);
      }
    });
  }
  
  public final boolean isInGuestMode() {
    return this.sessionManager.isInGuestMode();
  }
  
  public final boolean isLoggedIn() {
    return this.sessionManager.isLoggedIn();
  }
  
  /**
   * The FCM unregister starts only after the revoke call completes. doFinally clears app data once
   * the chain completes, errors or is disposed, so a failed network step still wipes local state
   * while the error still reaches the subscriber. requestLogout reads the refresh token when
   * logout() is called, before anything is cleared.
   */
  public final Completable logout() {
    Completable completable = this.requestLogout().andThen(this.unregisterFCMToken()).doFinally(() -> {
      Timber.d("Clearing app data.");
      this.clearAppData();
    });
    Intrinsics.checkNotNullExpressionValue(completable, "requestLogout()\n" + "            .andThen(unregisterFCMToken())\n" + "            .doFinally {\n" + "                Timber.d(\"Clearing app data.\")\n" + "                clearAppDataSilently()\n" + "            }");
    return completable;
  }
  
  /**
   * Tokens from the secret-login mutation are stored in doOnSuccess before fetchMe is subscribed,
   * so they are in place when the self query is issued. The Completable finishes only after the
   * self user is fetched and saved; if fetchMe fails, the tokens stay stored and the error reaches
   * the caller.
   */
  public final Completable login(String key, String secret) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(secret, "secret");
    Completable completable = this.coreApolloClient.loginWithSecret(key, secret).doOnSuccess(data -> {
      LoginSecretMutation.Auth_loginUsingSecret auth = data.getAuth_loginUsingSecret();
      saveToken(auth.getAccessToken(), auth.getRefreshToken());
    }).flatMap(data -> {
      return this.fetchMe();
    }).ignoreElement();
    Intrinsics.checkNotNullExpressionValue(completable, "coreApolloClient.login(key, secret)\n" +
        "            .doOnSuccess {\n" +
        "                val data = it.auth_loginUsingSecret\n" +
        "                saveToken(data.accessToken, data.refreshToken)\n" +
        "            }\n" +
        "            .flatMap { fetchMe() }\n" +
        "            .ignoreElement()");
    return completable;
  }
  
  /**
   * Gets the current Firebase messaging token and registers it with the backend together with this
   * app's package name; an error in either step ends the Completable.
   */
  public final Completable registerFCMToken() {
    Completable completable = this.getFCMToken().flatMapCompletable(token -> {
      CoreApiClient coreApiClient = this.coreApolloClient;
      Intrinsics.checkNotNullExpressionValue(token, "it");
      String packageName = this.context.getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
      return coreApiClient.registerDeviceId(token, packageName);
    });
    Intrinsics.checkNotNullExpressionValue(completable, "getFCMToken()\n" +
        "            .flatMapCompletable { coreApolloClient.registerFCMToken(it, context.packageName) }");
    return completable;
  }
  
  /**
   * Same flow as login but through the reset-and-login mutation: its tokens are saved, then the
   * self user is fetched and stored before completion.
   */
  public final Completable resetAndLogin(String key, String secret) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(secret, "secret");
    Completable completable = this.coreApolloClient.resetAndLogin(key, secret).doOnSuccess(data -> {
      ResetAndLoginMutation.Auth_resetAndLoginUsingSecret auth = data.getAuth_resetAndLoginUsingSecret();
      saveToken(auth.getAccessToken(), auth.getRefreshToken());
    }).flatMap(data -> {
      return this.fetchMe();
    }).ignoreElement();
    Intrinsics.checkNotNullExpressionValue(completable, "coreApolloClient.resetAndLogin(key, secret)\n" +
        "            .doOnSuccess {\n" +
        "                val data = it.auth_resetAndLoginUsingSecret\n" +
        "                saveToken(data.accessToken, data.refreshToken)\n" +
        "            }\n" +
        "            .flatMap { fetchMe() }\n" +
        "            .ignoreElement()");
    return completable;
  }
  
  /**
   * With no stored refresh token there is nothing to revoke, so this completes at once without a
   * network call; otherwise the token is sent in a LogoutBody.
   */
  private final Completable requestLogout() {
    String refreshToken = this.getRefreshToken();
    if (refreshToken == null) {
      Completable completable = Completable.complete();
      Intrinsics.checkNotNullExpressionValue(completable, "complete()");
      return completable;
    }
    LogoutBody body = new LogoutBody(refreshToken);
    return this.authRestApi.logOut(body);
  }
  
  /**
   * The access token must be non-null, while the refresh token is not checked and may be stored as
   * null. The access token is written first.
   */
  public final void saveToken(String accessToken, String refreshToken) {
    Intrinsics.checkNotNullParameter(accessToken, "accessToken");
    this.saveAccessToken(accessToken);
    this.saveRefreshToken(refreshToken);
  }
  
  public final void saveAccessToken(String accessToken) {
    this.accessTokenDelegate.setValue(this, AccessRepository.delegatedProperties[1], accessToken);
  }
  
  public final void saveRefreshToken(String refreshToken) {
    this.refreshTokenDelegate.setValue(this, AccessRepository.delegatedProperties[0], refreshToken);
  }
  
  /**
   * The required core user must be present, or an IllegalArgumentException ends fetchMe with an
   * error. Everything taken from the additional user info is optional and read through a chain of
   * null checks, while authContext is used directly.
   */
  private final SelfUser toSelfUser(SelfQuery.Data data) {
    SelfQuery.RequiredUserInfo requiredInfo = data.getRequiredUserInfo();
    SelfQuery.AsCore_SelfUser coreUser = requiredInfo == null ? null : requiredInfo.getAsCore_SelfUser();
    if (coreUser == null) {
      throw new IllegalArgumentException("Didn't receive enough data about the self user!");
    }
    SelfQuery.AdditionalUserInfo additionalInfo = data.getAdditionalUserInfo();
    SelfQuery.AsCore_SelfUser1 additionalUser = additionalInfo == null ? null : additionalInfo.getAsCore_SelfUser1();
    SelfQuery.AsCore_SelfUser1.Fragments additionalUserFragments = additionalUser == null ? null : additionalUser.getFragments();
    BasicUserInfo basicUserInfo = additionalUserFragments == null ? null : additionalUserFragments.getBasicUserInfo();
    BasicUserInfo.Fragments basicUserInfoFragments = basicUserInfo == null ? null : basicUserInfo.getFragments();
    BasicPersonInfo basicInfo = basicUserInfoFragments == null ? null : basicUserInfoFragments.getBasicPersonInfo();
    SelfQuery.AuthContext authContext = data.getAuthContext();
    // Primary addresses come first.
    Iterable sortedEmails = CollectionsKt.sortedWith(authContext.getEmails(), new Comparator<SelfQuery.Email>() {
      @Override
      public final int compare(SelfQuery.Email first, SelfQuery.Email second) {
        // The arguments are swapped so true sorts before false: emails [a (not primary), b
        // (primary)] become [b, a]. sortedWith keeps equal elements in their input order, so
        // addresses with the same flag stay in server order.
        return ComparisonsKt.compareValues(second.isPrimary(), first.isPrimary());
      }
    });
    // Sized from the sorted list, falling back to a capacity of 10 if it is not a Collection.
    ArrayList<String> emails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedEmails, 10));
    for (Object item : sortedEmails) {
      SelfQuery.Email email = (SelfQuery.Email)item;
      emails.add(email.getAddress());
    }
    // Stays false when no preferences came back.
    boolean hidePresenceStatus = false;
    SelfQuery.Preferences preferences = additionalUser == null ? null : additionalUser.getPreferences();
    if (preferences != null) {
      hidePresenceStatus = preferences.getHidePresenceStatus();
    }
    String id = coreUser.getId();
    // First and last name fall back to empty strings; job title, organization, photo URL and swap
    // code stay null when missing.
    String first_name = basicInfo == null ? null : basicInfo.getFirstName();
    if (first_name == null) {
      first_name = "";
    }
    String last_name = basicInfo == null ? null : basicInfo.getLastName();
    if (last_name == null) {
      last_name = "";
    }
    boolean has_password = authContext.getHasPassword();
    String job_title = basicInfo == null ? null : basicInfo.getJobTitle();
    String organization = basicInfo == null ? null : basicInfo.getOrganization();
    String thumbnail = basicInfo == null ? null : basicInfo.getPhotoUrl();
    String swap_code = additionalUser == null ? null : additionalUser.getSwapcodeUrl();
    return new SelfUser(id, first_name, last_name, emails, has_password, job_title, organization, thumbnail, swap_code, hidePresenceStatus);
  }
  
  public final String getRefreshToken() {
    return (String)this.refreshTokenDelegate.getValue(this, AccessRepository.delegatedProperties[0]);
  }
  
  public final String getAccessToken() {
    return (String)this.accessTokenDelegate.getValue(this, AccessRepository.delegatedProperties[1]);
  }
  
  /**
   * Reads whatever the session manager currently holds, which may be null before the first fetch
   * or after data is cleared.
   */
  public final SelfUser getSelfUser() {
    return (SelfUser)this.selfUserDelegate.getValue(this, AccessRepository.delegatedProperties[2]);
  }
  
  public final Observable<SelfUser> observeSelfUser() {
    return this.sessionManager.getSelfObservable();
  }
  
  public final Observable<SelfUser> observeSelfUserOrFetch() {
    // The cached user is read when this method is called, not on subscription. listOfNotNull drops
    // the cache entry when nothing is stored: with a cached user two items arrive (cache, then
    // fresh), without one only the fetched user arrives. concat subscribes to fetchMe only after
    // the cached Single has emitted.
    SelfUser user = this.getSelfUser();
    Observable observable = Single.concat((List) CollectionsKt.listOfNotNull((Single[])(new Single[]{(user == null ? null : Single.just(user)), this.fetchMe()}))).toObservable();
    Intrinsics.checkNotNullExpressionValue(observable, "concat(\n" +
        "            listOfNotNull(\n" +
        "                cache,\n" +
        "                fetchMe()\n" +
        "            )\n" +
        "        ).toObservable()");
    return observable;
  }
  
  public final void saveSelfUser(SelfUser user) {
    this.selfUserDelegate.setValue(this, AccessRepository.delegatedProperties[2], user);
  }
  
  private final Single<SelfUser> fetchMe() {
    // Only the last item from querySelf is used; an empty stream becomes an error. The mapped user
    // is stored before it reaches the subscriber.
    Single single = this.coreApolloClient.querySelf().lastOrError().map(data -> {
      Intrinsics.checkNotNullExpressionValue(data, "it");
      return this.toSelfUser(data);
    }).doOnSuccess(user -> {
      saveSelfUser(user);
    });
    Intrinsics.checkNotNullExpressionValue(single, "coreApolloClient.getMe()\n" +
        "            .lastOrError()\n" +
        "            .map { it.toSelfUser() }\n" +
        "            .doOnSuccess {\n" +
        "                selfUser = it\n" +
        "            }");
    return single;
  }
  
  public final Single<Pair<SelfUser, SettingsQuery.Data>> fetchMeWithSettings() {
    // The fetched user is stored, then the settings query is subscribed. Each settings item is
    // paired with the user read back from the session manager, and firstOrError keeps only the
    // first pair. checkNotNull fails the stream if the stored user is null by the time settings
    // arrive.
    Single single = this.fetchMe().flatMapObservable(user -> {
      saveSelfUser(user);
      return this.coreApolloClient.querySettings();
    }).map(data -> {
      SelfUser user = getSelfUser();
      Intrinsics.checkNotNull(user);
      return TuplesKt.to(user, data);
    }).firstOrError();
    Intrinsics.checkNotNullExpressionValue(single, "fetchMe()\n" +
        "            .flatMapObservable {\n" +
        "                selfUser = it\n" +
        "                coreApolloClient.getMyAccountSettings()\n" +
        "            }\n" +
        "            .map {\n" +
        "                selfUser!! to it\n" +
        "            }.firstOrError()");
    return single;
  }
  
  private final Single<String> getFCMToken() {
    // The token request starts when this method is called; asSingle turns the returned Task into a
    // Single.
    Task<String> token = this.firebaseMessaging.getToken();
    Intrinsics.checkNotNullExpressionValue(token, "firebaseMessaging.token");
    return TaskExtensionsKt.asSingle(token);
  }
  
  public final Completable unregisterFCMToken() {
    // Removes the current messaging token from the backend; logout runs it after the revoke
    // request.
    Completable completable = this.getFCMToken().flatMapCompletable(token -> {
      CoreApiClient coreApiClient = this.coreApolloClient;
      Intrinsics.checkNotNullExpressionValue(token, "it");
      return coreApiClient.unregisterDeviceId(token);
    });
    Intrinsics.checkNotNullExpressionValue(completable, "getFCMToken()\n" +
        "            .flatMapCompletable {\n" +
        "                coreApolloClient.unregisterFCMToken(it)\n" +
        "            }");
    return completable;
  }
  
  public final Observable<Boolean> observeLoggedOut() {
    return this.sessionManager.getLoggedOutObservable();
  }
  
  public final Observable<SessionMode> observeSessionMode() {
    return this.sessionManager.getSessionModeObservable();
  }
  
  public final void startGuestMode() {
    this.sessionManager.startGuestMode();
  }
  
  /**
   * Wipes the local database, preferences, simple storage and the session (tokens and self user),
   * then flushes analytics and resets the fetched event ids. logout calls it from doFinally, after
   * both network steps have ended.
   */
  public final void clearAppData() {
    this.db.clear();
    this.preferencesManager.deleteAll();
    this.simpleStorage.deleteAll();
    this.sessionManager.deleteAll();
    analytics.flush();
    this.eventsRepository.clearFetchedEventIds();
  }
  
  public final Single<Integer> checkSuggestedEventsCount() {
    return this.coreApolloClient.queryCheckSuggestedEventsCount();
  }
}
